package app.client.core.ui;

import androidx.fragment.app.Fragment;

import app.client.core.net.ApiCallback;
import app.client.core.net.RetrofitManager;
import app.client.core.util.common.LogUtils;

import com.xq.qyad.bean.BaseBean;

import okhttp3.RequestBody;

/**
 * Base for the app's fragments, mirroring BaseActivity: JSON request bodies through
 * RetrofitManager, and callbacks that only log failures.
 */
public class BaseFragment extends Fragment {

    public RequestBody buildRequest(BaseBean bean) {
        return RetrofitManager.jsonBody(bean);
    }

    /**
     * Inner, so each callback holds its fragment; onError only logs, under the callback's own
     * class name.
     */
    public abstract class BaseCallback<T> implements ApiCallback<T> {
        @Override
        public void onError(Throwable e) {
            LogUtils.i(getClass().getSimpleName(), "request failed: " + e);
        }
    }
}
