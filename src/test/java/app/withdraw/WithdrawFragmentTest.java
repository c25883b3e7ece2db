/*
 * Drives the withdraw fragment end to end under Robolectric. Each test starts the backend,
 * launches the activity and waits for the first withdraw data. It then taps views or calls the
 * fragment's methods and checks texts, visibilities, backgrounds, dialogs, toasts and started
 * activities. Waiting goes through Backend.waitFor because answers come back from other threads.
 * Expected numbers come from the backend's data: 5200 coins, 2 tickets, two withdrawals left today
 * and four cash options, the first costing 3000 coins.
 */
package app.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.client.core.util.common.JsonUtils;
import app.client.core.util.common.UserSession;
import app.withdraw.databinding.CashItemBinding;
import backend.BackendServer;

import com.my.yykd.R;
import com.xq.qyad.bean.home.MConfig;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.ui.login.LoginActivity;
import com.xq.qyad.ui.mine.TxRecordActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The withdraw screen as the start shows it, on the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {
    /**
     * Kept so tests can read the activity's queue of started activities and drive its lifecycle
     * through to destroy.
     */
    private ActivityController<WithdrawActivity> controller;
    private WithdrawFragment fragment;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        // The fragment appears only once the session has loaded, and txData only once the withdraw
        // answer is in; every test relies on both.
        Backend.waitFor(() -> !controller.get().getSupportFragmentManager().getFragments().isEmpty()
                && ((WithdrawFragment) controller.get().getSupportFragmentManager().getFragments().get(0)).txData != null);
        fragment = (WithdrawFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Returns the drawable resource id the background was created from, which tells selected and
     * unselected tiles apart.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The six tile bindings in screen order; index i is the tile that selectCashSlot(i) and
     * selectedIndex i refer to.
     */
    private CashItemBinding[] grids() {
        return new CashItemBinding[] {fragment.binding.grid1, fragment.binding.grid2, fragment.binding.grid3,
                fragment.binding.grid4, fragment.binding.grid5, fragment.binding.grid6};
    }

    /**
     * Pops the oldest activity start Robolectric recorded, so each call sees only starts not yet
     * read, and null when none are left.
     */
    private Intent nextActivity() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /**
     * Reads the standard message view of whichever dialog was shown last.
     */
    private String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return text(dialog.findViewById(android.R.id.message));
    }

    private String getString(int id) {
        return fragment.getString(id);
    }

    /** Withdraw data with one affordable option, the given fields and WeChat alone open. */
    private static MTXData data(String fields) {
        // The fields string supplies credit_content and the two counters; the single option costs
        // 100 coins, far under 5200, so only the counters or the config can block it.
        return JsonUtils.fromJson("{" + fields + ",\"credit\":5200,\"welfare\":\"0\",\"wxkf\":\"k\","
                + "\"wx\":{\"is_open\":1},\"ali\":{\"is_open\":0},"
                + "\"cash\":[{\"cash_id\":1,\"amount\":100,\"amount_rmb\":\"1\",\"actual_rmb\":\"1\",\"welfare_rmb\":\"0\"}]}", MTXData.class);
    }

    @Test
    public void showsBackendDataWithFirstTileSelected() {
        assertEquals("5200", text(fragment.binding.txCoinCoin));
        assertEquals("0.52元", text(fragment.binding.txCoinXj));
        assertEquals("2", text(fragment.binding.txCoinTxq));
        assertEquals("0.50元", text(fragment.binding.txCoinCoinZs));
        assertEquals("【今天还能提现2次】", text(fragment.binding.txGridCount));
        assertEquals("微信客服：yykd_kefu", text(fragment.binding.txWxAccount));
        CashItemBinding[] grids = grids();
        // Tiles show only for existing options: four here, so the last two stay gone.
        for (int i = 0; i < 6; i++) {
            assertEquals(i < 4 ? View.VISIBLE : View.GONE, grids[i].getRoot().getVisibility());
        }
        assertEquals("0.3元", text(grids[0].rmbText));
        assertEquals("约3000金币", text(grids[0].coinText));
        assertEquals("新人专享", text(grids[0].contentText));
        // A fresh load selects the first tile.
        assertEquals(0, fragment.selectedIndex);
        assertEquals(R.drawable.dw_tx_grid_do, background(grids[0].bgView));
        assertEquals(R.drawable.dw_tx_grid_un, background(grids[1].bgView));
        assertEquals("提现", text(fragment.binding.txBottomMoneyBtn));
        assertTrue(fragment.binding.txBottomMoneyBtn.isClickable());
    }

    @Test
    public void cashWithoutApproximationShowsZeroYuan() {
        // Without an approximation part in credit_content, the cash value falls back to 0元.
        fragment.showData(data("\"credit_content\":\"5200\",\"txflag\":3,\"today_txflag\":0"));
        assertEquals("0元", text(fragment.binding.txCoinXj));
    }

    @Test
    public void choosingTileShowsItsAmountsTaskAndButtonState() {
        // Tapping a tile's background selects it and redraws the bottom rows for its option.
        grids()[1].bgView.performClick();
        assertEquals(1, fragment.selectedIndex);
        assertEquals(R.drawable.dw_tx_grid_un, background(grids()[0].bgView));
        assertEquals(R.drawable.dw_tx_grid_do, background(grids()[1].bgView));
        // 0.5元 is the option's amount and 0.8元 its actual payout, 0.3 more, matching the welfare
        // figure checked below.
        assertEquals("0.5元", text(fragment.binding.txBottomMoney));
        assertEquals("实际到账0.8元", text(fragment.binding.txBottomMoneyAll));
        // Tile 1 gets the empty variant of the welfare row; tile 0 later gets the full one, both
        // showing 0.3.
        assertEquals(View.VISIBLE, fragment.binding.txMoreEmptyLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.txMoreLayout.getVisibility());
        assertEquals("0.3", text(fragment.binding.txMoreEmptyLayoutNum));
        assertEquals(View.VISIBLE, fragment.binding.txTaskLayout.getVisibility());
        assertEquals("提现券", text(fragment.binding.txTaskTxqNum));
        assertEquals("2/5", text(fragment.binding.txTaskTxqCount));
        // Progress is tickets held over tickets needed as a percentage: 2 of 5 gives 40.
        assertEquals(40, fragment.binding.txTaskTxqProgress.getProgress());
        assertEquals("领提现券", text(fragment.binding.txTaskTxqGet));
        assertEquals("提现券不足", text(fragment.binding.txBottomMoneyBtn));
        // The button text names the first unmet requirement, and the button stops taking clicks.
        assertFalse(fragment.binding.txBottomMoneyBtn.isClickable());

        // Credits are checked before tickets: this option lacks both.
        grids()[2].bgView.performClick();
        assertEquals("余额不足", text(fragment.binding.txBottomMoneyBtn));

        // Tile 0 has no ticket task, so the task row hides.
        grids()[0].bgView.performClick();
        assertEquals(View.VISIBLE, fragment.binding.txMoreLayout.getVisibility());
        assertEquals("0.3", text(fragment.binding.txMoreLayoutNum));
        assertEquals(View.GONE, fragment.binding.txTaskLayout.getVisibility());
    }

    @Test
    public void ticketCountIsCappedAtTheTarget() {
        // Holding 7 tickets against 5 needed: the count shows the target, not the excess.
        UserSession.getInstance().setTxqNum(7);
        // selectCashSlot redraws the same rows a tile tap does.
        fragment.selectCashSlot(1);
        assertEquals("5/5", text(fragment.binding.txTaskTxqCount));
        assertEquals(100, fragment.binding.txTaskTxqProgress.getProgress());
        assertEquals("已达标", text(fragment.binding.txTaskTxqGet));
        assertEquals("提现", text(fragment.binding.txBottomMoneyBtn));
    }

    @Test
    public void withoutTicketsAndWelfareConfigTheirRowsAndCheckAreOff() {
        // A default MConfig leaves the ticket and welfare flags at 0, which switches off their
        // rows and the ticket check, so tile 1 can be withdrawn with only 2 of 5 tickets.
        UserSession.getInstance().setConfig(new MConfig());
        fragment.selectCashSlot(1);
        assertEquals(View.INVISIBLE, fragment.binding.txBottomMoneyAll.getVisibility());
        assertEquals(View.GONE, fragment.binding.txMoreLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.txMoreEmptyLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.txTaskLayout.getVisibility());
        assertEquals("提现", text(fragment.binding.txBottomMoneyBtn));
    }

    @Test
    public void dailyCountIsCheckedFirst() {
        // txflag 3 with today_txflag 3 leaves 3 - 3 = 0 withdrawals, and this check wins over the
        // credit and ticket checks.
        fragment.showData(data("\"credit_content\":\"5200≈0.52元\",\"txflag\":3,\"today_txflag\":3"));
        assertEquals("【今天还能提现0次】", text(fragment.binding.txGridCount));
        assertEquals("次数不足", text(fragment.binding.txBottomMoneyBtn));
        assertFalse(fragment.binding.txBottomMoneyBtn.isClickable());
    }

    @Test
    public void choosingChannelShowsAccountAndBindOpensSignIn() {
        // Choosing WeChat swaps the choice marks and reuses the account row for the WeChat
        // account.
        fragment.binding.wxLayout.performClick();
        assertEquals(getString(R.string.icon_chose), text(fragment.binding.wxChose));
        assertEquals(getString(R.string.icon_chose_un), text(fragment.binding.zfbChose));
        assertEquals("微信号：未绑定", text(fragment.binding.zfbAccountShow));
        assertEquals(View.VISIBLE, fragment.binding.zfbBind.getVisibility());
        // Bind for the unbound channel opens sign-in with type 1, the WeChat bind.
        fragment.binding.zfbBind.performClick();
        Intent intent = nextActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));

        // Alipay is bound in the backend's data, so its masked account shows and the bind link is
        // hidden while keeping its space.
        fragment.binding.zfbLayout.performClick();
        assertEquals(getString(R.string.icon_chose), text(fragment.binding.zfbChose));
        assertEquals("支付宝账号：138****0000", text(fragment.binding.zfbAccountShow));
        assertEquals(View.INVISIBLE, fragment.binding.zfbBind.getVisibility());
    }

    @Test
    public void withdrawingUnboundChannelOpensBindPage() {
        fragment.binding.wxLayout.performClick();
        // Withdrawing to an unbound channel is refused locally with a toast and sends the user off
        // to bind.
        fragment.binding.txBottomMoneyBtn.performClick();
        // Idling runs what the click posted to the main thread before the toast and the started
        // activity are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先绑定微信", ShadowToast.getTextOfLatestToast());
        Intent intent = nextActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));
    }

    @Test
    public void tapsBeforeTheFirstDataKeepTheChannelForIt() throws Exception {
        // Clearing txData puts the fragment back in its state before any answer.
        fragment.txData = null;
        fragment.binding.wxLayout.performClick();
        fragment.binding.txBottomMoneyBtn.performClick();
        // With no data, withdraw does nothing, yet the WeChat choice is remembered and applied
        // once the data arrives.
        assertNull(nextActivity());
        fragment.loadTxData();
        Backend.waitFor(() -> fragment.txData != null);
        assertEquals("微信号：未绑定", text(fragment.binding.zfbAccountShow));
    }

    @Test
    public void reloadWithFewerOptionsHidesTheOldTiles() {
        // Selecting tile 3 first shows that a reload with fewer options resets the selection
        // instead of keeping an index past the list.
        grids()[3].bgView.performClick();
        fragment.showData(data("\"credit_content\":\"5200≈0.52元\",\"txflag\":3,\"today_txflag\":0"));
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, grids()[i].getRoot().getVisibility());
        }
        assertEquals(0, fragment.selectedIndex);
    }

    @Test
    public void answersAfterLeavingTheScreenAreKeptWithoutTheView() throws Exception {
        // The withdrawal request leaves before the screen goes; clearing txData lets the wait
        // detect the reload that follows a withdrawal.
        fragment.binding.txBottomMoneyBtn.performClick();
        fragment.txData = null;
        // The answers arrive after destroy, so the fragment must store their data without touching
        // its view.
        controller.pause().stop().destroy();
        Backend.waitFor(() -> fragment.txData != null && UserSession.getInstance().getCredits() == 2200);
        // Two withdrawals were left and one is used, so txflag minus today_txflag is 1.
        assertEquals(1, fragment.txData.getTxflag() - fragment.txData.getToday_txflag());
    }

    @Test
    public void withdrawingReloadsDataAndShowsSuccess() throws Exception {
        // Withdrawing the first option takes 5200 coins down to 2200, both on screen and in the
        // session.
        fragment.binding.txBottomMoneyBtn.performClick();
        Backend.waitFor(() -> "2200".equals(text(fragment.binding.txCoinCoin))
                && UserSession.getInstance().getCredits() == 2200);
        assertEquals("【今天还能提现1次】", text(fragment.binding.txGridCount));
        assertEquals("恭喜提现成功", latestDialogMessage());
    }

    @Test
    public void refusedWithdrawalToastsTheBackendsReason() throws Exception {
        // selectCashSlot and submitWithdraw bypass the disabled button, so the request for tile 1
        // reaches the backend with only 2 of 5 tickets.
        fragment.selectCashSlot(1);
        fragment.submitWithdraw();
        Backend.waitFor(() -> "提现券不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves the session balance untouched.
        assertEquals(5200, UserSession.getInstance().getCredits());
    }

    @Test
    public void pullToRefreshReloadsAndStopsSpinner() throws Exception {
        SwipeRefreshLayout refresh = fragment.binding.refresh;
        // The refresh listener is read from SwipeRefreshLayout's private field so that onRefresh
        // can be called as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        // Blanking the balance proves the reload refills it.
        fragment.binding.txCoinCoin.setText("");
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Backend.waitFor(() -> !refresh.isRefreshing());
        assertEquals("5200", text(fragment.binding.txCoinCoin));

        // With the server down the request fails, and the spinner must still stop or the wait
        // times out.
        BackendServer.stop();
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Backend.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void recordsTipsDetailAndBack() {
        // Records opens its own activity.
        fragment.binding.txRecord.performClick();
        assertEquals(TxRecordActivity.class.getName(), nextActivity().getComponent().getClassName());

        // The coin label, the ticket label and the ticket task's get link each open a tip dialog,
        // and the link opens the ticket tip.
        fragment.binding.txCoinLayout.performClick();
        assertEquals(getString(R.string.coin_tip), latestDialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        fragment.binding.txCoinTxqLayout.performClick();
        assertEquals(getString(R.string.txq_tip), latestDialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        fragment.selectCashSlot(1);
        fragment.binding.txTaskTxqGet.performClick();
        assertEquals(getString(R.string.txq_tip), latestDialogMessage());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The welfare label opens a rules panel inside the layout rather than a dialog, and its
        // close button hides it.
        fragment.binding.txCoinZsLayout.performClick();
        assertEquals(View.VISIBLE, fragment.binding.hbGzLayout.getVisibility());
        fragment.binding.hbGzClose.performClick();
        assertEquals(View.GONE, fragment.binding.hbGzLayout.getVisibility());

        // needBack holds for this launch, so back is shown, and tapping it finishes the activity.
        assertEquals(View.VISIBLE, fragment.binding.back.getVisibility());
        fragment.binding.back.performClick();
        assertTrue(controller.get().isFinishing());
    }
}
