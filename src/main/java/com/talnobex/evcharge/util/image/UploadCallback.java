/*
 * Receives ImageUploader's result: the list of uploaded keys, or an error message.
 */
package com.talnobex.evcharge.util.image;

import java.util.ArrayList;

/**
 * 图片上传结果, 在主线程回调; 成功时给出各图片在图片服务器上的路径
 */
public interface UploadCallback {

    void onSuccess(ArrayList<String> paths);

    void onFailure(String desc);
}
