/*
 * Event object whose integer type tells receivers which event occurred, with an optional string
 * payload.
 */
package com.selbetor.swmbu.event;

/**
 * EventBus 事件，type 区分事件
 */
public class IntEvent {

    private final int type;
    private String strData;

    public IntEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getStrData() {
        return strData;
    }
}
