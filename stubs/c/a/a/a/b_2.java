package c.a.a.a;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Alipay SDK's auth task, under the shrunk names LoginActivity uses. Alipay
 * itself can't run here: the task answers as Alipay does once the user agrees.
 */
public class b_2 {
    public enum a_2 { AccountAuth }

    /** The auth result: a code (9000 is granted), a message and the result's fields. */
    public interface b_3 {
        void a(int resultCode, String resultMsg, Bundle bundle);
    }

    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the auth of params' "url": answers 9000 on the main thread with the url's app_id, scope
     * and state and a fresh auth_code.
     */
    public void e(String scheme, a_2 bizType, Map<String, String> params, b_3 callback, boolean showLoading) {
        Uri url = Uri.parse(params.get("url"));
        Bundle result = new Bundle();
        for (String key : new String[] {"app_id", "scope", "state"}) {
            result.putString(key, url.getQueryParameter(key));
        }
        result.putString("auth_code", UUID.randomUUID().toString().replace("-", ""));
        new Handler(Looper.getMainLooper()).post(() -> callback.a(9000, "Success", result));
    }
}
