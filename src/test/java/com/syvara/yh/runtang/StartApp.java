package com.syvara.yh.runtang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvara.yh.runtang.bean.MenuItem;
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity;
import com.syvara.yh.runtang.module.login.ui.LoginPasswordActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.module.main.SplashActivity;
import com.syvara.yh.runtang.view.BottomTabView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Starts the app as its users would, with Robolectric as its Android host: the backend stand-in on
 * loopback, the launcher activity SplashActivity, then MainActivity. Prints what the main screen
 * shows and saves a PNG of its window to the path given as the first argument
 * (default target/main-screen.png). Run: mvn -B test-compile exec:exec@start
 */
public final class StartApp {

    static final String PNG_PROPERTY = "runtang.start.png";
    static final String LOGIN_PROPERTY = "runtang.start.login";

    public static void main(String[] args) throws Exception {
        String png = args.length > 0 ? args[0] : "target/main-screen.png";
        System.setProperty(PNG_PROPERTY, new File(png).getAbsolutePath());
        System.setProperty(LOGIN_PROPERTY, args.length > 1 ? args[1] : "");
        // for a run in the Maven JVM (exec:java), which has no surefire argLine
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result;
        try (BackendServer backend = BackendServer.start()) {
            System.out.println("backend stand-in: " + backend.baseUrl());
            result = new JUnitCore().run(Launch.class);
        }
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The launch itself, inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public static final class Launch {

        private static final long WAIT_MS = 30_000;

        private static ShadowActivity.PermissionsRequest answered;

        @Test
        public void launch() throws Exception {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("launcher: " + splash.getClass().getSimpleName());
            Intent next = waitForStartedActivity(splash);
            if (next == null) {
                throw new IllegalStateException("SplashActivity opened no activity within " + WAIT_MS + " ms");
            }
            System.out.println("opens: " + next.getComponent().getShortClassName());

            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TextView project = main.findViewById(R.id.text_current_project);
            BottomTabView tabs = waitForTabs(main);
            // let the shown tab's own requests land
            for (int i = 0; i < 40; i++) {
                step();
            }

            System.out.println("main screen: " + main.getClass().getSimpleName());
            System.out.println("current project: " + project.getText());
            List<String> titles = new ArrayList<>();
            for (MenuItem item : tabs.getTabs()) {
                titles.add(item.getName());
            }
            System.out.println("bottom tabs: " + String.join(" | ", titles));
            String login = System.getProperty(LOGIN_PROPERTY, "");
            if (login.contains(":")) {
                main = signIn(main, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
            }
            File png = new File(System.getProperty(PNG_PROPERTY, "target/main-screen.png"));
            saveWindow(main, png);
            System.out.println("screenshot: " + png);
            if (titles.isEmpty()) {
                throw new IllegalStateException("the main screen got no bottom tabs within " + WAIT_MS + " ms");
            }
        }

        /**
         * The user taps the service icon, is sent to the login screen, signs in there by password,
         * is back on the main screen and taps 我的 (the last tab), which shows the signed-in user.
         */
        private static Activity signIn(Activity main, String phone, String password) throws Exception {
            main.findViewById(R.id.ic_kefu).performClick();
            Activity codeScreen = Robolectric.buildActivity(LoginAuthCodeActivity.class, waitForStart(main)).setup().get();
            codeScreen.findViewById(R.id.text_login_by_password).performClick();
            Activity passwordScreen = Robolectric.buildActivity(LoginPasswordActivity.class, waitForStart(codeScreen)).setup().get();
            ((EditText) passwordScreen.findViewById(R.id.input_view_phone).findViewById(R.id.et_content)).setText(phone);
            ((EditText) passwordScreen.findViewById(R.id.input_view_password).findViewById(R.id.et_content)).setText(password);
            passwordScreen.findViewById(R.id.btn_login).performClick();
            Activity signedIn = Robolectric.buildActivity(MainActivity.class, waitForStart(passwordScreen)).setup().get();
            waitForTabs(signedIn);
            ViewGroup tabs = signedIn.findViewById(R.id.tab_ll);
            tabs.getChildAt(tabs.getChildCount() - 1).performClick();
            long end = System.currentTimeMillis() + WAIT_MS;
            TextView name = null;
            while (System.currentTimeMillis() < end && (name == null || name.getText().length() == 0)) {
                step();
                name = signedIn.findViewById(R.id.text_user_name);
            }
            System.out.println("signed in as " + phone + ": " + name.getText() + " | "
                    + ((TextView) signedIn.findViewById(R.id.text_verify_status)).getText() + " | "
                    + ((TextView) signedIn.findViewById(R.id.text_address)).getText());
            return signedIn;
        }

        /** Waits until the main screen's menu has built the bottom tabs. */
        private static BottomTabView waitForTabs(Activity main) throws InterruptedException {
            BottomTabView tabs = main.findViewById(R.id.bottom_tab_view);
            long end = System.currentTimeMillis() + WAIT_MS;
            // the project name comes first, then the menu with the bottom tabs
            while (System.currentTimeMillis() < end && tabs.getTabs().isEmpty()) {
                step();
                answerPermissionRequest(main);
            }
            return tabs;
        }

        private static Intent waitForStart(Activity activity) throws InterruptedException {
            long end = System.currentTimeMillis() + WAIT_MS;
            while (System.currentTimeMillis() < end) {
                step();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
            }
            throw new IllegalStateException(activity.getClass().getSimpleName() + " opened no screen within " + WAIT_MS + " ms");
        }

        /** Runs what the main looper has due (advancing its clock) and gives the OkHttp/Rx threads time. */
        private static void step() throws InterruptedException {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        /**
         * The first start shows the privacy policy: the user agrees, and the splash opens the main
         * screen.
         */
        private static Intent waitForStartedActivity(Activity splash) throws InterruptedException {
            ShadowActivity shadow = shadowOf(splash);
            long end = System.currentTimeMillis() + WAIT_MS;
            while (System.currentTimeMillis() < end) {
                step();
                Intent next = shadow.getNextStartedActivity();
                if (next != null) {
                    return next;
                }
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (popup != null && popup.isShowing()) {
                    TextView no = popup.getContentView().findViewById(R.id.btn_not);
                    TextView yes = popup.getContentView().findViewById(R.id.btn_yes);
                    System.out.println("privacy policy window: " + no.getText() + " / " + yes.getText() + " -> " + yes.getText());
                    yes.performClick();
                }
            }
            return null;
        }

        /** The location permission asked for on the first start: the user declines it. */
        private static void answerPermissionRequest(Activity main) {
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            if (request == null || request == answered) {
                return;
            }
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            System.out.println("permission request " + String.join(", ", request.requestedPermissions) + " -> deny");
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        private static void saveWindow(Activity activity, File png) throws Exception {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File dir = png.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
