/*
 * Common reply envelope holding a status code, a message and a typed content payload; isSussess
 * treats only 200 as success.
 */
package com.selbetor.swmbu.http;

import java.io.Serializable;

/**
 * 接口返回的统一格式
 */
public class MyResponse<T> implements Serializable {

    public int status;
    public String message;
    public T content;

    public boolean isSussess() {
        return status == 200;
    }
}
