package com.talnobex.evcharge.presenter;

/**
 * Scan-screen requests, adding the gun-list and user-info queries to ViewMarker.
 */
public interface ChargeView extends ViewMarker {

    /**
     * 查询枪列表（已保存的桩号优先，否则用站点编码）
     * @param stationCode
     */
    public void queryPileGuns(String stationCode);

    /**
     * 查询用户信息
     * @param userId
     */
    public void queryUserInfo(String userId);
}
