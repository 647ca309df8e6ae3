/*
 * A Retrofit download call that takes a full URL in place of the base URL and streams the body
 * rather than buffering it in memory.
 */
package com.talnobex.evcharge.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitDownload {

    /**
     * Download
     * @param fileUrl 完整的url地址
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadRetrofit(@Url String fileUrl);

}
