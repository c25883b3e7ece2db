/*
 * Read-only holder of the user-centre figures, filled from the backend's JSON by field name since
 * it has no setters; counts are longs and welfare is kept as text.
 */
package com.xq.qyad.bean.home;

/** The user centre: today's coins, the coin balance, welfare, withdrawal tickets and the user id. */
public class MMyCenter {
    private long todaycoin;
    private long credits;
    private String welfare;
    private long txq_num;
    private long user_id;

    public long getTodaycoin() {
        return todaycoin;
    }

    public long getCredits() {
        return credits;
    }

    public String getWelfare() {
        return welfare;
    }

    public long getTxq_num() {
        return txq_num;
    }

    public long getUser_id() {
        return user_id;
    }
}
