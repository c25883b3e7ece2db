/*
 * Retrofit turns these declarations into calls; RetrofitManager.subscribe runs them.
 */
package app.client.core.net;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MConfig;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.tx.MTXData;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's API; every call posts a JSON body and answers a BaseResultBean. */
public interface ApiService {
    /**
     * The paths are relative, so Retrofit resolves them against the base URL that RetrofitManager
     * sets.
     */
    @POST("api/config")
    Call<BaseResultBean<MConfig>> getConfig(@Body RequestBody body);

    @POST("api/user/center")
    Call<BaseResultBean<MMyCenter>> getMyCenter(@Body RequestBody body);

    @POST("api/tx/data")
    Call<BaseResultBean<MTXData>> getTxData(@Body RequestBody body);

    /**
     * Raw BaseResultBean: Gson has no type for data here and builds it as generic maps and lists.
     */
    @POST("api/tx/withdraw")
    Call<BaseResultBean> withdraw(@Body RequestBody body);
}
