package com.talnobex.evcharge.presenter;

/**
 * View callbacks for one activity user's details, loading and empty state.
 */
public interface ActivityUserDetailView {

    void showLoading();

    void showActivityUser(String pileId);

    void showActivityUsersEmpty();

    void showActivityUserName(String pileId);

    void showActivityUserTime(String pileId);

    void showActivityUserStatus(String pileId);

    void showActivityUserPhone(String pileId);

    void showActivityUserError(String pileId);
}
