// Stand-in for the Bluetooth blood-pressure cuff that BloodPressureBluetoothActivity measures with
// (the device can't be had here; this is not a FastBle class). BleManager reports it when asked to
// scan (if found is true) under a name containing "BP", and hands it every frame written to it.
// It answers through the notify characteristic as the app's protocol says. A frame is
// header (cc from the app, aa from the cuff), 80, 02, L, L payload bytes (type, command, data),
// then the XOR of the bytes from 02 up to the last payload byte:
//   connect  cc80020301010001 -> aa80020301010001
//   battery  cc80020304040001 -> aa 80 02 04 | 04 04 | battery (2 bytes, mV) | xor
//   measure  cc80020301020002 -> live pressure frames (type 01 cmd 05, pressure in byte 10), then
//            the result (type 01 cmd 06, systolic/diastolic/pulse in bytes 14/16/18), or, when
//            wearError is set, the error frame aa80020301070205.
// Tests change found / battery / wearError / the readings, and reset() puts the defaults back.
package com.clj.fastble;

import java.util.ArrayList;
import java.util.List;

public final class StandInCuff {

    public static final String NAME = "BP-StandIn";
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";

    /** 扫描时能否找到血压计 */
    public static boolean found;
    /** 电池电压（mV），App 认为 3600 及以下电量不足 */
    public static int battery;
    /** 为 true 时测量以佩戴错误帧结束 */
    public static boolean wearError;
    public static int systolic;
    public static int diastolic;
    public static int pulse;

    static {
        reset();
    }

    private StandInCuff() {
    }

    public static void reset() {
        found = true;
        battery = 4000;
        wearError = false;
        systolic = 120;
        diastolic = 80;
        pulse = 75;
    }

    /** 对写入的一帧给出依次要通知的应答帧；不认识的帧没有应答 */
    static List<byte[]> answer(byte[] in) {
        List<byte[]> out = new ArrayList<>();
        if (in.length < 7 || (in[0] & 0xff) != 0xcc) {
            return out;
        }
        int type = in[4], cmd = in[5];
        if (type == 0x01 && cmd == 0x01) {
            out.add(frame(0x01, 0x01, 0x00));
        } else if (type == 0x04 && cmd == 0x04) {
            out.add(frame(0x04, 0x04, battery >> 8, battery));
        } else if (type == 0x01 && cmd == 0x02) {
            for (int p = 40; p <= 160; p += 40) {
                out.add(frame(0x01, 0x05, 0, 0, 0, p >> 8, p, 0));
            }
            if (wearError) {
                out.add(frame(0x01, 0x07, 0x02));
            } else {
                out.add(frame(0x01, 0x06, 0, 0, 0, 0, 0, 0, 0,
                        systolic >> 8, systolic, diastolic >> 8, diastolic, pulse >> 8, pulse));
            }
        }
        return out;
    }

    private static byte[] frame(int... payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xaa;
        f[1] = (byte) 0x80;
        f[2] = 0x02;
        f[3] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) {
            f[4 + i] = (byte) payload[i];
        }
        byte xor = 0;
        for (int i = 2; i < f.length - 1; i++) {
            xor ^= f[i];
        }
        f[f.length - 1] = xor;
        return f;
    }
}
