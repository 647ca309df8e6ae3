/*
 * Declares a Dagger component that fills the @Inject members of the listed activities and
 * fragments, drawing on AppComponent for the objects they need. Dagger generates the
 * implementation at build time. Its builder must be handed an AppComponent before build, after
 * which each screen passes itself to its matching inject overload. Each overload returns the very
 * instance it was given, so a call can be used inline.
 */
package com.talnobex.evcharge.injection;

import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthPictureActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthStateActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthUserInfoActivity;
import com.talnobex.evcharge.user.ui.car.AddCarActivity;
import com.talnobex.evcharge.user.ui.car.AddFreeCarActivity;
import com.talnobex.evcharge.user.ui.car.CarActivity;
import com.talnobex.evcharge.user.ui.car.PickerCarBrandModelActivity;
import com.talnobex.evcharge.ue.ui.coupon.CouponInfoActivity;
import com.talnobex.evcharge.ue.ui.coupon.CouponListActivity;
import com.talnobex.evcharge.ue.ui.coupon.CouponListFragment;
import com.talnobex.evcharge.ue.ui.customer.CustomerActivity;
import com.talnobex.evcharge.ue.ui.customer.CustomerDiscountFragment;
import com.talnobex.evcharge.ue.ui.customer.CustomerInfoFragment;
import com.talnobex.evcharge.ue.ui.customer.SubAccountListFragment;
import com.talnobex.evcharge.ue.ui.feedback.FeedbackActivity;
import com.talnobex.evcharge.ue.ui.invoice.AddInvoiceActivity;
import com.talnobex.evcharge.ue.ui.invoice.ApplyInvoiceActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceAllFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceDetailActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceHistoryFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceListFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePaperFragment;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePreviewActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceSpecialFragment;
import com.talnobex.evcharge.ue.ui.map.CityPickerActivity;
import com.talnobex.evcharge.ue.ui.map.StationSearchActivity;
import com.talnobex.evcharge.ue.ui.notify.MessageActivity;
import com.talnobex.evcharge.ue.ui.notify.MessageDetailActivity;
import com.talnobex.evcharge.ue.ui.notify.MessageFragment;
import com.talnobex.evcharge.ue.ui.notify.MessageFragment2;
import com.talnobex.evcharge.ue.ui.notify.MyMessageActivity;
import com.talnobex.evcharge.ue.ui.onecard.OneCardActivity;
import com.talnobex.evcharge.ue.ui.onecard.OneCardAllFragment;
import com.talnobex.evcharge.ue.ui.onecard.OneCardAllFragment2;
import com.talnobex.evcharge.ue.ui.onecard.OneCardChargeFragment;
import com.talnobex.evcharge.app.personal.ChargeSettingActivity;
import com.talnobex.evcharge.app.personal.FavoriteActivity;
import com.talnobex.evcharge.app.personal.PayActivity;
import com.talnobex.evcharge.app.personal.PersonalCenterFragment;
import com.talnobex.evcharge.app.personal.RechargeActivity;
import com.talnobex.evcharge.app.personal.SettingActivity;
import com.talnobex.evcharge.app.personal.UserInfoActivity;
import com.talnobex.evcharge.ue.ui.record.BookingRecordFragment;
import com.talnobex.evcharge.ue.ui.record.IntegralRecordFragment;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.PayInfoActivity;
import com.talnobex.evcharge.ue.ui.record.PersonalConsumeActivity;
import com.talnobex.evcharge.ue.ui.record.RechargeRecordFragment;
import com.talnobex.evcharge.ue.ui.record.TradingDetailActivity;
import com.talnobex.evcharge.ue.ui.record.TradingEvaluateActivity;
import com.talnobex.evcharge.ue.ui.record.TradingRecordFragment;
import com.talnobex.evcharge.ue.ui.refund.MyBalanceActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundFailDetailActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundListActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundSusscesActivity;
import com.talnobex.evcharge.ue.ui.search.AboutMoreActivity;
import com.talnobex.evcharge.ue.ui.search.SearchMapActivity;
import com.talnobex.evcharge.ue.ui.station.ChargeOrderActivity;
import com.talnobex.evcharge.ue.ui.station.StationDetailFragment;
import com.talnobex.evcharge.ue.ui.station.StationPileFragment;

import dagger.Component;

@Component(
        dependencies = AppComponent.class
)
public interface ActivityComponent2 {
    /**
     * Overloads are chosen by the static parameter type. Passing a subclass through a parent's
     * overload fills only the members the parent declares, so each concrete screen needs its own
     * entry.
     */
    EditHomeActivity inject(EditHomeActivity activity);

    /**
     * The generated injector assigns fields directly, so injected fields in these targets must not
     * be private.
     */
    AuthPictureActivity inject(AuthPictureActivity activity);

    AuthStateActivity inject(AuthStateActivity activity);

    AuthUserInfoActivity inject(AuthUserInfoActivity activity);

    AddCarActivity inject(AddCarActivity activity);

    AddFreeCarActivity inject(AddFreeCarActivity activity);

    CarActivity inject(CarActivity activity);

    PickerCarBrandModelActivity inject(PickerCarBrandModelActivity activity);

    CouponInfoActivity inject(CouponInfoActivity activity);

    CouponListActivity inject(CouponListActivity activity);

    /**
     * Fragment overloads work the same way: the fragment's injected fields stay null until this
     * call runs, so it has to come before any code that reads them.
     */
    CouponListFragment inject(CouponListFragment fragment);

    CustomerActivity inject(CustomerActivity activity);

    SubAccountListFragment inject(SubAccountListFragment fragment);

    CustomerDiscountFragment inject(CustomerDiscountFragment fragment);

    CustomerInfoFragment inject(CustomerInfoFragment fragment);

    FeedbackActivity inject(FeedbackActivity activity);

    AddInvoiceActivity inject(AddInvoiceActivity activity);

    ApplyInvoiceActivity inject(ApplyInvoiceActivity activity);

    InvoiceDetailActivity inject(InvoiceDetailActivity activity);

    InvoicePreviewActivity inject(InvoicePreviewActivity activity);

    InvoiceListFragment inject(InvoiceListFragment fragment);

    InvoiceHistoryFragment inject(InvoiceHistoryFragment fragment);

    InvoiceAllFragment inject(InvoiceAllFragment fragment);

    InvoicePaperFragment inject(InvoicePaperFragment fragment);

    InvoiceSpecialFragment inject(InvoiceSpecialFragment fragment);

    CityPickerActivity inject(CityPickerActivity activity);

    StationSearchActivity inject(StationSearchActivity activity);

    /**
     * The listed screens come from several packages (ue.ui, user.ui and app.personal), but Dagger
     * treats them alike; only the type matters.
     */
    MessageActivity inject(MessageActivity activity);

    MessageDetailActivity inject(MessageDetailActivity activity);

    MyMessageActivity inject(MyMessageActivity activity);

    MessageFragment inject(MessageFragment fragment);

    MessageFragment2 inject(MessageFragment2 fragment);

    OneCardActivity inject(OneCardActivity activity);

    OneCardAllFragment inject(OneCardAllFragment fragment);

    OneCardChargeFragment inject(OneCardChargeFragment fragment);

    OneCardAllFragment2 inject(OneCardAllFragment2 fragment);

    ChargeSettingActivity inject(ChargeSettingActivity activity);

    FavoriteActivity inject(FavoriteActivity activity);

    PayActivity inject(PayActivity activity);

    RechargeActivity inject(RechargeActivity activity);

    SettingActivity inject(SettingActivity activity);

    UserInfoActivity inject(UserInfoActivity activity);

    /**
     * Calling inject a second time on the same instance runs the assignments again, replacing
     * earlier values wherever the binding creates new objects.
     */
    PersonalCenterFragment inject(PersonalCenterFragment fragment);

    MyRecordActivity inject(MyRecordActivity activity);

    PayInfoActivity inject(PayInfoActivity activity);

    PersonalConsumeActivity inject(PersonalConsumeActivity activity);

    TradingDetailActivity inject(TradingDetailActivity activity);

    TradingEvaluateActivity inject(TradingEvaluateActivity activity);

    BookingRecordFragment inject(BookingRecordFragment fragment);

    IntegralRecordFragment inject(IntegralRecordFragment fragment);

    RechargeRecordFragment inject(RechargeRecordFragment fragment);

    TradingRecordFragment inject(TradingRecordFragment fragment);

    MyBalanceActivity inject(MyBalanceActivity activity);

    RefundActivity inject(RefundActivity activity);

    RefundFailDetailActivity inject(RefundFailDetailActivity activity);

    RefundListActivity inject(RefundListActivity activity);

    RefundSusscesActivity inject(RefundSusscesActivity activity);

    /**
     * Return types mirror the parameters for convenience only; declaring these methods void would
     * inject the same way.
     */
    AboutMoreActivity inject(AboutMoreActivity activity);

    SearchMapActivity inject(SearchMapActivity activity);

    ChargeOrderActivity inject(ChargeOrderActivity activity);

    StationDetailFragment inject(StationDetailFragment fragment);

    /**
     * All overloads share the name inject, so two entries with the same parameter type would be a
     * Java compile error; each type appears once.
     */
    StationPileFragment inject(StationPileFragment fragment);
}
