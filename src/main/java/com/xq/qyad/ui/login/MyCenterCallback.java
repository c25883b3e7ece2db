/*
 * Receives the reply to the request sent by LoginActivity.fetchMyCenter. On success it copies
 * today's coins, credits, welfare and txq_num into UserSession, posts MyCenterUpdatedEvent so
 * subscribers can refresh, and finishes the login screen. A failed reply or an error is only
 * logged and leaves the screen open.
 */
package com.xq.qyad.ui.login;

import app.client.core.base.BaseActivity;
import app.client.core.event.MyCenterUpdatedEvent;
import app.client.core.util.common.LogUtils;
import app.client.core.util.common.UserSession;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MMyCenter;

import org.greenrobot.eventbus.EventBus;

public class MyCenterCallback extends BaseActivity.ResultCallback<BaseResultBean<MMyCenter>> {

    public final LoginActivity activity;

    public MyCenterCallback(LoginActivity activity) {
        // ResultCallback is an inner class of BaseActivity, so its constructor needs an enclosing
        // instance; the qualified super call supplies the login activity as that instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean<MMyCenter> result) {
        if (result.doesSuccess()) {
            LogUtils.i("LoginActivity", "getMyCenter 成功");
            UserSession.getInstance().setTodayCoin(result.getData().getTodaycoin());
            UserSession.getInstance().setCredits(result.getData().getCredits());
            UserSession.getInstance().setWelfare(result.getData().getWelfare());
            UserSession.getInstance().setTxqNum(result.getData().getTxq_num());
            EventBus.getDefault().post(new MyCenterUpdatedEvent());

            this.activity.finish();
        } else {
            LogUtils.i("LoginActivity", "getMyCenter 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.i("LoginActivity", "getMyCenter 失败");
    }

}
