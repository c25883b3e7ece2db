/*
 * Gson fills the private fields by name; no setters are needed.
 */
package com.xq.qyad.bean;

/** The backend's answer to an API call: status 1 is success, msg says why otherwise. */
public class BaseResultBean<T> {
    private int status;
    private String msg;
    private T data;

    /**
     * Any other status, including the 0 left when status is absent, counts as failure.
     */
    public boolean doesSuccess() {
        return status == 1;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the answer carries no data, which can happen even when doesSuccess is true.
     */
    public T getData() {
        return data;
    }
}
