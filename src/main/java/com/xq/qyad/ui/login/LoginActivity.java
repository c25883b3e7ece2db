/*
 * Handles sign-in through two routes, the WeChat OpenSDK and Alipay's OpenAuthTask, both gated by
 * an agreement flag. The checkbox or a confirmation dialog sets that flag. Each click records
 * which route asked; if the user has not agreed, the dialog opens and its confirm button resumes
 * that same route. The WeChat route only sends an auth request, and its outcome later arrives as a
 * WxLoginEvent on an EventBus thread off the main thread. The Alipay result is handed to a new
 * thread. Both then encrypt the user fields, post them, update the shared UserSession and call
 * fetchMyCenter, whose callback closes the screen.
 */
package com.xq.qyad.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.client.core.base.BaseActivity;
import app.client.core.databinding.ActivityLoginBinding;
import app.client.core.event.WxLoginEvent;
import app.client.core.http.HttpUtils;
import app.client.core.net.ApiService;
import app.client.core.net.RetrofitManager;
import app.client.core.util.common.CryptoUtils;
import app.client.core.util.common.JsonUtils;
import app.client.core.util.common.LogUtils;
import app.client.core.util.common.Navigator;
import app.client.core.util.common.ToastUtils;
import app.client.core.util.common.UserSession;
import app.framework.ui.statusbar.StatusBarUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.my.yykd.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResponse;
import com.xq.qyad.bean.CWxLogin;
import com.xq.qyad.bean.home.MLoginResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    public ActivityLoginBinding binding;

    /**
     * Read from the "type" intent extra in onCreate, default 0: 1 hides the Alipay button, 2 hides
     * the WeChat button, and any other value leaves both visible.
     */
    public int loginType;
    /**
     * Gates both login routes; it starts false on each creation, is flipped by toggleAgree and is
     * forced true when the dialog is confirmed.
     */
    public boolean agreed = false;
    /**
     * Remembers which route last asked for login so onAgreeAndLogin resumes the same one: doLogin
     * sets it true and startAlipayAuth sets it false, each before checking agreement.
     */
    public boolean wxLoginRequested = false;
    /**
     * Created by initWxApi during onCreate; doLogin dereferences it, so doLogin must not run
     * before onCreate.
     */
    public IWXAPI wxApi;

    private void onCloseClick(View view) {
        finish();
    }

    private void onLoginButtonClick(View view) {
        doLogin();
    }

    private void onAgreeToggleClick(View view) {
        toggleAgree();
    }

    private void onUserAgreementClick(View view) {
        openAgreementPage();
    }

    private void onUserAgreementLinkClick(View view) {
        openAgreementPage();
    }

    private void onPrivacyPolicyClick(View view) {
        openPrivacyPage();
    }

    private void onPrivacyPolicyLinkClick(View view) {
        openPrivacyPage();
    }

    private void onAlipayLoginClick(View view) {
        startAlipayAuth();
    }

    private void onAgreementLinkClick(View view) {
        Navigator.openUserAgreement(this);
    }

    private void onPrivacyLinkClick(View view) {
        Navigator.openPrivacyPolicy(this);
    }

    /**
     * Flips the flag and swaps the checkbox image to match; this is the only place where the flag
     * can go back to false.
     */
    public final void toggleAgree() {
        LogUtils.i("LoginActivity", "onAgreeClick");
        this.agreed = !this.agreed;
        if (this.agreed) {
            this.binding.ivAgree.setBackgroundResource(R.mipmap.ic_act_login_chose);
        } else {
            this.binding.ivAgree.setBackgroundResource(R.mipmap.ic_act_login_unchose);
        }
    }

    public final void openAgreementPage() {
        LogUtils.i("LoginActivity", "");
        Navigator.openUserAgreement(this);
    }

    public final void openPrivacyPage() {
        LogUtils.i("LoginActivity", "");
        Navigator.openPrivacyPolicy(this);
    }

    public final void initWxApi() {
        this.wxApi = WXAPIFactory.createWXAPI(this, "", true);
        this.wxApi.registerApp("");
    }

    /**
     * With BACKGROUND mode EventBus never calls this on the main thread, which lets the blocking
     * HttpUtils.post run here. It is delivered only between the register in onCreate and the
     * unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onWxLogin(WxLoginEvent event) {
        try {
            // The four profile fields are serialised to JSON, encrypted as one string and wrapped
            // in CWxLogin as the request body.
            HashMap<String, String> params = new HashMap<>();
            params.put("nickName", event.getNickName());
            params.put("avatarUrl", event.getAvatarUrl());
            params.put("unionid", event.getUnionId());
            params.put("openid", event.getOpenId());
            String encrypted = CryptoUtils.encrypt(JsonUtils.toJson(params));
            CWxLogin requestBean = new CWxLogin(encrypted);
            String responseStr = HttpUtils.post("", requestBean);
            LogUtils.d("LoginActivity", responseStr);
            BaseResponse response = JsonUtils.fromJson(responseStr, BaseResponse.class);
            // Only status 1 counts as success: the session is marked WeChat-bound, takes its
            // nickname and avatar from the event, and the centre data is then fetched. Any other
            // status shows the server's message.
            if (response.status == 1) {
                LogUtils.i("LoginActivity", "");
                UserSession.getInstance().getLogin().setIs_wx_bind(1);
                UserSession.getInstance().getLogin().setNickname(event.getNickName());
                UserSession.getInstance().getLogin().setAvatar(event.getAvatarUrl());
                fetchMyCenter();
            } else {
                LogUtils.i("LoginActivity", "");
                ToastUtils.showToast(response.msg);
            }
        } catch (Exception e) {
            LogUtils.i("LoginActivity", "" + e.getMessage());
            e.printStackTrace();
            ToastUtils.showToast("登录失败");
        }
    }

    /**
     * Runs on the worker thread started by onAlipayAuthResult. The auth result entries are
     * encrypted and posted like the WeChat fields, but the reply is read as MLoginResponse, and
     * nickname and avatar come from its member.
     */
    public final void submitAlipayAuth(HashMap<String, String> params) {
        try {
            String encrypted = CryptoUtils.encrypt(JsonUtils.toJson(params));
            CWxLogin requestBean = new CWxLogin(encrypted);
            String responseStr = HttpUtils.post("", requestBean);
            LogUtils.d("LoginActivity", responseStr);
            MLoginResponse response = JsonUtils.fromJson(responseStr, MLoginResponse.class);
            if (response.status == 1) {
                LogUtils.i("LoginActivity", "");
                UserSession.getInstance().getLogin().setIs_alipay_bind(1);
                UserSession.getInstance().getLogin().setNickname(response.getMember().getNickname());
                UserSession.getInstance().getLogin().setAvatar(response.getMember().getAvatar());
                fetchMyCenter();
            } else {
                LogUtils.i("LoginActivity", "");
                ToastUtils.showToast(response.msg);
            }
        } catch (Exception e) {
            LogUtils.i("LoginActivity", "" + e.getMessage());
            e.printStackTrace();
            ToastUtils.showToast("登录失败");
        }
    }

    /**
     * Setting both listeners again on each show replaces the earlier ones, since a view keeps a
     * single click listener, so repeated shows do not stack handlers.
     */
    public final void showAgreeDialog() {
        this.binding.layoutAgreeMask.setVisibility(View.VISIBLE);
        this.binding.layoutAgreeDialog.setVisibility(View.VISIBLE);

        this.binding.tvAgreeCancel.setOnClickListener(view -> hideAgreeDialog(view));
        this.binding.tvAgreeConfirm.setOnClickListener(view -> onAgreeAndLogin(view));
    }

    private void hideAgreeDialog(View view) {
        this.binding.layoutAgreeMask.setVisibility(View.GONE);
        this.binding.layoutAgreeDialog.setVisibility(View.GONE);
    }

    private void onAgreeAndLogin(View view) {
        // agreed is set before resuming so that the resumed doLogin or startAlipayAuth passes its
        // agreement check instead of reopening this dialog.
        this.agreed = true;
        this.binding.ivAgree.setBackgroundResource(R.mipmap.ic_act_login_chose);
        this.binding.layoutAgreeMask.setVisibility(View.GONE);
        this.binding.layoutAgreeDialog.setVisibility(View.GONE);

        // Continue with the login type that asked for the agreement
        if (this.wxLoginRequested) {
            doLogin();
        } else {
            startAlipayAuth();
        }
    }

    public final void doLogin() {
        LogUtils.i("LoginActivity", "doLogin");
        // Recorded before the agreement check so that, if the dialog opens, confirming it comes
        // back here rather than to the Alipay route.
        this.wxLoginRequested = true;

        if (!agreed) {
            showAgreeDialog();
            return;
        }

        // With no WeChat app installed, only a toast is shown and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("");
            return;
        }

        // The request only starts authorisation; this class continues when a WxLoginEvent reaches
        // onWxLogin.
        SendAuth.Req authRequest = new SendAuth.Req();
        authRequest.scope = "snsapi_userinfo";
        authRequest.state = "wechat_sdk_demo_test";
        wxApi.sendReq(authRequest);
    }

    public final void startAlipayAuth() {
        this.wxLoginRequested = false;

        if (!agreed) {
            showAgreeDialog();
            return;
        }

        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");

        // The callback holds only a weak reference to the activity and does nothing once it has
        // been collected.
        WeakReference<Context> activityRef = new WeakReference<>(this);
        OpenAuthTask authTask = new OpenAuthTask(this);
        authTask.execute("",
                OpenAuthTask.BizType.AccountAuth,
                authInfoMap,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String resultMsg, Bundle bundle) {
                        Context activity = activityRef.get();
                        if (activity != null) {
                            LogUtils.i("LoginActivity", String.format("", resultCode, resultMsg, bundleToString(bundle)));
                            // Only result code 9000 leads to submission, and every bundle value is
                            // cast to String, so the bundle must hold strings only; other codes
                            // show a toast.
                            if (resultCode == 9000) {
                                HashMap<String, String> map = new HashMap<>();
                                for (String key : bundle.keySet()) {
                                    map.put(key, (String) bundle.get(key));
                                }
                                onAlipayAuthResult(LoginActivity.this, map);
                            } else {
                                ToastUtils.showToast("");
                            }
                        }
                    }
                },
                true
        );
    }

    /**
     * Static and given the activity explicitly; each call starts one fresh plain thread for one
     * submission.
     */
    public static void onAlipayAuthResult(LoginActivity self, HashMap<String, String> map) {
        // The auth answers on the main thread, and the post blocks.
        new Thread(() -> self.submitAlipayAuth(map)).start();
    }

    public static String bundleToString(Bundle b) {
        return formatBundle(b);
    }

    /**
     * Returns "null" for a null bundle and an empty string for an empty one; otherwise it returns
     * one key=>value line per entry in keySet order, e.g. key a mapped to 1 gives "a=>1" plus a
     * newline.
     */
    public static String formatBundle(Bundle b) {
        if (b == null) {
            return "null";
        } else {
            StringBuilder str = new StringBuilder();
            for (String key : b.keySet()) {
                str.append(key).append("=>").append(b.get(key)).append("\n");
            }
            return str.toString();
        }
    }

    /**
     * Requests the user's centre data with an empty BaseBean as body; MyCenterCallback stores it
     * and finishes this activity on success. Both login routes reach this from threads off the
     * main thread.
     */
    public void fetchMyCenter() {
        ApiService api = RetrofitManager.getInstance().create(ApiService.class);
        RetrofitManager.getInstance().subscribe(api.getMyCenter(getRequestBody(new BaseBean<>())), new MyCenterCallback(LoginActivity.this));
    }

    /**
     * tvUserAgreement and tvPrivacyPolicy get listeners here that onCreate later replaces with
     * direct Navigator calls to the same pages.
     */
    public final void bindClickListeners() {
        binding.ivClose.setOnClickListener(view->onCloseClick(view));
        binding.btnWxLogin.setOnClickListener(view->onLoginButtonClick(view));
        binding.layoutAgree.setOnClickListener(view->onAgreeToggleClick(view));
        binding.tvUserAgreement.setOnClickListener(view->onUserAgreementClick(view));
        binding.tvUserAgreementLink.setOnClickListener(view->onUserAgreementLinkClick(view));
        binding.tvPrivacyPolicy.setOnClickListener(view->onPrivacyPolicyClick(view));
        binding.tvPrivacyPolicyLink.setOnClickListener(view->onPrivacyPolicyLinkClick(view));
        binding.btnAlipayLogin.setOnClickListener(view->onAlipayLoginClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Registered before any login can start, so a WxLoginEvent posted while the screen is open
        // reaches onWxLogin.
        EventBus.getDefault().register(this);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        // Replaces the layout set above with the binding root; binding must exist before
        // bindClickListeners and the view updates below.
        setContentView(binding.getRoot());

        this.loginType = getIntent().getIntExtra("type", 0);

        StatusBarUtils.setLightStatusBar(this);

        bindClickListeners();
        initWxApi();

        binding.tvUserAgreement.setOnClickListener(view->onAgreementLinkClick(view));
        binding.tvPrivacyPolicy.setOnClickListener(view->onPrivacyLinkClick(view));

        if (this.agreed) {
            this.binding.ivAgree.setBackgroundResource(R.mipmap.ic_act_login_chose);
        } else {
            this.binding.ivAgree.setBackgroundResource(R.mipmap.ic_act_login_unchose);
        }

        if (this.loginType == 1) {
            this.binding.btnAlipayLogin.setVisibility(View.INVISIBLE);
        }

        if (this.loginType == 2) {
            this.binding.btnWxLogin.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
