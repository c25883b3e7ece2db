/*
 * One eagerly created instance holds the user's figures, config and login, and WithdrawActivity
 * fills it from the backend's answers. Every member is plain and unsynchronised, so callers read
 * and write it from the main thread, where the answers arrive.
 */
package app.client.core.util.common;

import com.xq.qyad.bean.home.MConfig;
import com.xq.qyad.bean.home.MLogin;

/** The signed-in user's state as the backend last gave it, shared by every screen. */
public class UserSession {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final UserSession INSTANCE = new UserSession();

    private long userId;
    private long todayCoin;
    private long credits;
    /**
     * Starts as "0", and no setter is shown, so it stays "0" unless code elsewhere changes it.
     */
    private String cashAmount = "0";
    private String welfare;
    private long txqNum;
    private String wxkf;
    /**
     * config and login start as empty objects, so callers can read them before any answer without
     * a null check.
     */
    private MConfig config = new MConfig();
    private MLogin login = new MLogin();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setTodayCoin(long todayCoin) {
        this.todayCoin = todayCoin;
    }

    public long getCredits() {
        return credits;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public long getTxqNum() {
        return txqNum;
    }

    public void setTxqNum(long txqNum) {
        this.txqNum = txqNum;
    }

    public void setWxkf(String wxkf) {
        this.wxkf = wxkf;
    }

    public MConfig getConfig() {
        return config;
    }

    public void setConfig(MConfig config) {
        // A null config, for example an answer without data, falls back to an empty MConfig, whose
        // switches read 0.
        this.config = config == null ? new MConfig() : config;
    }

    /**
     * The shared object itself. With no setLogin, updates go through MLogin's setters in place.
     */
    public MLogin getLogin() {
        return login;
    }
}
