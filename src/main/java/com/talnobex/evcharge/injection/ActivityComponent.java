/*
 * Declares which screens can have their dependencies filled in by the activity-level Dagger
 * component, which draws its bindings from AppComponent. Each method takes an activity or fragment
 * instance the caller already holds, has its injectable fields set, and hands back that same
 * object; the component never creates a screen itself. A screen class not listed here cannot be
 * injected through this component, and adding one means adding both a method here and a matching
 * provider, injector and method in ActivityComponentImpl.
 */
package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.ue.ui.WelcomeActivity;
import com.talnobex.evcharge.ue.ui.about.AboutActivity;
import com.talnobex.evcharge.ue.ui.activity.ActyDetailActivity;
import com.talnobex.evcharge.ue.ui.activity.ActyListActivity;
import com.talnobex.evcharge.ue.ui.card.CardApplyActivity;
import com.talnobex.evcharge.ue.ui.card.CardBindingActivity;
import com.talnobex.evcharge.ue.ui.card.CardStatusActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.join.PileJoinActivity;
import com.talnobex.evcharge.ue.ui.join.PileMapActivity;
import com.talnobex.evcharge.ue.ui.map.FilterActivity;
import com.talnobex.evcharge.ue.ui.map.SearchActivity;
import com.talnobex.evcharge.ue.ui.map.StationsMapActivity;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;

import dagger.Component;

/**
 * dependencies = AppComponent.class means any binding this component needs but does not declare
 * must come from a provision method on AppComponent; ActivityComponentImpl reads only apiClient()
 * from it.
 */
@Component(
        dependencies = AppComponent.class
)
public interface ActivityComponent {
    /**
     * Each method here is a members-injection method: it returns the argument itself after
     * injection, not a new object, so the caller can keep using the reference it passed in.
     */
    WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivity);

    AboutActivity injectAboutActivity(AboutActivity aboutActivity);

    ActyDetailActivity injectActyDetailActivity(ActyDetailActivity actyDetailActivity);

    ActyListActivity injectActyListActivity(ActyListActivity actyListActivity);

    CardApplyActivity injectCardApplyActivity(CardApplyActivity cardApplyActivity);

    CardBindingActivity injectCardBindingActivity(CardBindingActivity cardBindingActivity);

    CardStatusActivity injectCardStatusActivity(CardStatusActivity cardStatusActivity);

    HomeActivity injectHomeActivity(HomeActivity homeActivity);

    /**
     * Fragments share this component with activities; HomeFragment is wired from the same
     * AppComponent-backed graph as HomeActivity, but the implementation gives it a HomePresenter
     * where HomeActivity gets a MainPresenter.
     */
    com.talnobex.evcharge.ue.ui.home.HomeFragment injectHomeFragment(com.talnobex.evcharge.ue.ui.home.HomeFragment homeFragment);

    PileJoinActivity injectPileJoinActivity(PileJoinActivity pileJoinActivity);

    PileMapActivity injectPileMapActivity(PileMapActivity pileMapActivity);

    FilterActivity injectFilterActivity(FilterActivity filterActivity);

    SearchActivity injectSearchActivity(SearchActivity searchActivity);

    StationsMapActivity injectStationsMapActivity(StationsMapActivity stationsMapActivity);

    /**
     * The parameter is named mapDetailFragment while its type is CityPickerFragment; only the type
     * decides which injector runs.
     */
    com.talnobex.evcharge.ue.ui.map.CityPickerFragment injectCityPickerFragment(com.talnobex.evcharge.ue.ui.map.CityPickerFragment mapDetailFragment);

    com.talnobex.evcharge.ue.ui.map.StationMapFragment injectStationMapFragment(com.talnobex.evcharge.ue.ui.map.StationMapFragment stationMapFragment);

    com.talnobex.evcharge.ue.ui.map.StationListFragment injectStationListFragment(com.talnobex.evcharge.ue.ui.map.StationListFragment stationListFragment);

    com.talnobex.evcharge.ue.ui.order.ChargingWSActivity injectChargingWSActivity(com.talnobex.evcharge.ue.ui.order.ChargingWSActivity chargingWSActivity);

    com.talnobex.evcharge.ue.ui.order.LockStateActivity injectLockStateActivity(com.talnobex.evcharge.ue.ui.order.LockStateActivity lockStateActivity);

    OrderActivity injectOrderActivity(OrderActivity orderActivity);

    /**
     * Screens from the com.talnobex.evcharge.ui.pile package sit beside the ue.ui ones, so this
     * one component spans both packages.
     */
    com.talnobex.evcharge.ui.pile.AppointmentActivity injectAppointmentActivity(com.talnobex.evcharge.ui.pile.AppointmentActivity appointmentActivity);

    com.talnobex.evcharge.ui.pile.PileInfoActivity injectPileInfoActivity(com.talnobex.evcharge.ui.pile.PileInfoActivity pileInfoActivity);

    com.talnobex.evcharge.ui.pile.StrategyActivity injectStrategyActivity(com.talnobex.evcharge.ui.pile.StrategyActivity strategyActivity);

    com.talnobex.evcharge.ue.ui.scan.ScanActivity injectScanActivity(com.talnobex.evcharge.ue.ui.scan.ScanActivity scanActivity);

    com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity injectScanChargeActivity(com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity scanChargeActivity);

    com.talnobex.evcharge.ue.ui.station.ChargeStationActivity injectChargeStationActivity(com.talnobex.evcharge.ue.ui.station.ChargeStationActivity chargeStationActivity);

    com.talnobex.evcharge.ue.ui.station.StationDetailActivity injectStationDetailActivity(com.talnobex.evcharge.ue.ui.station.StationDetailActivity stationDetailActivity);

    com.talnobex.evcharge.ue.ui.station.StationInfoActivity injectStationInfoActivity(com.talnobex.evcharge.ue.ui.station.StationInfoActivity stationInfoActivity);

    /**
     * TextUI is injected the same way as the activities; the implementation gives it a
     * WalletPresenter.
     */
    com.talnobex.evcharge.ue.ui.textui.TextUI injectTextUI(com.talnobex.evcharge.ue.ui.textui.TextUI textUI);

    com.talnobex.evcharge.ue.ui.user.LoginActivity injectLoginActivity(com.talnobex.evcharge.ue.ui.user.LoginActivity loginActivity);

    com.talnobex.evcharge.ue.ui.user.PasswordActivity injectPasswordActivity(com.talnobex.evcharge.ue.ui.user.PasswordActivity passwordActivity);

    com.talnobex.evcharge.ue.ui.user.RegisterActivity injectRegisterActivity(com.talnobex.evcharge.ue.ui.user.RegisterActivity registerActivity);
}
