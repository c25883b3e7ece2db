package com.xq.qyad.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.client.core.event.MyCenterUpdatedEvent;
import app.client.core.event.WxLoginEvent;
import app.client.core.util.common.Navigator;
import app.client.core.util.common.UserSession;
import app.withdraw.Backend;

import com.my.yykd.R;
import com.xq.qyad.bean.home.MLogin;

import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The sign-in and bind screen, started as Navigator starts it, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    private int centerUpdates;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        EventBus.getDefault().register(this);
        UserSession.getInstance().setCredits(0);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void holdBackgroundThread(CountDownLatch busy) throws InterruptedException {
        busy.await();
    }

    @Subscribe
    public void onCenterUpdated(MyCenterUpdatedEvent event) {
        centerUpdates++;
    }

    private void open(int type) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openLogin(app, type);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        activity = controller.get();
    }

    private int agreeMark() {
        return shadowOf(activity.binding.ivAgree.getBackground()).getCreatedFromResId();
    }

    @Test
    public void agreementGatesSignInAndAgreeContinuesWithTheSignInThatAsked() throws Exception {
        open(0);
        assertEquals(R.mipmap.ic_act_login_unchose, agreeMark());
        activity.binding.layoutAgree.performClick();
        assertEquals(R.mipmap.ic_act_login_chose, agreeMark());
        activity.binding.layoutAgree.performClick();
        assertEquals(R.mipmap.ic_act_login_unchose, agreeMark());

        activity.binding.btnWxLogin.performClick();
        assertEquals(View.VISIBLE, activity.binding.layoutAgreeMask.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.layoutAgreeDialog.getVisibility());
        assertNull(activity.wxApi.request);
        activity.binding.tvAgreeCancel.performClick();
        assertEquals(View.GONE, activity.binding.layoutAgreeDialog.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutAgreeMask.getVisibility());

        activity.binding.btnWxLogin.performClick();
        activity.binding.tvAgreeConfirm.performClick();
        assertEquals(R.mipmap.ic_act_login_chose, agreeMark());
        assertEquals(View.GONE, activity.binding.layoutAgreeDialog.getVisibility());
        assertEquals("snsapi_userinfo", activity.wxApi.request.c_4);

        activity.wxApi.request = null;
        activity.binding.layoutAgree.performClick();
        activity.binding.btnAlipayLogin.performClick();
        activity.binding.tvAgreeConfirm.performClick();
        Backend.waitFor(() -> activity.isFinishing());
        assertNull(activity.wxApi.request);
        assertEquals(1, UserSession.getInstance().getLogin().getIs_alipay_bind());
    }

    @Test
    public void weChatSignInBindsSessionFetchesCentreAndCloses() throws Exception {
        UserSession.getInstance().getLogin().setIs_wx_bind(0);
        open(1);
        assertEquals(View.INVISIBLE, activity.binding.btnAlipayLogin.getVisibility());
        activity.binding.layoutAgree.performClick();
        activity.binding.btnWxLogin.performClick();
        assertEquals("snsapi_userinfo", activity.wxApi.request.c_4);

        // The sign-in post blocks, so it must wait behind EventBus's busy background thread, not run here.
        CountDownLatch busy = new CountDownLatch(1);
        EventBus.getDefault().post(busy);
        EventBus.getDefault().post(new WxLoginEvent("小明", "http://127.0.0.1:18733/a.png", "union-1", "open-1"));
        MLogin login = UserSession.getInstance().getLogin();
        assertEquals(0, login.getIs_wx_bind());
        busy.countDown();
        Backend.waitFor(() -> activity.isFinishing());
        assertEquals(1, login.getIs_wx_bind());
        assertEquals("小明", login.getNickname());
        assertEquals("http://127.0.0.1:18733/a.png", login.getAvatar());
        assertEquals(1, centerUpdates);
        assertEquals(5200, UserSession.getInstance().getCredits());
    }

    @Test
    public void refusedWeChatSignInToastsTheBackendsMsg() throws Exception {
        open(1);
        EventBus.getDefault().post(new WxLoginEvent("小明", "", "", ""));
        Backend.waitFor(() -> "缺少授权信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipaySignInBindsMemberFetchesCentreAndCloses() throws Exception {
        UserSession.getInstance().getLogin().setIs_alipay_bind(0);
        open(2);
        assertEquals(View.INVISIBLE, activity.binding.btnWxLogin.getVisibility());
        activity.binding.layoutAgree.performClick();
        activity.binding.btnAlipayLogin.performClick();
        Backend.waitFor(() -> activity.isFinishing());
        MLogin login = UserSession.getInstance().getLogin();
        assertEquals(1, login.getIs_alipay_bind());
        assertEquals("支付宝用户", login.getNickname());
        assertEquals("https://example.invalid/avatar.png", login.getAvatar());
        assertEquals(1, centerUpdates);
        assertEquals(5200, UserSession.getInstance().getCredits());
    }

    @Test
    public void agreementAndPrivacyPagesAndClose() {
        open(0);
        String agreement = activity.getString(R.string.user_agreement_url);
        String privacy = activity.getString(R.string.privacy_policy_url);
        activity.binding.tvUserAgreement.performClick();
        assertView(agreement);
        activity.binding.tvUserAgreementLink.performClick();
        assertView(agreement);
        activity.binding.tvPrivacyPolicy.performClick();
        assertView(privacy);
        activity.binding.tvPrivacyPolicyLink.performClick();
        assertView(privacy);
        activity.binding.ivClose.performClick();
        assertTrue(activity.isFinishing());
    }

    private void assertView(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
