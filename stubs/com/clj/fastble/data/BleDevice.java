// Stand-in for FastBle 2.3 (com.clj.fastble.data.BleDevice): a device found by a scan.
package com.clj.fastble.data;

public class BleDevice {

    private final String name;

    public BleDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
