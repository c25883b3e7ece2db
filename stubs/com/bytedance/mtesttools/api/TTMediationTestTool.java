/*
 * launchTestTools only writes one info log under the tag the settings test counts, and never calls
 * callBack.
 */
package com.bytedance.mtesttools.api;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

/** Stand-in for the ad SDK's mediation test tool, which is not rebuilt: it logs its launch. */
public class TTMediationTestTool {
    public interface ImageCallBack {
        void loadImage(ImageView imageView, String url);
    }

    public static void launchTestTools(Activity activity, ImageCallBack callBack) {
        Log.i("TTMediationTestTool", "test tools launched from " + activity.getClass().getSimpleName());
    }
}
