package com.syvara.yh.runtang.module.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.ScreenJobTest;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.torsavio.marsblueopenlock.ble.BluetoothLeService;
import com.torsavio.marsblueopenlock.ble.GattAttributes;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import torsaviocloud.TorsavioCloud;

/**
 * The two torsavio types, from the main screen's lock window: MT430 (MARS_HTTP) takes its
 * commands from the vendor's command cloud, MT390 (MARS_TIANYIYUN_HTTP_DOOR) from the lock's key;
 * both open the lock over BLE and send the record.
 */
public class OpenMarsLockTest extends ScreenJobTest {
  static final byte[] GATE_SECRET = "mt430-secret-g1".getBytes(StandardCharsets.UTF_8);
  static TorsavioCloud cloud;

  @BeforeClass
  public static void startCloud() throws Exception {
    cloud = new TorsavioCloud();
    System.setProperty(TorsavioCloud.URL_PROPERTY, cloud.baseUrl());
    // the seeded gate's MT430Data: marsAppId, token, certificateUserKey, deviceId, marsPwdId
    cloud.grant("mars-app", "mars-token-1", "cert-gate-1", 30001, 70001, "C0:00:00:00:00:01", GATE_SECRET);
  }

  @AfterClass
  public static void stopCloud() {
    cloud.close();
    System.clearProperty(TorsavioCloud.URL_PROPERTY);
  }

  @Test
  public void anMT430GateOpensWithTheCloudsCommandAndTheRecordIsSent() {
    AdvertisingActivity page = pickLock("1栋大门");
    MarsLock gate = new MarsLock("C0:00:00:00:00:01", GATE_SECRET, 70001);

    tap(page);
    gate.advertise();
    waitFor("the open record", () -> "开锁成功".equals(ShadowToast.getTextOfLatestToast())
        && record("dev-gate-dh-1", 1) != null);
    assertEquals(1, gate.opened);
  }

  @Test
  public void anMT430GateNotFoundInTheScanPeriodIsToldAndRecordedAsFailed() {
    AdvertisingActivity page = pickLock("1栋大门");

    tap(page);
    waitFor("the scan", () -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    waitFor("the failure record", () -> "设备未找到".equals(ShadowToast.getTextOfLatestToast())
        && record("dev-gate-dh-1", 0) != null);
    assertEquals("设备未找到", record("dev-gate-dh-1", 0).get("failReason").getAsString());
  }

  @Test
  public void anMT390DoorOpensRecordsItsAnswerAndShowsTheAfterPrompt() {
    AdvertisingActivity page = pickLock("1栋303");
    MarsLock door = new MarsLock("C0:00:00:00:03:03", "mt390-secret-303".getBytes(StandardCharsets.UTF_8), 90303);
    waitFor("the before prompt", () -> "出门提醒".equals(
        text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_title)));

    tap(page);
    door.advertise();
    waitFor("the open record", () -> "开锁成功".equals(ShadowToast.getTextOfLatestToast())
        && record("dev-dh-303", 1) != null);
    JsonObject record = record("dev-dh-303", 1);
    assertTrue(record.get("blueToothCmd").getAsString().contains("5A02010200"));
    waitFor("the after prompt", () -> "欢迎回家".equals(
        text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_title)));
    assertEquals(1, door.opened);
  }

  @Test
  public void anMT390DoorThatGivesNoAnswerIsRecordedOnceAsFailedWithItsCommands() {
    AdvertisingActivity page = pickLock("1栋303");
    MarsLock door = new MarsLock("C0:00:00:00:03:03", "mt390-secret-303".getBytes(StandardCharsets.UTF_8), 90303);
    door.silent = true;
    int earlier = server.lockRecords().size();

    tap(page);
    door.advertise();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    waitFor("the failure record", () -> "开门失败".equals(ShadowToast.getTextOfLatestToast())
        && server.lockRecords().size() > earlier);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    List<JsonObject> added = server.lockRecords().subList(earlier, server.lockRecords().size());
    assertEquals(1, added.stream().filter(r -> r.get("openStatus").getAsInt() == 0
        && "dev-dh-303".equals(r.get("devicePrimaryKey").getAsString())).count());
    assertTrue(added.get(0).get("blueToothCmd").getAsString().contains("commandBizType"));
  }

  @Test
  public void anMT390DoorThatRefusesIsRecordedOnceAsFailedAndNotAsOpened() {
    AdvertisingActivity page = pickLock("1栋303");
    MarsLock door = new MarsLock("C0:00:00:00:03:03", "another-secret".getBytes(StandardCharsets.UTF_8), 90303);
    int earlier = server.lockRecords().size();

    tap(page);
    door.advertise();
    waitFor("the failure record", () -> "01".equals(ShadowToast.getTextOfLatestToast())
        && server.lockRecords().size() > earlier);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    List<JsonObject> added = server.lockRecords().subList(earlier, server.lockRecords().size());
    assertEquals(1, added.size());
    assertEquals(0, added.get(0).get("openStatus").getAsInt());
    assertEquals("01", added.get(0).get("failReason").getAsString());
  }

  /** Logs in, opens the main screen's lock window, picks the lock with this title and opens the page it starts. */
  private static AdvertisingActivity pickLock(String title) {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = openMain(0);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    main.findViewById(R.id.iv_lock).performClick();
    RecyclerView[] list = new RecyclerView[1];
    waitFor("the lock window", () -> {
      PopupWindow window = shadowOf(app).getLatestPopupWindow();
      list[0] = window.getContentView().findViewById(R.id.recycler);
      return list[0] != null && list[0].getAdapter().getItemCount() == 3;
    });
    LockAdapter adapter = (LockAdapter) list[0].getAdapter();
    int position = 0;
    while (!adapter.getItem(position).getUpperRightAssetName().equals(title)) position++;
    int row = position;
    waitFor("the lock row", () -> list[0].findViewHolderForAdapterPosition(row) != null);
    list[0].findViewHolderForAdapterPosition(row).itemView.performClick();
    // The location request MainActivity made while openMain ran is already among the started
    // activities, so the wait is for the lock page itself, which comes after the secret-key call.
    Intent[] page = new Intent[1];
    waitFor("the lock page", () -> {
      Intent started = shadowOf(main).getNextStartedActivity();
      if (started != null && started.getComponent() != null
          && AdvertisingActivity.class.getName().equals(started.getComponent().getClassName())) page[0] = started;
      return page[0] != null;
    });
    return Robolectric.buildActivity(AdvertisingActivity.class, page[0]).setup().get();
  }

  /** Taps the page; the SDK's GATT service binds as on a device. */
  private static void tap(AdvertisingActivity page) {
    Application app = RuntimeEnvironment.getApplication();
    BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
    Intent bind = new Intent(page, BluetoothLeService.class);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
        new ComponentName(app, BluetoothLeService.class), service.onBind(bind));
    ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).performClick();
  }

  private static JsonObject record(String devicePrimaryKey, int openStatus) {
    for (JsonObject r : server.lockRecords()) {
      if (devicePrimaryKey.equals(r.get("devicePrimaryKey").getAsString())
          && r.get("openStatus").getAsInt() == openStatus) return r;
    }
    return null;
  }

  /**
   * Stand-in torsavio lock over Robolectric's Bluetooth shadows: it opens on an open-door frame
   * signed with its secret for its password (A5 len 1 len 1F pwd time sign) and answers in one
   * fragment, 5A len 1 len status 1F, status 00 opened, 01 refused; a silent one answers nothing.
   */
  static final class MarsLock {
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final BluetoothDevice device;
    final byte[] secret;
    final int passwordId;
    int opened;
    boolean silent;
    BluetoothGatt gatt;
    final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
        UUID.fromString(GattAttributes.MARS_PCBA_CHARACTERISTIC_CONFIG),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
        UUID.fromString(GattAttributes.MARS_PCBA_CHARACTERISTIC_CONFIG_WRITE),
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
      @Override
      public boolean setValue(byte[] value) {
        receive(value);
        return super.setValue(value);
      }
    };

    MarsLock(String mac, byte[] secret, int passwordId) {
      this.device = adapter.getRemoteDevice(mac);
      this.secret = secret;
      this.passwordId = passwordId;
      notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
          BluetoothGattDescriptor.PERMISSION_WRITE));
    }

    /** Shows itself to the running scans; a connection opens the fff0 service. */
    void advertise() {
      waitFor("the scan", () -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
      for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
        callback.onLeScan(device, -50, new byte[0]);
      }
      waitFor("the GATT connection", () -> !shadowOf(device).getBluetoothGatts().isEmpty());
      gatt = shadowOf(device).getBluetoothGatts().get(0);
      BluetoothGattService service = new BluetoothGattService(UUID.fromString(GattAttributes.MARS_PCBA_MEASUREMENT),
          BluetoothGattService.SERVICE_TYPE_PRIMARY);
      service.addCharacteristic(notify);
      service.addCharacteristic(write);
      shadowOf(gatt).addDiscoverableService(service);
      shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
      shadowOf(Looper.getMainLooper()).idle();
    }

    void receive(byte[] frame) {
      boolean ok = frame.length == 17 && (frame[4] & 0xff) == 0x1F && ByteBuffer.wrap(frame, 5, 4).getInt() == passwordId
          && Arrays.equals(Arrays.copyOf(sign(Arrays.copyOfRange(frame, 4, 13)), 4), Arrays.copyOfRange(frame, 13, 17));
      if (ok) opened++;
      if (silent) return;
      byte[] answer = {0x5A, 2, 1, 2, (byte) (ok ? 0 : 1), 0x1F};
      shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, answer);
    }

    byte[] sign(byte[] body) {
      try {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return mac.doFinal(body);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
