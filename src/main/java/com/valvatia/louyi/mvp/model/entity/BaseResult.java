package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

/**
 * Envelope of every backend answer. code 0 means success; data may be null.
 */
public class BaseResult<T> implements Serializable {
    private int code;//返回码 0 成功
    private T data;//返回数据

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
