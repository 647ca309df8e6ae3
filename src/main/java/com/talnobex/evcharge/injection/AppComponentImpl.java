/*
 * Wires each screen of an Android app to its presenter using Dagger's runtime types. A caller gets
 * a Builder from builder(), supplies the one AppComponent, and build() constructs the component.
 * The constructor runs initialize and then initialize2. Together they create one Provider for
 * ApiClient, build a presenter Provider for each screen on top of it, and wrap each in a
 * MembersInjector for a specific activity or fragment. After construction the fields are only
 * read: each inject overload hands the given screen to its stored injector and returns that same
 * instance, and the ApiClient is fetched from the AppComponent only when DependencyProvider.get
 * runs.
 */
package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.presenter.StationsListPresenter;
import com.talnobex.evcharge.presenter.StationsListPresenter_Factory;
import com.talnobex.evcharge.presenter.CarInfoPresenter;
import com.talnobex.evcharge.presenter.CarInfoPresenter_Factory;
import com.talnobex.evcharge.presenter.ParkingPresenter;
import com.talnobex.evcharge.presenter.ParkingPresenter_Factory;
import com.talnobex.evcharge.presenter.InvoicePresenter;
import com.talnobex.evcharge.presenter.InvoicePresenter_Factory;
import com.talnobex.evcharge.presenter.InvoicePresenter2;
import com.talnobex.evcharge.presenter.InvoicePresenter2_Factory;
import com.talnobex.evcharge.presenter.AuthUserInfoPresenter;
import com.talnobex.evcharge.presenter.AuthUserInfoPresenter_Factory;
import com.talnobex.evcharge.presenter.AuthPresenter;
import com.talnobex.evcharge.presenter.AuthPresenter_Factory;
import com.talnobex.evcharge.presenter.BookingRecordPresenter;
import com.talnobex.evcharge.presenter.BookingRecordPresenter_Factory;
import com.talnobex.evcharge.presenter.VehiclePresenter;
import com.talnobex.evcharge.presenter.VehiclePresenter_Factory;
import com.talnobex.evcharge.presenter.CloseOrderPresenter;
import com.talnobex.evcharge.presenter.CloseOrderPresenter_Factory;
import com.talnobex.evcharge.presenter.SettingPresenter;
import com.talnobex.evcharge.presenter.SettingPresenter_Factory;
import com.talnobex.evcharge.presenter.CityListPresenter;
import com.talnobex.evcharge.presenter.CityListPresenter_Factory;
import com.talnobex.evcharge.presenter.ActivityInfoPresenter;
import com.talnobex.evcharge.presenter.ActivityInfoPresenter_Factory;
import com.talnobex.evcharge.presenter.ActivityUserPresenter;
import com.talnobex.evcharge.presenter.ActivityUserPresenter_Factory;
import com.talnobex.evcharge.presenter.DiscountPresenter;
import com.talnobex.evcharge.presenter.DiscountPresenter_Factory;
import com.talnobex.evcharge.presenter.CustomerInfoPresenter;
import com.talnobex.evcharge.presenter.CustomerInfoPresenter_Factory;
import com.talnobex.evcharge.presenter.ChargeApplyPresenter;
import com.talnobex.evcharge.presenter.ChargeApplyPresenter_Factory;
import com.talnobex.evcharge.presenter.StationsPresenter2;
import com.talnobex.evcharge.presenter.StationsPresenter2_Factory;
import com.talnobex.evcharge.presenter.FeedbackPresenter2;
import com.talnobex.evcharge.presenter.FeedbackPresenter2_Factory;
import com.talnobex.evcharge.presenter.IntegralRecordPresenter;
import com.talnobex.evcharge.presenter.IntegralRecordPresenter_Factory;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter2;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter2_Factory;
import com.talnobex.evcharge.presenter.InvoiceDetailPresenter;
import com.talnobex.evcharge.presenter.InvoiceDetailPresenter_Factory;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter_Factory;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter3;
import com.talnobex.evcharge.presenter.InvoiceRecordPresenter3_Factory;
import com.talnobex.evcharge.presenter.SubmitOrderPresenter;
import com.talnobex.evcharge.presenter.SubmitOrderPresenter_Factory;
import com.talnobex.evcharge.presenter.GenericPresenter;
import com.talnobex.evcharge.presenter.GenericPresenter_Factory;
import com.talnobex.evcharge.presenter.MessagePresenter;
import com.talnobex.evcharge.presenter.MessagePresenter_Factory;
import com.talnobex.evcharge.presenter.UserInfoPresenter;
import com.talnobex.evcharge.presenter.UserInfoPresenter_Factory;
import com.talnobex.evcharge.presenter.UnreadMessagePresenter;
import com.talnobex.evcharge.presenter.UnreadMessagePresenter_Factory;
import com.talnobex.evcharge.presenter.InvoiceSettingPresenter;
import com.talnobex.evcharge.presenter.InvoiceSettingPresenter_Factory;
import com.talnobex.evcharge.presenter.MessageListPresenter;
import com.talnobex.evcharge.presenter.MessageListPresenter_Factory;
import com.talnobex.evcharge.presenter.ChargeListPresenter;
import com.talnobex.evcharge.presenter.ChargeListPresenter2;
import com.talnobex.evcharge.presenter.ChargeListPresenter2_Factory;
import com.talnobex.evcharge.presenter.ChargeListPresenter_Factory;
import com.talnobex.evcharge.presenter.OneCardPresenter;
import com.talnobex.evcharge.presenter.OneCardPresenter_Factory;
import com.talnobex.evcharge.presenter.ChargeListPresenter3;
import com.talnobex.evcharge.presenter.ChargeListPresenter3_Factory;
import com.talnobex.evcharge.presenter.ChargePresenter2;
import com.talnobex.evcharge.presenter.ChargePresenter2_Factory;
import com.talnobex.evcharge.presenter.PaymentPresenter;
import com.talnobex.evcharge.presenter.PaymentPresenter_Factory;
import com.talnobex.evcharge.presenter.UserCenterPresenter;
import com.talnobex.evcharge.presenter.UserCenterPresenter_Factory;
import com.talnobex.evcharge.presenter.MonthRecordPresenter;
import com.talnobex.evcharge.presenter.MonthRecordPresenter_Factory;
import com.talnobex.evcharge.presenter.VehicleListPresenter;
import com.talnobex.evcharge.presenter.VehicleListPresenter_Factory;
import com.talnobex.evcharge.presenter.PayPresenter3;
import com.talnobex.evcharge.presenter.PayPresenter3_Factory;
import com.talnobex.evcharge.presenter.RechargeRecordPresenter;
import com.talnobex.evcharge.presenter.RechargeRecordPresenter_Factory;
import com.talnobex.evcharge.presenter.ContactPresenter;
import com.talnobex.evcharge.presenter.ContactPresenter_Factory;
import com.talnobex.evcharge.presenter.RefundListPresenter;
import com.talnobex.evcharge.presenter.RefundListPresenter_Factory;
import com.talnobex.evcharge.presenter.RefundPresenter;
import com.talnobex.evcharge.presenter.RefundPresenter_Factory;
import com.talnobex.evcharge.presenter.ProfilePresenter;
import com.talnobex.evcharge.presenter.ProfilePresenter_Factory;
import com.talnobex.evcharge.presenter.StationsPresenter;
import com.talnobex.evcharge.presenter.StationsPresenter_Factory;
import com.talnobex.evcharge.presenter.AccountSettingsPresenter;
import com.talnobex.evcharge.presenter.AccountSettingsPresenter_Factory;
import com.talnobex.evcharge.presenter.StationDetailPresenter;
import com.talnobex.evcharge.presenter.StationDetailPresenter_Factory;
import com.talnobex.evcharge.presenter.StationDetailPresenter3;
import com.talnobex.evcharge.presenter.StationDetailPresenter3_Factory;
import com.talnobex.evcharge.presenter.StationsListPresenter2;
import com.talnobex.evcharge.presenter.StationsListPresenter2_Factory;
import com.talnobex.evcharge.presenter.SubCustomerPresenter;
import com.talnobex.evcharge.presenter.SubCustomerPresenter_Factory;
import com.talnobex.evcharge.presenter.PayPresenter2;
import com.talnobex.evcharge.presenter.PayPresenter2_Factory;
import com.talnobex.evcharge.presenter.ChargeRecordPresenter;
import com.talnobex.evcharge.presenter.ChargeRecordPresenter_Factory;
import com.talnobex.evcharge.presenter.TradingRecordPresenter;
import com.talnobex.evcharge.presenter.TradingRecordPresenter_Factory;
import com.talnobex.evcharge.presenter.FeedbackPresenter;
import com.talnobex.evcharge.presenter.FeedbackPresenter_Factory;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.auth.AuthPictureActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthStateActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthStateActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.auth.AuthUserInfoActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthUserInfoActivity_MembersInjector;
import com.talnobex.evcharge.user.ui.car.AddCarActivity;
import com.talnobex.evcharge.user.ui.car.AddCarActivity_MembersInjector;
import com.talnobex.evcharge.user.ui.car.AddFreeCarActivity;
import com.talnobex.evcharge.user.ui.car.AddFreeCarActivity_MembersInjector;
import com.talnobex.evcharge.user.ui.car.CarActivity;
import com.talnobex.evcharge.user.ui.car.CarActivity_MembersInjector;
import com.talnobex.evcharge.user.ui.car.PickerCarBrandModelActivity;
import com.talnobex.evcharge.user.ui.car.PickerCarBrandModelActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.coupon.CouponInfoActivity;
import com.talnobex.evcharge.ue.ui.coupon.CouponInfoActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.coupon.CouponListActivity;
import com.talnobex.evcharge.ue.ui.coupon.CouponListActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.coupon.CouponListFragment;
import com.talnobex.evcharge.ue.ui.coupon.CouponListFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.customer.CustomerActivity;
import com.talnobex.evcharge.ue.ui.customer.CustomerActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.customer.CustomerDiscountFragment;
import com.talnobex.evcharge.ue.ui.customer.CustomerDiscountFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.customer.CustomerInfoFragment;
import com.talnobex.evcharge.ue.ui.customer.CustomerInfoFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.customer.SubAccountListFragment;
import com.talnobex.evcharge.ue.ui.customer.SubAccountListFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.feedback.FeedbackActivity;
import com.talnobex.evcharge.ue.ui.feedback.FeedbackActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.AddInvoiceActivity;
import com.talnobex.evcharge.ue.ui.invoice.AddInvoiceActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.ApplyInvoiceActivity;
import com.talnobex.evcharge.ue.ui.invoice.ApplyInvoiceActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceAllFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceAllFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceDetailActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceDetailActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceHistoryFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceHistoryFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceListFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceListFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePaperFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePaperFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePreviewActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePreviewActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceSpecialFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceSpecialFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.map.CityPickerActivity;
import com.talnobex.evcharge.ue.ui.map.CityPickerActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.map.StationSearchActivity;
import com.talnobex.evcharge.ue.ui.map.StationSearchActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.notify.MessageActivity;
import com.talnobex.evcharge.ue.ui.notify.MessageActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.notify.MessageDetailActivity;
import com.talnobex.evcharge.ue.ui.notify.MessageDetailActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.notify.MessageFragment;
import com.talnobex.evcharge.ue.ui.notify.MessageFragment2;
import com.talnobex.evcharge.ue.ui.notify.MessageFragment2_MembersInjector;
import com.talnobex.evcharge.ue.ui.notify.MessageFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.notify.MyMessageActivity;
import com.talnobex.evcharge.ue.ui.notify.MyMessageActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.onecard.OneCardActivity;
import com.talnobex.evcharge.ue.ui.onecard.OneCardActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.onecard.OneCardAllFragment;
import com.talnobex.evcharge.ue.ui.onecard.OneCardAllFragment2;
import com.talnobex.evcharge.ue.ui.onecard.OneCardAllFragment2_MembersInjector;
import com.talnobex.evcharge.ue.ui.onecard.OneCardAllFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.onecard.OneCardChargeFragment;
import com.talnobex.evcharge.ue.ui.onecard.OneCardChargeFragment_MembersInjector;
import com.talnobex.evcharge.app.personal.ChargeSettingActivity;
import com.talnobex.evcharge.app.personal.ChargeSettingActivity_MembersInjector;
import com.talnobex.evcharge.app.personal.FavoriteActivity;
import com.talnobex.evcharge.app.personal.FavoriteActivity_MembersInjector;
import com.talnobex.evcharge.app.personal.PayActivity;
import com.talnobex.evcharge.app.personal.PayActivity_MembersInjector;
import com.talnobex.evcharge.app.personal.PersonalCenterFragment;
import com.talnobex.evcharge.app.personal.PersonalCenterFragment_MembersInjector;
import com.talnobex.evcharge.app.personal.RechargeActivity;
import com.talnobex.evcharge.app.personal.RechargeActivity_MembersInjector;
import com.talnobex.evcharge.app.personal.SettingActivity;
import com.talnobex.evcharge.app.personal.SettingActivity_MembersInjector;
import com.talnobex.evcharge.app.personal.UserInfoActivity;
import com.talnobex.evcharge.app.personal.UserInfoActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.BookingRecordFragment;
import com.talnobex.evcharge.ue.ui.record.BookingRecordFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.IntegralRecordFragment;
import com.talnobex.evcharge.ue.ui.record.IntegralRecordFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.PayInfoActivity;
import com.talnobex.evcharge.ue.ui.record.PayInfoActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.PersonalConsumeActivity;
import com.talnobex.evcharge.ue.ui.record.PersonalConsumeActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.RechargeRecordFragment;
import com.talnobex.evcharge.ue.ui.record.RechargeRecordFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.TradingDetailActivity;
import com.talnobex.evcharge.ue.ui.record.TradingDetailActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.TradingEvaluateActivity;
import com.talnobex.evcharge.ue.ui.record.TradingEvaluateActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.record.TradingRecordFragment;
import com.talnobex.evcharge.ue.ui.record.TradingRecordFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.refund.MyBalanceActivity;
import com.talnobex.evcharge.ue.ui.refund.MyBalanceActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.refund.RefundActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.refund.RefundFailDetailActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundFailDetailActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.refund.RefundListActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundListActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.refund.RefundSusscesActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundSusscesActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.search.AboutMoreActivity;
import com.talnobex.evcharge.ue.ui.search.AboutMoreActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.search.SearchMapActivity;
import com.talnobex.evcharge.ue.ui.search.SearchMapActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.station.ChargeOrderActivity;
import com.talnobex.evcharge.ue.ui.station.ChargeOrderActivity_MembersInjector;
import com.talnobex.evcharge.ue.ui.station.StationDetailFragment;
import com.talnobex.evcharge.ue.ui.station.StationDetailFragment_MembersInjector;
import com.talnobex.evcharge.ue.ui.station.StationPileFragment;
import com.talnobex.evcharge.ue.ui.station.StationPileFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the per-screen inject methods of ActivityComponent2. Instances come only from
 * Builder.build, because the constructor is private. Every field below is assigned only inside
 * initialize or initialize2, both called from the constructor, so an instance is fully wired
 * before any caller can reach an inject method.
 */
public final class AppComponentImpl implements ActivityComponent2 {
  /**
   * Root of the graph. Every presenter provider created in initialize and initialize2 receives
   * this one provider as its ApiClient source, so replacing it changes where every presenter gets
   * its client. It must be assigned before any of them, which is why it is the first statement of
   * initialize.
   */
  private Provider<ApiClient> apiClientProvider;

  /**
   * The fields below come in pairs: a Provider for one presenter type, then the MembersInjector
   * built from it. The type parameter, not the field name, says which presenter a screen receives;
   * here MessageListPresenter reaches MessageFragment2.
   */
  private Provider<MessageListPresenter> notifyPresenterProvider;

  /**
   * Built from notifyPresenterProvider; inject(MessageFragment2) delegates to it.
   */
  private MembersInjector<MessageFragment2> messageFragment2MembersInjector;

  /**
   * Holds ActivityUserPresenter and is read by two injectors: couponListFragmentMembersInjector
   * and couponListActivityMembersInjector. A change to this provider affects both
   * CouponListFragment and CouponListActivity.
   */
  private Provider<ActivityUserPresenter> couponListPresenterProvider;

  private MembersInjector<CouponListFragment> couponListFragmentMembersInjector;

  /**
   * Holds UserCenterPresenter, which reaches PersonalCenterFragment through the injector below.
   */
  private Provider<UserCenterPresenter> personalCenterPresenterProvider;

  private MembersInjector<PersonalCenterFragment> personalCenterFragmentMembersInjector;

  /**
   * Holds AccountSettingsPresenter for SettingActivity. ChargeSettingActivity uses a different
   * type, SettingPresenter, through chargeSettingPresenterProvider.
   */
  private Provider<AccountSettingsPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * The one-card screens each have their own provider. OneCardAllFragment2 gets
   * ChargeListPresenter2 here, OneCardAllFragment gets ChargeListPresenter, OneCardChargeFragment
   * gets OneCardPresenter, and OneCardActivity gets ChargeListPresenter3 in initialize2.
   */
  private Provider<ChargeListPresenter2> oneCardAllPresenter2Provider;

  private MembersInjector<OneCardAllFragment2> oneCardAllFragment2MembersInjector;

  private Provider<OneCardPresenter> oneCardChargePresenterProvider;

  private MembersInjector<OneCardChargeFragment> oneCardChargeFragmentMembersInjector;

  private Provider<ChargeListPresenter> oneCardAllPresenterProvider;

  private MembersInjector<OneCardAllFragment> oneCardAllFragmentMembersInjector;

  private Provider<TradingRecordPresenter> tradingRecordPresenterProvider;

  private MembersInjector<TradingRecordFragment> tradingRecordFragmentMembersInjector;

  private Provider<IntegralRecordPresenter> integralRecordPresenterProvider;

  private MembersInjector<IntegralRecordFragment> integralRecordFragmentMembersInjector;

  private Provider<RechargeRecordPresenter> rechargeRecordPresenterProvider;

  private MembersInjector<RechargeRecordFragment> rechargeRecordFragmentMembersInjector;

  private Provider<BookingRecordPresenter> bookingRecordPresenterProvider;

  private MembersInjector<BookingRecordFragment> bookingRecordFragmentMembersInjector;

  /**
   * Read by two injectors, messageFragmentMembersInjector and messageActivityMembersInjector, so
   * MessageFragment and MessageActivity are wired from the same Provider object.
   */
  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<PayPresenter2> tradingDetailPresenterProvider;

  private MembersInjector<TradingDetailActivity> tradingDetailActivityMembersInjector;

  private Provider<ChargePresenter2> payInfoPresenterProvider;

  private MembersInjector<PayInfoActivity> payInfoActivityMembersInjector;

  private Provider<PaymentPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private Provider<ChargeRecordPresenter> tradingEvaluatePresenterProvider;

  private MembersInjector<TradingEvaluateActivity> tradingEvaluateActivityMembersInjector;

  /**
   * Holds a FeedbackPresenter provider and feeds UserInfoActivity. FeedbackActivity instead gets
   * FeedbackPresenter2 through feedbackPresenterProvider.
   */
  private Provider<FeedbackPresenter> userInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private Provider<CityListPresenter> cityPickerPresenterProvider;

  private MembersInjector<CityPickerActivity> cityPickerActivityMembersInjector;

  private Provider<StationsListPresenter2> stationSearchPresenterProvider;

  private MembersInjector<StationSearchActivity> stationSearchActivityMembersInjector;

  /**
   * Has no provider field of its own; it is built from couponListPresenterProvider.
   */
  private MembersInjector<CouponListActivity> couponListActivityMembersInjector;

  private Provider<ActivityInfoPresenter> couponInfoPresenterProvider;

  private MembersInjector<CouponInfoActivity> couponInfoActivityMembersInjector;

  /**
   * Also has no provider of its own; it is built from messagePresenterProvider.
   */
  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private Provider<UnreadMessagePresenter> myMessagePresenterProvider;

  private MembersInjector<MyMessageActivity> myMessageActivityMembersInjector;

  private Provider<GenericPresenter> messageDetailPresenterProvider;

  private MembersInjector<MessageDetailActivity> messageDetailActivityMembersInjector;

  private Provider<VehiclePresenter> carPresenterProvider;

  private MembersInjector<CarActivity> carActivityMembersInjector;

  private Provider<CarInfoPresenter> addCarPresenterProvider;

  private MembersInjector<AddCarActivity> addCarActivityMembersInjector;

  private Provider<ParkingPresenter> addFreeCarPresenterProvider;

  private MembersInjector<AddFreeCarActivity> addFreeCarActivityMembersInjector;

  private Provider<StationsPresenter2> favoritePresenterProvider;

  private MembersInjector<FavoriteActivity> favoriteActivityMembersInjector;

  private Provider<FeedbackPresenter2> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Holds AuthUserInfoPresenter for AuthStateActivity. The next pair gives AuthUserInfoActivity an
   * AuthPresenter, so the field names and types cross over; follow the types.
   */
  private Provider<AuthUserInfoPresenter> authStatePresenterProvider;

  private MembersInjector<AuthStateActivity> authStateActivityMembersInjector;

  private Provider<AuthPresenter> authUserInfoPresenterProvider;

  private MembersInjector<AuthUserInfoActivity> authUserInfoActivityMembersInjector;

  /**
   * The only injector here not backed by any presenter provider. It is set to a no-op injector in
   * initialize.
   */
  private MembersInjector<AuthPictureActivity> authPictureActivityMembersInjector;

  /**
   * Holds CustomerInfoPresenter and is read by two injectors, one for CustomerActivity and one for
   * CustomerInfoFragment.
   */
  private Provider<CustomerInfoPresenter> customerPresenterProvider;

  private MembersInjector<CustomerActivity> customerActivityMembersInjector;

  private MembersInjector<CustomerInfoFragment> customerInfoFragmentMembersInjector;

  private Provider<SubCustomerPresenter> subAccountListPresenterProvider;

  private MembersInjector<SubAccountListFragment> subAccountListFragmentMembersInjector;

  private Provider<DiscountPresenter> customerDiscountPresenterProvider;

  private MembersInjector<CustomerDiscountFragment> customerDiscountFragmentMembersInjector;

  private Provider<PayPresenter3> rechargePresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private Provider<InvoicePresenter2> applyInvoicePresenterProvider;

  private MembersInjector<ApplyInvoiceActivity> applyInvoiceActivityMembersInjector;

  private Provider<InvoiceRecordPresenter3> invoiceListPresenterProvider;

  private MembersInjector<InvoiceListFragment> invoiceListFragmentMembersInjector;

  private Provider<ChargeApplyPresenter> editHomePresenterProvider;

  private MembersInjector<EditHomeActivity> editHomeActivityMembersInjector;

  private Provider<InvoicePresenter> addInvoicePresenterProvider;

  private MembersInjector<AddInvoiceActivity> addInvoiceActivityMembersInjector;

  private Provider<InvoiceDetailPresenter> invoiceDetailPresenterProvider;

  private MembersInjector<InvoiceDetailActivity> invoiceDetailActivityMembersInjector;

  private Provider<SubmitOrderPresenter> invoicePreviewPresenterProvider;

  private MembersInjector<InvoicePreviewActivity> invoicePreviewActivityMembersInjector;

  /**
   * One of three providers with the type InvoiceRecordPresenter2, alongside
   * invoicePaperPresenterProvider and invoiceAllPresenterProvider. Each is created by its own
   * factory call and read by one fragment injector.
   */
  private Provider<InvoiceRecordPresenter2> invoiceSpecialPresenterProvider;

  private MembersInjector<InvoiceSpecialFragment> invoiceSpecialFragmentMembersInjector;

  private Provider<InvoiceRecordPresenter> invoiceHistoryPresenterProvider;

  private MembersInjector<InvoiceHistoryFragment> invoiceHistoryFragmentMembersInjector;

  private Provider<InvoiceRecordPresenter2> invoicePaperPresenterProvider;

  private MembersInjector<InvoicePaperFragment> invoicePaperFragmentMembersInjector;

  private Provider<InvoiceRecordPresenter2> invoiceAllPresenterProvider;

  private MembersInjector<InvoiceAllFragment> invoiceAllFragmentMembersInjector;

  private Provider<UserInfoPresenter> myBalancePresenterProvider;

  private MembersInjector<MyBalanceActivity> myBalanceActivityMembersInjector;

  private Provider<CloseOrderPresenter> chargeOrderPresenterProvider;

  private MembersInjector<ChargeOrderActivity> chargeOrderActivityMembersInjector;

  private Provider<StationsListPresenter> aboutMorePresenterProvider;

  private MembersInjector<AboutMoreActivity> aboutMoreActivityMembersInjector;

  private Provider<RefundPresenter> refundPresenterProvider;

  private MembersInjector<RefundActivity> refundActivityMembersInjector;

  private Provider<RefundListPresenter> refundListPresenterProvider;

  private MembersInjector<RefundListActivity> refundListActivityMembersInjector;

  private Provider<ProfilePresenter> refundSusscesPresenterProvider;

  private MembersInjector<RefundSusscesActivity> refundSusscesActivityMembersInjector;

  private Provider<SettingPresenter> chargeSettingPresenterProvider;

  private MembersInjector<ChargeSettingActivity> chargeSettingActivityMembersInjector;

  private Provider<InvoiceSettingPresenter> myRecordPresenterProvider;

  private MembersInjector<MyRecordActivity> myRecordActivityMembersInjector;

  private Provider<ChargeListPresenter3> oneCardPresenterProvider;

  private MembersInjector<OneCardActivity> oneCardActivityMembersInjector;

  private Provider<ContactPresenter> refundFailDetailPresenterProvider;

  private MembersInjector<RefundFailDetailActivity> refundFailDetailActivityMembersInjector;

  private Provider<StationDetailPresenter3> stationPilePresenterProvider;

  private MembersInjector<StationPileFragment> stationPileFragmentMembersInjector;

  private Provider<StationDetailPresenter> stationDetailPresenterProvider;

  private MembersInjector<StationDetailFragment> stationDetailFragmentMembersInjector;

  private Provider<StationsPresenter> searchMapPresenterProvider;

  private MembersInjector<SearchMapActivity> searchMapActivityMembersInjector;

  private Provider<VehicleListPresenter> pickerCarBrandModelPresenterProvider;

  private MembersInjector<PickerCarBrandModelActivity> pickerCarBrandModelActivityMembersInjector;

  private Provider<MonthRecordPresenter> personalConsumePresenterProvider;

  /**
   * Last pair. Its injector is assigned at the end of initialize2, so it is the final field set
   * during construction.
   */
  private MembersInjector<PersonalConsumeActivity> personalConsumeActivityMembersInjector;

  /**
   * The only way to get a Builder, since the Builder constructor is private. Callers chain
   * appComponent(...) and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Second part of the wiring, after initialize. It reads apiClientProvider, so it must run after
   * initialize has assigned that field, as the constructor arranges. Inside, each provider is
   * assigned before the injector that wraps it, because create receives the field's current value;
   * swapping a pair would pass null.
   */
  private void initialize2(final Builder builder) {
    // Same shape as every pair in both methods: the factory gets a MembersInjector that injects
    // nothing plus the shared apiClientProvider, and the next statement wraps the resulting
    // provider for one screen.
    this.refundListPresenterProvider =
        RefundListPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.refundListActivityMembersInjector =
        RefundListActivity_MembersInjector.create(refundListPresenterProvider);
    // ProfilePresenter reaches RefundSusscesActivity through this provider. The field is named
    // after the screen; the type parameter names the presenter.
    this.refundSusscesPresenterProvider =
        ProfilePresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.refundSusscesActivityMembersInjector =
        RefundSusscesActivity_MembersInjector.create(refundSusscesPresenterProvider);
    // SettingPresenter is the presenter type for ChargeSettingActivity.
    this.chargeSettingPresenterProvider =
        SettingPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.chargeSettingActivityMembersInjector =
        ChargeSettingActivity_MembersInjector.create(chargeSettingPresenterProvider);
    // Holds an InvoiceSettingPresenter provider, which inject(MyRecordActivity) wires in.
    this.myRecordPresenterProvider =
        InvoiceSettingPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.myRecordActivityMembersInjector =
        MyRecordActivity_MembersInjector.create(myRecordPresenterProvider);
    // ChargeListPresenter3 backs OneCardActivity. The one-card fragments use the
    // ChargeListPresenter, ChargeListPresenter2 and OneCardPresenter providers from initialize, so
    // no one-card provider is shared.
    this.oneCardPresenterProvider =
        ChargeListPresenter3_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.oneCardActivityMembersInjector =
        OneCardActivity_MembersInjector.create(oneCardPresenterProvider);
    // ContactPresenter is the presenter type that RefundFailDetailActivity receives.
    this.refundFailDetailPresenterProvider =
        ContactPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.refundFailDetailActivityMembersInjector =
        RefundFailDetailActivity_MembersInjector.create(refundFailDetailPresenterProvider);
    // StationPileFragment gets StationDetailPresenter3 here, and StationDetailFragment gets
    // StationDetailPresenter next. The two station fragments share no provider.
    this.stationPilePresenterProvider =
        StationDetailPresenter3_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.stationPileFragmentMembersInjector =
        StationPileFragment_MembersInjector.create(stationPilePresenterProvider);
    this.stationDetailPresenterProvider =
        StationDetailPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.stationDetailFragmentMembersInjector =
        StationDetailFragment_MembersInjector.create(stationDetailPresenterProvider);
    // StationsPresenter goes to SearchMapActivity. FavoriteActivity uses the separate
    // StationsPresenter2 provider from initialize.
    this.searchMapPresenterProvider =
        StationsPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.searchMapActivityMembersInjector =
        SearchMapActivity_MembersInjector.create(searchMapPresenterProvider);
    // VehicleListPresenter feeds PickerCarBrandModelActivity. CarActivity and AddCarActivity use
    // VehiclePresenter and CarInfoPresenter from initialize.
    this.pickerCarBrandModelPresenterProvider =
        VehicleListPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.pickerCarBrandModelActivityMembersInjector =
        PickerCarBrandModelActivity_MembersInjector.create(pickerCarBrandModelPresenterProvider);
    // Last pair. Once the next statement runs, every injector field read by an inject method is
    // non-null.
    this.personalConsumePresenterProvider =
        MonthRecordPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.personalConsumeActivityMembersInjector =
        PersonalConsumeActivity_MembersInjector.create(personalConsumePresenterProvider);
  }

  /**
   * Private, so construction goes through Builder.build, which rejects a missing AppComponent
   * before this constructor runs.
   */
  private AppComponentImpl(Builder builder) {
    // Must come first. It assigns apiClientProvider, which initialize2 passes to every factory it
    // calls; reversing the two calls would hand those factories a null provider.
    initialize(builder);
    // Assigns the remaining pairs. Nothing else has to be called before the inject methods can be
    // used.
    initialize2(builder);
  }

  /**
   * Builds the ApiClient root and the first set of pairs. Statement order matters wherever a
   * provider is reused: couponListPresenterProvider, messagePresenterProvider and
   * customerPresenterProvider are each assigned before every injector that reads them.
   */
  private void initialize(final Builder builder) {
    // Wraps the builder's AppComponent instead of calling apiClient() now, so no ApiClient is
    // requested during construction; it is asked for on each get(). builder.dependency is non-null
    // here because build() checked it.
    this.apiClientProvider = new DependencyProvider(builder.dependency);
    // From here on, each presenter provider is created with the same two arguments, and only the
    // factory class decides which presenter type comes out.
    this.notifyPresenterProvider =
        MessageListPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.messageFragment2MembersInjector =
        MessageFragment2_MembersInjector.create(notifyPresenterProvider);
    // couponListPresenterProvider is created once here. The later CouponListActivity step reuses
    // it instead of creating a second provider.
    this.couponListPresenterProvider =
        ActivityUserPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.couponListFragmentMembersInjector =
        CouponListFragment_MembersInjector.create(couponListPresenterProvider);
    // UserCenterPresenter for PersonalCenterFragment.
    this.personalCenterPresenterProvider =
        UserCenterPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.personalCenterFragmentMembersInjector =
        PersonalCenterFragment_MembersInjector.create(personalCenterPresenterProvider);
    this.settingPresenterProvider =
        AccountSettingsPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
    // ChargeListPresenter2 is the presenter type for OneCardAllFragment2.
    this.oneCardAllPresenter2Provider =
        ChargeListPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.oneCardAllFragment2MembersInjector =
        OneCardAllFragment2_MembersInjector.create(oneCardAllPresenter2Provider);
    // OneCardPresenter is given to OneCardChargeFragment.
    this.oneCardChargePresenterProvider =
        OneCardPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.oneCardChargeFragmentMembersInjector =
        OneCardChargeFragment_MembersInjector.create(oneCardChargePresenterProvider);
    // ChargeListPresenter is given to OneCardAllFragment.
    this.oneCardAllPresenterProvider =
        ChargeListPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.oneCardAllFragmentMembersInjector =
        OneCardAllFragment_MembersInjector.create(oneCardAllPresenterProvider);
    // The four record fragments (trading, integral, recharge, booking) each get a provider of
    // their own record presenter type; none of these providers is reused.
    this.tradingRecordPresenterProvider =
        TradingRecordPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.tradingRecordFragmentMembersInjector =
        TradingRecordFragment_MembersInjector.create(tradingRecordPresenterProvider);
    this.integralRecordPresenterProvider =
        IntegralRecordPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.integralRecordFragmentMembersInjector =
        IntegralRecordFragment_MembersInjector.create(integralRecordPresenterProvider);
    this.rechargeRecordPresenterProvider =
        RechargeRecordPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.rechargeRecordFragmentMembersInjector =
        RechargeRecordFragment_MembersInjector.create(rechargeRecordPresenterProvider);
    this.bookingRecordPresenterProvider =
        BookingRecordPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.bookingRecordFragmentMembersInjector =
        BookingRecordFragment_MembersInjector.create(bookingRecordPresenterProvider);
    // Created once and reused later for MessageActivity, so this assignment must stay above that
    // step.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(messagePresenterProvider);
    // TradingDetailActivity gets PayPresenter2.
    this.tradingDetailPresenterProvider =
        PayPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.tradingDetailActivityMembersInjector =
        TradingDetailActivity_MembersInjector.create(tradingDetailPresenterProvider);
    // PayInfoActivity gets ChargePresenter2.
    this.payInfoPresenterProvider =
        ChargePresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.payInfoActivityMembersInjector =
        PayInfoActivity_MembersInjector.create(payInfoPresenterProvider);
    // PayActivity gets PaymentPresenter. RechargeActivity gets PayPresenter3 further down.
    this.payPresenterProvider =
        PaymentPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.payActivityMembersInjector =
        PayActivity_MembersInjector.create(payPresenterProvider);
    // TradingEvaluateActivity is wired with ChargeRecordPresenter.
    this.tradingEvaluatePresenterProvider =
        ChargeRecordPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.tradingEvaluateActivityMembersInjector =
        TradingEvaluateActivity_MembersInjector.create(tradingEvaluatePresenterProvider);
    // FeedbackPresenter is the presenter for UserInfoActivity. The feedback screen itself uses
    // FeedbackPresenter2, created later in this method.
    this.userInfoPresenterProvider =
        FeedbackPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);
    // CityPickerActivity gets CityListPresenter.
    this.cityPickerPresenterProvider =
        CityListPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.cityPickerActivityMembersInjector =
        CityPickerActivity_MembersInjector.create(cityPickerPresenterProvider);
    // StationSearchActivity gets StationsListPresenter2, and AboutMoreActivity gets
    // StationsListPresenter further down.
    this.stationSearchPresenterProvider =
        StationsListPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.stationSearchActivityMembersInjector =
        StationSearchActivity_MembersInjector.create(stationSearchPresenterProvider);
    // No new provider is created; this reuses couponListPresenterProvider from earlier in this
    // method, so that field must already be set here.
    this.couponListActivityMembersInjector =
        CouponListActivity_MembersInjector.create(couponListPresenterProvider);
    // CouponInfoActivity has its own provider of ActivityInfoPresenter, separate from the coupon
    // list provider.
    this.couponInfoPresenterProvider =
        ActivityInfoPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.couponInfoActivityMembersInjector =
        CouponInfoActivity_MembersInjector.create(couponInfoPresenterProvider);
    // The same reuse for messagePresenterProvider. Moving this statement above that field's
    // assignment would pass null into MessageActivity_MembersInjector.create.
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);
    // MyMessageActivity gets UnreadMessagePresenter, not the MessagePresenter shared by
    // MessageFragment and MessageActivity.
    this.myMessagePresenterProvider =
        UnreadMessagePresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.myMessageActivityMembersInjector =
        MyMessageActivity_MembersInjector.create(myMessagePresenterProvider);
    // GenericPresenter backs MessageDetailActivity.
    this.messageDetailPresenterProvider =
        GenericPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.messageDetailActivityMembersInjector =
        MessageDetailActivity_MembersInjector.create(messageDetailPresenterProvider);
    // CarActivity gets VehiclePresenter.
    this.carPresenterProvider =
        VehiclePresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.carActivityMembersInjector =
        CarActivity_MembersInjector.create(carPresenterProvider);
    // AddCarActivity gets CarInfoPresenter.
    this.addCarPresenterProvider =
        CarInfoPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.addCarActivityMembersInjector =
        AddCarActivity_MembersInjector.create(addCarPresenterProvider);
    // AddFreeCarActivity gets ParkingPresenter.
    this.addFreeCarPresenterProvider =
        ParkingPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.addFreeCarActivityMembersInjector =
        AddFreeCarActivity_MembersInjector.create(addFreeCarPresenterProvider);
    // FavoriteActivity gets StationsPresenter2.
    this.favoritePresenterProvider =
        StationsPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.favoriteActivityMembersInjector =
        FavoriteActivity_MembersInjector.create(favoritePresenterProvider);
    this.feedbackPresenterProvider =
        FeedbackPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
    // AuthUserInfoPresenter goes to AuthStateActivity, and the next pair gives AuthPresenter to
    // AuthUserInfoActivity.
    this.authStatePresenterProvider =
        AuthUserInfoPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.authStateActivityMembersInjector =
        AuthStateActivity_MembersInjector.create(authStatePresenterProvider);
    this.authUserInfoPresenterProvider =
        AuthPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.authUserInfoActivityMembersInjector =
        AuthUserInfoActivity_MembersInjector.create(authUserInfoPresenterProvider);
    // AuthPictureActivity gets MembersInjectors.noOp(), so inject(AuthPictureActivity) sets no
    // fields on it and no presenter provider exists for it.
    this.authPictureActivityMembersInjector = MembersInjectors.noOp();
    // customerPresenterProvider serves two screens, CustomerActivity and CustomerInfoFragment, in
    // the two statements that follow.
    this.customerPresenterProvider =
        CustomerInfoPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.customerActivityMembersInjector =
        CustomerActivity_MembersInjector.create(customerPresenterProvider);
    // Second consumer of customerPresenterProvider. It depends on that field being assigned two
    // statements above.
    this.customerInfoFragmentMembersInjector =
        CustomerInfoFragment_MembersInjector.create(customerPresenterProvider);
    // SubAccountListFragment gets SubCustomerPresenter, and CustomerDiscountFragment gets
    // DiscountPresenter next; only the customer info screens share a provider.
    this.subAccountListPresenterProvider =
        SubCustomerPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.subAccountListFragmentMembersInjector =
        SubAccountListFragment_MembersInjector.create(subAccountListPresenterProvider);
    this.customerDiscountPresenterProvider =
        DiscountPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.customerDiscountFragmentMembersInjector =
        CustomerDiscountFragment_MembersInjector.create(customerDiscountPresenterProvider);
    // RechargeActivity gets PayPresenter3.
    this.rechargePresenterProvider =
        PayPresenter3_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(rechargePresenterProvider);
    // ApplyInvoiceActivity gets InvoicePresenter2, and AddInvoiceActivity gets InvoicePresenter
    // further down.
    this.applyInvoicePresenterProvider =
        InvoicePresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.applyInvoiceActivityMembersInjector =
        ApplyInvoiceActivity_MembersInjector.create(applyInvoicePresenterProvider);
    // InvoiceListFragment gets InvoiceRecordPresenter3.
    this.invoiceListPresenterProvider =
        InvoiceRecordPresenter3_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.invoiceListFragmentMembersInjector =
        InvoiceListFragment_MembersInjector.create(invoiceListPresenterProvider);
    // EditHomeActivity gets ChargeApplyPresenter.
    this.editHomePresenterProvider =
        ChargeApplyPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.editHomeActivityMembersInjector =
        EditHomeActivity_MembersInjector.create(editHomePresenterProvider);
    this.addInvoicePresenterProvider =
        InvoicePresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.addInvoiceActivityMembersInjector =
        AddInvoiceActivity_MembersInjector.create(addInvoicePresenterProvider);
    // InvoiceDetailActivity gets InvoiceDetailPresenter.
    this.invoiceDetailPresenterProvider =
        InvoiceDetailPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.invoiceDetailActivityMembersInjector =
        InvoiceDetailActivity_MembersInjector.create(invoiceDetailPresenterProvider);
    // InvoicePreviewActivity gets SubmitOrderPresenter.
    this.invoicePreviewPresenterProvider =
        SubmitOrderPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.invoicePreviewActivityMembersInjector =
        InvoicePreviewActivity_MembersInjector.create(invoicePreviewPresenterProvider);
    // InvoiceRecordPresenter2_Factory.create is called three times in this method: here, for
    // invoicePaperPresenterProvider and for invoiceAllPresenterProvider. InvoiceSpecialFragment,
    // InvoicePaperFragment and InvoiceAllFragment each hold the result of a separate factory call.
    this.invoiceSpecialPresenterProvider =
        InvoiceRecordPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.invoiceSpecialFragmentMembersInjector =
        InvoiceSpecialFragment_MembersInjector.create(invoiceSpecialPresenterProvider);
    // InvoiceHistoryFragment gets InvoiceRecordPresenter, not the InvoiceRecordPresenter2 used by
    // its sibling invoice fragments.
    this.invoiceHistoryPresenterProvider =
        InvoiceRecordPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.invoiceHistoryFragmentMembersInjector =
        InvoiceHistoryFragment_MembersInjector.create(invoiceHistoryPresenterProvider);
    // A separate factory call of the same type as invoiceSpecialPresenterProvider, read only by
    // the InvoicePaperFragment injector.
    this.invoicePaperPresenterProvider =
        InvoiceRecordPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.invoicePaperFragmentMembersInjector =
        InvoicePaperFragment_MembersInjector.create(invoicePaperPresenterProvider);
    // Third separate factory call of this type, read only by the InvoiceAllFragment injector.
    this.invoiceAllPresenterProvider =
        InvoiceRecordPresenter2_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.invoiceAllFragmentMembersInjector =
        InvoiceAllFragment_MembersInjector.create(invoiceAllPresenterProvider);
    // MyBalanceActivity gets UserInfoPresenter.
    this.myBalancePresenterProvider =
        UserInfoPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.myBalanceActivityMembersInjector =
        MyBalanceActivity_MembersInjector.create(myBalancePresenterProvider);
    // ChargeOrderActivity gets CloseOrderPresenter.
    this.chargeOrderPresenterProvider =
        CloseOrderPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.chargeOrderActivityMembersInjector =
        ChargeOrderActivity_MembersInjector.create(chargeOrderPresenterProvider);
    this.aboutMorePresenterProvider =
        StationsListPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.aboutMoreActivityMembersInjector =
        AboutMoreActivity_MembersInjector.create(aboutMorePresenterProvider);
    // Last pair in this method. The refund list and the remaining pairs continue in initialize2.
    this.refundPresenterProvider =
        RefundPresenter_Factory.create(MembersInjectors.noOp(), apiClientProvider);
    this.refundActivityMembersInjector =
        RefundActivity_MembersInjector.create(refundPresenterProvider);
  }

  /**
   * Every inject overload has the same shape: it runs the stored injector on the argument, then
   * returns that argument unchanged, so a caller can inject and keep using the same reference in
   * one expression.
   */
  @Override
  public MessageFragment2 inject(MessageFragment2 fragment) {
    messageFragment2MembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Uses the injector built from the shared couponListPresenterProvider.
   */
  @Override
  public CouponListFragment inject(CouponListFragment fragment) {
    couponListFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies UserCenterPresenter through personalCenterPresenterProvider.
   */
  @Override
  public PersonalCenterFragment inject(PersonalCenterFragment fragment) {
    personalCenterFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies AccountSettingsPresenter.
   */
  @Override
  public SettingActivity inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ChargeListPresenter2.
   */
  @Override
  public OneCardAllFragment2 inject(OneCardAllFragment2 fragment) {
    oneCardAllFragment2MembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies OneCardPresenter.
   */
  @Override
  public OneCardChargeFragment inject(OneCardChargeFragment fragment) {
    oneCardChargeFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies ChargeListPresenter.
   */
  @Override
  public OneCardAllFragment inject(OneCardAllFragment fragment) {
    oneCardAllFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies TradingRecordPresenter.
   */
  @Override
  public TradingRecordFragment inject(TradingRecordFragment fragment) {
    tradingRecordFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies IntegralRecordPresenter.
   */
  @Override
  public IntegralRecordFragment inject(IntegralRecordFragment fragment) {
    integralRecordFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies RechargeRecordPresenter.
   */
  @Override
  public RechargeRecordFragment inject(RechargeRecordFragment fragment) {
    rechargeRecordFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies BookingRecordPresenter.
   */
  @Override
  public BookingRecordFragment inject(BookingRecordFragment fragment) {
    bookingRecordFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Wired from messagePresenterProvider, the same provider that inject(MessageActivity) draws on.
   */
  @Override
  public MessageFragment inject(MessageFragment fragment) {
    messageFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies PayPresenter2 through tradingDetailPresenterProvider.
   */
  @Override
  public TradingDetailActivity inject(TradingDetailActivity activity) {
    tradingDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ChargePresenter2.
   */
  @Override
  public PayInfoActivity inject(PayInfoActivity activity) {
    payInfoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies PaymentPresenter.
   */
  @Override
  public PayActivity inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ChargeRecordPresenter.
   */
  @Override
  public TradingEvaluateActivity inject(TradingEvaluateActivity activity) {
    tradingEvaluateActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies FeedbackPresenter through userInfoPresenterProvider.
   */
  @Override
  public UserInfoActivity inject(UserInfoActivity activity) {
    userInfoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies CityListPresenter.
   */
  @Override
  public CityPickerActivity inject(CityPickerActivity activity) {
    cityPickerActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies StationsListPresenter2.
   */
  @Override
  public StationSearchActivity inject(StationSearchActivity activity) {
    stationSearchActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses the same couponListPresenterProvider as inject(CouponListFragment).
   */
  @Override
  public CouponListActivity inject(CouponListActivity activity) {
    couponListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ActivityInfoPresenter.
   */
  @Override
  public CouponInfoActivity inject(CouponInfoActivity activity) {
    couponInfoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses the same messagePresenterProvider as inject(MessageFragment).
   */
  @Override
  public MessageActivity inject(MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies UnreadMessagePresenter.
   */
  @Override
  public MyMessageActivity inject(MyMessageActivity activity) {
    myMessageActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies GenericPresenter.
   */
  @Override
  public MessageDetailActivity inject(MessageDetailActivity activity) {
    messageDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies VehiclePresenter.
   */
  @Override
  public CarActivity inject(CarActivity activity) {
    carActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies CarInfoPresenter.
   */
  @Override
  public AddCarActivity inject(AddCarActivity activity) {
    addCarActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ParkingPresenter.
   */
  @Override
  public AddFreeCarActivity inject(AddFreeCarActivity activity) {
    addFreeCarActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies StationsPresenter2.
   */
  @Override
  public FavoriteActivity inject(FavoriteActivity activity) {
    favoriteActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies FeedbackPresenter2.
   */
  @Override
  public FeedbackActivity inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies AuthUserInfoPresenter.
   */
  @Override
  public AuthStateActivity inject(AuthStateActivity activity) {
    authStateActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies AuthPresenter.
   */
  @Override
  public AuthUserInfoActivity inject(AuthUserInfoActivity activity) {
    authUserInfoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Its injector is a no-op, so the call sets no fields; the activity is returned as passed.
   */
  @Override
  public AuthPictureActivity inject(AuthPictureActivity activity) {
    authPictureActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses customerPresenterProvider, the same provider as inject(CustomerInfoFragment).
   */
  @Override
  public CustomerActivity inject(CustomerActivity activity) {
    customerActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses customerPresenterProvider, the same provider as inject(CustomerActivity).
   */
  @Override
  public CustomerInfoFragment inject(CustomerInfoFragment fragment) {
    customerInfoFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies SubCustomerPresenter.
   */
  @Override
  public SubAccountListFragment inject(SubAccountListFragment fragment) {
    subAccountListFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies DiscountPresenter.
   */
  @Override
  public CustomerDiscountFragment inject(CustomerDiscountFragment fragment) {
    customerDiscountFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies PayPresenter3.
   */
  @Override
  public RechargeActivity inject(RechargeActivity activity) {
    rechargeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies InvoicePresenter2.
   */
  @Override
  public ApplyInvoiceActivity inject(ApplyInvoiceActivity activity) {
    applyInvoiceActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies InvoiceRecordPresenter3.
   */
  @Override
  public InvoiceListFragment inject(InvoiceListFragment fragment) {
    invoiceListFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies ChargeApplyPresenter.
   */
  @Override
  public EditHomeActivity inject(EditHomeActivity activity) {
    editHomeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies InvoicePresenter.
   */
  @Override
  public AddInvoiceActivity inject(AddInvoiceActivity activity) {
    addInvoiceActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies InvoiceDetailPresenter.
   */
  @Override
  public InvoiceDetailActivity inject(InvoiceDetailActivity activity) {
    invoiceDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies SubmitOrderPresenter.
   */
  @Override
  public InvoicePreviewActivity inject(InvoicePreviewActivity activity) {
    invoicePreviewActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies InvoiceRecordPresenter2 from invoiceSpecialPresenterProvider.
   */
  @Override
  public InvoiceSpecialFragment inject(InvoiceSpecialFragment fragment) {
    invoiceSpecialFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies InvoiceRecordPresenter.
   */
  @Override
  public InvoiceHistoryFragment inject(InvoiceHistoryFragment fragment) {
    invoiceHistoryFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies InvoiceRecordPresenter2 from invoicePaperPresenterProvider.
   */
  @Override
  public InvoicePaperFragment inject(InvoicePaperFragment fragment) {
    invoicePaperFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies InvoiceRecordPresenter2 from invoiceAllPresenterProvider.
   */
  @Override
  public InvoiceAllFragment inject(InvoiceAllFragment fragment) {
    invoiceAllFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies UserInfoPresenter.
   */
  @Override
  public MyBalanceActivity inject(MyBalanceActivity activity) {
    myBalanceActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies CloseOrderPresenter.
   */
  @Override
  public ChargeOrderActivity inject(ChargeOrderActivity activity) {
    chargeOrderActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies StationsListPresenter.
   */
  @Override
  public AboutMoreActivity inject(AboutMoreActivity activity) {
    aboutMoreActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies RefundPresenter.
   */
  @Override
  public RefundActivity inject(RefundActivity activity) {
    refundActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Its injector is assigned in initialize2, like every overload from here to the end of the
   * class.
   */
  @Override
  public RefundListActivity inject(RefundListActivity activity) {
    refundListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ProfilePresenter.
   */
  @Override
  public RefundSusscesActivity inject(RefundSusscesActivity activity) {
    refundSusscesActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies SettingPresenter.
   */
  @Override
  public ChargeSettingActivity inject(ChargeSettingActivity activity) {
    chargeSettingActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies InvoiceSettingPresenter.
   */
  @Override
  public MyRecordActivity inject(MyRecordActivity activity) {
    myRecordActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ChargeListPresenter3.
   */
  @Override
  public OneCardActivity inject(OneCardActivity activity) {
    oneCardActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies ContactPresenter.
   */
  @Override
  public RefundFailDetailActivity inject(RefundFailDetailActivity activity) {
    refundFailDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies StationDetailPresenter3.
   */
  @Override
  public StationPileFragment inject(StationPileFragment fragment) {
    stationPileFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies StationDetailPresenter.
   */
  @Override
  public StationDetailFragment inject(StationDetailFragment fragment) {
    stationDetailFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Supplies StationsPresenter.
   */
  @Override
  public SearchMapActivity inject(SearchMapActivity activity) {
    searchMapActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies VehicleListPresenter.
   */
  @Override
  public PickerCarBrandModelActivity inject(PickerCarBrandModelActivity activity) {
    pickerCarBrandModelActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Supplies MonthRecordPresenter through the last injector assigned in initialize2.
   */
  @Override
  public PersonalConsumeActivity inject(PersonalConsumeActivity activity) {
    personalConsumeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Adapts AppComponent to Provider<ApiClient> so factories receive a Provider rather than a
   * client. It keeps no ApiClient of its own, so every get() asks the AppComponent again.
   */
  private static class DependencyProvider implements Provider<ApiClient> {
    /**
     * Set once from Builder.dependency; build() has already ensured it is non-null.
     */
    private final AppComponent appComponent;

    DependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The result comes entirely from appComponent.apiClient(). A null from that method becomes an
     * immediate failure with the message below, instead of a null ApiClient reaching a presenter.
     */
    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
          appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single AppComponent dependency. appComponent may be called more than once; the
   * last value wins.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() reads null as never set.
     */
    private AppComponent dependency;

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException if appComponent was never called. Without this
     * check the component would still build, but the failure would only show up later when
     * DependencyProvider dereferenced null.
     */
    public ActivityComponent2 build() {
      // Passing null to appComponent cannot trip this check, because that setter already rejects
      // null.
      if (dependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, so the constructor reads dependency directly. Calling build()
      // again creates another component wrapping the same AppComponent.
      return new AppComponentImpl(this);
    }

    /**
     * Returns this so the call can be chained into build().
     */
    public Builder appComponent(AppComponent dependency) {
      // Rejects null at the call site with Dagger's checkNotNull, so dependency never holds null
      // once this method has been called.
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
