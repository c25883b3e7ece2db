/*
 * Base for the app's screens: request bodies are built as JSON through RetrofitManager, and
 * ResultCallback leaves subclasses only onSuccess to write.
 */
package app.client.core.base;

import androidx.appcompat.app.AppCompatActivity;

import app.client.core.net.ApiCallback;
import app.client.core.net.RetrofitManager;
import app.client.core.util.common.LogUtils;

import com.xq.qyad.bean.BaseBean;

import okhttp3.RequestBody;

public class BaseActivity extends AppCompatActivity {

    public RequestBody getRequestBody(BaseBean bean) {
        return RetrofitManager.jsonBody(bean);
    }

    /**
     * Inner, not static, so every callback keeps its activity reachable; a failure is logged under
     * the callback's own class name and goes no further.
     */
    public abstract class ResultCallback<T> implements ApiCallback<T> {
        @Override
        public void onError(Throwable e) {
            LogUtils.i(getClass().getSimpleName(), "request failed: " + e);
        }
    }
}
