/*
 * Public fields that Gson fills by name. When the JSON lacks them, status stays 0 and msg stays
 * null.
 */
package com.xq.qyad.bean;

/** The backend's answer to a sign-in post. */
public class BaseResponse {
    public int status;
    public String msg;
}
