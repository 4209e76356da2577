/*
 * Holder with setters for a server reply. GiftListMapper and GiftSendMapper read it through
 * getData, getCode and getMessage.
 */
package com.drameto.companion.network;

import java.io.Serializable;

/** The server's response envelope: a code (200 on success), a message and the payload. */
public class ServiceResult<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        // Only exactly 200 counts as success, so 201 or any other code is a failure. Data is not
        // checked.
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
