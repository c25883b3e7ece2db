/*
 * Robolectric tests of SetActivity. setUp writes a 40x20 avatar PNG, puts its path and a nickname
 * into the shared UserSession login, and writes a 2048-byte cache file, all before the activity is
 * built, so every test starts from the same known screen. Each test clicks views through the
 * activity's binding and checks the outcome through Robolectric shadows: the latest dialog, the
 * next started intent, the shown toast count and the log lines under the test tool's tag.
 */
package com.xq.qyad.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.client.core.util.common.UserSession;
import app.withdraw.Backend;

import com.my.yykd.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    /**
     * Built fresh by setUp for every test, after the avatar, nickname and cache file are in place.
     */
    private SetActivity activity;

    @Before
    public void setUp() throws Exception {
        // The avatar file must exist before buildActivity, since the screen reads the session's
        // avatar path when it is set up.
        File avatar = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
        // A non-square 40x20 image, so the test can see whether the shown drawable was cropped to
        // a square.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", avatar);
        UserSession.getInstance().getLogin().setAvatar(avatar.getAbsolutePath());
        UserSession.getInstance().getLogin().setNickname("小明");
        // 2048 zero bytes in the cache directory; tests expect tvCacheSize to read "2.00", which
        // is 2048 / 1024 shown with two decimals.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin").toPath(), new byte[2048]);
        activity = Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    @Test
    public void showsRoundAvatarNicknameVersionAndCacheSize() throws Exception {
        assertEquals("小明", activity.binding.tvNickname.getText().toString());
        assertEquals("1.0.0", activity.binding.tvVersion.getText().toString());
        assertEquals("2.00", activity.binding.tvCacheSize.getText().toString());
        // The avatar drawable is set asynchronously, so the test waits for it before checking its
        // size.
        Backend.waitFor(() -> activity.binding.ivAvatar.getDrawable() != null);
        // The 40x20 picture arrives cropped to a circle's square.
        Drawable avatar = activity.binding.ivAvatar.getDrawable();
        // Equal intrinsic sides show the 40x20 source was cut to a square.
        assertEquals(avatar.getIntrinsicWidth(), avatar.getIntrinsicHeight());
    }

    @Test
    public void clearCacheDialogConfirmsOrCancels() {
        activity.binding.layoutClearCache.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存么？", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Cancel first: the dialog must close while the cache size stays "2.00".
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the posted dismissal and any updates before the asserts read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("2.00", activity.binding.tvCacheSize.getText().toString());

        activity.binding.layoutClearCache.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // After confirming, the size text is empty, and exactly one toast shows that only the
        // confirm path raised a toast.
        assertEquals("", activity.binding.tvCacheSize.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void versionToastsPagesOpenAndBackCloses() {
        activity.binding.layoutVersion.performClick();
        // The toast from the version row is only counted once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        activity.binding.layoutUserAgreement.performClick();
        // getNextStartedActivity takes each intent off the queue, so every assert reads the intent
        // started by the click just before it.
        assertEquals(activity.getString(R.string.user_agreement_url), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.layoutPrivacyPolicy.performClick();
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutOpensPlainSignIn() {
        activity.binding.tvLogout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is the fallback, so this fails when the extra is missing as well as when it holds
        // another value.
        assertEquals(0, intent.getIntExtra("type", -1));
    }

    @Test
    public void testToolOpensOnlyAfterMoreThanFourLongPresses() {
        // Four long presses are not enough: the click after them must leave no log under the
        // tool's tag.
        for (int i = 0; i < 4; i++) {
            activity.binding.ivAvatar.performLongClick();
        }
        activity.binding.ivAvatar.performClick();
        assertTrue(ShadowLog.getLogsForTag("TTMediationTestTool").isEmpty());
        // With the fifth long press, the next click leaves exactly one log line from the stub
        // tool.
        activity.binding.ivAvatar.performLongClick();
        activity.binding.ivAvatar.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("TTMediationTestTool").size());
    }
}
