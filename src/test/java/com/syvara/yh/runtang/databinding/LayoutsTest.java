package com.syvara.yh.runtang.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.syvara.yh.runtang.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every compiled ViewBinding inflates its layout: bind() throws on a missing id and the cast on a
 * view of the wrong type. The ids the bindings use by number keep their numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
  private static final String PACKAGE = "com.syvara.yh.runtang.databinding";

  /** The binding classes compiled into the build (whatever is not excluded yet). */
  private static List<Class<?>> compiledBindings() throws Exception {
    TreeSet<String> names = new TreeSet<>();
    ClassLoader loader = LayoutsTest.class.getClassLoader();
    Enumeration<URL> dirs = loader.getResources(PACKAGE.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      URL dir = dirs.nextElement();
      if (!"file".equals(dir.getProtocol())) {
        continue;
      }
      String[] files = new File(dir.toURI()).list();
      for (String file : files == null ? new String[0] : files) {
        if (file.endsWith("Binding.class")) {
          names.add(file.substring(0, file.length() - ".class".length()));
        }
      }
    }
    List<Class<?>> bindings = new ArrayList<>();
    for (String name : names) {
      Class<?> type = Class.forName(PACKAGE + "." + name, false, loader);
      if (ViewBinding.class.isAssignableFrom(type)) {
        bindings.add(type);
      }
    }
    return bindings;
  }

  @Test
  public void everyCompiledBindingFindsItsViews() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<Class<?>> bindings = compiledBindings();
    assertFalse("no binding classes found", bindings.isEmpty());
    List<String> failures = new ArrayList<>();
    for (Class<?> type : bindings) {
      try {
        Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
        assertNotNull(type.getSimpleName(), binding.getRoot());
      } catch (InvocationTargetException e) {
        failures.add(type.getSimpleName() + ": " + e.getCause());
      } catch (LinkageError e) {
        // a view class the binding names that cannot be loaded
        failures.add(type.getSimpleName() + ": " + e);
      }
    }
    assertTrue(failures.size() + " of " + bindings.size() + " bindings fail:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  @Test
  public void idsUsedByNumberKeepTheirNumbers() {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    int[] ids = {2131296377, 2131296380, 2131297206, 2131297234, 2131297100, 2131297316, 2131297317};
    String[] names = {"bottom_tab_view", "btn", "tvIMMessage", "tv_is_message", "text_btn",
        "view_tree_saved_state_registry_owner", "view_tree_view_model_store_owner"};
    int[] fields = {R.id.bottom_tab_view, R.id.btn, R.id.tvIMMessage, R.id.tv_is_message, R.id.text_btn,
        R.id.view_tree_saved_state_registry_owner, R.id.view_tree_view_model_store_owner};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(names[i], ids[i], fields[i]);
      assertEquals(names[i], resources.getResourceEntryName(ids[i]));
    }
    assertEquals(androidx.savedstate.ktx.R.id.view_tree_saved_state_registry_owner,
        androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
    assertEquals(androidx.lifecycle.viewmodel.ktx.R.id.view_tree_view_model_store_owner,
        androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
  }

  /** HeaderBar reads its attributes by position: 0 isWhite ... 4 right text, 6 title. */
  @Test
  public void headerBarAttributesSitWhereHeaderBarReadsThem() {
    assertEquals(0, R.styleable.HeaderBar_isWhite);
    assertEquals(1, R.styleable.HeaderBar_onlyRightImg);
    assertEquals(2, R.styleable.HeaderBar_onlyRightTxt);
    assertEquals(3, R.styleable.HeaderBar_showBack);
    assertEquals(4, R.styleable.HeaderBar_textRight);
    assertEquals(6, R.styleable.HeaderBar_titleText);
  }
}
