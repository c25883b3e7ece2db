/*
 * Gson writes the field names as they stand, which is why they use the backend's snake_case.
 */
package com.xq.qyad.bean.home;

import com.xq.qyad.bean.BaseBean;

/** A withdrawal request: the channel ("weixin" or "alipay") and the chosen cash option. */
public class CTxBean extends BaseBean<Object> {
    private final String type;
    private final int cash_id;
    /**
     * Under Gson's defaults, null fields are left out, so ali and real_name appear in the JSON
     * only after their setters run.
     */
    private String ali;
    private String real_name;

    public CTxBean(String type, int cash_id) {
        this.type = type;
        this.cash_id = cash_id;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
