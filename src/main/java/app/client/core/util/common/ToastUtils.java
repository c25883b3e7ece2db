/*
 * All three methods end in showToast.
 */
package app.client.core.util.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.client.core.base.BaseApplication;

/**
 * Short toasts on the application's context, so a closing screen does not cut them off. They are
 * shown on the main thread, whichever thread asks.
 */
public class ToastUtils {
    public static void showToast(String msg) {
        // The message is always posted, so even a call from the main thread shows its toast after
        // the current message has been handled.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Aliases of showToast, with the same short duration and thread handling.
     */
    public static void showTip(String msg) {
        showToast(msg);
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }
}
