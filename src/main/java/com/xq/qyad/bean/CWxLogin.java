/*
 * Gson writes the private field, so the posted JSON is one property named data.
 */
package com.xq.qyad.bean;

/** A sign-in post: the encrypted JSON of the WeChat profile or the Alipay auth result. */
public class CWxLogin {
    private final String data;

    public CWxLogin(String data) {
        this.data = data;
    }
}
