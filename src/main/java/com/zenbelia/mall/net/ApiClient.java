/*
 * Builds the Retrofit service that request helpers reach through the static apiList field. init
 * must run first: it stores the configuration, has ApiConstants record the host for its
 * data-source type, and creates the service against that host. Until then apiList is null.
 */
package com.zenbelia.mall.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Api 接口
 */

public final class ApiClient {
    private static final String TAG = "ApiClient";
    public static ApiConfiguration configuration;

    public static ApiList apiList;
    /**
     * 1000 * 60 = 60000 ms, so each of the connect, read and write timeouts is one minute.
     */
    private static long TIME_OUT = 1000 * 60;

    /**
     * 初始化网络配置
     *
     * @param configuration ApiList的配置文件 {@link ApiConfiguration}
     */
    public static void init(ApiConfiguration configuration) {
        ApiClient.configuration = configuration;
        apiList = ApiClient.initApiService(ApiConstants.sChooseApi(ApiClient.configuration.getDataSourceType()), ApiList.class);
    }

    /**
     * 创建指定接口的网络服务
     *
     * @param baseUrl 服务根地址
     * @param service 服务接口类
     * @param <T>     服务类型
     * @return 服务实例
     */
    private static <T> T initApiService(String baseUrl, Class<T> service) {
        // 配置网络
        OkHttpClient httpClient = new OkHttpClient();
        // newBuilder starts from the default client, so only the three timeouts change. Retrofit
        // asks converters in the order they were added: the scalars converter goes first and
        // handles plain String and primitive bodies, and Gson handles the rest.
        OkHttpClient client = httpClient.newBuilder()
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .build();

        // 初始化服务
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(service);
    }
}
