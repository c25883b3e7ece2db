/*
 * Checks that the about screen shows the app version and the session's user id, and that back
 * finishes it.
 */
package com.xq.qyad.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client.core.util.common.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionAndUserIdAndBackCloses() {
        // Set before the activity is built, because its setup reads the id from the session.
        UserSession.getInstance().setUserId(4242);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.0", activity.binding.tvVersion.getText().toString());
        assertEquals("4242", activity.binding.tvUserId.getText().toString());
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
