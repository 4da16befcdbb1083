package com.syvara.yh.runtang.module.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.manager.YDBleManager;
import com.norbetro.ydbleapi.security.AESUtil;
import com.norbetro.ydbleapi.stack.BleCommand;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.stack.StackL1;
import com.norbetro.ydbleapi.stack.StackL2;
import com.syvara.yh.runtang.apiservice.ApiRepository;
import com.syvara.yh.runtang.apiservice.AuthRepository;
import com.syvara.yh.runtang.bean.LockSecretKey;
import com.syvara.yh.runtang.di.ApiServiceModule;
import com.syvara.yh.runtang.di.AuthServiceModule;
import com.syvara.yh.runtang.di.RetrofitModule;
import backend.BackendServer;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import norbetrocloud.NorbetroCloud;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;

/** The NORBETRO type: the ad page sets the SDK up with the vendor cloud, a tap opens the lock over BLE and records it. */
@RunWith(RobolectricTestRunner.class)
public class OpenNorbetroLockTest {

  @Test
  public void aTapOpensTheLockAndTheBackendGetsTheRecord() throws Exception {
    try (BackendServer backend = BackendServer.start(); NorbetroCloud cloud = new NorbetroCloud()) {
      System.setProperty(YDBleManager.PROPERTY_SAAS_URL, cloud.baseUrl());
      System.setProperty(YDBleManager.PROPERTY_PASSPORT_URL, cloud.baseUrl());
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
          Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
      RetrofitModule m = new RetrofitModule();
      OkHttpClient client = m.provideOkHttpClient(m.provideParamInterceptor(), m.provideLoggingInterceptor(),
          m.provideHeaderInterceptor());
      Retrofit objects = m.provideRetrofit(client, m.provideConverterFactory(), m.provideCallAdapterFactory());
      AuthRepository auth = new AuthRepository(new AuthServiceModule().provideService(objects));
      auth.getAuthCode("13800000001").blockingFirst();
      String userKey = auth.loginByAuthCode("13800000001", backend.sms().lastCode("13800000001"))
          .blockingFirst().getData().getKey();
      Retrofit strings = m.provideStringRetrofit(client, m.provideStringConverterFactory(), m.provideCallAdapterFactory());
      ApiServiceModule services = new ApiServiceModule();
      ApiRepository api = new ApiRepository(services.provideService(objects), services.provideStringService(strings));
      LockSecretKey lock = api.getLockSecretKey(userKey, "lock-dh-302").blockingFirst().getData();

      NorbetroCloud.Key key = new NorbetroCloud.Key(7, "0123456789abcdef0123456789abcdef",
          "k3y0f7h3b1u370077h10ck0f5u173302", "a35s3cr3t0f1ock1");
      NorbetroBean bean = new Gson().fromJson(lock.getResultData(), NorbetroBean.class);
      cloud.grant(bean.getToken(), "13800000001", lock.getBluetoothMac(), key);

      try (ActivityController<AdvertisingActivity> controller = Robolectric.buildActivity(AdvertisingActivity.class,
          AdvertisingActivity.Companion.getNorbetroIntent(RuntimeEnvironment.getApplication(), "1栋302",
              lock.getResultData(), lock.getBluetoothMac(), lock.getDevicePrimaryKey(), lock.getAdapterModel())).setup()) {
        AdvertisingActivity activity = controller.get();
        waitFor(() -> activity.getNorbeTroInit());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Lock door = new Lock(adapter.getRemoteDevice(lock.getBluetoothMac()), key);

        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        door.advertise(adapter);
        waitFor(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()) && !backend.lockRecords().isEmpty());
        List<JsonObject> records = backend.lockRecords();
        assertEquals(1, records.get(0).get("openStatus").getAsInt());
        assertEquals("dev-dh-302", records.get(0).get("devicePrimaryKey").getAsString());
      }
    } finally {
      System.clearProperty(YDBleManager.PROPERTY_SAAS_URL);
      System.clearProperty(YDBleManager.PROPERTY_PASSPORT_URL);
    }
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Stand-in lock over Robolectric's Bluetooth shadows: it checks the unlock frame against its key and answers with the stack's frames. */
  static final class Lock {
    final BluetoothDevice device;
    final NorbetroCloud.Key key;
    byte[] buffer = new byte[0];
    BluetoothGatt gatt;
    final BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(UUID.fromString(Constants.UART_RX_UUID_STR),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    final BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UUID.fromString(Constants.UART_TX_UUID_STR),
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
      @Override
      public boolean setValue(byte[] value) {
        receive(value);
        return super.setValue(value);
      }
    };

    Lock(BluetoothDevice device, NorbetroCloud.Key key) {
      this.device = device;
      this.key = key;
      rx.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(Constants.CLIENT_CHARACTERISTIC_CONFIG),
          BluetoothGattDescriptor.PERMISSION_WRITE));
    }

    /** Shows itself to the running scans; a connection opens the UART service. */
    void advertise(BluetoothAdapter adapter) {
      ScanResult result = new ScanResult(device, null, -50, 0);
      for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
      }
      shadowOf(Looper.getMainLooper()).idle();
      gatt = shadowOf(device).getBluetoothGatts().get(0);
      BluetoothGattService service = new BluetoothGattService(UUID.fromString(Constants.UART_UUID_STR),
          BluetoothGattService.SERVICE_TYPE_PRIMARY);
      service.addCharacteristic(rx);
      service.addCharacteristic(tx);
      shadowOf(gatt).addDiscoverableService(service);
      shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    void receive(byte[] packet) {
      byte[] merged = Arrays.copyOf(buffer, buffer.length + packet.length);
      System.arraycopy(packet, 0, merged, buffer.length, packet.length);
      buffer = merged;
      if (buffer.length < StackL1.L1_HEADER_LENGTH) return;
      boolean ack = ((buffer[1] >> 3) & 1) == 1;
      if (!ack && buffer.length < StackL1.L1_HEADER_LENGTH + BytesUtilsBE.getShort(buffer[2], buffer[3])) return;
      byte[] frame = buffer;
      buffer = new byte[0];
      if (ack) return; // the app acknowledges the reply
      BleCommand command = (BleCommand) StackL1.parseMsg(frame);
      HashMap<Integer, byte[]> tlv = StackL2.parseMap(Arrays.copyOfRange(command.data, 2, command.data.length));
      int ok = opens(tlv) ? 0 : 1;
      byte[] l2 = StackL2.constructL2Header(command.data[0] & 0xff);
      byte[] data = BleStack.constructData(1, new byte[] {(byte) ok});
      byte[] payload = Arrays.copyOf(l2, l2.length + data.length);
      System.arraycopy(data, 0, payload, l2.length, data.length);
      byte[] reply = StackL1.constructRequest(payload);
      shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, rx, reply);
    }

    /** The key in the frame, unmasked with AES(aesSecret, uuid[10:] + time), must be this user's token. */
    boolean opens(HashMap<Integer, byte[]> tlv) {
      try {
        long time = new BigInteger(1, tlv.get(3)).longValue();
        byte[] mask = AESUtil.encryptEbc(key.aesSecret, (key.uuid.substring(10) + time).getBytes());
        byte[] masked = tlv.get(4);
        byte[] clear = new byte[masked.length];
        for (int i = 0; i < clear.length; i++) clear[i] = (byte) (masked[i] ^ mask[i]);
        return new String(clear).equals(key.token)
            && BytesUtilsBE.getShort(tlv.get(5)[0], tlv.get(5)[1]) == key.id;
      } catch (Exception e) {
        return false;
      }
    }
  }
}
