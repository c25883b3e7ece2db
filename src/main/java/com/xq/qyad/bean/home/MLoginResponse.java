/*
 * Wraps the common response fields around the member record the backend returns, read through
 * getMember.
 */
package com.xq.qyad.bean.home;

import com.xq.qyad.bean.BaseResponse;

/** The answer to an Alipay sign-in: the member as the backend now knows it. */
public class MLoginResponse extends BaseResponse {
    private MLogin member;

    public MLogin getMember() {
        return member;
    }
}
