/*
 * Gson fills these fields by name from the backend. The setters let code change the shared copy in
 * UserSession.getLogin in place.
 */
package com.xq.qyad.bean.home;

/** The signed-in member: nickname, avatar and which channels are bound. */
public class MLogin {
    private String nickname;
    private String avatar;
    private int is_wx_bind;
    private int is_alipay_bind;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * An int flag as sent by the backend; absent means 0. These getters return it as sent, without
     * turning it into a boolean.
     */
    public int getIs_wx_bind() {
        return is_wx_bind;
    }

    public void setIs_wx_bind(int is_wx_bind) {
        this.is_wx_bind = is_wx_bind;
    }

    public int getIs_alipay_bind() {
        return is_alipay_bind;
    }

    public void setIs_alipay_bind(int is_alipay_bind) {
        this.is_alipay_bind = is_alipay_bind;
    }
}
