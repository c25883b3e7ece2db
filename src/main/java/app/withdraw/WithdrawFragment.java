/*
 * Shows a withdrawal screen: it loads withdrawal data from the server, fills up to six cash slots,
 * lets the user pick a slot and a payout channel, and submits a withdrawal. Data flows from
 * loadTxData through TxDataCallback into showData, which stores it in txData, redraws the account
 * rows and selects slot 0 through selectCashSlot. selectCashSlot then uses txData and the
 * UserSession balances to decide whether the submit button can be tapped. A tap goes through
 * checkBindAndWithdraw, which requires the chosen channel to be bound, and then to submitWithdraw,
 * whose WithdrawCallback reloads both the withdrawal data and the user centre on success. txData,
 * selectedIndex, wxSelected and processing are the state these methods share, and the callbacks
 * that touch views first check binding for null, because answers can arrive after the view is
 * gone.
 */
package app.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.withdraw.databinding.FragmentTixianBinding;
import app.client.core.util.common.LogUtils;
import app.client.core.util.common.Navigator;
import app.client.core.util.common.ToastUtils;
import app.client.core.util.common.UserSession;
import app.client.core.net.ApiService;
import app.client.core.net.RetrofitManager;
import app.client.core.ui.BaseFragment;

import com.my.yykd.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.CTxBean;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.ui.mine.TxRecordActivity;

public class WithdrawFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView. showData and the callbacks may run
     * after the view is destroyed, so they test it before touching any view.
     */
    public FragmentTixianBinding binding;

    /**
     * Index of the chosen slot in txData's cash list, 0 to 5 as set by selectCashSlot.
     * submitWithdraw reads the cash_id at this index, and each showData with a non-empty list
     * resets it to 0.
     */
    public int selectedIndex = 0;
    /**
     * Latest withdrawal data from the server, null until the first successful load.
     * refreshAccountViews and checkBindAndWithdraw return early while it is null.
     */
    public MTXData txData;
    /**
     * Chosen payout channel: true for WeChat, false for Alipay, which is the starting value. It
     * picks the bind page code (1 or 2), the channel name sent with a withdrawal, and which
     * account row is shown.
     */
    public boolean wxSelected = false;
    /**
     * True while a withdrawal request is in flight. WithdrawCallback clears it on success or
     * error, so repeated taps in the meantime send nothing.
     */
    public boolean processing = false;
    /**
     * Whether a back button is shown that finishes the host activity, taken from the "needBack"
     * argument.
     */
    public boolean needBack = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTixianBinding.inflate(inflater, container, false);
        // Bundle.getBoolean yields false when the key is absent, which leaves the back button
        // hidden.
        needBack = getArguments().getBoolean("needBack");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held; the async callbacks rely on this
        // null to know the view is gone.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session balances are shown at once, until the fresh server data requested below replaces
        // them through showData.
        if (binding != null) {
            binding.txCoinCoin.setText(String.valueOf(UserSession.getInstance().getCredits()));
            binding.txCoinXj.setText(UserSession.getInstance().getCashAmount() + "元");
        }
        // Every return to the screen reloads. On first display bindClickListeners has already
        // started one load, so two requests go out.
        loadTxData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only here, after onCreateView has read needBack, because
        // bindClickListeners uses it to show or hide the back button.
        bindClickListeners();

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // TxDataCallback switches the spinner off when this request ends, whatever the
                // result.
                loadTxData();
            }
        });

        // The coupon and welfare sections are only ever made visible, when their config flag is 1.
        // Nothing in this class hides them, so otherwise they keep the visibility they were
        // inflated with.
        if (UserSession.getInstance().getConfig().getIs_txq() == 1) {
            binding.txCoinTxqLayout.setVisibility(View.VISIBLE);
        }
        if (UserSession.getInstance().getConfig().getIs_flhb() == 1) {
            binding.txCoinZsLayout.setVisibility(View.VISIBLE);
            binding.tipFl.setVisibility(View.VISIBLE);
        }
    }

    public void bindClickListeners() {
        // INVISIBLE rather than GONE keeps the button's space in the layout. The listener is
        // attached only when the button can be seen.
        binding.back.setVisibility(needBack ? View.VISIBLE : View.INVISIBLE);
        if (needBack) {
            binding.back.setOnClickListener(this::onBackClick);
        }

        // Each of the six slot backgrounds maps to a fixed index, 0 to 5. selectCashSlot reads
        // txData.getCash() at that index, so a slot only has meaning once showData has filled it.
        binding.grid1.bgView.setOnClickListener(this::onCashSlot1Click);
        binding.grid2.bgView.setOnClickListener(this::onCashSlot2Click);
        binding.grid3.bgView.setOnClickListener(this::onCashSlot3Click);
        binding.grid4.bgView.setOnClickListener(this::onCashSlot4Click);
        binding.grid5.bgView.setOnClickListener(this::onCashSlot5Click);
        binding.grid6.bgView.setOnClickListener(this::onCashSlot6Click);

        binding.txRecord.setOnClickListener(this::onRecordClick);
        binding.txCoinLayout.setOnClickListener(this::onHelpClick);
        binding.txCoinTxqLayout.setOnClickListener(this::onRuleClick);

        // The listener stays attached. selectCashSlot later turns clicks on or off according to
        // the remaining count and the balances.
        binding.txBottomMoneyBtn.setOnClickListener(this::onWithdrawClick);
        binding.txCoinZsLayout.setOnClickListener(this::onExpandDetailClick);
        binding.hbGzClose.setOnClickListener(this::onCollapseDetailClick);

        // Starts the first data load; its answer fills the slots and account rows through
        // showData.
        loadTxData();

        binding.zfbBind.setOnClickListener(this::onBindClick);
        binding.wxLayout.setOnClickListener(this::onSelectWxClick);
        binding.zfbLayout.setOnClickListener(this::onSelectAlipayClick);
    }

    private void onBackClick(View v) {
        // Ends the whole host activity rather than popping a fragment back stack.
        getActivity().finish();
    }

    private void onCashSlot1Click(View v) {
        selectCashSlot(0);
    }

    private void onCashSlot2Click(View v) {
        selectCashSlot(1);
    }

    private void onCashSlot3Click(View v) {
        selectCashSlot(2);
    }

    private void onCashSlot4Click(View v) {
        selectCashSlot(3);
    }

    private void onCashSlot5Click(View v) {
        selectCashSlot(4);
    }

    private void onCashSlot6Click(View v) {
        selectCashSlot(5);
    }

    private void onRecordClick(View v) {
        Intent intent = new Intent();
        intent.setClass(getContext(), TxRecordActivity.class);
        startActivity(intent);
    }

    private void onHelpClick(View v) {
        Navigator.showCoinTip(getContext());
    }

    private void onRuleClick(View v) {
        Navigator.showTxqTip(getContext());
    }

    private void onWithdrawClick(View v) {
        checkBindAndWithdraw();
    }

    private void onExpandDetailClick(View v) {
        setDetailVisible(true);
    }

    private void onCollapseDetailClick(View v) {
        setDetailVisible(false);
    }

    private void onBindClick(View v) {
        openBindPage();
    }

    private void onSelectWxClick(View v) {
        wxSelected = true;
        refreshAccountViews();
    }

    private void onSelectAlipayClick(View v) {
        wxSelected = false;
        refreshAccountViews();
    }

    /**
     * Attached only by selectCashSlot, to the coupon task button, while the coupon target is not
     * yet reached.
     */
    private void onTxqClick(View v) {
        Navigator.openTxqTask(getContext());
    }

    public final void openBindPage() {
        // Code 1 asks for the WeChat bind page and 2 for Alipay, following wxSelected.
        Navigator.openBindAccount(getContext(), wxSelected ? 1 : 2);
    }

    public final void checkBindAndWithdraw() {
        // An account counts as bound only when flag_bind is 1. Otherwise the user is sent to the
        // bind page instead of submitting. Before the first data arrives there is nothing to check.
        if (txData == null) {
            return;
        }
        // Only the chosen channel's account is checked; the other channel's bind state does not
        // matter. When it is unbound, a toast is shown and the bind page for that channel opens.
        if (wxSelected && txData.getWx().getFlag_bind() != 1) {
            ToastUtils.showTip("请先绑定微信");
            Navigator.openBindAccount(getContext(), wxSelected ? 1 : 2);
            return;
        }
        if (!wxSelected && txData.getAli().getFlag_bind() != 1) {
            ToastUtils.showTip("请先绑定支付宝");
            Navigator.openBindAccount(getContext(), wxSelected ? 1 : 2);
            return;
        }
        // Reached only when data is loaded and the chosen account has flag_bind 1.
        submitWithdraw();
    }

    public final void showData(MTXData data) {
        txData = data;
        // An answer that arrives after the view is gone is kept, with nothing to show it on.
        if (binding == null) {
            return;
        }
        // Runs before the slots are filled, so the channel rows show any choice made before the
        // data arrived.
        refreshAccountViews();

        // Credits come from this answer, not from the session value that onResume showed.
        binding.txCoinCoin.setText(String.valueOf(data.getCredit()));
        binding.txCoinTxq.setText(UserSession.getInstance().getTxqNum() + "");

        // credit_content is split on "≈" and the second piece is shown, so "1000≈0.10元" shows
        // "0.10元". Text with no "≈" shows "0元". With two or more "≈", only the text between the
        // first and second one is shown.
        String rmbShow = data.getCredit_content();
        if (rmbShow.contains("≈")) {
            String rmbShow2 = rmbShow.split("≈")[1];
            binding.txCoinXj.setText(rmbShow2);
        } else {
            binding.txCoinXj.setText("0元");
        }

        binding.txCoinCoinZs.setText(data.getWelfare() + "元");
        // The remaining count is txflag minus today_txflag: txflag 3 and today_txflag 1 read
        // "【今天还能提现2次】". selectCashSlot uses the same difference to disable the button.
        binding.txGridCount.setText("【今天还能提现" + (data.getTxflag() - data.getToday_txflag()) + "次】");

        binding.txWxAccount.setText("微信客服：" + data.getWxkf());
        // The customer-service WeChat id is also saved in UserSession.
        UserSession.getInstance().setWxkf(data.getWxkf());

        // Only the first six entries have grids and later ones are ignored. Grids are hidden first,
        // so a reload with fewer entries leaves none from the old data.
        binding.grid1.getRoot().setVisibility(View.GONE);
        binding.grid2.getRoot().setVisibility(View.GONE);
        binding.grid3.getRoot().setVisibility(View.GONE);
        binding.grid4.getRoot().setVisibility(View.GONE);
        binding.grid5.getRoot().setVisibility(View.GONE);
        binding.grid6.getRoot().setVisibility(View.GONE);
        // A null or empty list leaves every grid hidden and skips selectCashSlot, so selectedIndex
        // and the bottom button keep their earlier state.
        if (data.getCash() != null && data.getCash().size() > 0) {
            int size = data.getCash().size();
            // Entry i goes into grid i+1. Entries from index 6 on match no branch and are not
            // shown.
            for (int i = 0; i < size; i++) {
                MTXData.Cash txGrid = data.getCash().get(i);
                if (i == 0) {
                    binding.grid1.rmbText.setText(txGrid.getAmount_rmb() + "元");
                    binding.grid1.coinText.setText("约" + txGrid.getAmount() + "金币");
                    binding.grid1.contentText.setText(txGrid.getContent());
                    binding.grid1.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    binding.grid2.rmbText.setText(txGrid.getAmount_rmb() + "元");
                    binding.grid2.coinText.setText("约" + txGrid.getAmount() + "金币");
                    binding.grid2.contentText.setText(txGrid.getContent());
                    binding.grid2.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    binding.grid3.rmbText.setText(txGrid.getAmount_rmb() + "元");
                    binding.grid3.coinText.setText("约" + txGrid.getAmount() + "金币");
                    binding.grid3.contentText.setText(txGrid.getContent());
                    binding.grid3.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    binding.grid4.rmbText.setText(txGrid.getAmount_rmb() + "元");
                    binding.grid4.coinText.setText("约" + txGrid.getAmount() + "金币");
                    binding.grid4.contentText.setText(txGrid.getContent());
                    binding.grid4.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    binding.grid5.rmbText.setText(txGrid.getAmount_rmb() + "元");
                    binding.grid5.coinText.setText("约" + txGrid.getAmount() + "金币");
                    binding.grid5.contentText.setText(txGrid.getContent());
                    binding.grid5.getRoot().setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    binding.grid6.rmbText.setText(txGrid.getAmount_rmb() + "元");
                    binding.grid6.coinText.setText("约" + txGrid.getAmount() + "金币");
                    binding.grid6.contentText.setText(txGrid.getContent());
                    binding.grid6.getRoot().setVisibility(View.VISIBLE);
                }
            }
            // Every load, a pull-to-refresh included, resets the selection to the first slot. This
            // call also fills the bottom bar and sets the button state.
            selectCashSlot(0);
        }
    }

    /**
     * Highlights the slot at index and recomputes the bottom bar, the coupon task row and the
     * submit button from txData's cash entry at that index. It requires txData to be loaded and
     * index to lie within its cash list. All six grids are first reset to the unselected drawable
     * and black amount text, so only the chosen one stays highlighted.
     */
    public final void selectCashSlot(int index) {
        selectedIndex = index;
        binding.grid1.bgView.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.grid2.bgView.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.grid3.bgView.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.grid4.bgView.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.grid5.bgView.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.grid6.bgView.setBackgroundResource(R.drawable.dw_tx_grid_un);
        binding.grid1.rmbText.setTextColor(getResources().getColor(R.color.black));
        binding.grid2.rmbText.setTextColor(getResources().getColor(R.color.black));
        binding.grid3.rmbText.setTextColor(getResources().getColor(R.color.black));
        binding.grid4.rmbText.setTextColor(getResources().getColor(R.color.black));
        binding.grid5.rmbText.setTextColor(getResources().getColor(R.color.black));
        binding.grid6.rmbText.setTextColor(getResources().getColor(R.color.black));

        if (index == 0) {
            binding.grid1.bgView.setBackgroundResource(R.drawable.dw_tx_grid_do);
            // The chosen grid is also made visible, even if showData had hidden it.
            binding.grid1.getRoot().setVisibility(View.VISIBLE);
            binding.grid1.rmbText.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (index == 1) {
            binding.grid2.bgView.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.grid2.getRoot().setVisibility(View.VISIBLE);
            binding.grid2.rmbText.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (index == 2) {
            binding.grid3.bgView.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.grid3.getRoot().setVisibility(View.VISIBLE);
            binding.grid3.rmbText.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (index == 3) {
            binding.grid4.bgView.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.grid4.getRoot().setVisibility(View.VISIBLE);
            binding.grid4.rmbText.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (index == 4) {
            binding.grid5.bgView.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.grid5.getRoot().setVisibility(View.VISIBLE);
            binding.grid5.rmbText.setTextColor(getResources().getColor(R.color.color_normal));
        } else if (index == 5) {
            binding.grid6.bgView.setBackgroundResource(R.drawable.dw_tx_grid_do);
            binding.grid6.getRoot().setVisibility(View.VISIBLE);
            binding.grid6.rmbText.setTextColor(getResources().getColor(R.color.color_normal));
        }

        // This entry drives everything below; its amount is shown on the bottom bar.
        MTXData.Cash txGrid = txData.getCash().get(index);
        binding.txBottomMoney.setText(txGrid.getAmount_rmb() + "元");
        // With the welfare flag on, the amount that actually arrives is shown under the bar.
        // Otherwise INVISIBLE hides it but keeps its space.
        if (UserSession.getInstance().getConfig().getIs_flhb() == 1) {
            binding.txBottomMoneyAll.setText("实际到账" + txGrid.getActual_rmb() + "元");
            binding.txBottomMoneyAll.setVisibility(View.VISIBLE);
        } else {
            binding.txBottomMoneyAll.setVisibility(View.INVISIBLE);
        }

        if (UserSession.getInstance().getConfig().getIs_flhb() == 1) {
            // When welfare_rmb equals actual_rmb by equals, the filled row with the actual amount
            // is shown. Otherwise the empty row with the welfare amount is shown.
            if (txGrid.getWelfare_rmb().equals(txGrid.getActual_rmb())) {
                binding.txMoreLayoutNum.setText(String.valueOf(txGrid.getActual_rmb()));
                binding.txMoreLayout.setVisibility(View.VISIBLE);
                binding.txMoreEmptyLayout.setVisibility(View.GONE);
            } else {
                binding.txMoreEmptyLayoutNum.setText(String.valueOf(txGrid.getWelfare_rmb()));
                binding.txMoreEmptyLayout.setVisibility(View.VISIBLE);
                binding.txMoreLayout.setVisibility(View.GONE);
            }
        } else {
            binding.txMoreEmptyLayout.setVisibility(View.GONE);
            binding.txMoreLayout.setVisibility(View.GONE);
        }

        if (UserSession.getInstance().getConfig().getIs_txq() == 1) {
            if (txGrid.getTxq_task() != null) {
                // The session coupon count is capped at the task target: 3 of 5 shows "3/5" with
                // progress 60, and 7 of 5 is capped to 5, showing "5/5" with 100. Integer division
                // rounds down, so 1 of 3 gives 33.
                long value = UserSession.getInstance().getTxqNum();
                binding.txTaskTxqNum.setText(txGrid.getTxq_task().getName());
                if (value > txGrid.getTxq_task().getNum()) {
                    value = txGrid.getTxq_task().getNum();
                }
                binding.txTaskTxqCount.setText(value + "/" + txGrid.getTxq_task().getNum());
                binding.txTaskTxqProgress.setProgress((int) (value * 100 / txGrid.getTxq_task().getNum()));

                long taskNum = txGrid.getTxq_task().getNum();
                // Because value is capped, reaching the target means value equals taskNum. The
                // empty listener replaces any task listener left from an earlier slot, so a tap
                // does nothing.
                if (value >= taskNum) {
                    binding.txTaskTxqGet.setText("已达标");
                    binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_home_btn_undo);
                    binding.txTaskTxqGet.setOnClickListener(v -> {
                    });
                } else {
                    binding.txTaskTxqGet.setTextColor(getResources().getColor(R.color.white));
                    binding.txTaskTxqGet.setText("领提现券");
                    binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_home_btn_do);
                    // Below the target the button opens the coupon task.
                    binding.txTaskTxqGet.setOnClickListener(this::onTxqClick);
                }
                binding.txTaskLayout.setVisibility(View.VISIBLE);
            } else {
                binding.txTaskLayout.setVisibility(View.GONE);
            }
        } else {
            binding.txTaskLayout.setVisibility(View.GONE);
        }

        // The checks run in order and the first one that fails sets the label: no count left, then
        // too few credits for the slot's amount, then too few coupons when the coupon feature is
        // on and the slot has a task. With no count left and too few credits, the button reads
        // "次数不足". Each greyed state also turns clicks off.
        if (txData.getTxflag() - txData.getToday_txflag() <= 0) {
            binding.txBottomMoneyBtn.setText("次数不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);
        } else if (UserSession.getInstance().getCredits() < txGrid.getAmount()) {
            binding.txBottomMoneyBtn.setText("余额不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);
        } else if (UserSession.getInstance().getConfig().getIs_txq() == 1 && txGrid.getTxq_task() != null && UserSession.getInstance().getTxqNum() < txGrid.getTxq_task().getNum()) {
            binding.txBottomMoneyBtn.setText("提现券不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);
        } else {
            binding.txBottomMoneyBtn.setText("提现");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_red);
            binding.txBottomMoneyBtn.setClickable(true);
        }
    }

    public final void submitWithdraw() {
        // The cash_id comes from the slot last passed to selectCashSlot. The channel is sent as
        // "weixin" or "alipay". Taps while a withdrawal is under way send nothing.
        if (processing) {
            return;
        }
        // Set before the request is built, so a second tap during this call returns at the check
        // above.
        processing = true;
        // The chosen channel's name and the cash_id of the entry at selectedIndex form the request
        // body.
        CTxBean cTxBean = new CTxBean(wxSelected ? "weixin" : "alipay", txData.getCash().get(selectedIndex).getCash_id());
        // Alipay bind state 3: account and real name are taken from the input fields
        if (!wxSelected && txData.getAli().getFlag_bind() == 3) {
            String zfbAccount = binding.zfbAccountInput.getText().toString();
            String zfbName = binding.zfbNameInput.getText().toString();
            cTxBean.setAli(zfbAccount);
            cTxBean.setReal_name(zfbName);
        }

        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        // The answer goes to WithdrawCallback, which holds this fragment so it can clear
        // processing and reload.
        RetrofitManager.getInstance().subscribe(apiService.withdraw(buildRequest(cTxBean)), new WithdrawCallback(this));
    }

    public final void setDetailVisible(boolean visible) {
        // GONE removes the detail panel from the layout, not just from view.
        binding.hbGzLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the withdrawal answer. The qualified super call in the constructor makes the given
     * fragment the enclosing instance that the inner BaseCallback needs, even though this class
     * itself is static.
     */
    public static class WithdrawCallback extends BaseCallback<BaseResultBean> {
        private final WithdrawFragment fragment;

        public WithdrawCallback(WithdrawFragment fragment) {
            fragment.super();
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseResultBean baseResultBean) {
            // Cleared first on any answer, so after a rejection by the server the user can submit
            // again.
            fragment.processing = false;
            if (baseResultBean.doesSuccess()) {
                LogUtils.log("TixianFragment", "onTxClick 成功");
                // Both reloads start: the withdrawal data redraws slots and counts, and the user
                // centre refreshes the session balances.
                fragment.loadTxData();
                fragment.loadMyCenter();
                // The dialog needs the screen, which the user may have left meanwhile.
                if (fragment.binding != null) {
                    Navigator.showTxSuccess(fragment.getContext(), "恭喜提现成功");
                }
            } else {
                LogUtils.log("TixianFragment", "onTxClick 失败");
                // On a rejected withdrawal the server's message is shown as it is.
                ToastUtils.showMessage(baseResultBean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            // processing must also be reset on error, or every later tap would return at the check
            // in submitWithdraw.
            super.onError(e);
            fragment.processing = false;
            LogUtils.log("TixianFragment", "onTxClick 失败");
        }
    }

    /**
     * Stores user-centre figures in UserSession only and updates no view. They are read the next
     * time onResume or selectCashSlot runs.
     */
    public static class MyCenterCallback extends BaseCallback<BaseResultBean<MMyCenter>> {
        private final WithdrawFragment fragment;

        public MyCenterCallback(WithdrawFragment fragment) {
            fragment.super();
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseResultBean<MMyCenter> result) {
            if (result.doesSuccess()) {
                LogUtils.log("TixianFragment", "getMyCenter 成功");
                // Four session values are replaced: today's coins, credits, welfare and the coupon
                // count.
                UserSession.getInstance().setTodayCoin(result.getData().getTodaycoin());
                UserSession.getInstance().setCredits(result.getData().getCredits());
                UserSession.getInstance().setWelfare(result.getData().getWelfare());
                UserSession.getInstance().setTxqNum(result.getData().getTxq_num());
            } else {
                LogUtils.log("TixianFragment", "getMyCenter 失败");
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtils.log("TixianFragment", "getSignInfo 失败");
        }
    }

    /**
     * Passes withdrawal data to showData and stops the pull-to-refresh spinner on every outcome.
     */
    public static class TxDataCallback extends BaseCallback<BaseResultBean<MTXData>> {
        private final WithdrawFragment fragment;

        public TxDataCallback(WithdrawFragment fragment) {
            fragment.super();
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseResultBean<MTXData> result) {
            if (result.doesSuccess()) {
                LogUtils.log("TixianFragment", "getTxData 成功");
                // showData keeps the data even when the view is gone; welfare is then also saved
                // in the session.
                fragment.showData(result.getData());
                UserSession.getInstance().setWelfare(result.getData().getWelfare());
            } else {
                LogUtils.log("TixianFragment", "getTxData 失败");
            }
            // The swipe indicator is stopped on both success and failure, so it never stays
            // spinning after a request ends, while the view is still there.
            if (fragment.binding != null && fragment.binding.refresh.isRefreshing()) {
                fragment.binding.refresh.setRefreshing(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtils.log("TixianFragment", "getTxData 失败");
            // Same spinner stop as on success, guarded in the same way against a destroyed view.
            if (fragment.binding != null && fragment.binding.refresh.isRefreshing()) {
                fragment.binding.refresh.setRefreshing(false);
            }
        }
    }

    /**
     * Requests the user centre with an empty BaseBean body; MyCenterCallback handles the answer.
     */
    public void loadMyCenter() {
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        RetrofitManager.getInstance().subscribe(apiService.getMyCenter(buildRequest(new BaseBean<>())), new MyCenterCallback(this));
    }

    /**
     * Requests withdrawal data with an empty BaseBean body. It is called from onResume,
     * bindClickListeners, pull-to-refresh and after a successful withdrawal. Each answer runs
     * showData when it arrives, so the last answer to arrive decides what is shown.
     */
    public void loadTxData() {
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        RetrofitManager.getInstance().subscribe(apiService.getTxData(buildRequest(new BaseBean<>())), new TxDataCallback(this));
    }

    /**
     * Shows only the channels whose is_open is 1, then marks the chosen one and fills its account
     * row.
     */
    public final void refreshAccountViews() {
        // A channel chosen before the first data arrives is shown when showData renders it.
        if (txData == null) {
            return;
        }
        if (txData.getAli().getIs_open() == 1) {
            binding.zfbLayout.setVisibility(View.VISIBLE);
        } else {
            binding.zfbLayout.setVisibility(View.GONE);
        }
        if (txData.getWx().getIs_open() == 1) {
            binding.wxLayout.setVisibility(View.VISIBLE);
        } else {
            binding.wxLayout.setVisibility(View.GONE);
        }

        // With WeChat chosen, the Alipay input fields are hidden and the shared zfbAccountShow row
        // shows the WeChat nickname or "未绑定". The bind button is visible only while the account is
        // unbound.
        if (wxSelected) {
            binding.wxChose.setTextColor(getResources().getColor(R.color.color_normal));
            binding.zfbChose.setTextColor(getResources().getColor(R.color.color_task_un));
            binding.wxChose.setText(R.string.icon_chose);
            binding.zfbChose.setText(R.string.icon_chose_un);
            binding.zfbInputAccountLayout.setVisibility(View.GONE);
            if (txData.getWx().getFlag_bind() == 1) {
                binding.zfbAccountShow.setText("微信号：" + txData.getWx().getNick_name());
                binding.zfbBind.setVisibility(View.INVISIBLE);
            } else {
                binding.zfbAccountShow.setText("微信号：未绑定");
                binding.zfbBind.setVisibility(View.VISIBLE);
            }
        } else {
            binding.zfbChose.setTextColor(getResources().getColor(R.color.color_normal));
            binding.wxChose.setTextColor(getResources().getColor(R.color.color_task_un));
            binding.zfbChose.setText(R.string.icon_chose);
            binding.wxChose.setText(R.string.icon_chose_un);
            // The Alipay account row is filled by refreshAlipayAccount.
            refreshAlipayAccount();
        }
    }

    /**
     * Shows the Alipay nickname when flag_bind is 1 and the bind button for any other value. The
     * input layout is hidden in both cases. It needs txData to be non-null, which holds here
     * because its only caller returns early otherwise.
     */
    public final void refreshAlipayAccount() {
        if (txData.getAli().getFlag_bind() == 1) {
            binding.zfbAccountShow.setText("支付宝账号：" + txData.getAli().getNick_name());
            binding.zfbBind.setVisibility(View.INVISIBLE);
        } else {
            binding.zfbAccountShow.setText("支付宝账号：未绑定");
            binding.zfbBind.setVisibility(View.VISIBLE);
        }
        binding.zfbInputAccountLayout.setVisibility(View.GONE);
    }
}
