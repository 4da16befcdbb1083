/*
 * Runs one Bluetooth LE lock session. openLock fetches a command set from the server,
 * startOpenLock asks for Bluetooth and location permissions, and initEnv scans for the device
 * whose MAC matches the command data, then binds BluetoothLeService to connect. Hex commands are
 * written to a write characteristic found in initGattService. Replies come back as broadcasts to
 * mGattUpdateReceiver, confirmCommand reassembles them from fragments, and upLoadMsg picks the
 * next write from the currentCommand stage and bleType. Collected results go to the server through
 * uploadCommandResults, and progress reaches the app as code/message pairs. All session state
 * lives in the singleton's fields, so a new session overwrites the previous one, and onDestroys
 * tears it down.
 */
package com.torsavio.marsblueopenlock;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.torsavio.marsblueopenlock.bean.BleCmdResult;
import com.torsavio.marsblueopenlock.bean.CommandData;
import com.torsavio.marsblueopenlock.bean.CommandInfoData;
import com.torsavio.marsblueopenlock.bean.OpenLockInParams;
import com.torsavio.marsblueopenlock.ble.BluetoothLeService;
import com.torsavio.marsblueopenlock.ble.GattAttributes;
import com.torsavio.marsblueopenlock.net.MarsService;
import com.torsavio.marsblueopenlock.net.base.ResponseTransformer;
import com.torsavio.marsblueopenlock.net.base.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙开锁
 */
public class BlueOpenLockUtils {
    /**
     * Set true when the GATT connects and reset in initEnv. On a disconnect it decides whether the
     * app sees "disconnected" (32) or "device not found" (22).
     */
    private boolean ifConnected;
    /**
     * Reset to 0 at every start. The write timeout sets it to 6 when the first pending command's
     * cmd is "1F", and uploadCommandResults then skips the code-3 callback.
     */
    private int openNoWrite;//开锁是否返回
    /**
     * Set in startOpenLock and used afterwards for binding the service, registering receivers and
     * requesting permissions, so startOpenLock must run before any of those.
     */
    private Activity activity;

    /**
     * Target MAC in colon-separated form after startOpenLock normalizes it. Each scanned device
     * address is compared to it as an exact string.
     */
    private String ether;//蓝牙地址
    /**
     * Tracks whether mGattUpdateReceiver is registered, so initEnv registers it once and
     * onDestroys only unregisters it when it was registered.
     */
    private boolean gattUpdateReceiverTag;
    /**
     * Created once in the constructor and passed to both startLeScan and stopLeScan, which is why
     * it must stay the same object.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback;
    private final BroadcastReceiver mGattUpdateReceiver;
    private BroadcastReceiver mBlueBroadcastReceiver;
    private boolean mConnected;
    /**
     * Obtained in onServiceConnected. It is null again after resetBle or after the service
     * disconnects.
     */
    private BluetoothLeService mBluetoothLeService;
    /**
     * Found in initGattService. While it is null, sendDoorMsg and upLoadMsg write nothing.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Set when the scan finds the target and cleared in initEnv. While it is empty,
     * scanLeDevice(false) reports the device as not found.
     */
    private String mDeviceAddress;
    private BluetoothDevice mBluetoothDevice;
    /**
     * Request codes. CAMERA_REQ_CODE is matched in onRequestPermissionsResult, and
     * REQUEST_CODE_SCAN_ONE is passed to ScanUtil.startScan.
     */
    private final int CAMERA_REQ_CODE = 1;
    private final int REQUEST_CODE_SCAN_ONE = 1;
    private final int REQUEST_ENABLE_BT = 1;

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and the
     * JVM's class initialization makes that one-time creation thread-safe.
     */
    private static class InstanceHolder {
        private static final BlueOpenLockUtils instance = new BlueOpenLockUtils();
    }

    /**
     * App-facing result channel. Codes sent in this class include 0, 1, 3, 4, 5, 10, 18, 22, 31
     * and 32, each paired with a message.
     */
    public interface ExposeStaticListener {
        void exposeListener(int code, String msg);
    }

    /**
     * Set by bleOpenDoor or openLock. startOpenDevice and showStatus call it directly, so one of
     * those entry points must run first.
     */
    private ExposeStaticListener exposeListener;

    public static BlueOpenLockUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Internal session listener. startOpenDevice supplies it. getDoorMsg fires once the write
     * characteristic is found, and uploadDoorCommands fires after the open-door reply.
     */
    public interface LockStaticListener {
        void openDoorBlueStatus(int code, String msg);

        void openDoorBlueStatus(String openDoorBlue);

        void getDoorMsg();

        void uploadDoorCommands(List<CommandData> commandData);
    }

    /**
     * Internal state codes. They sit apart from BluetoothAdapter's STATE_OFF..STATE_TURNING_OFF
     * values (10..13), so showStatus can switch over both sets in one switch.
     */
    private final int STATE_DEVICE_SEACHING = 21;
    private final int STATE_DEVICE_NOTFOUND = 22;
    private final int STATE_GATT_CONNECTED = 31;
    private final int STATE_GATT_DISCONNECTED = 32;

    private LockStaticListener listener;
    /**
     * Fragment buffer for confirmCommand, indexed by fragment number minus one. It is null between
     * complete messages.
     */
    String[] upLoadMsgArr = null;
    /**
     * Holds the network subscriptions from openLock and uploadCommandResults.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Created in initEnv. mHandler carries the scan timeout, writeHandler the write timeout, and
     * mMsgHandler is only cleared in onDestroys.
     */
    private Handler mHandler;
    private Handler mMsgHandler;
    private Handler writeHandler;
    /**
     * True while a scan is active. It keeps scanLeDevice(true) from starting a second scan and
     * timer.
     */
    private boolean mScanning;
    private Runnable mRunnable;
    private Runnable writeRunnable;
    /**
     * The current command set. Its blueOrderList is consumed from the front as replies are
     * confirmed, so index 0 is always the command awaiting a reply.
     */
    private CommandInfoData commandInfoData;
    //    当前执行的指令阶段：开门、设置时间、未执行指令
    private String currentCommand;
    private static final String COMMAND_OPENDOOR = "openDoor";
    private static final String COMMAND_SETTIME = "settime";
    private static final String COMMAND_UNEXECUTEDS = "unexecuteds";
    /**
     * Taken from the command set in sendDoorMsg and used to build the type-3 confirmation in the
     * open-door branch.
     */
    private CommandInfoData.CommandItemMode openDoorCmdMode;//永远只上传一个开锁指令
    /**
     * Collects every reply of the session. sendDoorMsg clears it, and it is handed to
     * uploadDoorCommands once the open-door stage completes.
     */
    private List<CommandData> uploadCommonDatas = new ArrayList<>();
    /**
     * 蓝牙状态接收者 *
     */
    private boolean blueBroadcastReceiverTag = false;
    //类型01，开锁；类型02，同步订单
    private String bleType;
    /**
     * bleType values: BLETYPE_OPENDOOR opens the door, and BLETYPE_SYNCORDER only flushes pending
     * orders.
     */
    private static final String BLETYPE_OPENDOOR = "01";
    private static final String BLETYPE_SYNCORDER = "02";

    /**
     * pwdStatus values. sendDoorMsg treats PWD_NOSTATUSVALUE like an expired password.
     */
    private static final String PWD_STATUSVALUE = "0";
    private static final String PWD_NOSTATUSVALUE = "1";
    /**
     * Stops scanning after 20 seconds. *
     */
    private static final long SCAN_PERIOD = 20000;
    /**
     * Runtime permissions requested first on API 31 and above, before the location group.
     */
    private static final String[] GROUP_BLUETOOTH = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };
    /**
     * How long after services are discovered startWrite waits for a reply before treating the
     * first pending command as unanswered.
     */
    private static final long WRITE_PERIOD = 2000;
    private BluetoothAdapter mBluetoothAdapter;
    private String COMMAND_INFO_MODE_LIST = "commandInfoDataList";
    /**
     * Time of the last handled service discovery, used to ignore repeats within one second.
     */
    long services_discovered_time = 0;
    /**
     * Copied from openLock's parameters and attached to every uploaded BleCmdResult.
     */
    private String token, appId;

    /**
     * Builds the scan callback and the GATT receiver once. Both refer to fields that later calls
     * fill in.
     */
    public BlueOpenLockUtils() {
        ifConnected = false;
        openNoWrite = 0;
        mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

            @Override
            public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

                Log.d("yang", "deviceName:" + (device != null ? device.getName() : ""));
                Log.d("yang", "ether:" + ether);
                Log.d("yang", "device.getAddress():" + device.getAddress());

                // Only an exact string match counts. With ether "AA:BB:CC:DD:EE:FF", a device
                // reporting the same address matches, while one differing in any character is
                // ignored.
                if (device != null && (TextUtils.equals(device.getAddress(), ether))) {

                    mBluetoothDevice = device;
                    mDeviceAddress = device.getAddress();
                    // The scan stops after mDeviceAddress is set, so scanLeDevice(false) does not
                    // report "not found". The connection itself starts once the bound service is
                    // delivered to mServiceConnection.
                    scanLeDevice(false);
                    Log.d("yang", "mDeviceAddress:" + mDeviceAddress);
                    Intent gattServiceIntent = new Intent(activity, BluetoothLeService.class);
                    activity.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
                }
            }
        };
        // Receives BluetoothLeService broadcasts and drives the state machine: connect,
        // disconnect, service discovery, incoming data and write status.
        mGattUpdateReceiver = new BroadcastReceiver() {//蓝牙结果返回

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Log.d("yang", "mGattUpdateReceiver:action:" + action);
                // The payload of ACTION_DATA_AVAILABLE. The status extra defaults to -1 when
                // absent and is only checked for ACTION_DATA_WRITE.
                final byte data[] = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                final int status = intent.getIntExtra("status", -1);
                // On connect the pending 20 s scan timeout is cancelled, so it cannot later report
                // the device as not found.
                if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                    mConnected = true;
                    ifConnected = true;
                    Log.e("bleTag", "蓝牙连接成功");
                    Log.e("bleTag", Arrays.toString(data));
                    showStatus(STATE_GATT_CONNECTED);
                    mScanning = false;
                    if (mHandler != null && mRunnable != null) {
                        mHandler.removeCallbacks(mRunnable);
                        mHandler = null;
                    }
                } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                    // The scan timer is cancelled here too. ifConnected then separates losing an
                    // established link (32) from never connecting (22, which also uploads a
                    // failure and tears down).
                    mConnected = false;
                    mScanning = false;
                    if (mHandler != null && mRunnable != null) {
                        mHandler.removeCallbacks(mRunnable);
                        mHandler = null;
                    }
                    if (ifConnected) {//之前连接过。
                        showStatus(STATE_GATT_DISCONNECTED);
                    } else {
                        showStatus(STATE_DEVICE_NOTFOUND);
                    }
                } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

                    Log.e("bleTag", "ACTION_GATT_SERVICES_DISCOVERED");
                    // Debounce: discoveries at t=0 and t=600 ms run initGattService once, and one
                    // at t=1500 ms runs it again. The write timer below is re-armed even for
                    // skipped discoveries.
                    if (System.currentTimeMillis() - services_discovered_time > 1000) {
                        services_discovered_time = System.currentTimeMillis();
                        initGattService(mBluetoothLeService.getSupportedGattServices());
                    }
                    // Re-arms the 2 s reply timeout for the head of blueOrderList. writeHandler is
                    // null after removeWrite, so no timer starts before initEnv creates a new one.
                    if (writeHandler != null) {
                        if (writeRunnable != null) {
                            writeHandler.removeCallbacks(writeRunnable);
                        }
                        startWrite(commandInfoData.getBlueOrderList());
                    }

                } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                    Log.e("yang", "写入成功:" + parseByte2HexStr(data));
                    // Each reply is wrapped as a CommandData whose command list holds the payload
                    // as one hex string. confirmCommand then merges fragments before anything is
                    // uploaded.
                    if (COMMAND_SETTIME.equals(currentCommand)) {
                        CommandData commandData = new CommandData();
                        commandData.setCommandId(commandInfoData.getOpenDoorCmd().getCommandId());
                        ArrayList<String> list = new ArrayList<>();
                        list.add(parseByte2HexStr(data));
                        commandData.setCommand(list);
                        commandData.setCommandBizType(1);
                        commandData.setDeviceId(commandInfoData.getDeviceId());
                        commandData.setCmd(commandInfoData.getBlueOrderList().get(0).getCmd());
                        confirmCommand(commandData);
                        Log.d("yang", "上报：" + "settime_" + new Gson().toJson(commandData) + "_" + new Gson().toJson(openDoorCmdMode.getCommand()));
                    } else if (COMMAND_UNEXECUTEDS.equals(currentCommand)) {
                        if (commandInfoData.getBlueOrderList() == null || commandInfoData.getBlueOrderList().size() == 0) {
                            return;
                        }
                        CommandData commandData = new CommandData();
                        commandData.setCommandId(commandInfoData.getBlueOrderList().get(0).getCommandId());
                        ArrayList<String> list = new ArrayList<>();
                        list.add(parseByte2HexStr(data));
                        commandData.setCommand(list);
                        commandData.setCommandBizType(2);
                        commandData.setDeviceId(commandInfoData.getDeviceId());
                        commandData.setCmd(commandInfoData.getBlueOrderList().get(0).getCmd());
                        Log.d("yang", "上报：" + "unexecuteds_" + new Gson().toJson(commandData) + "_" + new Gson().toJson(commandInfoData.getBlueOrderList().get(0).getCommand()));
                        confirmCommand(commandData);
                    } else if (COMMAND_OPENDOOR.equals(currentCommand)) {

                        Log.d("bleTag", "拦截");
                        CommandData commandData = new CommandData();
                        // In sync mode the open-door stage still matches the head pending order
                        // (type 2). Otherwise the reply is confirmed as the open-door command
                        // (type 3).
                        if (bleType.equals(BLETYPE_SYNCORDER)) {
                            if (commandInfoData.getBlueOrderList() == null || commandInfoData.getBlueOrderList().size() == 0) {
                                return;
                            }
                            commandData.setCommandId(commandInfoData.getBlueOrderList().get(0).getCommandId());
                            ArrayList<String> list = new ArrayList<>();
                            list.add(parseByte2HexStr(data));
                            commandData.setCommand(list);
                            commandData.setCommandBizType(2);
                            commandData.setDeviceId(commandInfoData.getDeviceId());
                            commandData.setCmd(commandInfoData.getBlueOrderList().get(0).getCmd());
                            Log.d("yang", "上报：" + "unexecuteds_" + new Gson().toJson(commandData) + "_" + new Gson().toJson(commandInfoData.getBlueOrderList().get(0).getCommand()));
                        } else {
                            commandData.setCommandId(openDoorCmdMode.getCommandId());
                            ArrayList<String> list = new ArrayList<>();
                            list.add(parseByte2HexStr(data));
                            commandData.setCommand(list);
                            commandData.setCommandBizType(3);
                            commandData.setDeviceId(commandInfoData.getDeviceId());
                            commandData.setCmd(openDoorCmdMode.getCmd());
                            Log.d("yang", "上报：" + "openDoor_" + new Gson().toJson(commandData) + "_" + new Gson().toJson(openDoorCmdMode.getCommandId()));
                        }
                        confirmCommand(commandData);
                    }
                } else if ("com.example.bluetooth.le.ACTION_DATA_WRITE".equals(action)) {
                    // Write status is only logged. Progress depends on ACTION_DATA_AVAILABLE
                    // replies or the write timeout.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        Log.e("yang", "写入成功");
                    } else {
                        Log.e("yang", "写入失败");
                    }
                }
            }

        };
    }

    /**
     * 蓝牙开锁，主动开锁
     *
     * @param activity
     * @param commandInfoData
     * @param
     */
    public void bleOpenDoor(Activity activity, CommandInfoData commandInfoData, ExposeStaticListener listener) {
        // Stores the app listener before starting, because startOpenDevice reports errors through
        // it straight away.
        exposeListener = listener;
        BlueOpenLockUtils.getInstance().startOpenDevice(activity, commandInfoData, BLETYPE_OPENDOOR);
    }

    /**
     * @param activity
     * @param commandInfoData
     * @param bleType         01开锁  02整合同步订单
     */
    public void startOpenDevice(Activity activity, CommandInfoData commandInfoData, String bleType) {
        // bleType and openNoWrite are reset before validation, so even a rejected call changes
        // them for the session.
        this.bleType = bleType;
        openNoWrite = 0;
        if (commandInfoData == null) {//没有获取到后台的密码指令
            //获取指令失败
            exposeListener.exposeListener(1, "获取指令失败");
        } else {
            // A command set without blueOrderList is rejected with code 5. An empty list passes
            // this check.
            if (commandInfoData != null && commandInfoData.getBlueOrderList() == null) {
                exposeListener.exposeListener(5, "无有效密码");
                return;
            }
            this.commandInfoData = commandInfoData;
            // A local copy of the raw MAC. startOpenLock normalizes it into the field.
            String ether = commandInfoData.getDeviceMac();
            switch (bleType) {
                case BLETYPE_OPENDOOR:
                    // Opening proceeds when either an open-door command or at least one pending
                    // order exists. With neither, code 5 is reported and no scan starts.
                    if (commandInfoData.getOpenDoorCmd() != null || (commandInfoData.getBlueOrderList() != null && commandInfoData.getBlueOrderList().size() > 0)) {
                        Log.d("bleTag", "开门开始");
                        BlueOpenLockUtils.getInstance().startOpenLock(activity, ether, new LockStaticListener() {
                            @Override
                            public void getDoorMsg() {
                                Log.e("bleTags", "getDoorMsg:  第一条指令写入");
                                // Reached once the write characteristic is known, so the first
                                // writes go out on a live connection.
                                BlueOpenLockUtils.getInstance().sendDoorMsg(commandInfoData);
                            }

                            @Override
                            public void uploadDoorCommands(List<CommandData> commandData) {
                                // Results of a completed session upload with errorStatus 0.
                                // Failures from showStatus upload with 10 or 22 instead.
                                uploadCommandResults(commandData, 0);
                                Log.d("bleTag", "uploadDoorCommands1" + new Gson().toJson(commandData));
                            }

                            @Override
                            public void openDoorBlueStatus(int code, String msg) {
                            }

                            @Override
                            public void openDoorBlueStatus(String openDoorBlue) {
                            }
                        });
                    } else {
                        exposeListener.exposeListener(5, "无有效密码");
                    }
                    break;
                // Sync mode only reports code 18 when there is nothing to send. This path starts
                // no connection itself.
                case BLETYPE_SYNCORDER:
                    if (commandInfoData.getBlueOrderList() == null || commandInfoData.getBlueOrderList().size() == 0) {
                        exposeListener.exposeListener(18, "没有可同步指令");
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 开锁：获取指令后蓝牙开锁
     *
     * @param activity
     * @param openLockInParams 开锁参数
     */
    public void openLock(Activity activity, OpenLockInParams openLockInParams, ExposeStaticListener listener) {
        // Builds the JSON request body and keeps token and appId for the later result upload. A
        // JSONException is only logged, so the app gets no callback in that case.
        exposeListener=listener;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("deviceId",openLockInParams.getDeviceId());
            jsonObject.put("passwordId",openLockInParams.getPasswordId());
            jsonObject.put("userId",openLockInParams.getUserId());
            jsonObject.put("appId",openLockInParams.getAppId());
            jsonObject.put("token",openLockInParams.getToken());
            token=openLockInParams.getToken();
            appId=openLockInParams.getAppId();
        } catch (JSONException e) {
            Log.d("ble",String.valueOf(e));
            return;
        }
        // Fetches the command set, unwraps it through ResponseTransformer and applies the
        // provider's schedulers. A non-null result is parsed with Gson and handed to bleOpenDoor.
        // A network error reports code 1.
        Disposable disposable = MarsService
                .getCommandInfoBySdkToken(jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    if (result != null) {
                        CommandInfoData commandInfoData = new Gson().fromJson(result, CommandInfoData.class);
                        Log.d("获取指令",String.valueOf(result));
                        bleOpenDoor(activity, commandInfoData, listener);
                    }
                }, throwable -> {
                    exposeListener.exposeListener(1, "获取指令失败");
                });
        mDisposable.add(disposable);
    }

    /**
     * Arms the reply timeout for the head of list. If no reply cancels it within WRITE_PERIOD, the
     * runnable either fails the open or skips the unanswered command.
     */
    public void startWrite(List<CommandInfoData.CommandItemMode> list) {
        writeRunnable = () -> {
            Log.d("yang", "开门写入未返回" + new Gson().toJson(list));
            // An unanswered head with cmd "1F" ends the attempt with code 4. openNoWrite=6 then
            // keeps uploadCommandResults from also sending code 3.
            if (list != null && list.size() > 0 && list.get(0).getCmd().equals("1F")) {
                Log.d("yang", "未返回");
                openNoWrite = 6;
                exposeListener.exposeListener(4, "开门失败");
            } else {
                // Any other unanswered head is confirmed with an empty command list.
                // confirmCommand's empty branch then drops it from blueOrderList and moves on
                // through upLoadMsg.
                if (list != null && list.size() > 0) {
                    CommandData commandData = new CommandData();
                    commandData.setCommandId(list.get(0).getCommandId());
                    commandData.setCommand(new ArrayList<>());
                    commandData.setCommandBizType(2);
                    commandData.setDeviceId(commandInfoData.getDeviceId());
                    commandData.setCmd(list.get(0).getCmd());
                    confirmCommand(commandData);
                    Log.d("yang", "其它写入未返回");
                }
            }

        };
        // Needs writeHandler from initEnv. The runnable is kept in writeRunnable so the receiver
        // and removeWrite can cancel it.
        writeHandler.postDelayed(writeRunnable, WRITE_PERIOD);
    }

    public void removeWrite() {
        Log.d("yang", "移除写入定时器");
        // Nulling the handler means no further write timeout can be armed until initEnv runs
        // again.
        if (writeHandler != null && writeRunnable != null) {
            writeHandler.removeCallbacks(writeRunnable);
            writeHandler = null;
        }
    }

    /**
     * 开始开锁
     *
     * @param activity
     * @param listener
     */
    public void startOpenLock(Activity activity, String ether, LockStaticListener listener) {
        // Stores the activity, target and listener used by every later step, so it must run before
        // initEnv.
        this.activity = activity;
        this.ether = ether;
        this.listener = listener;
        // Inserts a colon before every even index except 0 and the last index. For example
        // "AABBCCDDEEFF" (length 12) becomes "AA:BB:CC:DD:EE:FF". An input that already contains a
        // colon is kept as it is.
        if (!ether.contains(":")) {
            String deviceId = "";
            for (int i = 0; i < (this.ether.length()); i++) {
                if (i % 2 == 0 && i != 0 && i != (this.ether.length() - 1)) {
                    deviceId += ":";
                }
                deviceId += this.ether.charAt(i);
            }
            this.ether = deviceId;
        }
        Log.d("PermissionUtils", String.valueOf(PermissionUtils.isGranted("LOCATION")));
        Log.d("Build.VERSION.SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
        Log.d("Build.VERSION_CODES.S", String.valueOf(Build.VERSION_CODES.S));
        // On API 31 and above the Bluetooth scan/connect group is requested first, and both the
        // rationale and the grant paths go on to the location request. A denial stops the flow
        // with only a log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.permissionGroup(GROUP_BLUETOOTH)
                    .rationale((activity1, shouldRequest) -> {
                        Log.d("bleTag", "0");
                        requestLocationPermission();
                    }).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            Log.d("bleTag", "requestCalendar1");
                            requestLocationPermission();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if (!permissionsDeniedForever.isEmpty()) {
                                Log.d("bleTag", "2");
                            }
                            LogUtils.d(permissionsDeniedForever, permissionsDenied);
                        }
                    }).theme(activity1 -> {
                        Log.d("bleTag", "3");
                        ScreenUtils.setFullScreen(activity1);
                    }).request();
        } else {
            Log.d("bleTag", "4");
            try {
                // On older versions the calling thread blocks for one second before the location
                // request.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            requestLocationPermission();
        }

    }

    /**
     * Sends the collected results with the stored token and appId. It reads
     * commandInfoData.getDeviceId(), so a command set must already be stored.
     */
    public void uploadCommandResults(List<CommandData> list, int errorStatus) {
        Map<String, Object> headMap = new HashMap<>();
        BleCmdResult bleCmdResult = new BleCmdResult();
        bleCmdResult.setDeviceId(commandInfoData.getDeviceId());
        bleCmdResult.setErrorStatus(errorStatus);
        bleCmdResult.setCommandResult(list);
        bleCmdResult.setToken(token);
        bleCmdResult.setAppId(appId);
        Log.d("bleTag", "uploadDoorCommands3" + new Gson().toJson(bleCmdResult));
        Disposable disposable = MarsService
                .bleCmdResult(bleCmdResult, headMap)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    Log.d("uploadCommandResults", String.valueOf(openNoWrite));
                    Log.d("uploadCommandResults", result);
                    //通知app 开锁结果，
                    if (result != null) {
                        // A result of "00" reports code 0. Any other non-null result reports code
                        // 3, unless the write timeout already reported code 4 (openNoWrite == 6).
                        if (result.equals("00")) {
                            exposeListener.exposeListener(0, "成功");
                        } else {
                            if (!result.equals("00") && openNoWrite != 6) {
                                //提示验证码错误
                                exposeListener.exposeListener(3, "开门失败-鉴权码错误");
                            }
                        }
                    }
                }, e -> {
                    //通知app 开锁结果
                    exposeListener.exposeListener(1, "上报指令失败");
                });
        mDisposable.add(disposable);
    }

    /**
     * 发送开门msg
     *
     * @param commandInfoData
     */
    public void sendDoorMsg(CommandInfoData commandInfoData) {
        // Entry point once the write characteristic exists. It resets the collected results and
        // writes either the first pending order or the open-door command.
        openDoorCmdMode = commandInfoData.getOpenDoorCmd();
        uploadCommonDatas.clear();
        if (writeCharacteristic != null) {
            // An empty pending list sets the stage to unexecuteds, which the else branch below
            // needs before it writes the open-door command.
            if (commandInfoData.getBlueOrderList() != null && commandInfoData.getBlueOrderList().size() == 0) {
                currentCommand = COMMAND_UNEXECUTEDS;//如果没有未执行指令，准备去执行当前的开门指令
            }

            if (commandInfoData.getBlueOrderList() != null && commandInfoData.getBlueOrderList().size() > 0) {
                CommandInfoData.CommandItemMode mode = commandInfoData.getBlueOrderList().get(0);
                if (mode != null && mode.getCommand() != null) {
                    for (int i = 0; i < mode.getCommand().size(); i++) {
                        // Each fragment is retried for up to 200 ms, sleeping 20 ms between
                        // attempts (about ten tries), on the calling thread. A fragment still
                        // unwritten after that is skipped with only a log.
                        writeCharacteristic.setValue(getHexBytes(mode.getCommand().get(i)));
                        long start = System.currentTimeMillis();
                        while (System.currentTimeMillis() - start < 200) {
                            boolean written = mBluetoothLeService.writeCharacteristic(writeCharacteristic);
                            Log.d("yang", "写入_Unexecuteds" + written + mode.getCommand().get(i));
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
                    Log.d("yang", "写入_Unexecuteds" + mode.getCommand().toString());
                }
                //执行过未执行的指令才能表示指令结束，开始执行开门指令或者完成整体指令
                Log.d("bleType", "bleType" + bleType);
                if (bleType.equals(BLETYPE_OPENDOOR)) {
                    // After the first pending order is written, the stage becomes unexecuteds. If
                    // there is neither a password nor an open-door command, or the password has
                    // expired or has status "1", the session is switched to sync mode and code 5
                    // is reported.
                    if (commandInfoData.getPasswordInfo() == null && commandInfoData.getOpenDoorCmd() == null) {
                        currentCommand = COMMAND_UNEXECUTEDS;
                        bleType = BLETYPE_SYNCORDER;
                        exposeListener.exposeListener(5, "无有效密码1");
                    } else if (commandInfoData.getPasswordInfo() != null && (
                            (commandInfoData.getPasswordInfo().getEndTimestamp() - System.currentTimeMillis() < 0)
                                    || commandInfoData.getPasswordInfo().getPwdStatus().equals(PWD_NOSTATUSVALUE))) {//密码过期，或者密码状态为1
                        currentCommand = COMMAND_UNEXECUTEDS;
                        bleType = BLETYPE_SYNCORDER;
                        exposeListener.exposeListener(5, "无有效密码2");
                    } else {
                        currentCommand = COMMAND_UNEXECUTEDS;//去执行openDoor指令
                    }
                    // Without password info and with exactly one pending order, the reply to this
                    // write is treated as the final open-door stage.
                    if (commandInfoData.getPasswordInfo() == null && commandInfoData.getBlueOrderList() != null && commandInfoData.getBlueOrderList().size() == 1) {
                        currentCommand = COMMAND_OPENDOOR;//只执行OpenDoor指令
                    }

                } else if (bleType.equals(BLETYPE_SYNCORDER)) {
                    currentCommand = COMMAND_UNEXECUTEDS;//去执行unexecuteds指令
                }
            } else {
                //如果没有其他指令去执行openDoor指令，开锁
                if (COMMAND_UNEXECUTEDS.equals(currentCommand) && commandInfoData.getOpenDoorCmd() != null && commandInfoData.getOpenDoorCmd().getCommand() != null && commandInfoData.getOpenDoorCmd().getCommand().size() > 0) {
                    for (int i = 0; i < commandInfoData.getOpenDoorCmd().getCommand().size(); i++) {
                        writeCharacteristic.setValue(getHexBytes(commandInfoData.getOpenDoorCmd().getCommand().get(i)));
                        long start = System.currentTimeMillis();
                        while (System.currentTimeMillis() - start < 200) {
                            boolean written = mBluetoothLeService.writeCharacteristic(writeCharacteristic);
                            Log.d("yang", "写入_OpenDoor" + written + commandInfoData.getOpenDoorCmd().getCommand().get(i));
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
                    Log.d("yang", "写入_OpenDoor" + commandInfoData.getOpenDoorCmd().getCommand().toString());
                    currentCommand = COMMAND_OPENDOOR;
                }
            }
        }
    }

    /**
     * 当前位置权限
     */
    private void requestLocationPermission() {
        // The location group request. Both the rationale callback and a grant go on to initEnv,
        // while a denial only logs, so the session stops there.
        PermissionUtils.permissionGroup("LOCATION")
                .rationale((activity, shouldRequest) -> {
                    Log.d("bleTag", "5");
                    initEnv();
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Log.d("bleTag", "6");
                        initEnv();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            Log.d("bleTag", "7");
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                }).theme(activity -> {
                    Log.d("bleTag", "8");
                    ScreenUtils.setFullScreen(activity);
                }).request();
    }

    /**
     * Sets up the per-session machinery: handlers, the adapter state receiver, the GATT receiver,
     * the adapter lookup and, if Bluetooth is on, the scan.
     */
    private void initEnv() {
        // 申请定位和蓝牙权限
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT}, 2);
        // Handlers bind to the calling thread's looper. scanLeDevice and startWrite post to them,
        // so they must exist first.
        mHandler = new Handler();
        mMsgHandler = new Handler();
        writeHandler = new Handler();
        mDeviceAddress = null;
        ifConnected = false;
        // 添加主动断开连接监听---
        mBlueBroadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    showStatus(newState);

                    Log.d("bleTag", "blueNewState" + newState);
                }
            }
        };
        if (!blueBroadcastReceiverTag) {
            blueBroadcastReceiverTag = true;
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            activity.registerReceiver(mBlueBroadcastReceiver, mFilter);
        }

        if (!gattUpdateReceiverTag) {
            gattUpdateReceiverTag = true;
            Log.d("yang", "mGattUpdateReceiver");
            // Registered as not exported, so only broadcasts from inside the app reach the GATT
            // receiver.
            ContextCompat.registerReceiver(activity, mGattUpdateReceiver, makeGattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mConnected = false;
        // A missing or disabled adapter reports code 10 (with a failure upload) and no scan
        // starts. Otherwise code 12 is reported and the scan begins.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.d("bleTag", "BluetoothAdapter.STATE_OFF");
            showStatus(BluetoothAdapter.STATE_OFF);
        } else {
            Log.d("bleTag", "BluetoothAdapter.STATE_ON");
            showStatus(BluetoothAdapter.STATE_ON);
            scanLeDevice(true);
        }
    }


    /*****
     * 确定指令--分片处理***
     **/
    private void confirmCommand(CommandData commandData) {
        Log.d("yang", "总片数data" + new Gson().toJson(commandData));
        // Any reply or synthetic confirmation cancels the pending write timeout first.
        removeWrite();
        // An empty command list comes only from the write timeout. The head order is dropped and
        // the flow continues as if it had answered.
        if (CollectionUtils.isEmpty(commandData.getCommand())) {
            currentCommand = COMMAND_UNEXECUTEDS;
            commandInfoData.getBlueOrderList().remove(0);
            upLoadMsg(commandData);
            Log.d("yang", "upLoadMsg");
        } else {

            String firstPart = commandData.getCommand().get(0);
            if (firstPart == null || firstPart.length() < 6) {
                Log.d("yang", "分片数据长度不足");
                return;
            }
            // Hex characters 2..3 give a length and 4..5 the fragment number. For "A51E02..." that
            // is 0x1E=30, ceil(30/15)=2 fragments, and this is fragment 2.
            int totalNum = (int) Math.ceil(Integer.parseInt(firstPart.substring(2, 4), 16) / 15.0D);
            int currentNum = Integer.parseInt(firstPart.substring(4, 6), 16);
            // A new buffer starts at fragment 1 or when none exists. A later fragment arriving
            // first is stored in a buffer sized from its own header.
            if (upLoadMsgArr == null || currentNum == 1) {
                upLoadMsgArr = new String[totalNum];
            }
            Log.d("yang", "总片数=" + totalNum + ", " + "当前片数=" + currentNum);
            // Out-of-range fragment numbers are dropped, so a fragment 0 or one beyond the buffer
            // never throws.
            if (currentNum < 1 || currentNum > upLoadMsgArr.length) {
                Log.d("yang", "分片序号超出范围");
                return;
            }
            upLoadMsgArr[currentNum - 1] = commandData.getCommand().get(0);
            boolean allPartsReceived = true;
            for (String string : upLoadMsgArr) {
                if (string == null) {
                    allPartsReceived = false;
                    break;
                }
            }
            // Only a complete set moves on. A type-2 reply drops its order, and the fragments
            // replace the command list in fragment order before upload.
            if (allPartsReceived) {
                //通知APP
                if (commandData.getCommandBizType() == 2) {
                    commandInfoData.getBlueOrderList().remove(0);
                }
                commandData.setCommand(new ArrayList<String>(Arrays.asList(upLoadMsgArr)));
                upLoadMsg(commandData);
                upLoadMsgArr = null;
            }
        }
    }

    /**
     * Records the confirmed reply and, depending on the stage, either writes the next command or
     * finishes the open-door stage and tears down.
     */
    private void upLoadMsg(CommandData commandData) {
        Log.d("bleTagdatas", new Gson().toJson(commandData));
        uploadCommonDatas.add(commandData);

        if (COMMAND_SETTIME.equals(currentCommand)||COMMAND_UNEXECUTEDS.equals(currentCommand)) {
            if (writeCharacteristic != null) {
                if (commandInfoData != null) {
                    if (commandInfoData.getBlueOrderList() != null && commandInfoData.getBlueOrderList().size() == 0) {
                        // Same stage rule as in sendDoorMsg: no pending orders prepares the
                        // open-door write below.
                        currentCommand = COMMAND_UNEXECUTEDS;//如果没有未执行指令，准备去执行当前的开门指令
                    }
                    if (commandInfoData.getBlueOrderList() != null && commandInfoData.getBlueOrderList().size() > 0) {
                        CommandInfoData.CommandItemMode mode = commandInfoData.getBlueOrderList().get(0);
                        if (mode != null && mode.getCommand() != null) {
                            for (int i = 0; i < mode.getCommand().size(); i++) {
                                // The same 200 ms / 20 ms retry loop as in sendDoorMsg, applied to
                                // the new head of the pending list.
                                writeCharacteristic.setValue(getHexBytes(mode.getCommand().get(i)));
                                long start = System.currentTimeMillis();
                                while (System.currentTimeMillis() - start < 200) {
                                    boolean written = mBluetoothLeService.writeCharacteristic(writeCharacteristic);// 发送完数据后，回调OnCharacteristicWrite方法
                                    Log.d("yang", "写入_Unexecuteds" + written + mode.getCommand().get(i));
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
                            Log.d("yang", "写入_Unexecuteds" + mode.getCommand().toString());
                        }
                        // The head order is still in the list at this point. In sync mode, one
                        // remaining order means its reply ends the session. Without a password, an
                        // empty list also moves to the open-door stage.
                        if (commandInfoData.getBlueOrderList().size() == 1 && bleType.equals(BLETYPE_SYNCORDER)) {
                            currentCommand = COMMAND_OPENDOOR;
                        } else if (commandInfoData.getPasswordInfo() == null && commandInfoData.getBlueOrderList().size() == 0) {
                            currentCommand = COMMAND_OPENDOOR;
                            Log.d("yang", "冻结");
                        } else {
                            currentCommand = COMMAND_UNEXECUTEDS;
                        }
                    } else {
                        //如果没有其他指令去执行openDoor指令，开锁
                        if (COMMAND_UNEXECUTEDS.equals(currentCommand)&& commandInfoData.getOpenDoorCmd() != null && commandInfoData.getOpenDoorCmd().getCommand() != null && commandInfoData.getOpenDoorCmd().getCommand().size() > 0) {
                            for (int i = 0; i < commandInfoData.getOpenDoorCmd().getCommand().size(); i++) {
                                writeCharacteristic.setValue(getHexBytes(commandInfoData.getOpenDoorCmd().getCommand().get(i)));
                                long start = System.currentTimeMillis();
                                while (System.currentTimeMillis() - start < 200) {
                                    boolean written = mBluetoothLeService.writeCharacteristic(writeCharacteristic);// 发送完数据后，回调OnCharacteristicWrite方法
                                    Log.d("yang", "写入_OpenDoor" + written + commandInfoData.getOpenDoorCmd().getCommand().get(i));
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
                            Log.d("yang", "写入_OpenDoor" + commandInfoData.getOpenDoorCmd().getCommand().toString());
                            currentCommand = COMMAND_OPENDOOR;
                        }
                    }
                }
            }
        } else if (COMMAND_OPENDOOR.equals(currentCommand)) {
            //上报开锁结果，等待1s后断开
            if (listener != null) {
                // The listener receives "35" whenever the reply is non-empty.
                if (commandData != null && commandData.getCommand() != null && commandData.getCommand().size() > 0) {
                    String returnMsg = commandData.getCommand().get(commandData.getCommand().size() - 1).toLowerCase();
                    //默认全锁成功
                    listener.openDoorBlueStatus("35");
                }
                Log.d("bleTag", "uploadCommonDatas" + new Gson().toJson(uploadCommonDatas));
                // The last entry is the commandData added at the top of this method. Removing and
                // re-adding it leaves it as the final element before the list is handed over.
                uploadCommonDatas.remove(uploadCommonDatas.size() - 1);
                uploadCommonDatas.add(commandData);
                listener.openDoorBlueStatus(0, "发送开锁指令成功");
                // The startOpenDevice listener passes these to uploadCommandResults with
                // errorStatus 0.
                listener.uploadDoorCommands(uploadCommonDatas);
            }
            try {
                Log.e("yangxj", "resetBle1");
                // Blocks the calling thread for one second after reporting, then unregisters the
                // receivers and unbinds the service.
                Thread.sleep(1000);
                onDestroys();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 蓝牙服务广播监听 *
     **/
    private static IntentFilter makeGattUpdateIntentFilter() {
        // These action strings must match exactly what BluetoothLeService broadcasts, or
        // mGattUpdateReceiver never fires.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_WRITE");
        return intentFilter;
    }


    /**
     * 蓝牙扫描 *
     **/
    private void scanLeDevice(final boolean enable) {
        // Starts or stops the legacy LE scan. Starting also arms the SCAN_PERIOD timeout.
        Log.d("ble", "scanLeDeviceEnable: " + enable);
        Log.d("ble", "scanLeDeviceMScanning: " + mScanning);
        if (enable) {
            if (!mScanning) {
                // Stops scanning after a pre-defined scan period.
                mRunnable = () -> {
                    mScanning = false;
                    if (!mConnected) {
                        showStatus(STATE_DEVICE_NOTFOUND);
                    }
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                };
                mHandler.postDelayed(mRunnable, SCAN_PERIOD);
                mScanning = true;
                showStatus(STATE_DEVICE_SEACHING);
                mBluetoothAdapter.startLeScan(mLeScanCallback);
            }
        } else {
            Log.d("ble", "DeviceAddress: " + mScanning);
            mScanning = false;
            // Stopping before a match reports "not found". After a match mDeviceAddress is set, so
            // nothing is reported.
            if (TextUtils.isEmpty(mDeviceAddress)) {
                showStatus(STATE_DEVICE_NOTFOUND);
            }
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    //蓝牙ServiceConnection
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.d("yangxj", "开始连接");
            // The bound service is kept for writes and discovery. connect is called even when
            // initialize returns false, which is only logged.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                Log.e("yangxj", "Unable to initialize Bluetooth");
            }
            mBluetoothLeService.connect(mDeviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Losing the service ends the session and reports code 9 through the internal
            // listener.
            mBluetoothLeService = null;
            onDestroys();
            if (listener != null) {
                listener.openDoorBlueStatus(9, "蓝牙已断开");
            }
        }
    };

    /**
     * Looks for the service with the MARS_PCBA_MEASUREMENT UUID, turns on notifications for its
     * config characteristic, and stores the write characteristic. Finding it triggers getDoorMsg,
     * which starts sendDoorMsg.
     */
    private void initGattService(List<BluetoothGattService> gattServices) {
        if (gattServices != null && gattServices.size() > 0) {

            for (BluetoothGattService gattService : gattServices) {
                String service_uuid = gattService.getUuid().toString();
                if (GattAttributes.MARS_PCBA_MEASUREMENT.equalsIgnoreCase(service_uuid)) {
                    for (BluetoothGattCharacteristic gattCharacteristic : gattService
                            .getCharacteristics()) {
                        if (GattAttributes.MARS_PCBA_CHARACTERISTIC_CONFIG
                                .equalsIgnoreCase(gattCharacteristic.getUuid()
                                        .toString())) {
                            mBluetoothLeService.setCharacteristicNotification(gattCharacteristic, true);
                        }
                        if (GattAttributes.MARS_PCBA_CHARACTERISTIC_CONFIG_WRITE
                                .equalsIgnoreCase(gattCharacteristic.getUuid()
                                        .toString())) {
                            writeCharacteristic = gattCharacteristic;
                            if (listener != null) {
                                listener.getDoorMsg();
                            }
                        }
                    }
                }
            }
        }
    }

    // 显示状态
    private void showStatus(int mState) {
        // Maps adapter states and internal states to callbacks. Most states notify only the
        // internal listener, while 10, 22, 31 and 32 also reach the app. Nothing fires while the
        // internal listener is null.
        switch (mState) {
            case BluetoothAdapter.STATE_OFF:
                if (listener != null) {
                    // States 10 and 22 end the attempt: an empty result list is uploaded with that
                    // code as errorStatus.
                    uploadCommandResults(new ArrayList<>(), 10);
                    exposeListener.exposeListener(10, "蓝牙未开启");
                    listener.openDoorBlueStatus(10, "蓝牙未开启");
                }
                break;
            case BluetoothAdapter.STATE_ON:
                if (listener != null) {
                    listener.openDoorBlueStatus(12, "蓝牙已开启");
                }
                break;
            case STATE_DEVICE_SEACHING:
                if (listener != null) {
                    listener.openDoorBlueStatus(21, "设备搜索中");
                }
                break;
            case STATE_DEVICE_NOTFOUND:
                if (listener != null) {
                    uploadCommandResults(new ArrayList<>(), 22);
                    exposeListener.exposeListener(22, "设备未找到");
                    listener.openDoorBlueStatus(22, "设备未找到");
                    // Not found ends the session here, after the failure upload has been started.
                    onDestroys();//断开连接
                }
                break;
            case STATE_GATT_CONNECTED:
                if (listener != null) {
                    exposeListener.exposeListener(31, "设备已连接");
                    listener.openDoorBlueStatus(31, "设备已连接");
                }
                break;
            case STATE_GATT_DISCONNECTED:
                if (listener != null) {
                    exposeListener.exposeListener(32, "设备已断开");
                    listener.openDoorBlueStatus(32, "设备已断开");
                }
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                if (listener != null) {
                    listener.openDoorBlueStatus(11, "蓝牙开启中");
                }
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                if (listener != null) {
                    listener.openDoorBlueStatus(13, "蓝牙关闭中");
                }
                break;
            default:
                if (listener != null) {
                    listener.openDoorBlueStatus(mState, "状态未知:code:" + mState);
                }
                break;
        }
    }

    /**
     * Clears pending messages, unregisters both receivers when their flags say they are registered
     * (tolerating ones already gone) and then releases the service through resetBle.
     */
    public void onDestroys() {
        if (mMsgHandler != null) {
            mMsgHandler.removeCallbacksAndMessages(null);
            mMsgHandler = null;
        }

        if (blueBroadcastReceiverTag) {
            blueBroadcastReceiverTag = false;
            try {
                activity.unregisterReceiver(mBlueBroadcastReceiver);
            } catch (IllegalArgumentException ignored) {
                //未注册时忽略
            }
        }
        if (gattUpdateReceiverTag) {
            gattUpdateReceiverTag = false;
            try {
                activity.unregisterReceiver(mGattUpdateReceiver);
            } catch (IllegalArgumentException ignored) {
                //未注册时忽略
            }
        }

        resetBle();
    }

    private void resetBle() {
        Log.d("bleTag", "蓝牙销毁");
        if (mServiceConnection != null) {
            try {
                // Any exception here (for example, no bound service) is swallowed, and the service
                // reference is still cleared below.
                mBluetoothLeService.disconnect();
                mConnected = false;
                activity.unbindService(mServiceConnection);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        mBluetoothLeService = null;
    }


    /**
     * 扫码跟相册的动态权限
     **/
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("bleTag", "测试" + requestCode);
        // Continues only when the first two permissions are both granted. Shorter or partly denied
        // results return silently.
        if (permissions == null || grantResults == null) {
            return;
        }
        if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A granted camera request starts a scan limited to QR and Code 128 formats.
        if (requestCode == CAMERA_REQ_CODE) {
            Log.d("bleTag", "CAMERA_REQ_CODE" + 1);
            ScanUtil.startScan(activity, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.CODE128_SCAN_TYPE).create());
        }

        // Code 2 is the request from initEnv and is only logged.
        if (requestCode == 2) {
            Log.d("bleTag", "测试" + requestCode);
        }
    }

    private void requestPermission(int code) {
        // Camera and storage access, requested with the caller's code.
        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(activity, permission, code);
    }

    /**
     * Turns bytes into two uppercase hex digits each, e.g. {0x0A, (byte)0xFF} gives "0AFF". The &
     * 0xFF keeps -1 as "ff" instead of "ffffffff", and the zero pad keeps 0x0A from becoming "A".
     */
    public static String parseByte2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Parses pairs of hex digits, e.g. "0AFF" gives {0x0A, (byte)0xFF}. An odd trailing character
     * is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] getHexBytes(String message) {
        int len = message.length() / 2;
        char[] chars = message.toCharArray();
        String[] hexStr = new String[len];
        byte[] bytes = new byte[len];
        for (int i = 0, j = 0; j < len; i += 2, j++) {
            hexStr[j] = "" + chars[i] + chars[i + 1];
            bytes[j] = (byte) Integer.parseInt(hexStr[j], 16);
        }
        return bytes;
    }
}
