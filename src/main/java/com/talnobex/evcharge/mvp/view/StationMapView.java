package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.response.entity.StationItem;

import java.util.List;

/**
 * 通过实现 StationMapView 接口为获取到的地图信息提供参数
 *
 */
public interface StationMapView extends BaseView {
    //显示定位信息
    void moveToLocation(AMapLocation aMapLocation);
    //显示地图站点信息
    void showStations(List<StationItem> stationItems);
    //显示进度条
    void showProgress();
    //隐藏进度条
    void hideProgress();
    //显示分页站点信息
    void addStations(List<StationItem> stationItems);
    //无结果时提示
    void showNoStations();
}
