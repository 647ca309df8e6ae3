package com.talnobex.evcharge.network;

import g.a.y;

import k.f0;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service for whole-file downloads from any URL.
 */
public interface RetrofitDownload {

    /**
     * Download
     * @param fileUrl 完整的url地址
     */
    @Streaming
    @GET
    y<f0> downloadRetrofit(@Url String fileUrl);

}
