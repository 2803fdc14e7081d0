// Stand-in for FastBle 2.3 (com.clj.fastble.data.BleScanState).
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE, STATE_SCANNING
}
