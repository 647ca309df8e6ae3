package com.talnobex.evcharge.presenter;

/**
 * Contract for saving the user's profile: user id, user name, nickname, sex, birthdate and head picture URL.
 */
public interface FeedbackContract {
    public void modifyUserInfo(String userId,String userName,String nickname,int sex,String birthdate,String headPicUrl);
}
