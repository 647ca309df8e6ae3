/*
 * Handles a tap on a pile in a station's list. When ActivityNavigator.requireLogin returns true,
 * it opens the pile's detail screen with the owning activity's station id and power range, or
 * shows a not-open toast if that activity's stationOpen flag is false.
 */
package com.talnobex.evcharge.ue.ui.station;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.util.ToastHelper;

class PileSelectHandler extends StationDetailActivity.PileSelectCallback {

        private StationDetailActivity stationActivity;

        PileSelectHandler(StationDetailActivity activity) {
            // PileSelectCallback is a non-static inner class, so its constructor needs an
            // enclosing StationDetailActivity, passed through this qualified super call.
            activity.super();
            this.stationActivity = activity;
        }

        @Override
        public void onPileSelected(StationPile pile) {
            // 点击桩的时候检测是否登录
            if(ActivityNavigator.requireLogin(stationActivity)){
                if(stationActivity.stationOpen){
                    ActivityNavigator.openPileInfo(stationActivity, stationActivity.mStationId, pile, stationActivity.minPower,stationActivity.maxPower);
                } else {
                    ToastHelper.showShortToast(R.string.station_not_open);
                }
            }

        }
    }
