/*
 * Exercises the sign-in and bind screen under Robolectric with the real WeChat and Alipay SDKs.
 * Each test starts the backend, registers itself on EventBus and opens the screen through
 * Navigator with a type. It then taps views, posts the sign-in events the app listens for, and
 * checks the session, the centre-update count, toasts and started activities. A fake WeChat
 * package makes the WeChat SDK send its auth request, while Alipay stays absent, so its SDK opens
 * a web auth page instead. A shared counter moves the clock forward between tests.
 */
package com.xq.qyad.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import app.client.core.event.MyCenterUpdatedEvent;
import app.client.core.event.WxLoginEvent;
import app.client.core.util.common.Navigator;
import app.client.core.util.common.UserSession;
import app.withdraw.Backend;

import com.my.yykd.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xq.qyad.bean.home.MLogin;

import java.time.Duration;
import java.util.HashMap;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The sign-in and bind screen, started as Navigator starts it, on the real WeChat and Alipay SDKs. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** WeChat's certificate, which the WeChat SDK checks on the installed app. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    /**
     * Static so it keeps counting across the fresh instance JUnit makes for each test; it sets how
     * far each test moves the clock.
     */
    private static int tests;

    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    /**
     * Counts MyCenterUpdatedEvent posts; a finished sign-in should post exactly one.
     */
    private int centerUpdates;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Registering lets the two subscriber methods here receive events during the test.
        EventBus.getDefault().register(this);
        // Zeroing credits makes the 5200 seen after sign-in proof that the centre was fetched.
        UserSession.getInstance().setCredits(0);
        // Alipay refuses an auth within 3 s of its last one. It keeps that time past a test while
        // Robolectric's clock restarts, so each test starts a minute later than the last.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++tests));
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from receiving events from the next test.
        EventBus.getDefault().unregister(this);
        // Every test opens the screen, so controller is set by now.
        controller.destroy();
    }

    /**
     * Blocks EventBus's background thread until the latch opens, so background events posted in
     * the meantime wait their turn.
     */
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
        // Starting through Navigator gives exactly the intent and extras the app itself uses; that
        // intent is then popped and launched.
        Navigator.openLogin(app, type);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        activity = controller.get();
    }

    private static void installWeChat() {
        // Registers a package under WeChat's name with its certificate so the SDK treats WeChat as
        // installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature(WECHAT_SIGNATURE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The auth request the WeChat SDK handed to WeChat, or null. */
    private SendAuth.Req weChatRequest() {
        // Rebuilds the request from the started intent's extras; popping the intent means each
        // call sees only newer starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : new SendAuth.Req(intent.getExtras());
    }

    /** Alipay is not installed here: the SDK opens its auth page for the app's auth url. */
    private void assertAlipayPageOpened() {
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("auth_user"));
    }

    private int agreeMark() {
        // Resource id of the agree mark's background, which is either the chosen or the unchosen
        // image.
        return shadowOf(activity.binding.ivAgree.getBackground()).getCreatedFromResId();
    }

    @Test
    public void agreementGatesSignInAndAgreeContinuesWithTheSignInThatAsked() throws Exception {
        installWeChat();
        open(0);
        // The agreement starts unchecked, and each tap on its row flips it.
        assertEquals(R.mipmap.ic_act_login_unchose, agreeMark());
        activity.binding.layoutAgree.performClick();
        assertEquals(R.mipmap.ic_act_login_chose, agreeMark());
        activity.binding.layoutAgree.performClick();
        assertEquals(R.mipmap.ic_act_login_unchose, agreeMark());

        // Without agreement, a sign-in tap shows the agreement dialog over a mask and sends
        // nothing.
        activity.binding.btnWxLogin.performClick();
        assertEquals(View.VISIBLE, activity.binding.layoutAgreeMask.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.layoutAgreeDialog.getVisibility());
        assertNull(weChatRequest());
        activity.binding.tvAgreeCancel.performClick();
        assertEquals(View.GONE, activity.binding.layoutAgreeDialog.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutAgreeMask.getVisibility());

        // Confirming in the dialog checks the agreement and carries on with the WeChat sign-in
        // that opened it.
        activity.binding.btnWxLogin.performClick();
        activity.binding.tvAgreeConfirm.performClick();
        assertEquals(R.mipmap.ic_act_login_chose, agreeMark());
        assertEquals(View.GONE, activity.binding.layoutAgreeDialog.getVisibility());
        assertEquals("snsapi_userinfo", weChatRequest().scope);

        // After unchecking and asking through Alipay, confirm continues with Alipay and starts no
        // WeChat request.
        activity.binding.layoutAgree.performClick();
        activity.binding.btnAlipayLogin.performClick();
        activity.binding.tvAgreeConfirm.performClick();
        assertAlipayPageOpened();
        assertNull(weChatRequest());
    }

    @Test
    public void weChatSignInBindsSessionFetchesCentreAndCloses() throws Exception {
        // Cleared first, so the bind flag turning 1 can only be the sign-in's doing.
        UserSession.getInstance().getLogin().setIs_wx_bind(0);
        installWeChat();
        open(1);
        // Type 1 binds WeChat, so the Alipay button is hidden.
        assertEquals(View.INVISIBLE, activity.binding.btnAlipayLogin.getVisibility());
        activity.binding.layoutAgree.performClick();
        activity.binding.btnWxLogin.performClick();
        assertEquals("snsapi_userinfo", weChatRequest().scope);

        // The sign-in post blocks, so it must wait behind EventBus's busy background thread, not run here.
        CountDownLatch busy = new CountDownLatch(1);
        EventBus.getDefault().post(busy);
        // The nickname and avatar sent here come back on the login record below.
        EventBus.getDefault().post(new WxLoginEvent("小明", "http://127.0.0.1:18733/a.png", "union-1", "open-1"));
        MLogin login = UserSession.getInstance().getLogin();
        // Still 0, because the sign-in cannot run while the background thread is held.
        assertEquals(0, login.getIs_wx_bind());
        busy.countDown();
        Backend.waitFor(() -> activity.isFinishing());
        assertEquals(1, login.getIs_wx_bind());
        assertEquals("小明", login.getNickname());
        assertEquals("http://127.0.0.1:18733/a.png", login.getAvatar());
        // One centre update and the 5200 balance show that the centre was fetched after binding.
        assertEquals(1, centerUpdates);
        assertEquals(5200, UserSession.getInstance().getCredits());
    }

    @Test
    public void refusedWeChatSignInToastsTheBackendsMsg() throws Exception {
        open(1);
        // Empty ids make the backend refuse; its msg is toasted while the screen stays open.
        EventBus.getDefault().post(new WxLoginEvent("小明", "", "", ""));
        Backend.waitFor(() -> "缺少授权信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipaySignInBindsMemberFetchesCentreAndCloses() throws Exception {
        UserSession.getInstance().getLogin().setIs_alipay_bind(0);
        // Type 2 binds Alipay, hiding the WeChat button.
        open(2);
        assertEquals(View.INVISIBLE, activity.binding.btnWxLogin.getVisibility());
        activity.binding.layoutAgree.performClick();
        activity.binding.btnAlipayLogin.performClick();
        assertAlipayPageOpened();
        // Alipay's grant reaches the app as the SDK's callback hands it on.
        HashMap<String, String> grant = new HashMap<>();
        grant.put("auth_code", "code-1");
        // Calling the static callback feeds in the grant the way the SDK would after its auth
        // page.
        LoginActivity.onAlipayAuthResult(activity, grant);
        Backend.waitFor(() -> activity.isFinishing());
        MLogin login = UserSession.getInstance().getLogin();
        assertEquals(1, login.getIs_alipay_bind());
        // Nickname and avatar come from the backend's answer for this grant, since none are sent.
        assertEquals("支付宝用户", login.getNickname());
        assertEquals("https://example.invalid/avatar.png", login.getAvatar());
        assertEquals(1, centerUpdates);
        assertEquals(5200, UserSession.getInstance().getCredits());
    }

    @Test
    public void missingWeChatOrRefusedAlipayToastsAndStays() {
        UserSession.getInstance().getLogin().setIs_alipay_bind(0);
        open(0);
        activity.binding.layoutAgree.performClick();
        // WeChat is not installed in this test, so the tap shows a toast and sends no request.
        activity.binding.btnWxLogin.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(weChatRequest());

        // Alipay refuses a second auth within 3 s.
        activity.binding.btnAlipayLogin.performClick();
        assertAlipayPageOpened();
        // The second tap comes at the same clock time, inside the 3 s window.
        activity.binding.btnAlipayLogin.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // The refusal binds nothing.
        assertEquals(0, UserSession.getInstance().getLogin().getIs_alipay_bind());
    }

    @Test
    public void agreementAndPrivacyPagesAndClose() {
        open(0);
        String agreement = activity.getString(R.string.user_agreement_url);
        String privacy = activity.getString(R.string.privacy_policy_url);
        // Each label and its link open the same url in a viewer.
        activity.binding.tvUserAgreement.performClick();
        assertView(agreement);
        activity.binding.tvUserAgreementLink.performClick();
        assertView(agreement);
        activity.binding.tvPrivacyPolicy.performClick();
        assertView(privacy);
        activity.binding.tvPrivacyPolicyLink.performClick();
        assertView(privacy);
        // Close finishes the screen without signing in.
        activity.binding.ivClose.performClick();
        assertTrue(activity.isFinishing());
    }

    private void assertView(String url) {
        // Pops the next started activity and checks that it views the given url.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
