/*
 * Lazily creates one Retrofit on the backend's base URL with a Gson converter, and forwards every
 * answer to the main looper. create gives typed service objects, jsonBody builds their request
 * bodies, and subscribe enqueues a call and sorts the outcome into onSuccess or onError.
 */
package app.client.core.net;

import android.os.Handler;
import android.os.Looper;

import app.client.core.base.BaseApplication;
import app.client.core.util.common.JsonUtils;

import com.my.yykd.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit on the backend's base URL; answers reach the callbacks on the main thread. */
public class RetrofitManager {
    /**
     * Content type of every body built by jsonBody.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static RetrofitManager instance;

    private final Retrofit retrofit;

    /**
     * Reads the base URL from BaseApplication, so the first getInstance must come after the
     * Application's onCreate.
     */
    private RetrofitManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    /**
     * Synchronized, so concurrent first calls still build only one Retrofit.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * Serialised with Gson through JsonUtils; a null bean becomes the JSON text null.
     */
    public static RequestBody jsonBody(Object bean) {
        return RequestBody.create(JSON, JsonUtils.toJson(bean));
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> void subscribe(Call<T> call, ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx answer with no body counts as an error. HttpException wraps the response,
                // so its code() tells, for example, a 204 from a 500.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network failures and conversion errors such as malformed JSON arrive here.
                callback.onError(t);
            }
        });
    }
}
