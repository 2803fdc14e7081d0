/*
 * Runs a blood pressure measurement over Bluetooth LE and saves the reading to the server. A tap
 * on the status button checks Bluetooth, location permission and GPS. It then scans for a device
 * named "BP" and connects automatically. Once notifications are on, the device is driven by a
 * chain of hex commands: connect, battery check, then start measuring. Each reply arrives in
 * onCharacteristicChanged and picks the next command. The final frame fills the systolic,
 * diastolic and pulse views. The status button text is shared state: both the click handler and
 * the scan and notify callbacks read and set it. Saving needs the monitor property config, which
 * is fetched at start and fetched again if still missing.
 */
package com.selbetor.swmbu.activity.monitor.pressure;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lzy.okgo.model.Response;
import com.selbetor.swmbu.MainActivity;
import com.selbetor.swmbu.MyApplication;
import com.selbetor.swmbu.R;
import com.selbetor.swmbu.activity.WebviewActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodSugarTreatmentActivity;
import com.selbetor.swmbu.activity.monitor.sugar.BloodsugarManagerActivity;
import com.selbetor.swmbu.base.BaseWhiteActivity;
import com.selbetor.swmbu.event.IntEvent;
import com.selbetor.swmbu.http.MyResponse;
import com.selbetor.swmbu.http.callback.DialogCallback;
import com.selbetor.swmbu.http.callback.MyCallBack;
import com.selbetor.swmbu.manager.AppManager;
import com.selbetor.swmbu.manager.MonitorManager;
import com.selbetor.swmbu.model.GBaseProperty;
import com.selbetor.swmbu.model.GMonitor;
import com.selbetor.swmbu.model.GProperty;
import com.selbetor.swmbu.model.InspectHospital;
import com.selbetor.swmbu.model.MonitorIdBeen;
import com.selbetor.swmbu.utils.AppUtils;
import com.selbetor.swmbu.utils.BleTools;
import com.selbetor.swmbu.utils.GsonUtil;
import com.selbetor.swmbu.utils.HexUtil;
import com.selbetor.swmbu.utils.TimeUtil;
import com.selbetor.swmbu.utils.UILog;
import com.selbetor.swmbu.utils.UserSp;
import com.selbetor.swmbu.widget.ShowMissageDialog;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BloodPressureBluetoothActivity extends BaseWhiteActivity {

    /**
     * Used as the log tag and as the request tag passed to MonitorManager calls.
     */
    private static final String TAG = "BloodPressureBluetoothActivity";
    @BindView(R.id.statusBt)
    TextView statusBt;
    @BindView(R.id.ssTv)
    TextView ssTv;
    @BindView(R.id.szTv)
    TextView szTv;
    @BindView(R.id.xlTv)
    TextView xlTv;
    @BindView(R.id.timeTv)
    TextView timeTv;

    /**
     * Measurement time in epoch milliseconds. initViews sets it to now, only the time picker
     * changes it afterwards, and saveMonitor sends it as beginTime.
     */
    private long time;
    private TimePickerView timePickerView;
    /**
     * Monitor type id from the launching intent. It keys the property config request, is stored in
     * gMonitor, and is forwarded to the next screen by toRight and postMonitor.
     */
    private String id;
    private GMonitor gMonitor;
    @BindView(R.id.saveBt)
    Button saveBt;
    @BindView(R.id.czIv)
    ImageView czIv;
    @BindView(R.id.buyTv)
    TextView buyTv;
    /**
     * Set from the inspectHospital response. setActivityInIdleState reads it again to decide
     * whether buyTv shows when the screen returns to idle.
     */
    private boolean isHaveTaoBao = false;

    /**
     * The order matters: views are bound before anything touches them, and gMonitor exists before
     * setDefaultData fills it. BleManager is initialised before it is configured and before any
     * scan can start from a click.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_bluetooth);
        ButterKnife.bind(this);
        initTopBar(getString(R.string.blood_pressure_test), "手动添加");
        id = getIntent().getStringExtra("id");
        //时间选择器
        initTimePickView();
        //获取监测值配置属性
        getMonitorPropertyList(false);
        inspectHospital();
        //设置monitor默认值
        gMonitor = new GMonitor();
        setDefaultData();
        initViews();
        BleManager.getInstance().init(getApplication());

        BleManager.getInstance()
                .enableLog(true)//是否打印日志
                .setReConnectCount(1, 5000)//连接失败后的重试次数和间隔时间
                .setConnectOverTime(20000)//连接超时时间
                .setOperateTimeout(5000);//发送数据超时时间
    }

    /**
     * Decodes the hex command into raw bytes and writes them to the UUID_WRITE characteristic
     * under UUID_SERVICE. The outcome is only logged, so a failed write leaves the status text
     * unchanged.
     */
    public void sendOrder(BleDevice bleDevice,String hex) {
        Log.d(TAG,"准备发送数据--->"+hex);
        byte []src = HexUtil.decodeHex(hex.toCharArray());
        BleManager.getInstance().write(
                bleDevice,
                UUID_SERVICE.toString(),
                UUID_WRITE.toString(),
                src,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        Log.d(TAG,"指令发送成功！current-->"+current+",justWrite--->"+new String(justWrite, Charset.forName("UTF-8")));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送数据到设备失败
                        Log.d(TAG,"指令发送出现异常！exception-->"+ GsonUtil.GsonString(exception));
                    }
                });
    }
    /**
     * Requests the type "3" hospital-inspection flag. A null content hides buyTv and clears the
     * flag; otherwise the flag's value sets the view's visibility.
     */
    private void inspectHospital() {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("type", "3");
        MonitorManager.inspectHospital(TAG, parameterMap, new MyCallBack<MyResponse<InspectHospital>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<InspectHospital>> response) {
                InspectHospital inspectHospital = response.body().content;
                if (inspectHospital == null) {
                    isHaveTaoBao = false;
                    buyTv.setVisibility(View.GONE);
                } else {
                    isHaveTaoBao = inspectHospital.inspectHospital;
                    if (isHaveTaoBao) {
                        buyTv.setVisibility(View.VISIBLE);
                    } else {
                        buyTv.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Called by the base activity. It hands the same monitor type id to BloodPressureActivity and
     * closes this screen, so only one of the two entry screens stays on the back stack.
     */
    @Override
    protected void toRight() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(BloodPressureActivity.class, bundle);
        finish();
    }

    /**
     * Preset fields that saveMonitor later copies into the request map. The version set here is
     * not reused, because saveMonitor puts a freshly generated one into the map.
     */
    private void setDefaultData() {
        gMonitor.setUserId(UserSp.getUserId(mContext));
        gMonitor.setCollectionType(2);
        gMonitor.setMonitorTypeId(id);
        gMonitor.setSource(2);
        gMonitor.setStatus(1);
        gMonitor.setVersion(AppUtils.getRandomLong(15));
    }

    /**
     * Stays null until getMonitorPropertyList succeeds. saveMonitor checks it to decide whether it
     * must fetch the config first.
     */
    private GBaseProperty gBaseProperty;

    /*获取监测配置值*/
    private void getMonitorPropertyList(boolean bc) {

        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("monitorTypeId", id);
        MonitorManager.getMonitorPropertyList(TAG, parameterMap, new DialogCallback<MyResponse<GBaseProperty>>(BloodPressureBluetoothActivity.this) {
            @Override
            public void onSuccess(Response<MyResponse<GBaseProperty>> response) {
                gBaseProperty = response.body().content;
                if (bc) {
                    saveMonitor();
                }
            }

            @Override
            public void onError(Response<MyResponse<GBaseProperty>> response) {
                super.onError(response);
                toastShort("获取配置信息失败,请尝试重新获取.如多次获取失败,请联系客服");
            }
        });
    }

    //得到时间
    private void initTimePickView() {
        // A date later than now is rejected, and time keeps its previous value. Otherwise the
        // picked moment replaces time and is shown at minute precision.
        timePickerView = new TimePickerBuilder(BloodPressureBluetoothActivity.this, (date, v) -> {
            if (date.getTime() > System.currentTimeMillis()) {
                toastShort("选择时间不能大于当前时间!");
                return;
            }
            time = date.getTime();
            timeTv.setText(TimeUtil.convertTime("yyyy-MM-dd HH:mm", date));
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();

    }

    /**
     * Starts with the current time, so a reading saved without using the picker is stamped with
     * the moment the screen opened.
     */
    private void initViews() {
        time = System.currentTimeMillis();
        timeTv.setText(TimeUtil.convertTime("yyyy-MM-dd HH:mm", new Date(time)));
        setActivityInIdleState();
    }

    /*空闲状态*/
    private void setActivityInIdleState() {
        // Acts only while the systolic view still holds the placeholder text, i.e. no reading yet.
        // After a result the save button stays visible even when the device later disconnects.
        if (ssTv.getText().toString().contains(getString(R.string.number_init1))) {
            saveBt.setVisibility(View.GONE);
            czIv.setVisibility(View.VISIBLE);
            if (isHaveTaoBao) {
                buyTv.setVisibility(View.VISIBLE);
            } else {
                buyTv.setVisibility(View.GONE);
            }
        }
    }


    /*连接成功或测量成功*/
    private void setActivityInConnectedState() {
        // Grey styling marks the save button as not yet usable when no reading exists; red styling
        // is used once a result is shown. In both cases the guide and buy views are hidden.
        if (ssTv.getText().toString().contains(getString(R.string.number_init1))) {
            saveBt.setBackgroundResource(R.drawable.shape_stroke_gray2_solid_gray6_radius19);
            saveBt.setTextColor(getResColor(R.color.gray7));
        } else {
            saveBt.setTextColor(getResColor(R.color.red1));
            saveBt.setBackgroundResource(R.drawable.shape_stroke_red1_radius19);

        }
        saveBt.setVisibility(View.VISIBLE);
        czIv.setVisibility(View.GONE);
        buyTv.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        // Disconnects and releases the BLE manager when the screen closes, in case measuring was
        // still running.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // 关闭连接
        super.onDestroy();
    }

    @OnClick({R.id.statusBt, R.id.timeTv, R.id.saveBt, R.id.czIv, R.id.buyTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statusBt:
                // While connected and measuring, taps are ignored.
                if (statusBt.getText().equals("设备已连接，监测中")) {
                    return;
                }
                // The listed texts are the retry states set by the callbacks; from any of them a
                // tap starts over through checkPermissions. Any other text, such as the scanning
                // or connecting messages, means work is in progress, so the tap cancels the scan
                // or drops the connection instead.
                if (!(statusBt.getText().equals("点击开启蓝牙连接设备") || statusBt.getText().equals("没有搜索到可用设备，点击重新搜索") ||
                        statusBt.getText().equals("设备连接失败，点击重新连接") || statusBt.getText().equals("设备连接中断，点击重新连接设备") || statusBt.getText().equals("监测失败，点击重新监测") ||statusBt.getText().equals("监测错误，请正确佩戴后重试") ||statusBt.getText().equals("血压计电量不足,请及时充电") || statusBt.getText().equals("监测完成"))) {
                    UILog.d("关闭");
                    if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                        BleManager.getInstance().cancelScan();

                    }

                    if (BleManager.getInstance().isConnected(device)) {

                        BleManager.getInstance().disconnect(device);
                    }
                } else {
                    UILog.d("开始");
                    checkPermissions();

                }
                break;

            case R.id.timeTv:
                showTimePickView();
                break;

            case R.id.saveBt: {
                // Saving requires a measured value; the placeholder in the systolic view blocks
                // it.
                if (ssTv.getText().toString().contains(getString(R.string.number_init1))) {
                    toastShort("请监测获取血压数据!");
                    return;
                }
                saveMonitor();
            }
            break;

            case R.id.czIv: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("from", WebviewActivity.WebTypeEnum.WEB_GUIDE_XY);
                startActivity(WebviewActivity.class, bundle);
            }
            break;

            case R.id.buyTv: {
                Bundle bundle = new Bundle();
                bundle.putInt("pos", 1);
                startActivityClean(MainActivity.class, bundle);
                // Posted as sticky so a subscriber that registers after MainActivity starts still
                // receives the event.
                EventBus.getDefault().postSticky(new IntEvent(10014));
            }
            break;
        }
    }


    /**
     * Commands written by sendOrder in sequence: CONNECT_ORDER after notifications are enabled,
     * POWER_ORDER after the matching reply, and START_MEASURE once the battery check passes.
     * STOP_ORDER is not sent anywhere in this class.
     */
    public static final String POWER_ORDER = "cc80020304040001";
    public static final String CONNECT_ORDER = "cc80020301010001";

    public static final String START_MEASURE = "cc80020301020002";
    public static final String STOP_ORDER = "cc80020301030003";


    /**
     * The battery value parsed from the reply must be strictly greater than this to start
     * measuring. A value of exactly 3600 shows the low-battery message.
     */
    public static final int MIN_POWER = 3600;//判断电量是否低于3.6的大小，低于则要提醒

    /**
     * Service, notify and write characteristic UUIDs used by sendOrder and toRead.
     */
    public static final UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    public static final UUID BP_SERVICE_UUID = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");

    /**
     * Request codes for the GPS settings screen and the location permission prompt.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    /**
     * Set in toRead when the connection succeeds. The status button uses it to disconnect, and the
     * first command is written to it.
     */
    private BleDevice device;

    /**
     * 检查权限~
     */
    private void checkPermissions() {
        // With Bluetooth off, a dialog asks to enable it using request code 0. onActivityResult
        // does not handle code 0, so scanning starts only when the user taps again.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            new ShowMissageDialog.ShowMissageBuilder(this)
                    .setMsg("请打开蓝牙连接设备监测血压")
                    .setLeftBt("取消")
                    .setRightBt("好", view -> {//请求开启蓝牙
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 0);
                    })
                    .create()
                    .show();

            return;
        }
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        List<String> deniedPermissions = new ArrayList<>();
        // Permissions already granted continue at once through onPermissionGranted. The denied
        // ones are requested together, and their results come back through
        // onRequestPermissionsResult.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // On API 23 and above the scan also needs GPS enabled. If it is off, the location
                // settings screen opens, and onActivityResult resumes the scan once GPS is found
                // on.
                if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
                    new ShowMissageDialog.ShowMissageBuilder(this)
                            .setMsg("请打开GPS")
                            .setLeftBt("取消")
                            .setRightBt("确定", view -> {//打开定位设置
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
                            })
                            .create()
                            .show();
                    return;
                }
                setScanRule();
                startScan();

                break;
        }
    }

    /**
     * 检查GPS是否打开
     */
    private boolean checkGPSIsOpen() {
        // A missing location service counts as GPS off.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission granted in the system prompt goes on as if it had been granted before.
        for (int i = 0; requestCode == REQUEST_CODE_PERMISSION_LOCATION && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) onPermissionGranted(permissions[i]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                // Checks GPS again instead of trusting resultCode, because the settings screen
                // does not report whether the user switched it on.
                if (checkGPSIsOpen()) {
                    setScanRule();
                    startScan();
                }
                break;
        }
    }


    /**
     * Limits the scan to devices advertising the name "BP" and enables auto-connect. The scan
     * stops after 10000 ms.
     */
    private void setScanRule() {
        String[] uuids = {"BP"};
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, uuids)           // 只扫描指定广播名的设备，可选
                .setAutoConnect(true)
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);


    }

    private void startScan() {
        // Scans and connects in one call. Each callback writes the status text that onViewClicked
        // later compares, and the failure and disconnect paths return the screen to idle.
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // 开始扫描
                statusBt.setText("搜索连接设备中，请注意打开设备");
            }

            @Override
            public void onScanning(BleDevice result) {
                // 扫描到符合条件广播的设备
                UILog.d("onScanning:" + result.getName());
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                // 扫描结束
                statusBt.setText("没有搜索到可用设备，点击重新搜索");
                setActivityInIdleState();
            }

            @Override
            public void onStartConnect() {
                // 在发起连接动作前回调
                statusBt.setText("设备连接中……");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // 连接失败
                statusBt.setText("设备连接失败，点击重新连接");
                setActivityInIdleState();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // 连接成功，BleDevice即为所连接的设备
                UILog.d("onConnectSuccess:", bleDevice.getName());
                statusBt.setText("设备已连接，监测中");
                setActivityInConnectedState();
                toRead(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // 连接中断，isActiveDisConnected是主动断开还是被动断开
                if (!isActiveDisConnected) {
                    statusBt.setText("设备连接中断，点击重新连接设备");
                } else {
                    statusBt.setText("监测完成");
                }
                setActivityInIdleState();
            }
        });
    }

    /**
     * Keeps the connected device, then subscribes to UUID_NOTIFY. All device replies arrive as hex
     * strings in onCharacteristicChanged.
     */
    private void toRead(BleDevice bleDevice) {
        UILog.d("toRead");
        device = bleDevice;
        BleManager.getInstance().notify(
                bleDevice,
                UUID_SERVICE.toString(),
                UUID_NOTIFY.toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // 打开通知操作成功
                        System.out.println("======>onNotifySuccess()");
                        try {
                            // Pauses 500 ms between enabling notifications and sending the first
                            // command.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        sendOrder(device, CONNECT_ORDER);
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        // 打开通知操作失败
                        System.out.println("======>onNotifyFailure()");
                        statusBt.setText("监测失败，点击重新监测");
                        UILog.d("======>出现异常：" + exception.toString());
                        setActivityInIdleState();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        //返回
                        String result = HexUtil.encodeHexStr(data);
                        Log.d(TAG, result);
                        UILog.d("onCharacteristicChanged----------" + result);
                        // Reply handling is posted to the UI thread because it updates views and
                        // sends the next command.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals(result, "aa80020301010001")) {//开机
                                    //测量电量
                                    sendOrder(bleDevice, POWER_ORDER);
                                } else if (result.contains("aa80020404")) {//测量的电量
                                    // Hex characters 12 to 15 (bytes 6 and 7) are read as one
                                    // base-16 number. For example "0e10" gives 3600, which does
                                    // not exceed MIN_POWER, so the low-battery text is shown.
                                    // "0e11" gives 3601, which sends START_MEASURE.
                                    String deal16to10 = new BigInteger(result.substring(12, 16), 16).intValue() + "";
                                    if (Integer.parseInt(deal16to10) > MIN_POWER) {
                                        //开始测量
                                        sendOrder(bleDevice, START_MEASURE);
                                    } else {
                                        Log.d(TAG,"血压计电量不足,请及时充电");
                                        statusBt.setText("血压计电量不足,请及时充电");
                                    }
                                } else if (result.contains("aa80020f0106")) {
                                    //测量结果
                                    getResult(result);
                                } else if (result.contains("aa8002080105")) {
                                    //实时气压
                                    String pressure = result.substring(20, 22);
                                    // Pressure frames during inflation are only logged; the value
                                    // is hex characters 20 and 21 (byte 10).
                                    Log.d(TAG,"实时压力值:--->"+BleTools.deal16to10(pressure));
                                } else if (result.contains("aa8002030107")) {
                                    if (result.contains("aa80020301070205")) {
                                        //监测错误，请正确佩戴后重试
                                        statusBt.setText("监测错误，请正确佩戴后重试");
                                    } else {
                                        statusBt.setText("监测错误，请正确佩戴后重试");
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Short toast on this activity.
     */
    public void showToast(final String message) {
        Toast.makeText(BloodPressureBluetoothActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads one byte each at byte offsets 14, 16 and 18 of the result frame (hex characters 28–29,
     * 32–33 and 36–37) and converts them with BleTools.deal16to10. It then shows the reading,
     * switches the save button to its red style and disconnects, which triggers the
     * active-disconnect branch.
     */
    private void getResult(String message) {
        //收缩压
        String ss = BleTools.deal16to10(message.substring(28, 30));
        //舒张压
        String sz = BleTools.deal16to10(message.substring(32, 34));
        //心率
        String xl = BleTools.deal16to10(message.substring(36, 38));
        ssTv.setText(ss);
        szTv.setText(sz);
        xlTv.setText(xl);
        statusBt.setText("监测完成");
        setActivityInConnectedState();
        // 关闭连接
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }


    /**
     * Formats bytes as space-separated two-digit lowercase hex, with a space before each byte; for
     * example {0x0A, (byte)0xFF} becomes " 0a ff". The & 0xFF keeps negative bytes to two digits,
     * giving "ff" instead of "ffffffff".
     */
    private static String byte2hex(byte[] buffer) {
        String h = "";

        for (int i = 0; i < buffer.length; i++) {
            String temp = Integer.toHexString(buffer[i] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            h = h + " " + temp;
        }

        return h;

    }

    /**
     * With no config loaded yet, it fetches the config with bc=true and returns; the success
     * callback then calls saveMonitor again. Otherwise it writes the three view texts into the
     * config children with the three hard-coded ids (systolic, diastolic, pulse in that order). It
     * sends the config as monitorMap alongside flat copies of the same values.
     */
    private void saveMonitor() {
        if (gBaseProperty == null) {
            getMonitorPropertyList(true);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("monitorTypeId", gMonitor.getMonitorTypeId());
        map.put("serialNumber", gMonitor.getSerialNumber());
        map.put("source", gMonitor.getSource());
        map.put("beginTime", time);
        map.put("collectionType", gMonitor.getCollectionType());

        for (GProperty property : gBaseProperty.getPropertys()) {

            for (GProperty child : property.getChildren()) {
                if (child.getId().equals("323224958950191104")) {
                    child.setValue("" + ssTv.getText().toString());
                }
                if (child.getId().equals("323225182464651264")) {
                    child.setValue("" + szTv.getText().toString());
                }
                if (child.getId().equals("323225309673697280")) {
                    child.setValue("" + xlTv.getText().toString());
                }
            }
        }

        map.put("monitorMap", gBaseProperty);
        //收缩压
        map.put("systolicPressure", "" + ssTv.getText().toString());
        //舒张
        map.put("diastolicPressure", "" + szTv.getText().toString());
        //脉率
        map.put("pulsePate", "" + xlTv.getText().toString());

        // A new random version is generated on every save.
        map.put("version", Long.parseLong(AppUtils.getRandomLong(15)));
        postMonitor(GsonUtil.GsonString(map));
    }

    private void postMonitor(String json) {
        MonitorManager.saveMonitor(TAG, json, new DialogCallback<MyResponse<MonitorIdBeen>>(this) {
            @Override
            public void onSuccess(Response<MyResponse<MonitorIdBeen>> response) {
                // The save type stored on the application picks the follow-up. Types 1 and 2 post
                // a refresh event, close the named activity and this one. Any other value opens
                // BloodSugarTreatmentActivity with the new monitorId and isPressure set.
                if (((MyApplication) getApplicationContext()).getSaveType() == 1) {
                    //刷新
                    EventBus.getDefault().post(new IntEvent(1009));
                    AppManager.getAppManager().finishTopActivity(BloodSugarTreatmentActivity.class);
                    finish();
                } else if (((MyApplication) getApplicationContext()).getSaveType() == 2) {
                    //刷新
                    EventBus.getDefault().post(new IntEvent(1009));
                    AppManager.getAppManager().finishTopActivity(BloodsugarManagerActivity.class);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("monitorId", response.body().content.monitorId);
                    bundle.putBoolean("isPressure", true);
                    startActivity(BloodSugarTreatmentActivity.class, bundle);
                    EventBus.getDefault().post(new IntEvent(1006));
                    finish();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    //时间选择器
    private void showTimePickView() {
        // Shows the picker built in initTimePickView; its callback updates time and timeTv.
        timePickerView.show();
    }
}
