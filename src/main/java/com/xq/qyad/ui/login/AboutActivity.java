/*
 * Shows an about screen: once its view binding is inflated it fills in the app's version name from
 * the package manager and the current user id from UserSession, and makes the back arrow close the
 * screen.
 */
package com.xq.qyad.ui.login;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.client.core.base.BaseActivity;
import app.client.core.databinding.ActivityAboutBinding;
import app.client.core.util.common.UserSession;
import app.framework.ui.statusbar.StatusBarUtils;

import com.my.yykd.R;

public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;

    /**
     * Reads versionName of this app's own package; if the lookup throws NameNotFoundException, the
     * initial empty value is returned instead.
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

    public final void bindData() {
        // Appending an empty string turns a null version name or a non-string user id into text,
        // so a null version shows as "null" rather than failing.
        binding.tvVersion.setText(getVersionName(this) + "");
        binding.tvUserId.setText(UserSession.getInstance().getUserId() + "");
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        // This second setContentView replaces the layout set just above with the binding's root,
        // so binding must be assigned before the listener and data calls below touch its views.
        setContentView(binding.getRoot());
        StatusBarUtils.setLightStatusBar(this);

        bindClickListeners();
        bindData();
    }

}
