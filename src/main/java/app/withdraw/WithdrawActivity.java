/*
 * Entry screen. It fires the config and user-centre requests together, copies each successful
 * answer into UserSession, and counts answers in onAnswer. The second answer, in either order,
 * puts WithdrawFragment into the content view.
 */
package app.withdraw;

import android.os.Bundle;

import app.client.core.base.BaseActivity;
import app.client.core.net.ApiService;
import app.client.core.net.RetrofitManager;
import app.client.core.util.common.UserSession;

import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MConfig;
import com.xq.qyad.bean.home.MMyCenter;

/** The start: loads the config and the user centre into the session, then shows the withdraw screen. */
public class WithdrawActivity extends BaseActivity {
    /**
     * The number of requests answered so far. It is read and changed only on the main thread,
     * where callbacks arrive, so no locking is used.
     */
    private int answered = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both requests are enqueued before either answers, so they run in parallel and their
        // answers may arrive in either order.
        ApiService api = RetrofitManager.getInstance().create(ApiService.class);
        RetrofitManager.getInstance().subscribe(api.getConfig(getRequestBody(new BaseBean<>())), new ResultCallback<BaseResultBean<MConfig>>() {
            @Override
            public void onSuccess(BaseResultBean<MConfig> result) {
                // A status other than 1 still counts as an answer, so the screen appears with the
                // previous or default config.
                if (result.doesSuccess()) {
                    UserSession.getInstance().setConfig(result.getData());
                }
                onAnswer();
            }
        });
        RetrofitManager.getInstance().subscribe(api.getMyCenter(getRequestBody(new BaseBean<>())), new ResultCallback<BaseResultBean<MMyCenter>>() {
            @Override
            public void onSuccess(BaseResultBean<MMyCenter> result) {
                if (result.doesSuccess()) {
                    // Only the fields the session keeps are copied; the rest of the centre is
                    // dropped.
                    MMyCenter center = result.getData();
                    UserSession.getInstance().setTodayCoin(center.getTodaycoin());
                    UserSession.getInstance().setCredits(center.getCredits());
                    UserSession.getInstance().setWelfare(center.getWelfare());
                    UserSession.getInstance().setTxqNum(center.getTxq_num());
                    UserSession.getInstance().setUserId(center.getUser_id());
                }
                onAnswer();
            }
        });
    }

    /** Once both have answered, the withdraw screen is shown with its back button. */
    private void onAnswer() {
        // The first answer makes answered 1 and returns. The second makes it 2 and continues. A
        // failed call reaches only the inherited onError, which does not count.
        if (++answered < 2) {
            return;
        }
        Bundle args = new Bundle();
        // The fragment reads this flag from its arguments.
        args.putBoolean("needBack", true);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        // The fragment is put into android.R.id.content, so this activity sets no layout of its
        // own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
