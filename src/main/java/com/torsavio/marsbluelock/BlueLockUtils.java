package com.torsavio.marsbluelock;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.torsavio.marsbluelock.bean.LockData;
import com.torsavio.marsbluelock.ble.GattAttributes;
import com.torsavio.marsblueopenlock.BlueOpenLockUtils;
import com.torsavio.marsblueopenlock.bean.CommandData;
import com.torsavio.marsblueopenlock.ble.BluetoothLeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 蓝牙开锁 (MT390): the earlier version of BlueOpenLockUtils. The app brings the commands from its
 * own server (LockData) and gets the lock's answers back to record them; there is no command
 * server. It scans for the lock, connects through BluetoothLeService, asks for the commands
 * (getDoorMsg) once the lock's characteristics are found, then writes setTime, each unexecuted
 * command and openDoor in turn, each after the lock answered the one before.
 * <p>
 * An answer comes in fragments [head][length][index][payload length][payload], at most 15 payload
 * bytes each, as BlueOpenLockUtils reassembles them. The open result is the first payload byte of
 * the openDoor answer in hex, "00" meaning opened.
 */
public class BlueLockUtils {
    private static final String TAG = "BlueLockUtils";

    public interface LockStaticListener extends BlueOpenLockUtils.LockStaticListener {
    }

    private static final long SCAN_PERIOD = 20000;
    private static final long WRITE_PERIOD = 2000;
    private static final int STATE_BLUETOOTH_OFF = 10;
    private static final int STATE_DEVICE_SEACHING = 21;
    private static final int STATE_DEVICE_NOTFOUND = 22;
    private static final int STATE_GATT_CONNECTED = 31;
    private static final int STATE_GATT_DISCONNECTED = 32;
    private static final int BIZ_SETTIME = 1;
    private static final int BIZ_UNEXECUTED = 2;
    private static final int BIZ_OPENDOOR = 3;
    private static final String RESULT_NO_ANSWER = "开门失败";
    private static final String RESULT_OPENED = "00";

    private static class InstanceHolder {
        private static final BlueLockUtils instance = new BlueLockUtils();
    }

    public static BlueLockUtils getInstance() {
        return InstanceHolder.instance;
    }

    private static class Step {
        final LockData.ExecutedsBean bean;
        final int bizType;

        Step(LockData.ExecutedsBean bean, int bizType) {
            this.bean = bean;
            this.bizType = bizType;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private String ether;
    private LockStaticListener listener;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeService mBluetoothLeService;
    private BluetoothGattCharacteristic writeCharacteristic;
    private boolean mScanning;
    private boolean ifConnected;
    private boolean receiverRegistered;
    private boolean serviceBound;
    private final List<Step> steps = new ArrayList<>();
    private Step currentStep;
    private String[] answerParts;
    private final List<CommandData> commandResults = new ArrayList<>();

    /**
     * 开始开锁
     */
    public void startOpenLock(Activity activity, String ether, LockStaticListener listener) {
        onDestroy();
        this.activity = activity;
        this.listener = listener;
        this.ether = withColons(ether);
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            listener.openDoorBlueStatus(STATE_BLUETOOTH_OFF, "蓝牙未开启");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        ContextCompat.registerReceiver(activity, mGattUpdateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;
        mScanning = true;
        listener.openDoorBlueStatus(STATE_DEVICE_SEACHING, "设备搜索中");
        mHandler.postDelayed(mScanTimeout, SCAN_PERIOD);
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    /**
     * MACs may come without separators ("AABBCCDDEEFF"); the adapter wants "AA:BB:CC:DD:EE:FF".
     */
    private static String withColons(String mac) {
        if (mac == null || mac.contains(":")) {
            return mac;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mac.length(); i++) {
            if (i > 0 && i % 2 == 0) {
                builder.append(':');
            }
            builder.append(mac.charAt(i));
        }
        return builder.toString().toUpperCase();
    }

    /**
     * 发送开门msg: queues setTime, the unexecuted commands and openDoor, and writes the first.
     */
    public void sendDoorMsg(LockData lockData) {
        steps.clear();
        commandResults.clear();
        if (lockData.getSetTime() != null) {
            steps.add(new Step(lockData.getSetTime(), BIZ_SETTIME));
        }
        if (lockData.getUnexecuteds() != null) {
            for (LockData.ExecutedsBean bean : lockData.getUnexecuteds()) {
                steps.add(new Step(bean, BIZ_UNEXECUTED));
            }
        }
        if (lockData.getOpenDoor() != null) {
            steps.add(new Step(lockData.getOpenDoor(), BIZ_OPENDOOR));
        }
        writeNextStep();
    }

    private void writeNextStep() {
        if (steps.isEmpty() || writeCharacteristic == null || mBluetoothLeService == null) {
            return;
        }
        currentStep = steps.remove(0);
        answerParts = null;
        if (currentStep.bean.getCommand() != null) {
            for (String command : currentStep.bean.getCommand()) {
                write(command);
            }
        }
        mHandler.postDelayed(mWriteTimeout, WRITE_PERIOD);
    }

    /**
     * Retries for up to 200 ms while the previous write is still pending, as BlueOpenLockUtils
     * does.
     */
    private void write(String hex) {
        writeCharacteristic.setValue(BlueOpenLockUtils.getHexBytes(hex));
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 200) {
            boolean written = mBluetoothLeService.writeCharacteristic(writeCharacteristic);
            Log.d(TAG, "写入" + written + hex);
            if (written) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects one fragment of the current command's answer; the step ends when all are in.
     */
    private void onAnswer(byte[] data) {
        if (currentStep == null || data == null) {
            return;
        }
        String part = BlueOpenLockUtils.parseByte2HexStr(data);
        if (part.length() < 6) {
            Log.d(TAG, "分片数据长度不足");
            return;
        }
        int totalNum = (int) Math.ceil(Integer.parseInt(part.substring(2, 4), 16) / 15.0D);
        int currentNum = Integer.parseInt(part.substring(4, 6), 16);
        if (answerParts == null || answerParts.length != totalNum) {
            answerParts = new String[totalNum];
        }
        if (currentNum < 1 || currentNum > answerParts.length) {
            Log.d(TAG, "分片序号超出范围");
            return;
        }
        answerParts[currentNum - 1] = part;
        for (String string : answerParts) {
            if (string == null) {
                return;
            }
        }
        finishStep(new ArrayList<>(Arrays.asList(answerParts)));
    }

    private void finishStep(List<String> answer) {
        mHandler.removeCallbacks(mWriteTimeout);
        Step step = currentStep;
        currentStep = null;
        answerParts = null;
        CommandData commandData = new CommandData();
        commandData.setCommandId(step.bean.getCommandId());
        commandData.setCommand(answer);
        commandData.setCommandBizType(step.bizType);
        commandResults.add(commandData);
        if (step.bizType != BIZ_OPENDOOR) {
            writeNextStep();
            return;
        }
        String first = answer.isEmpty() ? "" : answer.get(0);
        String result = first.length() >= 10 ? first.substring(8, 10) : RESULT_NO_ANSWER;
        listener.uploadDoorCommands(new ArrayList<>(commandResults));
        listener.openDoorBlueStatus(result);
        if (RESULT_OPENED.equals(result)) {
            listener.openDoorBlueStatus(0, "发送开锁指令成功");
        }
        onDestroy();
    }

    private final Runnable mWriteTimeout = new Runnable() {
        @Override
        public void run() {
            if (currentStep != null) {
                Log.d(TAG, "写入未返回");
                finishStep(new ArrayList<String>());
            }
        }
    };

    private final Runnable mScanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
            listener.openDoorBlueStatus(STATE_DEVICE_NOTFOUND, "设备未找到");
        }
    };

    private void stopScan() {
        mHandler.removeCallbacks(mScanTimeout);
        if (mScanning && mBluetoothAdapter != null) {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mScanning || device == null || !TextUtils.equals(device.getAddress(), ether)) {
                        return;
                    }
                    stopScan();
                    serviceBound = activity.bindService(new Intent(activity, BluetoothLeService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
                }
            });
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
            }
            mBluetoothLeService.connect(ether);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeService = null;
        }
    };

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothLeService.ACTION_GATT_CONNECTED.equals(action)) {
                ifConnected = true;
                listener.openDoorBlueStatus(STATE_GATT_CONNECTED, "设备已连接");
            } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
                if (ifConnected) {
                    listener.openDoorBlueStatus(STATE_GATT_DISCONNECTED, "设备已断开");
                } else {
                    listener.openDoorBlueStatus(STATE_DEVICE_NOTFOUND, "设备未找到");
                }
            } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                initGattService(mBluetoothLeService == null ? null : mBluetoothLeService.getSupportedGattServices());
            } else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {
                onAnswer(intent.getByteArrayExtra(BluetoothLeService.EXTRA_DATA));
            }
        }
    };

    private void initGattService(List<BluetoothGattService> gattServices) {
        if (gattServices == null || writeCharacteristic != null) {
            return;
        }
        for (BluetoothGattService gattService : gattServices) {
            if (!GattAttributes.MARS_PCBA_MEASUREMENT.equalsIgnoreCase(gattService.getUuid().toString())) {
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                String uuid = characteristic.getUuid().toString();
                if (GattAttributes.MARS_PCBA_CHARACTERISTIC_CONFIG.equalsIgnoreCase(uuid)) {
                    mBluetoothLeService.setCharacteristicNotification(characteristic, true);
                } else if (GattAttributes.MARS_PCBA_CHARACTERISTIC_CONFIG_WRITE.equalsIgnoreCase(uuid)) {
                    writeCharacteristic = characteristic;
                }
            }
        }
        if (writeCharacteristic != null) {
            listener.getDoorMsg();
        }
    }

    /**
     * Stops the scan and any pending step, unregisters and disconnects. Safe to call at any time,
     * also from a listener callback; the listener stays set.
     */
    public void onDestroy() {
        mHandler.removeCallbacks(mWriteTimeout);
        stopScan();
        steps.clear();
        currentStep = null;
        writeCharacteristic = null;
        if (activity == null) {
            return;
        }
        if (receiverRegistered) {
            receiverRegistered = false;
            try {
                activity.unregisterReceiver(mGattUpdateReceiver);
            } catch (IllegalArgumentException ignored) {
                //未注册时忽略
            }
        }
        if (mBluetoothLeService != null) {
            mBluetoothLeService.disconnect();
        }
        if (serviceBound) {
            serviceBound = false;
            try {
                activity.unbindService(mServiceConnection);
            } catch (IllegalArgumentException ignored) {
                //未绑定时忽略
            }
        }
        mBluetoothLeService = null;
    }
}
