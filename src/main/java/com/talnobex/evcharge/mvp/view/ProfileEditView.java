/*
 * Extends ProfileView and redeclares three of its methods with identical signatures, so it adds no
 * new obligations for implementers.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.UserResp;

public interface ProfileEditView extends ProfileView {
    @Override
    void updateUserProfile(UserResp userProfile);

    @Override
    void onEditStart();

    @Override
    void onEditEnd();
}
