package com.talnobex.evcharge.presenter;

/**
 * Contract for sending a feedback entry with its title, detail, phone, menu id, URL and cache key.
 */
public interface FeedbackContract {
    public void modifyUserInfo(String title,String detail,String phone,int menuId,String feedbackUrl,String cacheKey);
}
