package c.g.b.a.f;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API factory, under the shrunk name LoginActivity uses. WeChat
 * itself can't run here: a run or a test posts WeChat's answer as a WxLoginEvent on EventBus.
 */
public class f_2 {
    /** Creates the API for an app id; checkSignature is taken as given. */
    public static c_2 a(Context context, String appId, boolean checkSignature) {
        return new c_2();
    }
}
