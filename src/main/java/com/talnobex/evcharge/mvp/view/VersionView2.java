/*
 * Declares callbacks for a VersionInfoResp, a single UserInfoItem, an int status and an int count.
 * A signal with no arguments hides the version info.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;

public interface VersionView2 extends BaseView {

    void showVersionInfo(VersionInfoResp versionInfo);

    void showUserInfoItem(UserInfoItem userInfoItem);

    void showVersionStatus(int status);

    void hideVersionInfo();

    void showVersionCount(int count);
}
