/*
 * Builds Android Intents for the app's screens, packs the caller's arguments into extras under
 * fixed string keys, and starts the target screen from the given Context, Activity or Fragment.
 * Many entry points first pass through requireLogin. When the app-wide session reports no login,
 * requireLogin opens the login screen and returns false, so the target screen starts only for a
 * logged-in user. The extra keys written here are the contract with each receiving screen:
 * renaming a key on one side silently drops that value on the other. A few helpers also post close
 * events before a delayed start, request call permission first, or adjust list views.
 */
package com.talnobex.evcharge.ue.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.ChargeType;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.CloseOrderActivityEvent;
import com.talnobex.evcharge.network.event.CloseWSActivityEvent;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.response.UserCurrentStatusResp;
import com.talnobex.evcharge.network.response.data.AddressDataResp;
import com.talnobex.evcharge.network.response.data.StationAddressDataResp;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.network.response.entity.ActivityUser;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.network.response.entity.CardInfo;
import com.talnobex.evcharge.network.response.entity.CustomerInfo;
import com.talnobex.evcharge.network.response.entity.GetPileJoinInfoItem;
import com.talnobex.evcharge.network.response.entity.GetStationInfoItem;
import com.talnobex.evcharge.network.response.entity.GetUserVehicleItem;
import com.talnobex.evcharge.network.response.entity.InvoiceInfo;
import com.talnobex.evcharge.network.response.entity.InvoiceSetting;
import com.talnobex.evcharge.network.response.entity.MessageText;
import com.talnobex.evcharge.network.response.entity.StationPile;
import com.talnobex.evcharge.network.response.entity.StationsListInfo;
import com.talnobex.evcharge.network.response.entity.SwitchFragmentInfo;
import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.ue.ui.about.AboutActivity;
import com.talnobex.evcharge.ue.ui.about.WebActivity;
import com.talnobex.evcharge.ue.ui.activity.ActyDetailActivity;
import com.talnobex.evcharge.ue.ui.activity.ActyListActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthPictureActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthStateActivity;
import com.talnobex.evcharge.ue.ui.auth.AuthUserInfoActivity;
import com.talnobex.evcharge.user.ui.car.AddCarActivity;
import com.talnobex.evcharge.user.ui.car.AddFreeCarActivity;
import com.talnobex.evcharge.user.ui.car.CarActivity;
import com.talnobex.evcharge.user.ui.car.PickerCarBrandModelActivity;
import com.talnobex.evcharge.ue.ui.card.CardApplyActivity;
import com.talnobex.evcharge.ue.ui.card.CardBindingActivity;
import com.talnobex.evcharge.ue.ui.card.CardStatusActivity;
import com.talnobex.evcharge.ue.ui.coupon.CouponInfoActivity;
import com.talnobex.evcharge.ue.ui.coupon.CouponListActivity;
import com.talnobex.evcharge.ue.ui.customer.CustomerActivity;
import com.talnobex.evcharge.ue.ui.customer.DateActivity;
import com.talnobex.evcharge.ue.ui.feedback.FeedbackActivity;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.home.PageViewActivity;
import com.talnobex.evcharge.ue.ui.invoice.AddInvoiceActivity;
import com.talnobex.evcharge.ue.ui.invoice.ApplyInvoiceActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoiceDetailActivity;
import com.talnobex.evcharge.ue.ui.invoice.InvoicePreviewActivity;
import com.talnobex.evcharge.ue.ui.join.PileJoinActivity;
import com.talnobex.evcharge.ue.ui.join.PileJoinFinishActivity;
import com.talnobex.evcharge.ue.ui.join.PileMapActivity;
import com.talnobex.evcharge.ue.ui.map.CityPickerActivity;
import com.talnobex.evcharge.ue.ui.map.FilterActivity;
import com.talnobex.evcharge.ue.ui.map.MapDisplayActivity;
import com.talnobex.evcharge.ue.ui.map.SearchActivity;
import com.talnobex.evcharge.ue.ui.map.SearchCityActivity;
import com.talnobex.evcharge.ue.ui.map.StationSearchActivity;
import com.talnobex.evcharge.ue.ui.map.StationsMapActivity;
import com.talnobex.evcharge.ue.ui.notify.MessageDetailActivity;
import com.talnobex.evcharge.ue.ui.notify.MyMessageActivity;
import com.talnobex.evcharge.ue.ui.onecard.OneCardActivity;
import com.talnobex.evcharge.ue.ui.order.ChargingWSActivity;
import com.talnobex.evcharge.ue.ui.order.LockStateActivity;
import com.talnobex.evcharge.ue.ui.order.OrderActivity;
import com.talnobex.evcharge.app.personal.ChargeSettingActivity;
import com.talnobex.evcharge.app.personal.FavoriteActivity;
import com.talnobex.evcharge.app.personal.PayActivity;
import com.talnobex.evcharge.app.personal.RechargeActivity;
import com.talnobex.evcharge.app.personal.SettingActivity;
import com.talnobex.evcharge.app.personal.UserInfoActivity;
import com.talnobex.evcharge.ui.pile.AppointmentActivity;
import com.talnobex.evcharge.ui.pile.PileInfoActivity;
import com.talnobex.evcharge.ui.pile.StrategyActivity;
import com.talnobex.evcharge.ue.ui.record.MyRecordActivity;
import com.talnobex.evcharge.ue.ui.record.PayInfoActivity;
import com.talnobex.evcharge.ue.ui.record.PersonalConsumeActivity;
import com.talnobex.evcharge.ue.ui.record.TradingEvaluateActivity;
import com.talnobex.evcharge.ue.ui.record.TradingRecordFragment;
import com.talnobex.evcharge.ue.ui.refund.MyBalanceActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundFailDetailActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundListActivity;
import com.talnobex.evcharge.ue.ui.refund.RefundSusscesActivity;
import com.talnobex.evcharge.ue.ui.scan.ScanActivity;
import com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity;
import com.talnobex.evcharge.ue.ui.search.AboutMoreActivity;
import com.talnobex.evcharge.ue.ui.search.SearchMapActivity;
import com.talnobex.evcharge.ue.ui.station.ChargeOrderActivity;
import com.talnobex.evcharge.ue.ui.station.ChargeStationActivity;
import com.talnobex.evcharge.ue.ui.station.StationDetailActivity;
import com.talnobex.evcharge.ue.ui.station.StationInfoActivity;
import com.talnobex.evcharge.ue.ui.textui.TextUI;
import com.talnobex.evcharge.ue.ui.user.LoginActivity;
import com.talnobex.evcharge.ue.ui.user.PasswordActivity;
import com.talnobex.evcharge.ue.ui.user.RegisterActivity;
import com.talnobex.evcharge.ue.ui.view.NoDataTipsView;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshBase;
import com.talnobex.evcharge.ue.ui.view.PullToRefreshListView;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.PermissionUtil;

import java.util.ArrayList;

/**
 * Holds no fields. Every member is static and works only on its arguments, the TTApplication
 * singleton and the event bus, so there is nothing to construct or initialise before use.
 */
public class ActivityNavigator {

    /**
     * Checks login first. When logged out, the user lands on the plain login screen instead of
     * settings, and settings is not opened afterwards by this code.
     */
    public static void openSetting(Context context) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Opens TextUI with no extras and no login check.
     */
    public static void openTextUi(Context context) {
        Intent intent = new Intent(context, TextUI.class);
        context.startActivity(intent);
    }

    /**
     * Starts LoginActivity with no extras, building the same intent as openLoginDirect.
     */
    public static void openLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Login gate that, on failure, opens the login screen with type 1 in its extras rather than
     * none. It returns true only when TTApplication reports a logged-in session, so callers start
     * their own screen only on true.
     */
    public static boolean requireLoginWithType(Context context) {
        if (!TTApplication.getInstance().isLoggedIn()) {
            openLoginWithType(context);
            return false;
        }
        return true;
    }

    /**
     * Same gate as requireLogin but routed through openLoginActivity. Both start LoginActivity
     * with no extras, so the two differ only in which helper they call.
     */
    public static boolean requireLoginActivity(Context context){
        if (!TTApplication.getInstance().isLoggedIn()) {
            openLoginActivity(context);
            return false;
        }
        return true;
    }

    /**
     * The gate used by most helpers in this class. When logged out it starts LoginActivity and
     * returns false, and nothing records which screen the caller wanted.
     */
    public static boolean requireLogin(Context context){
        if (!TTApplication.getInstance().isLoggedIn()) {
            openLoginDirect(context);
            return false;
        }
        return true;
    }

    /**
     * Starts recharge only for a logged-in user. amount is a boxed Double: when it is null no
     * "amount" key is written, so the receiver sees the key missing rather than a zero.
     * serialNumber and from are written even when null.
     */
    public static void openRecharge(Context context,Double amount,boolean isCash,String serialNumber,String from){
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, RechargeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("serialNumber", serialNumber);
            if(amount!=null) {
                bundle.putDouble("amount", amount);
            }
            bundle.putString("from",from);
            bundle.putBoolean("isCash",isCash);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void openPassword(Context context,int type, String phone) {
        // The login check applies only when type equals the change-password string resource id.
        // Because || short-circuits, any other type opens the screen without consulting the
        // session. type is a resource id and is also passed on as the "type" extra.
        if (type != R.string.change_passwd_text || ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, PasswordActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("phone", phone);
            context.startActivity(intent);
        }
    }

    /**
     * No login check. platNum and type go through unchanged as extras.
     */
    public static void openStrategy(Context context,int type, String platNum) {
        Intent intent = new Intent(context, StrategyActivity.class);
        intent.putExtra("platNum", platNum);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Login-gated, no extras.
     */
    public static void openAuthPicture(Context context) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, AuthPictureActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Login-gated. The trade's serial number is the only extra.
     */
    public static void openTradingEvaluate(Context context, String serialNumber) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, TradingEvaluateActivity.class);
            intent.putExtra("serialNumber", serialNumber);
            context.startActivity(intent);
        }
    }

    /**
     * Calls requireLogin unqualified, which is the same static method the
     * ActivityNavigator-qualified calls reach.
     */
    public static void openCardApply(Context context) {
        if (requireLogin(context)) {
            Intent intent = new Intent(context, CardApplyActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the shared web screen on a page under AppUrlUtil.URL_MOBILE. Unlike openJoinAgreement
     * and openRealNameAgreement it needs no login and writes no "show" flag, so the receiver gets
     * whatever it reads for a missing key.
     */
    public static void openCardApplyAgreement(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", context.getString(R.string.protocol_title_text));
        intent.putExtra("url", AppUrlUtil.URL_MOBILE + "entiyCardApplyAgreement.html");
        context.startActivity(intent);
    }

    /**
     * The key "homeSreachkey" is spelled the same way in every openStationsMap helper that passes
     * a search key, so a change to it must be made in all of them and in the receiver together.
     */
    public static void openStationsMapWithKey(Context context, String searchKey) {
        Intent intent = new Intent(context, StationsMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("homeSreachkey", searchKey);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes isBinding false together with a car number. openBoundCardBinding opens the same
     * screen with isBinding true and no carNum, so these two extras are all that separate the two
     * launches.
     */
    public static void openCardBinding(Context context, String carNum) {
        Intent intent = new Intent(context, CardBindingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carNum", carNum);
        bundle.putBoolean("isBinding", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openFavorites(Context context) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, FavoriteActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Opens GuideActivity with no extras.
     */
    public static void openGuide(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Identical to openLoginActivity. This is the variant requireLogin uses.
     */
    public static void openLoginDirect(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The fixed type value 1 is the only difference from openLoginDirect, and it is used by
     * requireLoginWithType.
     */
    public static void openLoginWithType(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openMyBalance(Context context) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        context.startActivity(intent);
    }

    public static void openOneCard(Context context) {
        Intent intent = new Intent(context, OneCardActivity.class);
        context.startActivity(intent);
    }

    public static void openPersonalConsume(Context context) {
        Intent intent = new Intent(context, PersonalConsumeActivity.class);
        context.startActivity(intent);
    }

    public static void openPickCarBrandModel(Context context) {
        Intent intent = new Intent(context, PickerCarBrandModelActivity.class);
        context.startActivity(intent);
    }

    /**
     * Login-gated, no extras.
     */
    public static void openPileJoinFinish(Context context) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, PileJoinFinishActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Requires login before showing the join agreement. "show" is true here, while the real-name
     * and register agreements write false.
     */
    public static void openJoinAgreement(Context context) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", context.getString(R.string.join_title_text));
            intent.putExtra("url", AppUrlUtil.URL_MOBILE + "joinAgreement.html");
            intent.putExtra("show", true);
            context.startActivity(intent);
        }
    }

    /**
     * Loads AppUrlUtil.TRAFFIC_QUERY_URL as a complete address rather than a page name appended to
     * URL_MOBILE, with no login check.
     */
    public static void openViolationQuery(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", context.getString(R.string.ictext_server_wzcx));
        intent.putExtra("url", AppUrlUtil.TRAFFIC_QUERY_URL);
        context.startActivity(intent);
    }

    /**
     * Same shape as openJoinAgreement, but with a different page and "show" set to false.
     */
    public static void openRealNameAgreement(Context context) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", context.getString(R.string.auth_protocol_text));
            intent.putExtra("url", AppUrlUtil.URL_MOBILE + "realNameCertification.html");
            intent.putExtra("show", false);
            context.startActivity(intent);
        }
    }

    public static void openRefund(Context context) {
        Intent intent = new Intent(context, RefundActivity.class);
        context.startActivity(intent);
    }

    public static void openRefundList(Context context) {
        Intent intent = new Intent(context, RefundListActivity.class);
        context.startActivity(intent);
    }

    public static void openRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Needs no login, since it is reached from registration. "show" is false.
     */
    public static void openRegisterAgreement(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", context.getString(R.string.register_protocol_text));
        intent.putExtra("url", AppUrlUtil.URL_MOBILE + "licensingAgreement.html");
        intent.putExtra("show", false);
        context.startActivity(intent);
    }

    public static void openSearchCity(Context context) {
        Intent intent = new Intent(context, SearchCityActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns without dialing when the phone_no_format_text resource is empty, so an empty string
     * there turns dialing off. The number actually dialed is read from a separate resource,
     * phone_no_text. ACTION_CALL places the call directly and needs the CALL_PHONE permission.
     * callService wraps this method in PermissionUtil.requestPermission and calls it only on a
     * true result; a direct call skips that step.
     */
    public static void callPhone(Activity activity) {
        if (activity.getString(R.string.phone_no_format_text).length() == 0) {
            return;
        }
        Intent PhoneCallIntent = new Intent();
        PhoneCallIntent.setAction(Intent.ACTION_CALL);
        PhoneCallIntent.setData(Uri.parse("tel:" + activity.getString(R.string.phone_no_text)));
        activity.startActivity(PhoneCallIntent);
    }

    /**
     * The refusal reason travels as the only extra, under "checkReason".
     */
    public static void openRefundFailDetail(Context context,String checkReason) {
        Intent intent = new Intent(context, RefundFailDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("checkReason",checkReason);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Logs the URL through DebugLog before opening. title and url are passed as given, with no
     * login check and no "show" extra.
     */
    public static void openWebPage(Context context, String title,String url) {
        DebugLog.logWarn("URL", url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The counterpart of openCardBinding, with isBinding set to true and no car number.
     */
    public static void openBoundCardBinding(Context context) {
        Intent intent = new Intent(context, CardBindingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBinding", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * type is a String here and travels under "type".
     */
    public static void openRefundSuccess(Context context, String type) {
        Intent intent = new Intent(context, RefundSusscesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Dials the given number only after PermissionUtil reports a granted result. On false the
     * callback does nothing and no fallback is started. Whether the callback runs at once or later
     * depends on PermissionUtil, so activity and phone are captured as finals for it.
     */
    public static void callNumber(final Activity activity, final String phone) {
        PermissionUtil.requestPermission(activity, new BooleanCallback() {
            @Override
            public void doCallBack(boolean result) {
                if(result){
                    Intent PhoneCallIntent = new Intent();
                    PhoneCallIntent.setAction(Intent.ACTION_CALL);
                    PhoneCallIntent.setData(Uri.parse("tel:"+phone));
                    activity.startActivity(PhoneCallIntent);
                }
            }
        }, R.string.open_call_text);
    }

    public static void openChargeOrder(Context context) {
        Intent intent =new Intent(context, ChargeOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null stationName is replaced with the station_detail string, so the receiver always gets a
     * title. stationId is passed through even when null. distance travels as a long under
     * "distanceInfo".
     */
    public static void openStationDetail(Context context, String stationId, String stationName,long distance) {
        if(stationName==null){
            stationName = context.getResources().getString(R.string.station_detail);
        }
        Intent intent = new Intent(context, StationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("stationId", stationId);
        bundle.putString("stationName", stationName);
        bundle.putLong("distanceInfo", distance);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openCityPicker(Context context) {
        Intent intent = new Intent(context, CityPickerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same boxed-amount rule as openRecharge: a null amount means no "amount" key. Unlike
     * openRecharge, no "from" or "isCash" extra is written.
     */
    public static void openPay(Context context,Double amount,String serialNumber) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, PayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("serialNumber", serialNumber);
            if(amount!=null){
                bundle.putDouble("amount",amount);
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * openPayInfo and openPaymentDetail build identical login-gated intents for PayInfoActivity
     * with the serial number as the only extra.
     */
    public static void openPayInfo(Context context,String serialNumber) {
        if(ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, PayInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("serialNumber", serialNumber);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void openPaymentDetail(Context context,String serialNumber){
        if(ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, PayInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("serialNumber", serialNumber);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void openPageView(Activity activity) {
        Intent intent = new Intent(activity, PageViewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts WelcomeActivity plainly, without the reopen_app flag or the NEW_TASK flag that
     * openWelcomeRestart adds.
     */
    public static void openWelcome(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The intent's context comes from fragment.getContext(), which is null for a detached
     * fragment, so call this only while the fragment is attached. The start itself goes through
     * the fragment.
     */
    public static void openScanChargeFromFragment(Fragment fragment, int scanType, int height) {
        Intent intent = new Intent(fragment.getContext(), ScanChargeActivity.class);
        intent.putExtra("scanType", scanType);
        intent.putExtra("bar_height", height);
        fragment.startActivity(intent);
    }

    /**
     * Writes the search key, city name, area code and from. openStationsMapByArea writes the same
     * values minus the search key, and openStationsMapWithFlag adds isShowMap.
     */
    public static void openStationsMapByCity(Context context,String homeSearchKey,String fromHomeCityName,String areaCode,int from) {
        Intent intent = new Intent(context, StationsMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromHomeCityName", fromHomeCityName);
        bundle.putString("areaCode", areaCode);
        bundle.putInt("from", from);
        bundle.putString("homeSreachkey", homeSearchKey);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openApplyInvoice(Context context) {
        Intent intent = new Intent(context, ApplyInvoiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * ScanActivity receives the same scanType and bar_height keys as ScanChargeActivity, plus
     * gunNo.
     */
    public static void openScan(Activity activity, int scanType, int height, String gunNo) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra("scanType", scanType);
        intent.putExtra("bar_height", height);
        intent.putExtra("gunNo", gunNo);
        activity.startActivity(intent);
    }

    public static void openStationsMapByArea(Context context, String areaCode,String fromHomeCityName,int from) {
        Intent intent = new Intent(context, StationsMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("areaCode", areaCode);
        bundle.putInt("from", from);
        bundle.putString("fromHomeCityName", fromHomeCityName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openScanCharge(Activity activity, int scanType, int height) {
        Intent intent = new Intent(activity, ScanChargeActivity.class);
        intent.putExtra("scanType", scanType);
        intent.putExtra("bar_height", height);
        activity.startActivity(intent);
    }

    /**
     * When resp is non-null, resp.getData() and its getUserStateInfo() must also be non-null,
     * because getUserStatus() is read from them for the "flag" extra. The whole response is passed
     * along as a Serializable too. A null resp opens the order screen with no extras.
     */
    public static void openOrder(Context context, UserCurrentStatusResp resp) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, OrderActivity.class);
            if (resp!=null) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", resp.getData().getUserStateInfo().getUserStatus());
                bundle.putSerializable("currentStatusResp",resp);
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    public static void openActyList(Context context) {
        Intent intent = new Intent(context, ActyListActivity.class);
        context.startActivity(intent);
    }

    /**
     * customerType comes from the caller here, while openCustomerFragment fixes it at 2.
     */
    public static void openDate(Context context, int customerType) {
        Intent intent = new Intent(context, DateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("customerType",customerType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * isReceive is stored under the key "isInvoice" and index under "position". putExtras and
     * putExtra write into the same extras bundle, so their order does not matter. setFlags
     * replaces any earlier flags with NEW_TASK, which lets a non-Activity context start the
     * screen, and EXCLUDE_FROM_RECENTS.
     */
    public static void openMyRecord(Context context, int index, boolean isReceive) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, MyRecordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isInvoice", isReceive);
            intent.putExtras(bundle);
            intent.putExtra("position", index);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }

    /**
     * Hosts TradingRecordFragment inside the generic FragmentHolderActivity. The fragment's Class
     * object goes in as a Serializable under "fragment_type", and its arguments go in as a nested
     * Bundle under "fragment_data". customerType is fixed at 2 here.
     */
    public static void openCustomerFragment(Context context, String customerId, String accountName) {
        Bundle args = new Bundle();
        args.putInt("customerType",2);
        args.putString("customerId",customerId);
        args.putString("accountName",accountName);
        Intent intent = new Intent(context, FragmentHolderActivity.class);
        intent.putExtra("fragment_type", TradingRecordFragment.class);
        intent.putExtra("fragment_data", args);
        context.startActivity(intent);
    }

    /**
     * The request code value comes back with the result in the calling activity's
     * onActivityResult. When login is missing nothing is started, so no result arrives for that
     * code.
     */
    public static void openPileJoinForResult(Activity activity, int value) {
        if(ActivityNavigator.requireLogin(activity)) {
            Intent intent = new Intent(activity, PileJoinActivity.class);
            activity.startActivityForResult(intent,value);
        }
    }

    public static void openInvoiceDetail(Context context, String invoiceId) {
        if(ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, InvoiceDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("invoiceId", invoiceId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * The "info" extra is written only for a non-null item, so a null item opens the screen with
     * no extras at all.
     */
    public static void openPileJoin(Context context, GetPileJoinInfoItem getPileJoinInfoItem) {
        if(ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, PileJoinActivity.class);
            if (getPileJoinInfoItem != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", getPileJoinInfoItem);
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    public static void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Login-gated. The image path is passed as given under "imgPath".
     */
    public static void openAuthUserInfo(Activity activity, String imgPath) {
        if(ActivityNavigator.requireLogin(activity)) {
            Intent intent = new Intent(activity, AuthUserInfoActivity.class);
            intent.putExtra("imgPath", imgPath);
            activity.startActivity(intent);
        }
    }

    /**
     * Login-gated. The whole AuthUserInfo object travels as a single extra.
     */
    public static void openAuthState(Context context, AuthUserInfo authUserInfo) {
        if(ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, AuthStateActivity.class);
            intent.putExtra("authUserInfo", authUserInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Checks login once, then posts two events on the shared event bus: one closing the order
     * screen and one closing the charging screen. After 500 ms it starts a new ChargingWSActivity
     * carrying the captured arguments. The no-argument Handler binds to the calling thread's
     * Looper, so this must be called on a thread that has one, such as the main thread, or the
     * constructor throws. The delay keeps the start of the new charging screen apart from the
     * close events just posted for that same kind of screen. isImmediateCharge is written under
     * "isImmediate" and isScanToLock under "isLock". Login is not checked again when the delayed
     * start runs.
     */
    public static void startChargingDelayed(final Context context, final String gunNum, final String qrCode, final String serialNumber, final boolean isImmediateCharge, final boolean isScanToLock, final int isChargeListActivity,
                                            final int isRelief) {
        if(ActivityNavigator.requireLogin(context)) {
            EventBusManager.getInstance().post(new CloseOrderActivityEvent());// 关闭订单界面
            EventBusManager.getInstance().post(new CloseWSActivityEvent());// 关闭充电界面

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, ChargingWSActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("isChargeListActivity", isChargeListActivity);
                    bundle.putInt("isRelief", isRelief);
                    bundle.putString("gunNum", gunNum);
                    bundle.putString("qrCode", qrCode);
                    bundle.putString("serialNumber", serialNumber);
                    bundle.putBoolean("isImmediate",isImmediateCharge);
                    bundle.putBoolean("isLock",isScanToLock);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }, 500);
        }
    }

    /**
     * defaultCharge is written under "defaultDuration", the same key openAppointment uses. The
     * pile object is passed as a Serializable.
     */
    public static void openPileInfo(Context context,String stationId,StationPile stationPile,int minDuration,int defaultCharge){
        Intent intent = new Intent(context, PileInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("stationId", stationId);
        bundle.putSerializable("pile",stationPile);
        bundle.putInt("minDuration", minDuration);
        bundle.putInt("defaultDuration",defaultCharge);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The path is stored under "bitmap" and isHttp under "cache".
     */
    public static void openImagePreview(Context context, String imgPath,boolean isHttp) {
        Intent intent = new Intent(context, PreImageViewActivity.class);
        intent.putExtra("bitmap", imgPath);
        intent.putExtra("cache",isHttp);
        context.startActivity(intent);
    }

    /**
     * Takes a PileJoinActivity specifically, so only that screen can open the map through here.
     * isModify is stored under "allowEdit".
     */
    public static void openPileMap(PileJoinActivity pileJoinActivity, String address,boolean isModify) {
        Intent intent = new Intent(pileJoinActivity, PileMapActivity.class);
        intent.putExtra("address",address);
        intent.putExtra("allowEdit",isModify);
        pileJoinActivity.startActivity(intent);
    }

    /**
     * stationId is passed even when null. No login check.
     */
    public static void openFeedback(Context context, String stationId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("stationId",stationId);
        context.startActivity(intent);
    }

    /**
     * Requests permission first and calls callPhone only on a true result. callPhone can still
     * return without dialing when its format resource is empty.
     */
    public static void callService(final Activity activity) {
        PermissionUtil.requestPermission(activity, new BooleanCallback() {
            @Override
            public void doCallBack(boolean result) {
                if(result){
                    ActivityNavigator.callPhone(activity);
                }
            }
        }, R.string.open_call_text);


    }

    /**
     * type and from are stored under "userType" and "userFrom", the same keys openEditHome writes.
     */
    public static void openCar(Context context, int type, int from) {
        if (ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, CarActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("userType",type);
            bundle.putInt("userFrom",from);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * The station info object is the only extra, under "data".
     */
    public static void openMapDisplay(Context context, GetStationInfoItem info) {
        Intent intent = new Intent(context, MapDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Login-gated. The card info object travels as a single extra.
     */
    public static void openCardStatus(Context context, CardInfo cardInfo) {
        if(ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, CardStatusActivity.class);
            intent.putExtra("cardInfo", cardInfo);
            context.startActivity(intent);
        }
    }

    /**
     * getUserVehicleItem may be null. In that case the key is still stored, mapped to null,
     * alongside type.
     */
    public static void openAddCar(Context context, int type, GetUserVehicleItem getUserVehicleItem) {
        Intent intent = new Intent(context, AddCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("getUserVehicleItem",getUserVehicleItem);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The trading record travels as a Serializable under "tradingRecord". No login check.
     */
    public static void openAddFreeCar(Context context, TradingRecord tradingRecord) {
        Intent intent = new Intent(context, AddFreeCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("tradingRecord",tradingRecord);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses "distanceInfo" like openStationDetail, but has no fallback for a missing name because
     * no name is passed.
     */
    public static void openStationInfo(Context context, String stationId, long distance) {
        Intent intent = new Intent(context, StationInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("stationId",stationId);
        bundle.putLong("distanceInfo",distance);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Extras are written straight onto the intent. powerTypes, an ArrayList<Integer>, is
     * Serializable, and gunNo goes under "gunNum".
     */
    public static void openAppointment(Context context, String stationId, ChargeType chargeType, ArrayList<Integer> powerTypes, String gunNo, int minDuration, int defaultDuration, int normalToAppointment) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("stationId", stationId);
        intent.putExtra("powers", powerTypes);
        intent.putExtra("chargeType", chargeType);
        intent.putExtra("gunNum", gunNo);
        intent.putExtra("minDuration",minDuration);
        intent.putExtra("defaultDuration",defaultDuration);
        intent.putExtra("normalToAppointment", normalToAppointment);
        context.startActivity(intent);
    }

    /**
     * REORDER_TO_FRONT brings an existing HomeActivity in the task to the front instead of
     * creating another one, and that instance receives this intent through onNewIntent. reopen_app
     * is passed on whatever its value.
     */
    public static void openHome(Context context, boolean reopenApp){
        Intent intent = new Intent(context,HomeActivity.class);
        intent.putExtra("reopen_app", reopenApp);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * reopen_app is written first and bundle's extras are merged after it, so a reopen_app key
     * inside bundle overrides the true. NEW_TASK lets a non-Activity context, such as the
     * application context, start the screen.
     */
    public static void openWelcomeRestart(Context context, Bundle bundle){
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("reopen_app", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Login-gated. isRoot is stored under "modifyAble".
     */
    public static void openUserInfo(Context context,UserInfoItem userInfoItem,boolean isRoot) {
        if(ActivityNavigator.requireLogin(context)) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("userInfoItem", userInfoItem);
            intent.putExtra("modifyAble", isRoot);
            context.startActivity(intent);
        }
    }

    /**
     * The intent is created empty and its class is set after the extras, which gives the same
     * result as passing the class to the constructor. isTag is stored under "isFromHome".
     */
    public static void openSearch(Context context, String isTag, String myCity, String codeCity, int from) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("from",from);
        bundle.putString("isFromHome", isTag);
        bundle.putString("cityCode", codeCity);// 城市code
        bundle.putString("cityName", myCity);// 城市name
        intent.putExtras(bundle);
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Login-gated. putSerializable boxes the primitive balance into a Double before storing it.
     */
    public static void openCouponList(Context context,double balance) {
        if (requireLogin(context)) {
            Intent intent = new Intent(context, CouponListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("balance", balance);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Creates a NoDataTipsView that fills its parent and adds it as a sibling of listView. The
     * list's parent must be non-null and a ViewGroup, or the cast fails, so call this only after
     * listView is attached. setEmptyView makes ListView show the tips view while the adapter is
     * empty and hide it otherwise. The view is returned so the caller can configure it.
     */
    public static NoDataTipsView attachEmptyView(ListView listView){
        NoDataTipsView emptyView = new NoDataTipsView(listView.getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);

        return emptyView;
    }

    public static void updateRefreshMode(PullToRefreshListView pullRefreshListView, int pageSize) {

        // Decides whether pull-up loading stays on, based on whether the list holds a whole number
        // of pages.
        ListView listView = pullRefreshListView.getRefreshableView();
        Adapter adapter = listView.getAdapter();
        // Once header or footer views are added, ListView.getAdapter returns a wrapping adapter
        // whose count includes them, so they are subtracted to get the number of data rows.
        int viewNum = listView.getHeaderViewsCount() + listView.getFooterViewsCount();
        // Example with pageSize 10, one header and one footer: a count of 22 leaves 20 rows, 20 %
        // 10 == 0, so the mode is BOTH. A count of 17 leaves 15 rows, so the mode is
        // PULL_FROM_START. Zero rows also give 0 % pageSize == 0 and so BOTH. A pageSize of 0
        // throws ArithmeticException, and a null adapter keeps only pull from start.
        if (adapter != null && (adapter.getCount() - viewNum) % pageSize == 0) {
            pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * The fullest station-map launch: search key, area code, city name and from, plus the
     * isShowMap flag that no other openStationsMap helper writes.
     */
    public static void openStationsMapWithFlag(Context context, String searchKey, String fromHomeCityName, String areaCode, boolean isShowMap,int from) {
        Intent intent = new Intent(context, StationsMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("homeSreachkey", searchKey);
        bundle.putString("areaCode", areaCode);
        bundle.putString("fromHomeCityName", fromHomeCityName);
        bundle.putInt("from", from);
        bundle.putBoolean("isShowMap", isShowMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Writes only areaCode and stationId, with no "from" key, unlike the other openStationsMap
     * helpers.
     */
    public static void openStationsMapByStation(Context context, String areaCode,String stationId) {
        Intent intent = new Intent(context, StationsMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("areaCode", areaCode);
        bundle.putString("stationId", stationId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * cityCode is written twice, under "areaCode" and under "selCityPicker".
     */
    public static void openStationsMapByPicker(Context context, String cityName, String cityCode, int from) {
        Intent intent = new Intent(context, StationsMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("areaCode", cityCode);
        bundle.putString("selCityPicker", cityCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The search text goes under "key", next to the same cityName and cityCode keys that
     * openSearch uses.
     */
    public static void openStationSearch(Context context, String myCity, String cityCode,String key) {
        Intent intent = new Intent(context, StationSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("cityName", myCity);
        bundle.putString("cityCode", cityCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The promotion entry travels as a Serializable under "activityUser". No login check.
     */
    public static void openCouponInfo(Context context, ActivityUser activityUser) {
        Intent intent = new Intent(context, CouponInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityUser", activityUser);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Unlike the requireLogin helpers, a logged-out user gets no login screen here: the call
     * simply does nothing. NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP
     * removes any screens stacked above an existing MyMessageActivity in its task.
     */
    public static void openMyMessage(Context context, boolean isMsg,boolean isReceiver) {
        if (TTApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, MyMessageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMsg", isMsg);
            bundle.putBoolean("isReceiver", isReceiver);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * The int isShowAlert is stored under the key "yhzdCount".
     */
    public static void openCustomer(Context context, CustomerInfo customerInfo,int isShowAlert) {
        Intent intent = new Intent(context, CustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerInfo", customerInfo);
        bundle.putInt("yhzdCount", isShowAlert);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * isTag must be non-null, because equals is called on it. The literal string "null" is the
     * value being compared against.
     */
    public static void openActyDetail(Context context, ActivityPromotions record,String isTag) {
        Intent intent = new Intent(context, ActyDetailActivity.class);
        Bundle bundle = new Bundle();
        if(!isTag.equals("null")) {
            bundle.putString("id",isTag);
        }else{
            bundle.putString("id","null");
        }
        bundle.putSerializable("record", record);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * qrCode is stored under "serialNumber" here, whereas startChargingDelayed writes qrCode and
     * serialNumber under separate keys.
     */
    public static void openLockState(Context context, String gunNum, String qrCode, boolean isImmediate, int isRelief) {
        if(requireLogin(context)) {
            Intent intent = new Intent(context, LockStateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("gunNum", gunNum);
            bundle.putString("serialNumber", qrCode);
            bundle.putInt("isRelief",isRelief);
            bundle.putBoolean("isImmediate",isImmediate);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Passes start and end coordinates as four doubles with no range check. No login is required.
     */
    public static void openGpsNav(Context context, double sLat, double sLon, double eLat, double eLon) {
        Intent intent = new Intent(context, GPSNavActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("sLat", sLat);
        bundle.putDouble("sLon", sLon);
        bundle.putDouble("eLat", eLat);
        bundle.putDouble("eLon", eLon);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * icon and cityName go through unchanged.
     */
    public static void openFilter(Context context,int icon, String cityName) {
        Intent intent = new Intent(context, FilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("icon",icon);
        bundle.putString("cityName",cityName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * invoiceSetting is stored under "resp", and the amount, kept as a String, under
     * "strActualAmount".
     */
    public static void openAddInvoice(Context context, InvoiceSetting invoiceSetting,String price) {
        Intent intent = new Intent(context, AddInvoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("resp", invoiceSetting);
        bundle.putString("strActualAmount", price);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openInvoicePreview(Context context, InvoiceInfo invoiceInfo) {
        Intent intent = new Intent(context, InvoicePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoiceInfo", invoiceInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The charge mode int is the only extra.
     */
    public static void openChargeSetting(Context context, int appChargeMode) {
        Intent intent = new Intent(context, ChargeSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("appChargeMode", appChargeMode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The message object travels as a Serializable under "messageText".
     */
    public static void openMessageDetail(Context context, MessageText messageText) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageText", messageText);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The distance key here is "distance", while openStationDetail and openStationInfo use
     * "distanceInfo". stationName has no null fallback here.
     */
    public static void openChargeStation(Context context, String stationId, String stationName,long distance) {
        Intent intent = new Intent(context, ChargeStationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("distance", distance);
        bundle.putString("stationId", stationId);
        bundle.putString("stationName",stationName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * carNumber is stored under "serialNumber" and isShowAsign under "isShowDialog". The user
     * type, from, charge mode and message flag reuse the key names of openCar and
     * openChargeSetting.
     */
    public static void openEditHome(Context context,String carNumber, boolean isShowAsign,int userType,int userFrom,int appChargeMode,boolean isMsg,String cityName,String cityCode) {
        Intent intent = new Intent(context, EditHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", carNumber);
        bundle.putBoolean("isShowDialog", isShowAsign);
        bundle.putInt("userType",userType);
        bundle.putInt("userFrom",userFrom);
        bundle.putInt("appChargeMode",appChargeMode);
        bundle.putBoolean("isMsg",isMsg);
        bundle.putString("cityName",cityName);
        bundle.putString("cityCode",cityCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stores three objects as Serializables plus from. Any of them may be null and is then stored
     * mapped to null.
     */
    public static void openAboutMore(Context context, int from, AddressDataResp dataResp, StationsListInfo info, StationsListForm stationsListForm) {
        Intent intent = new Intent(context, AboutMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataResp", dataResp);
        bundle.putSerializable("info", info);
        bundle.putSerializable("stationsListForm",stationsListForm);
        bundle.putInt("from",from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * info is stored under "pileInfo". The response goes under "dataResp", the same key
     * openAboutMore uses for a different response type.
     */
    public static void openSearchMap(Context context,StationAddressDataResp stationAddressDataResp,int type,SwitchFragmentInfo info) {
        Intent intent = new Intent(context, SearchMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("dataResp", stationAddressDataResp);
        bundle.putSerializable("pileInfo", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
