/*
 * Extends UserView with profile callbacks. These show or update a UserResp, show a phone number
 * string, and signal when editing starts and ends.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.UserResp;

public interface ProfileView extends UserView {
    void showUserProfile(UserResp userProfile);

    void updateUserProfile(UserResp userProfile);

    void showUserPhone(String userPhone);

    void onEditStart();

    void onEditEnd();
}
