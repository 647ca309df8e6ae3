/*
 * View contract for an activity's user list, with separate callbacks to show users, show an empty
 * state, or hide the list.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.ActivityUser;

import java.util.List;

public interface ActivityUserView extends BaseView {
    void showActivityUsers(List<ActivityUser> users);

    void showEmptyUsers();

    void hideUsers();
}
