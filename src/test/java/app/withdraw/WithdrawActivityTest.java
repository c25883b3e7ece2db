/*
 * Checks the launch path: building WithdrawActivity loads the session from the backend, which then
 * adds the withdraw fragment, whose own request fills txData. The test waits on that chain, checks
 * the session and the fragment's first figures, then prints every visible text on the screen to
 * the test output for reading.
 */
package app.withdraw;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.client.core.util.common.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher loads the session from the backend and shows the withdraw screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void startLoadsSessionThenShowsWithdrawScreen() throws Exception {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Both conditions are needed because the fragment and its txData arrive with two separate
        // answers.
        Backend.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 1
                && ((WithdrawFragment) activity.getSupportFragmentManager().getFragments().get(0)).txData != null);
        WithdrawFragment fragment = (WithdrawFragment) activity.getSupportFragmentManager().getFragments().get(0);

        UserSession session = UserSession.getInstance();
        // Config flags, balance, tickets and user id are the backend's values as the session
        // stored them.
        assertEquals(1, session.getConfig().getIs_txq());
        assertEquals(1, session.getConfig().getIs_flhb());
        assertEquals(5200, session.getCredits());
        assertEquals(2, session.getTxqNum());
        assertEquals(100086, session.getUserId());
        assertEquals(true, fragment.needBack);
        assertEquals("5200", fragment.binding.txCoinCoin.getText().toString());

        StringBuilder screen = new StringBuilder();
        printTexts(fragment.binding.getRoot(), screen);
        System.out.println("Withdraw screen:\n" + screen);
    }

    /**
     * Walks the view tree depth first; isShown is false for a hidden view or any view under a
     * hidden parent, so a whole hidden subtree is skipped.
     */
    private static void printTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts are printed, each indented two spaces on its own line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
