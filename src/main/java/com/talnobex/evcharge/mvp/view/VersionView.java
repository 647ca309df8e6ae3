/*
 * View contract that receives a VersionInfoResp describing the app version.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.VersionInfoResp;

public interface VersionView extends BaseView {
    void showVersionInfo(VersionInfoResp data);
}
