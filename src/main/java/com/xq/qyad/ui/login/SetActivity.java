/*
 * Builds the settings screen. It shows the logged-in user's avatar and nickname from UserSession,
 * the app version, and the combined size of the internal and external cache directories, then
 * wires rows for back, logout, cache clearing, version and the two policy pages. Cache size comes
 * from a recursive walk of both directories, formatted by formatSize. Long presses on the avatar
 * are counted, and a later tap opens a mediation test tool once the count is high enough.
 */
package com.xq.qyad.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.client.core.base.BaseActivity;
import app.client.core.databinding.ActivitySetBinding;
import app.client.core.util.common.LogUtils;
import app.client.core.util.common.Navigator;
import app.client.core.util.common.ToastUtils;
import app.client.core.util.common.UserSession;
import app.framework.ui.statusbar.StatusBarUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.mtesttools.api.TTMediationTestTool;
import com.my.yykd.R;
import com.xq.qyad.bean.home.MLogin;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class SetActivity extends BaseActivity {

    public ActivitySetBinding binding;

    /**
     * Counts long presses on the avatar. It is only ever incremented, so once it is above four,
     * every later tap opens the test tool.
     */
    public int longClickCount = 0;

    /**
     * Sums file lengths, recursing into subdirectories. Any exception, including a null dir or a
     * null listFiles result, is caught here and ends that directory's walk, returning what was
     * summed so far, which is 0 in those two cases.
     */
    public static long calculateDirSize(File dir) throws Exception {
        long size = 0L;

        try {
            File[] files = dir.listFiles();

            for(int i = 0; i < files.length; ++i) {
                size += files[i].isDirectory() ? calculateDirSize(files[i]) : files[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Divides by 1024 until the next unit would fall below 1, then returns the last value of at
     * least 1, rounded half-up to two places with no unit suffix. For example, 1536 gives 1.5 KB
     * and so "1.50", and 3145728 gives "3.00"; below 1024 the raw double is returned, so 500 gives
     * "500.0".
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024.0D;
        if (kiloByte < 1.0D) {
            return size + "";
        } else {
            double megaByte = kiloByte / 1024.0D;
            if (megaByte < 1.0D) {
                return new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            } else {
                double gigaByte = megaByte / 1024.0D;
                if (gigaByte < 1.0D) {
                    return new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString();
                } else {
                    double teraBytes = gigaByte / 1024.0D;
                    if (teraBytes < 1.0D) {
                        return new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    } else {
                        // From one terabyte up, the value is built from the double directly rather
                        // than from its string form.
                        return new BigDecimal(teraBytes).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    }
                }
            }
        }
    }

    /**
     * External cache is added only when external storage is mounted, and a null external cache dir
     * adds 0 because calculateDirSize absorbs the failure. Any remaining exception yields an empty
     * string.
     */
    public static String getCacheSize(Context context) {
        try {
            long value = calculateDirSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                value += calculateDirSize(context.getExternalCacheDir());
            }

            return formatSize(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void bindUserInfo() {
        MLogin login = UserSession.getInstance().getLogin();
        // Without a stored login, avatar and nickname are left unchanged, but version, cache size
        // and the avatar listeners are still set.
        if (login != null) {
            Glide.with(this)
                    .load(login.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivAvatar);

            binding.tvNickname.setText(login.getNickname());
        }

        binding.tvVersion.setText(getVersionName(SetActivity.this) + "");
        binding.tvCacheSize.setText(getCacheSize(SetActivity.this));

        binding.ivAvatar.setOnLongClickListener(view -> onAvatarLongClick(view));
        binding.ivAvatar.setOnClickListener(view -> onAvatarClick(view));
    }

    private boolean onAvatarLongClick(View view) {
        this.longClickCount++;
        // Returning true consumes the long press, so it does not also count as a tap.
        return true;
    }

    private void onAvatarClick(View view) {
        // The mediation test tool opens only after more than four long presses on the avatar
        if (this.longClickCount > 4) {
            TTMediationTestTool.launchTestTools(this, new TTMediationTestTool.ImageCallBack() {
                @Override
                public void loadImage(ImageView imageView, String url) {
                }
            });
        }
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        binding.tvLogout.setOnClickListener(view -> onLogoutClick(view));

        binding.layoutClearCache.setOnClickListener(view -> onClearCacheClick(view));
        binding.layoutVersion.setOnClickListener(view -> onVersionItemClick(view));
        // These two rows get handlers here that onCreate replaces with direct Navigator calls for
        // the user agreement and privacy policy.
        binding.layoutUserAgreement.setOnClickListener(view -> onPrivacyItemClick(view));
        binding.layoutPrivacyPolicy.setOnClickListener(view -> onAboutItemClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLogoutClick(View view) {
        doLogout();
    }

    private void onClearCacheClick(View view) {
        showClearCacheDialog();
    }

    public final void showClearCacheDialog() {
        LogUtils.i("SetActivity", "onCleanClick");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要清除缓存么？");
        // Confirming resets the shown size label and shows a toast before dismissing; cancelling
        // only dismisses.
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                binding.tvCacheSize.setText("");
                ToastUtils.showToast("");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void onVersionItemClick(View view) {
        checkVersion();
    }

    private void onPrivacyItemClick(View view) {
        openPrivacyPage();
    }

    private void onAboutItemClick(View view) {
        openAboutPage();
    }

    private void onAgreementClick(View view) {
        Navigator.openUserAgreement(this);
    }

    private void onPrivacyPolicyClick(View view) {
        Navigator.openPrivacyPolicy(this);
    }

    public final void checkVersion() {
        LogUtils.i("SetActivity", "onVersionClick");
        ToastUtils.showToast("");
    }

    public final void openPrivacyPage() {
        LogUtils.i("SetActivity", "");
    }

    public final void openAboutPage() {
        LogUtils.i("SetActivity", "");
    }

    public final void doLogout() {
        LogUtils.i("SetActivity", "doLogout");

        Navigator.openLogin(this, 0);
    }

    /**
     * Same lookup as in AboutActivity: the empty initial value is returned if this app's package
     * is not found.
     */
    public final String getVersionName(Context context) {
        String versionName = "";

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return versionName;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        binding = ActivitySetBinding.inflate(getLayoutInflater());
        // Replaces the layout set above with the binding root; binding must be set before the
        // listener and data calls that follow.
        setContentView(binding.getRoot());
        StatusBarUtils.setLightStatusBar(this);

        bindClickListeners();
        bindUserInfo();

        // Set after bindClickListeners so that they replace its handlers on these two rows.
        binding.layoutUserAgreement.setOnClickListener(view -> onAgreementClick(view));
        binding.layoutPrivacyPolicy.setOnClickListener(view -> onPrivacyPolicyClick(view));
    }

}
