// Stand-in for FastBle 2.3 (com.clj.fastble.BleManager): scan, connect, notify and write for the
// one device there is, StandInCuff. A scan needs the platform's BluetoothAdapter to be on; it finds
// the cuff after a second if StandInCuff.found and the scan rule accepts its name (and connects
// to it), else it ends after the rule's timeout with no device. Callbacks arrive on the main
// thread; the cuff's answers are notified 300 ms apart.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanAndConnectCallback scanCallback;
    private Runnable scanEnd;
    private BleDevice connected;
    private BleNotifyCallback notifyCallback;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; in FastBle, init keeps the Application and gets the Bluetooth adapter
     * that the other calls rely on.
     */
    public void init(Application app) {
    }

    // 日志、重连和超时设置对替身设备没有作用
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int time) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        scanCallback = callback;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        if (StandInCuff.found && scanRule.matches(StandInCuff.NAME)) {
            BleDevice device = new BleDevice(StandInCuff.NAME);
            scanEnd = () -> {
                scanState = BleScanState.STATE_IDLE;
                callback.onScanning(device);
                callback.onScanFinished(device);
                callback.onStartConnect();
                handler.postDelayed(() -> {
                    connected = device;
                    // Passes a null gatt and status 0; FastBle hands over the BluetoothGatt of the
                    // new connection.
                    callback.onConnectSuccess(device, null, 0);
                }, 500);
            };
            handler.postDelayed(scanEnd, 1000);
        } else {
            scanEnd = () -> {
                scanState = BleScanState.STATE_IDLE;
                callback.onScanFinished(null);
            };
            handler.postDelayed(scanEnd, scanRule.getScanTimeOut());
        }
    }

    /** 停止扫描，结果为没有找到设备 */
    public void cancelScan() {
        if (scanState == BleScanState.STATE_SCANNING) {
            handler.removeCallbacks(scanEnd);
            scanState = BleScanState.STATE_IDLE;
            scanCallback.onScanFinished(null);
        }
    }

    public boolean isConnected(BleDevice device) {
        // Only the very BleDevice object from the scan counts, whereas FastBle asks the system for
        // the device's connection state.
        return device != null && device == connected;
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        if (isConnected(device) && StandInCuff.SERVICE.equalsIgnoreCase(uuidService)
                && StandInCuff.NOTIFY.equalsIgnoreCase(uuidNotify)) {
            notifyCallback = callback;
            handler.post(callback::onNotifySuccess);
        } else {
            handler.post(() -> callback.onNotifyFailure(new BleException("this characteristic not support notify!")));
        }
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        if (!isConnected(device) || !StandInCuff.SERVICE.equalsIgnoreCase(uuidService)
                || !StandInCuff.WRITE.equalsIgnoreCase(uuidWrite)) {
            callback.onWriteFailure(new BleException("this characteristic not support write!"));
            return;
        }
        // Reports one piece holding all the data. FastBle by default splits writes over 20 bytes
        // and reports each piece, and it fails null or empty data, which goes unchecked here.
        callback.onWriteSuccess(1, 1, data);
        List<byte[]> answers = StandInCuff.answer(data);
        for (int i = 0; i < answers.size(); i++) {
            byte[] frame = answers.get(i);
            handler.postDelayed(() -> {
                if (notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(frame);
                }
            }, 300L * (i + 1));
        }
    }

    /** 主动断开 */
    public void disconnect(BleDevice device) {
        if (isConnected(device)) {
            connected = null;
            notifyCallback = null;
            scanCallback.onDisConnected(true, device, null, 0);
        }
    }

    public void disconnectAllDevice() {
        disconnect(connected);
    }

    /** 停止一切，丢掉还没送出的回调 */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        scanState = BleScanState.STATE_IDLE;
        connected = null;
        notifyCallback = null;
        scanCallback = null;
    }
}
