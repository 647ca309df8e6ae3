/*
 * Feeds the station map and list screens: it requests map stations, a paged station list, station
 * labels and city info through the repository, and matches each EventBus reply to this instance by
 * tag. Map-station replies replace what the view shows, while first-page and next-page list
 * replies both go to appendStations. The loading flag decides whether map and city requests raise
 * a blocking dialog, which the station and city handlers dismiss. The remaining subscribers relay
 * UI events straight to the view.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.StationListView;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.event.FilterEvent;
import com.talnobex.evcharge.network.event.SearchEvent;
import com.talnobex.evcharge.network.event.StationMapTipsAdapterEvent;
import com.talnobex.evcharge.network.event.StationSListFragmentEvent;
import com.talnobex.evcharge.network.request.CityInfoForm;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.response.CityResp;
import com.talnobex.evcharge.network.response.StationLabelResp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.data.CityDataResp;
import com.talnobex.evcharge.network.response.entity.CityItem;
import com.talnobex.evcharge.network.response.entity.FinishAppoInfo;
import com.talnobex.evcharge.network.response.entity.SwitchFragmentInfo;
import com.talnobex.evcharge.ue.ui.map.SearchActivity;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationListPresenter extends BasePresenter<StationListView> implements StationsListView {
    private static final String TAG = "c9";
    private final int stationsRequestTag = hashCode() + 1;
    private final int labelRequestTag = hashCode() + 2;
    private final int firstPageTag = hashCode() + 3;
    private final int nextPageTag = hashCode() + 4;
    /**
     * Off by default, so no dialog is shown until setLoadingEnabled(true) is called.
     */
    private boolean loading = false;
    /**
     * Holds the page number most recently sent by requestListStations, not a count of items per
     * page.
     */
    private int pageSize = 0;
    /**
     * Tags are hashCode() offsets 1 to 5, one per kind of request, so the handlers below can tell
     * which call a reply answers.
     */
    private int cityRequestTag = hashCode() + 5;


    @Inject
    public StationListPresenter(ApiClient requestManager) {
        this.repository = requestManager;
    }

    @Override
    public void requestMapStations(StationsForm stationsForm) {
        if (loading) {
            DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        }
        repository.getStations(view.getCompositeSubscription(),stationsRequestTag,stationsForm);
    }

    public void setLoadingEnabled(boolean flag) {
        this.loading = flag;
    }


    @Override
    public void queryStationLabels() {
        // No dialog here; the label reply is shown only when it carries data.
        repository.getStationLabels(view.getCompositeSubscription(), labelRequestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationLabelResp resp) {
        if (resp.getTag() == labelRequestTag) {
            if (resp.hasAdaptaData()) {
                view.showStationLabels(resp);
            }
        }
    }

    public void requestCityInfo(CityInfoForm cityInfoForm) {
        if (loading) {
            DialogManager.showBlockingLoadingDialog(context, R.string.loading);
        }
        repository.searchCities(view.getCompositeSubscription(),cityRequestTag,cityInfoForm);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResp resp) {
        if (resp == null) return;
        if (resp.getTag() != cityRequestTag) return;
        DialogManager.dismissLoadingDialog();
        // On a handled error the dialog is already dismissed and the view is not told of any city.
        if (ViewUtils.handleError(context, resp)) return;
        CityDataResp data = resp.getData();
        CityItem cityItem = null;
        if (data != null) {
            List<CityItem> areaList = data.getAreaList();
            if (areaList != null && areaList.size() > 0) {
                cityItem = areaList.get(0);
            }
        }
        // Example: an area list of three items shows the first one; null data or an empty list
        // calls showCity(null).
        view.showCity(cityItem);
    }

    @Override
    public void requestListStations(StationsListForm stationsForm, int pageNo, boolean isFirstPage, int itemCount) {

        // The first page is 1; otherwise the page is computed from the itemCount argument with size
        // 10. Example: the result is sent as the page number with a fixed page size of 10.
        this.pageSize = isFirstPage ? 1 : ViewUtils.calcPageIndex(itemCount, 10);
        int tag = isFirstPage ? firstPageTag : nextPageTag;
        // The size sent is always 10, for both the first and later pages.
        repository.getStationsList(view.getCompositeSubscription(),tag,stationsForm,this.pageSize,10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsRes stationsResp) {
        // This guard drops StationsRes events tagged for other presenters or requests.
        if (stationsResp.getTag() == stationsRequestTag || stationsResp.getTag() == firstPageTag || stationsResp.getTag() == nextPageTag) {
            DialogManager.dismissLoadingDialog();
            // The second argument is 0 for map stations and 1 for either list page, including the
            // first.
            if (stationsResp.getTag() == stationsRequestTag)
                view.showStations(stationsResp, 0);
            else
                view.appendStations(stationsResp, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchEvent event) {
        // Only searches of SearchActivity.defaultType reach this view; other search types are
        // ignored.
        if (event.getSearchType() == SearchActivity.defaultType)
            view.onSearch(event.getKey());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchFragmentInfo fragmentInfo) {
        // A null fragment info is dropped before it reaches the view.
        if (fragmentInfo == null) return;
        view.switchFragment(fragmentInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishAppoInfo event) {
        if (event != null) {
            view.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FilterEvent event) {
        if (event != null) {
            view.hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent event) {
        if (event != null) {
            view.onCityListEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationMapTipsAdapterEvent event) {
        if (event != null) {
            view.showRetry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationSListFragmentEvent event) {
        if (event != null) {
            view.onStationListEvent(event);
        }
    }


}
