// Stand-in for FastBle 2.3 (com.clj.fastble.exception.BleException): a failure description handed
// to callbacks (a plain Serializable, not a Throwable).
package com.clj.fastble.exception;

import java.io.Serializable;

public class BleException implements Serializable {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { description='" + description + "' }";
    }
}
