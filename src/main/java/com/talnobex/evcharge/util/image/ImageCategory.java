/*
 * Maps each upload category to the folder name that ImageUploader puts into an uploaded image's
 * server key.
 */
package com.talnobex.evcharge.util.image;

/**
 * 上传图片的类别, 决定图片在图片服务器上的目录
 */
public enum ImageCategory {
    AVATOR("avator"), FEEDBACK("feedback"), ALLIANCE("alliance"), AUTH("auth");

    private final String folder;

    ImageCategory(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
