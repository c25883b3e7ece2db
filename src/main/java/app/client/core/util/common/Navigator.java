/*
 * Static helpers that open the sign-in screen, the policy pages in whatever app handles their URL,
 * and OK-only message dialogs built from string resources.
 */
package app.client.core.util.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.my.yykd.R;
import com.xq.qyad.ui.login.LoginActivity;

/** Opens the app's pages and rule dialogs. */
public class Navigator {
    /**
     * The rule text comes from string resources, so wording changes need no code change.
     */
    public static void showCoinTip(Context context) {
        showDialog(context, context.getString(R.string.coin_tip));
    }

    public static void showTxqTip(Context context) {
        showDialog(context, context.getString(R.string.txq_tip));
    }

    /** No ticket-task screen is part of this app: the ticket rules say how tickets are earned. */
    public static void openTxqTask(Context context) {
        showTxqTip(context);
    }

    public static void showTxSuccess(Context context, String msg) {
        showDialog(context, msg);
    }

    /** Type 0 is a plain sign-in, 1 binds WeChat and 2 binds Alipay. */
    public static void openLogin(Context context, int type) {
        // context should be an Activity: no FLAG_ACTIVITY_NEW_TASK is set on the intent.
        Intent intent = new Intent(context, LoginActivity.class);
        // The mode travels as the int extra "type".
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The same screen as sign-in; type chooses the channel to bind.
     */
    public static void openBindAccount(Context context, int type) {
        openLogin(context, type);
    }

    public static void openUserAgreement(Context context) {
        openUrl(context, context.getString(R.string.user_agreement_url));
    }

    public static void openPrivacyPolicy(Context context) {
        openUrl(context, context.getString(R.string.privacy_policy_url));
    }

    private static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no app handles the URL, and nothing
        // here catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void showDialog(Context context, String msg) {
        // Needs an Activity context to show. The null listener means OK only dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.dialog_ok, null).show();
    }
}
