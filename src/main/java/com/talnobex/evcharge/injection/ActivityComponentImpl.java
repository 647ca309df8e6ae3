/*
 * Implements ActivityComponent by wiring, for each screen, a presenter provider built on the
 * ApiClient from AppComponent into a members injector for that screen. Construction runs
 * newBuilder(), then appComponent(...), then build(); build() calls the private constructor, which
 * runs initialize once to create every provider and injector up front. Each inject method then
 * only runs its prepared injector on the activity or fragment passed in and returns it. All
 * presenter factories share one AppServiceProvider, which asks AppComponent for the ApiClient each
 * time get() is called instead of holding one.
 */
package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.presenter.ChargePresenter;
import com.talnobex.evcharge.presenter.StationsMapPresenter;
import com.talnobex.evcharge.presenter.ChargePresenter_Factory;
import com.talnobex.evcharge.presenter.StationsMapPresenter_Factory;
import com.talnobex.evcharge.presenter.StationInfoPresenter;
import com.talnobex.evcharge.presenter.RefundCheckPresenter;
import com.talnobex.evcharge.presenter.StationListPresenter;
import com.talnobex.evcharge.presenter.StationInfoPresenterFactory;
import com.talnobex.evcharge.presenter.RefundCheckPresenterFactory;
import com.talnobex.evcharge.presenter.StationListPresenter_Factory;
import com.talnobex.evcharge.presenter.CityListPresenter;
import com.talnobex.evcharge.presenter.LockStatePresenter;
import com.talnobex.evcharge.presenter.PileStrategyPresenter;
import com.talnobex.evcharge.presenter.CityListPresenter_Factory;
import com.talnobex.evcharge.presenter.LockStatePresenter_Factory;
import com.talnobex.evcharge.presenter.PileStrategyPresenter_Factory;
import com.talnobex.evcharge.presenter.LoginPresenter;
import com.talnobex.evcharge.presenter.RegisterPresenter;
import com.talnobex.evcharge.presenter.WalletPresenter;
import com.talnobex.evcharge.presenter.LoginPresenterFactory;
import com.talnobex.evcharge.presenter.RegisterPresenterFactory;
import com.talnobex.evcharge.presenter.WalletPresenterFactory;
import com.talnobex.evcharge.presenter.PileStrategyPresenter2;
import com.talnobex.evcharge.presenter.ScanPresenter;
import com.talnobex.evcharge.presenter.PileStrategyPresenter2_Factory;
import com.talnobex.evcharge.presenter.ScanPresenterFactory;
import com.talnobex.evcharge.presenter.SimplePresenter;
import com.talnobex.evcharge.presenter.SimplePresenterFactory;
import com.talnobex.evcharge.presenter.BankCardPresenter;
import com.talnobex.evcharge.presenter.BankCardPresenter_Factory;
import com.talnobex.evcharge.presenter.CardPresenter;
import com.talnobex.evcharge.presenter.PileInfoPresenter;
import com.talnobex.evcharge.presenter.CitySelectPresenter;
import com.talnobex.evcharge.presenter.CardPresenter_Factory;
import com.talnobex.evcharge.presenter.PileInfoPresenter_Factory;
import com.talnobex.evcharge.presenter.CitySelectPresenter_Factory;
import com.talnobex.evcharge.presenter.FinishCardPresenter;
import com.talnobex.evcharge.presenter.ChargePilePresenter;
import com.talnobex.evcharge.presenter.FinishCardPresenterFactory;
import com.talnobex.evcharge.presenter.ChargePilePresenter_Factory;
import com.talnobex.evcharge.presenter.LocationPresenter;
import com.talnobex.evcharge.presenter.LocationPresenter_Factory;
import com.talnobex.evcharge.presenter.CityPresenter;
import com.talnobex.evcharge.presenter.StationPresenter;
import com.talnobex.evcharge.presenter.CityPresenterFactory;
import com.talnobex.evcharge.presenter.StationPresenter_Factory;
import com.talnobex.evcharge.presenter.ChargeStartPresenter;
import com.talnobex.evcharge.presenter.MainPresenter;
import com.talnobex.evcharge.presenter.StationDetailPresenter2;
import com.talnobex.evcharge.presenter.ChargeStartPresenter_Factory;
import com.talnobex.evcharge.presenter.MainPresenter_Factory;
import com.talnobex.evcharge.presenter.StationDetailPresenter2_Factory;
import com.talnobex.evcharge.presenter.HomePresenter;
import com.talnobex.evcharge.presenter.OrderStatusPresenter;
import com.talnobex.evcharge.presenter.FinishUrlPresenter;
import com.talnobex.evcharge.presenter.HomePresenter_Factory;
import com.talnobex.evcharge.presenter.OrderStatusPresenter_Factory;
import com.talnobex.evcharge.presenter.FinishUrlPresenter_Factory;
import com.talnobex.evcharge.presenter.VersionPresenter_Factory;
import com.talnobex.evcharge.ue.ui.WelcomeActivity;
import com.talnobex.evcharge.ue.ui.about.AboutActivity;
import com.talnobex.evcharge.ue.ui.card.CardBindingActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.join.PileJoinActivity;
import com.talnobex.evcharge.ue.ui.join.PileMapActivity;
import com.talnobex.evcharge.ue.ui.map.FilterActivity;
import com.talnobex.evcharge.ue.ui.map.SearchActivity;
import com.talnobex.evcharge.ue.ui.map.StationsMapActivity;
import com.talnobex.evcharge.ue.ui.map.StationsMapActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.order.LockStateActivity;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;
import com.talnobex.evcharge.ue.ui.scan.ScanActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are assigned only in initialize and afterwards only read by the inject methods, so one
 * instance can serve any number of injections of any listed screen.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Shared by every presenter factory below; it wraps the builder's AppComponent so the
     * ApiClient is fetched each time get() runs, not once when this component is built.
     */
    private Provider<ApiClient> appService;

    /**
     * MainPresenter provider; homeInjector hands it to HomeActivity.
     */
    private Provider<MainPresenter> chargingRepositoryProvider;

    private dagger.MembersInjector<HomeActivity> homeInjector;

    /**
     * HomePresenter provider that homeFragmentInjector gives to HomeFragment.
     */
    private Provider<HomePresenter> homeFragmentRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.home.HomeFragment> homeFragmentInjector;

    /**
     * PromotionPresenter provider that actyListInjector gives to ActyListActivity.
     */
    private Provider<com.talnobex.evcharge.presenter.PromotionPresenter> actyListRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.activity.ActyListActivity> actyListInjector;

    /**
     * PayPresenter provider that actyDetailInjector gives to ActyDetailActivity.
     */
    private Provider<com.talnobex.evcharge.presenter.PayPresenter> actyDetailRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.activity.ActyDetailActivity> actyDetailInjector;

    /**
     * ChargePresenter provider behind chargingWSInjector for ChargingWSActivity.
     */
    private Provider<ChargePresenter> chargingWSRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.order.ChargingWSActivity> chargingWSInjector;

    /**
     * OrderStatusPresenter provider that orderInjector gives to OrderActivity.
     */
    private Provider<OrderStatusPresenter> orderRepositoryProvider;

    private dagger.MembersInjector<OrderActivity> orderInjector;

    /**
     * SimplePresenter provider for ScanActivity; ScanChargeActivity gets the separate
     * ScanPresenter below.
     */
    private Provider<SimplePresenter> scanRepositoryProvider;

    private dagger.MembersInjector<ScanActivity> scanInjector;

    /**
     * ScanPresenter provider, used only by scanChargeInjector.
     */
    private Provider<ScanPresenter> scanChargeRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity> scanChargeInjector;

    /**
     * StationDetailPresenter2 provider; it feeds StationInfoActivity, while StationDetailActivity
     * gets StationPresenter.
     */
    private Provider<StationDetailPresenter2> stationInfoRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.station.StationInfoActivity> stationInfoInjector;

    /**
     * LockStatePresenter provider that lockStateInjector gives to LockStateActivity.
     */
    private Provider<LockStatePresenter> lockRepositoryProvider;

    private dagger.MembersInjector<LockStateActivity> lockStateInjector;

    /**
     * ChargePilePresenter provider for PileJoinActivity; PileJoinPresenter is wired to
     * ServerHomeFragment in DialogComponentImpl instead.
     */
    private Provider<ChargePilePresenter> joinRepositoryProvider;

    private dagger.MembersInjector<PileJoinActivity> pileJoinInjector;

    /**
     * VersionPresenter provider that aboutInjector gives to AboutActivity.
     */
    private Provider<com.talnobex.evcharge.presenter.VersionPresenter> aboutRepositoryProvider;

    private dagger.MembersInjector<AboutActivity> aboutInjector;

    /**
     * WalletPresenter provider that textUIInjector gives to TextUI.
     */
    private Provider<WalletPresenter> textUIRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.textui.TextUI> textUIInjector;

    /**
     * CardPresenter provider that cardBindingInjector gives to CardBindingActivity.
     */
    private Provider<CardPresenter> cardBindingRepositoryProvider;

    private dagger.MembersInjector<CardBindingActivity> cardBindingInjector;

    /**
     * BankCardPresenter provider that cardApplyInjector gives to CardApplyActivity.
     */
    private Provider<BankCardPresenter> cardApplyRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.card.CardApplyActivity> cardApplyInjector;

    /**
     * FinishCardPresenter provider that cardStatusInjector gives to CardStatusActivity.
     */
    private Provider<FinishCardPresenter> cardStatusRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.card.CardStatusActivity> cardStatusInjector;

    /**
     * StationListPresenter provider for StationsMapActivity, whereas StationListFragment receives
     * StationsMapPresenter through mapInjector; the two map screens cross over.
     */
    private Provider<StationListPresenter> stationsMapRepositoryProvider;

    private dagger.MembersInjector<StationsMapActivity> stationsMapInjector;

    /**
     * CitySelectPresenter provider that searchInjector gives to SearchActivity.
     */
    private Provider<CitySelectPresenter> searchRepositoryProvider;

    private dagger.MembersInjector<SearchActivity> searchInjector;

    /**
     * StationsMapPresenter provider, feeding mapInjector.
     */
    private Provider<StationsMapPresenter> mapRepositoryProvider;

    /**
     * Injects StationListFragment, as injectStationListFragment shows.
     */
    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.map.StationListFragment> mapInjector;

    /**
     * CityListPresenter provider that mapDetailFragmentInjector gives to CityPickerFragment.
     */
    private Provider<CityListPresenter> mapDetailRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.map.CityPickerFragment> mapDetailFragmentInjector;

    /**
     * PileStrategyPresenter2 provider for StationMapFragment; StrategyActivity uses the separate
     * PileStrategyPresenter.
     */
    private Provider<PileStrategyPresenter2> stationMapRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.map.StationMapFragment> stationMapFragmentInjector;

    /**
     * StationPresenter provider that stationDetailInjector gives to StationDetailActivity.
     */
    private Provider<StationPresenter> stationDetailRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.station.StationDetailActivity> stationDetailInjector;

    /**
     * LoginPresenter provider that loginInjector gives to LoginActivity.
     */
    private Provider<LoginPresenter> loginRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.user.LoginActivity> loginInjector;

    /**
     * RegisterPresenter provider that registerInjector gives to RegisterActivity.
     */
    private Provider<RegisterPresenter> registerRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.user.RegisterActivity> registerInjector;

    /**
     * RefundCheckPresenter provider that passwordInjector gives to PasswordActivity.
     */
    private Provider<RefundCheckPresenter> passwordRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.user.PasswordActivity> passwordInjector;

    /**
     * LocationPresenter provider that pileMapInjector gives to PileMapActivity.
     */
    private Provider<LocationPresenter> pileMapRepositoryProvider;

    private dagger.MembersInjector<PileMapActivity> pileMapInjector;

    /**
     * FinishUrlPresenter provider that welcomeInjector gives to WelcomeActivity.
     */
    private Provider<FinishUrlPresenter> welcomeRepositoryProvider;

    private dagger.MembersInjector<WelcomeActivity> welcomeInjector;

    /**
     * ChargeStartPresenter provider that appointmentInjector gives to AppointmentActivity.
     */
    private Provider<ChargeStartPresenter> appointmentRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ui.pile.AppointmentActivity> appointmentInjector;

    /**
     * PileStrategyPresenter provider that strategyInjector gives to StrategyActivity.
     */
    private Provider<PileStrategyPresenter> strategyRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ui.pile.StrategyActivity> strategyInjector;

    /**
     * PileInfoPresenter provider that pileInfoInjector gives to PileInfoActivity.
     */
    private Provider<PileInfoPresenter> pileInfoRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ui.pile.PileInfoActivity> pileInfoInjector;

    /**
     * CityPresenter provider that filterInjector gives to FilterActivity.
     */
    private Provider<CityPresenter> filterRepositoryProvider;

    private dagger.MembersInjector<FilterActivity> filterInjector;

    /**
     * StationInfoPresenter provider for ChargeStationActivity; StationInfoActivity takes
     * StationDetailPresenter2 instead.
     */
    private Provider<StationInfoPresenter> chargeStationRepositoryProvider;

    private dagger.MembersInjector<com.talnobex.evcharge.ue.ui.station.ChargeStationActivity> chargeStationInjector;

    /**
     * The only way in, since the constructor is private. The builder refuses to build until
     * appComponent has been given a non-null AppComponent.
     */
    public static ActivityComponentBuilder newBuilder() {
        // Every call returns a fresh builder, so separate components can be built, each from its
        // own AppComponent.
        return new ActivityComponentBuilder();
    }

    /**
     * Called only from build() after its null check, so initialize can rely on builder.appService
     * being non-null.
     */
    private ActivityComponentImpl(ActivityComponentBuilder builder) {
        this.initialize(builder);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final ActivityComponentBuilder builder) {
        // Must stay first: each factory call below receives this field's value at the moment of
        // the call, so a factory created above this line would be handed a null provider.
        this.appService = new AppServiceProvider(builder.appService);
        // Each presenter factory is given MembersInjectors.noOp(), Dagger's members injector that
        // sets no fields, together with the shared appService provider, so the ApiClient is the
        // only dependency these presenters get from here.
        this.chargingRepositoryProvider = MainPresenter_Factory.create(MembersInjectors.noOp(), appService);
        // The same order rule applies per screen: a presenter provider must be assigned before the
        // line that creates its injector, otherwise the injector would receive null.
        this.homeInjector = com.talnobex.evcharge.ue.ui.home.HomeActivityMembersInjector.create(chargingRepositoryProvider);
        this.homeFragmentRepositoryProvider = HomePresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.homeFragmentInjector = com.talnobex.evcharge.ue.ui.home.HomeFragmentMembersInjector.create(homeFragmentRepositoryProvider);
        this.actyListRepositoryProvider =
                com.talnobex.evcharge.presenter.PromotionPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.actyListInjector =
                com.talnobex.evcharge.ue.ui.activity.ActyListActivityMembersInjector.create(actyListRepositoryProvider);
        this.actyDetailRepositoryProvider =
                com.talnobex.evcharge.presenter.PayPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.actyDetailInjector =
                com.talnobex.evcharge.ue.ui.activity.ActyDetailActivityMembersInjector.create(actyDetailRepositoryProvider);
        this.chargingWSRepositoryProvider = ChargePresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.chargingWSInjector =
                com.talnobex.evcharge.ue.ui.order.ChargingWSActivityMembersInjector.create(chargingWSRepositoryProvider);
        this.orderRepositoryProvider = OrderStatusPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.orderInjector = com.talnobex.evcharge.ue.ui.order.OrderActivityMembersInjector.create(orderRepositoryProvider);
        this.scanRepositoryProvider = SimplePresenterFactory.create(MembersInjectors.noOp(), appService);
        this.scanInjector = com.talnobex.evcharge.ue.ui.scan.ScanActivityMembersInjector.create(scanRepositoryProvider);
        this.scanChargeRepositoryProvider = ScanPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.scanChargeInjector =
                com.talnobex.evcharge.ue.ui.scan.ScanChargeActivityMembersInjector.create(scanChargeRepositoryProvider);
        this.stationInfoRepositoryProvider = StationDetailPresenter2_Factory.create(MembersInjectors.noOp(), appService);
        this.stationInfoInjector =
                com.talnobex.evcharge.ue.ui.station.StationInfoActivity_MembersInjector.create(stationInfoRepositoryProvider);
        this.lockRepositoryProvider = LockStatePresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.lockStateInjector = com.talnobex.evcharge.ue.ui.order.LockStateActivityMembersInjector.create(lockRepositoryProvider);
        this.joinRepositoryProvider = ChargePilePresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.pileJoinInjector = com.talnobex.evcharge.ue.ui.join.PileJoinActivity_MembersInjector.create(joinRepositoryProvider);
        this.aboutRepositoryProvider = VersionPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.aboutInjector = com.talnobex.evcharge.ue.ui.about.AboutActivityMembersInjector.create(aboutRepositoryProvider);
        this.textUIRepositoryProvider = WalletPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.textUIInjector = com.talnobex.evcharge.ue.ui.textui.TextUIMembersInjector.create(textUIRepositoryProvider);
        this.cardBindingRepositoryProvider = CardPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.cardBindingInjector =
                com.talnobex.evcharge.ue.ui.card.CardBindingActivityMembersInjector.create(cardBindingRepositoryProvider);
        this.cardApplyRepositoryProvider = BankCardPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.cardApplyInjector =
                com.talnobex.evcharge.ue.ui.card.CardApplyActivityMembersInjector.create(cardApplyRepositoryProvider);
        this.cardStatusRepositoryProvider = FinishCardPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.cardStatusInjector =
                com.talnobex.evcharge.ue.ui.card.CardStatusActivityMembersInjector.create(cardStatusRepositoryProvider);
        this.stationsMapRepositoryProvider = StationListPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.stationsMapInjector =
                StationsMapActivity_MembersInjector.create(stationsMapRepositoryProvider);
        this.searchRepositoryProvider = CitySelectPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.searchInjector =
                com.talnobex.evcharge.ue.ui.map.SearchActivity_MembersInjector.create(searchRepositoryProvider);
        this.mapRepositoryProvider = StationsMapPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.mapInjector =
                com.talnobex.evcharge.ue.ui.map.StationListFragment_MembersInjector.create(mapRepositoryProvider);
        this.mapDetailRepositoryProvider =
                CityListPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.mapDetailFragmentInjector =
                com.talnobex.evcharge.ue.ui.map.CityPickerFragment_MembersInjector.create(mapDetailRepositoryProvider);
        this.stationMapRepositoryProvider = PileStrategyPresenter2_Factory.create(MembersInjectors.noOp(), appService);
        this.stationMapFragmentInjector =
                com.talnobex.evcharge.ue.ui.map.StationMapFragment_MembersInjector.create(stationMapRepositoryProvider);
        this.stationDetailRepositoryProvider = StationPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.stationDetailInjector =
                com.talnobex.evcharge.ue.ui.station.StationDetailActivity_MembersInjector.create(stationDetailRepositoryProvider);
        this.loginRepositoryProvider = LoginPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.loginInjector =
                com.talnobex.evcharge.ue.ui.user.LoginActivity_MembersInjector.create(loginRepositoryProvider);
        this.registerRepositoryProvider = RegisterPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.registerInjector =
                com.talnobex.evcharge.ue.ui.user.RegisterActivity_MembersInjector.create(registerRepositoryProvider);
        this.passwordRepositoryProvider = RefundCheckPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.passwordInjector =
                com.talnobex.evcharge.ue.ui.user.PasswordActivity_MembersInjector.create(passwordRepositoryProvider);
        this.pileMapRepositoryProvider = LocationPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.pileMapInjector =
                com.talnobex.evcharge.ue.ui.join.PileMapActivity_MembersInjector.create(pileMapRepositoryProvider);
        this.welcomeRepositoryProvider = FinishUrlPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.welcomeInjector = com.talnobex.evcharge.ue.ui.WelcomeActivityMembersInjector.create(welcomeRepositoryProvider);
        this.appointmentRepositoryProvider = ChargeStartPresenter_Factory.create(MembersInjectors.noOp(), appService);
        // The ui.pile screens use injector classes named ...ActivityInjector rather than
        // ...MembersInjector, but each is built with the same create(provider) call.
        this.appointmentInjector =
                com.talnobex.evcharge.ui.pile.AppointmentActivityInjector.create(appointmentRepositoryProvider);
        this.strategyRepositoryProvider = PileStrategyPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.strategyInjector =
                com.talnobex.evcharge.ui.pile.StrategyActivityInjector.create(strategyRepositoryProvider);
        this.pileInfoRepositoryProvider = PileInfoPresenter_Factory.create(MembersInjectors.noOp(), appService);
        this.pileInfoInjector =
                com.talnobex.evcharge.ui.pile.PileInfoActivityInjector.create(pileInfoRepositoryProvider);
        this.filterRepositoryProvider = CityPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.filterInjector =
                com.talnobex.evcharge.ue.ui.map.FilterActivity_MembersInjector.create(filterRepositoryProvider);
        // No pair depends on any other pair, only on appService, so a new screen can be added at
        // any position here as long as its provider line precedes its injector line.
        this.chargeStationRepositoryProvider = StationInfoPresenterFactory.create(MembersInjectors.noOp(), appService);
        this.chargeStationInjector =
                com.talnobex.evcharge.ue.ui.station.ChargeStationActivity_MembersInjector.create(chargeStationRepositoryProvider);
    }

    /**
     * Like every inject method below, this runs the injector prepared in initialize and returns
     * the same HomeActivity; the component keeps no reference to the screen after returning.
     */
    @Override
    public HomeActivity injectHomeActivity(HomeActivity homeActivity) {
        homeInjector.injectMembers(homeActivity);
        return homeActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.home.HomeFragment injectHomeFragment(com.talnobex.evcharge.ue.ui.home.HomeFragment homeFragment) {
        homeFragmentInjector.injectMembers(homeFragment);
        return homeFragment;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.activity.ActyListActivity injectActyListActivity(com.talnobex.evcharge.ue.ui.activity.ActyListActivity actyListActivity) {
        actyListInjector.injectMembers(actyListActivity);
        return actyListActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.activity.ActyDetailActivity injectActyDetailActivity(com.talnobex.evcharge.ue.ui.activity.ActyDetailActivity actyDetailActivity) {
        actyDetailInjector.injectMembers(actyDetailActivity);
        return actyDetailActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.order.ChargingWSActivity injectChargingWSActivity(com.talnobex.evcharge.ue.ui.order.ChargingWSActivity chargingWSActivity) {
        chargingWSInjector.injectMembers(chargingWSActivity);
        return chargingWSActivity;
    }

    @Override
    public OrderActivity injectOrderActivity(OrderActivity orderActivity) {
        orderInjector.injectMembers(orderActivity);
        return orderActivity;
    }

    @Override
    public ScanActivity injectScanActivity(ScanActivity scanActivity) {
        scanInjector.injectMembers(scanActivity);
        return scanActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity injectScanChargeActivity(com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity scanChargeActivity) {
        scanChargeInjector.injectMembers(scanChargeActivity);
        return scanChargeActivity;
    }

    /**
     * StationInfoActivity receives the StationDetailPresenter2 provider from stationInfoInjector,
     * not the StationInfoPresenter that ChargeStationActivity gets.
     */
    @Override
    public com.talnobex.evcharge.ue.ui.station.StationInfoActivity injectStationInfoActivity(com.talnobex.evcharge.ue.ui.station.StationInfoActivity stationInfoActivity) {
        stationInfoInjector.injectMembers(stationInfoActivity);
        return stationInfoActivity;
    }

    @Override
    public LockStateActivity injectLockStateActivity(LockStateActivity lockStateActivity) {
        lockStateInjector.injectMembers(lockStateActivity);
        return lockStateActivity;
    }

    @Override
    public PileJoinActivity injectPileJoinActivity(PileJoinActivity pileJoinActivity) {
        pileJoinInjector.injectMembers(pileJoinActivity);
        return pileJoinActivity;
    }

    @Override
    public AboutActivity injectAboutActivity(AboutActivity aboutActivity) {
        aboutInjector.injectMembers(aboutActivity);
        return aboutActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.textui.TextUI injectTextUI(com.talnobex.evcharge.ue.ui.textui.TextUI textUIActivity) {
        textUIInjector.injectMembers(textUIActivity);
        return textUIActivity;
    }

    @Override
    public CardBindingActivity injectCardBindingActivity(CardBindingActivity cardBindingActivity) {
        cardBindingInjector.injectMembers(cardBindingActivity);
        return cardBindingActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.card.CardApplyActivity injectCardApplyActivity(com.talnobex.evcharge.ue.ui.card.CardApplyActivity cardApplyActivity) {
        cardApplyInjector.injectMembers(cardApplyActivity);
        return cardApplyActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.card.CardStatusActivity injectCardStatusActivity(com.talnobex.evcharge.ue.ui.card.CardStatusActivity cardStatusActivity) {
        cardStatusInjector.injectMembers(cardStatusActivity);
        return cardStatusActivity;
    }

    @Override
    public StationsMapActivity injectStationsMapActivity(StationsMapActivity stationsMapActivity) {
        stationsMapInjector.injectMembers(stationsMapActivity);
        return stationsMapActivity;
    }

    @Override
    public SearchActivity injectSearchActivity(SearchActivity searchActivity) {
        searchInjector.injectMembers(searchActivity);
        return searchActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.map.StationListFragment injectStationListFragment(com.talnobex.evcharge.ue.ui.map.StationListFragment stationListFragment) {
        // mapInjector is the injector built for StationListFragment and carries the
        // StationsMapPresenter provider.
        mapInjector.injectMembers(stationListFragment);
        return stationListFragment;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.map.CityPickerFragment injectCityPickerFragment(com.talnobex.evcharge.ue.ui.map.CityPickerFragment mapDetailFragment) {
        mapDetailFragmentInjector.injectMembers(mapDetailFragment);
        return mapDetailFragment;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.map.StationMapFragment injectStationMapFragment(com.talnobex.evcharge.ue.ui.map.StationMapFragment stationMapFragment) {
        stationMapFragmentInjector.injectMembers(stationMapFragment);
        return stationMapFragment;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.station.StationDetailActivity injectStationDetailActivity(com.talnobex.evcharge.ue.ui.station.StationDetailActivity stationDetailActivity) {
        stationDetailInjector.injectMembers(stationDetailActivity);
        return stationDetailActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.user.LoginActivity injectLoginActivity(com.talnobex.evcharge.ue.ui.user.LoginActivity loginActivity) {
        loginInjector.injectMembers(loginActivity);
        return loginActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.user.RegisterActivity injectRegisterActivity(com.talnobex.evcharge.ue.ui.user.RegisterActivity registerActivity) {
        registerInjector.injectMembers(registerActivity);
        return registerActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.user.PasswordActivity injectPasswordActivity(com.talnobex.evcharge.ue.ui.user.PasswordActivity passwordActivity) {
        passwordInjector.injectMembers(passwordActivity);
        return passwordActivity;
    }

    @Override
    public PileMapActivity injectPileMapActivity(PileMapActivity pileMapActivity) {
        pileMapInjector.injectMembers(pileMapActivity);
        return pileMapActivity;
    }

    @Override
    public WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivity) {
        welcomeInjector.injectMembers(welcomeActivity);
        return welcomeActivity;
    }

    @Override
    public com.talnobex.evcharge.ui.pile.AppointmentActivity injectAppointmentActivity(com.talnobex.evcharge.ui.pile.AppointmentActivity appointmentActivity) {
        appointmentInjector.injectMembers(appointmentActivity);
        return appointmentActivity;
    }

    @Override
    public com.talnobex.evcharge.ui.pile.StrategyActivity injectStrategyActivity(com.talnobex.evcharge.ui.pile.StrategyActivity strategyActivity) {
        strategyInjector.injectMembers(strategyActivity);
        return strategyActivity;
    }

    @Override
    public com.talnobex.evcharge.ui.pile.PileInfoActivity injectPileInfoActivity(com.talnobex.evcharge.ui.pile.PileInfoActivity pileInfoActivity) {
        pileInfoInjector.injectMembers(pileInfoActivity);
        return pileInfoActivity;
    }

    @Override
    public FilterActivity injectFilterActivity(FilterActivity filterActivity) {
        filterInjector.injectMembers(filterActivity);
        return filterActivity;
    }

    @Override
    public com.talnobex.evcharge.ue.ui.station.ChargeStationActivity injectChargeStationActivity(com.talnobex.evcharge.ue.ui.station.ChargeStationActivity chargeStationActivity) {
        chargeStationInjector.injectMembers(chargeStationActivity);
        return chargeStationActivity;
    }

    /**
     * Adapts AppComponent's apiClient() method to the Provider interface that the presenter
     * factories take.
     */
    private static class AppServiceProvider implements Provider<ApiClient> {
        /**
         * Stored as the builder gave it; never null, because appComponent() and build() both
         * reject null.
         */
        private final AppComponent dependency;

        AppServiceProvider(AppComponent dependency) {
            this.dependency = dependency;
        }

        @Override
        public ApiClient get() {
            // Calls apiClient() on every get() and returns whatever AppComponent gives back that
            // time; a null result throws NullPointerException with this message rather than
            // reaching a presenter.
            return Preconditions.checkNotNull(dependency.apiClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the one required dependency. appComponent must be called before build().
     */
    public static final class ActivityComponentBuilder {
        /**
         * Holds the AppComponent set through appComponent(); initialize reads it as
         * builder.appService.
         */
        private AppComponent appService;

        /**
         * Private, so builders come only from newBuilder().
         */
        private ActivityComponentBuilder() {
        }

        public ActivityComponent build() {
            // Fails fast with the dependency's class name, so a missing appComponent call shows
            // up at build time rather than on first injection.
            if (appService == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }

            // May be called more than once; each call makes a separate component wired to the same
            // AppComponent.
            return new ActivityComponentImpl(this);
        }

        public ActivityComponentBuilder appComponent(AppComponent appService) {
            // A null argument throws NullPointerException here, before build() is reached; a
            // second call replaces the earlier value.
            this.appService = Preconditions.checkNotNull(appService);
            return this;
        }
    }
}
