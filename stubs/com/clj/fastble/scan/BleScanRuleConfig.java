// Stand-in for FastBle 2.3 (com.clj.fastble.scan.BleScanRuleConfig): which device names a scan
// accepts (fuzzy = the name contains one of them) and how long it lasts.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private String[] deviceNames;
    private boolean fuzzy;
    private long scanTimeOut = 10000;

    /** 名字为空规则时接受任何设备 */
    public boolean matches(String name) {
        if (deviceNames == null || deviceNames.length == 0) {
            return true;
        }
        for (String n : deviceNames) {
            if (name != null && (fuzzy ? name.contains(n) : name.equals(n))) {
                return true;
            }
        }
        return false;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        // 替身设备连接时不区分自动连接
        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        /**
         * Each call to build hands back the one config object this builder fills, so setters
         * called after build still change it; FastBle's builder makes a new config on every build.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
