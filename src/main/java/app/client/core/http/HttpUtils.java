/*
 * Sends a body as JSON to a path under the backend's base URL, waits for the answer and returns
 * its body as text.
 */
package app.client.core.http;

import java.io.IOException;

import app.client.core.base.BaseApplication;
import app.client.core.net.RetrofitManager;

import com.my.yykd.R;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Plain synchronous posts to the backend, for the calls outside ApiService. */
public class HttpUtils {
    /**
     * One shared client, so its connection pool and threads are reused across posts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts body as JSON to url resolved against the backend's base URL ("" is the base URL itself). */
    public static String post(String url, Object body) throws IOException {
        // resolve follows URL rules. With a base ending in a slash, "api/x" is appended to the
        // base path, while "/api/x" replaces that path.
        HttpUrl target = HttpUrl.get(BaseApplication.getInstance().getString(R.string.base_url)).resolve(url);
        Request request = new Request.Builder().url(target).post(RetrofitManager.jsonBody(body)).build();
        // execute blocks the calling thread until the answer arrives. try-with-resources closes
        // the response once its body has been read.
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
