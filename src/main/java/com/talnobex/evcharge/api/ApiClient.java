/*
 * Sends every server request the app makes through one lazily created singleton. Most public
 * methods fill a request form from their arguments, pass it to a Retrofit service and subscribe a
 * NetSubscriber or StringNetSubscriber built with the caller's ref value. Two Retrofit services
 * share one OkHttp client, and its interceptor adds identity headers to each request from the
 * application's login state at send time, so logging in or out needs no rebuild. apiService
 * decodes JSON through Gson, while stringApiService uses the string converter and is used only by
 * createPayOrder. Each request is made on the RxJava io scheduler and delivered on the Android
 * main thread. Its Disposable joins the caller's CompositeDisposable, so disposing that container
 * stops delivery.
 */
package com.talnobex.evcharge.api;

import android.content.Context;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.network.NetSubscriber;
import com.talnobex.evcharge.network.StringNetSubscriber;
import com.talnobex.evcharge.network.converter.TTStringConverterFactory;
import com.talnobex.evcharge.network.request.ActivityInfoForm;
import com.talnobex.evcharge.network.request.AddUserVehicleForm;
import com.talnobex.evcharge.network.request.AppChargeModeForm;
import com.talnobex.evcharge.network.request.ApplyAllianceForm;
import com.talnobex.evcharge.network.request.AppointmentForm;
import com.talnobex.evcharge.network.request.BalancePayOrderForm;
import com.talnobex.evcharge.network.request.BaseForm;
import com.talnobex.evcharge.network.request.BlackUserActionForm;
import com.talnobex.evcharge.network.request.CancelBindCardForm;
import com.talnobex.evcharge.network.request.CardForm;
import com.talnobex.evcharge.network.request.ChargeForm;
import com.talnobex.evcharge.network.request.ChargeListForm;
import com.talnobex.evcharge.network.request.CityInfoForm;
import com.talnobex.evcharge.network.request.CustomerForm;
import com.talnobex.evcharge.network.request.DefaultVehicleForm;
import com.talnobex.evcharge.network.request.EvaluationForm;
import com.talnobex.evcharge.network.request.FeedbackForm;
import com.talnobex.evcharge.network.request.IdForm;
import com.talnobex.evcharge.network.request.InvoiceForm;
import com.talnobex.evcharge.network.request.InvoiceInfoForm;
import com.talnobex.evcharge.network.request.JpushForm;
import com.talnobex.evcharge.network.request.LockForm;
import com.talnobex.evcharge.network.request.ModifyResForm;
import com.talnobex.evcharge.network.request.MonthRecordForm;
import com.talnobex.evcharge.network.request.OrderForm;
import com.talnobex.evcharge.network.request.ParkingInfoForm;
import com.talnobex.evcharge.network.request.ReChargeForm;
import com.talnobex.evcharge.network.request.RefundInfoForm;
import com.talnobex.evcharge.network.request.ReliefForm;
import com.talnobex.evcharge.network.request.RetPacketForm;
import com.talnobex.evcharge.network.request.StationColectionForm;
import com.talnobex.evcharge.network.request.StationInfoForm;
import com.talnobex.evcharge.network.request.StationPilesForm;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.request.TradingRecordDetailForm;
import com.talnobex.evcharge.network.request.TradingRecordForm;
import com.talnobex.evcharge.network.request.UnionPayOrderForm;
import com.talnobex.evcharge.network.request.UserForm;
import com.talnobex.evcharge.network.request.VehicleModelForm;
import com.talnobex.evcharge.network.request.VerCodeForm;
import com.talnobex.evcharge.network.request.VerifyOptForm;
import com.talnobex.evcharge.network.request.VersionForm;
import com.talnobex.evcharge.network.request.WeiXinPayOrderForm;
import com.talnobex.evcharge.network.response.AccumulatedIncomeResp;
import com.talnobex.evcharge.network.response.ActivityInfoResp;
import com.talnobex.evcharge.network.response.ActivityPromotionsResp;
import com.talnobex.evcharge.network.response.ActivityRefundListResp;
import com.talnobex.evcharge.network.response.ActivityUserResp;
import com.talnobex.evcharge.network.response.AddressResp;
import com.talnobex.evcharge.network.response.AllVehiclesResp;
import com.talnobex.evcharge.network.response.AppointmentInfoResp;
import com.talnobex.evcharge.network.response.AuthUserInfoResp;
import com.talnobex.evcharge.network.response.BlackListResp;
import com.talnobex.evcharge.network.response.BookingRecordResp;
import com.talnobex.evcharge.network.response.CarBrandResp;
import com.talnobex.evcharge.network.response.CarModelResp;
import com.talnobex.evcharge.network.response.CardInfoResp;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.ChargeRecordDetailResp;
import com.talnobex.evcharge.network.response.ChargeTypeResp;
import com.talnobex.evcharge.network.response.ChargeVelocityResp;
import com.talnobex.evcharge.network.response.CityListResp;
import com.talnobex.evcharge.network.response.CityResp;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.ConfURLResp;
import com.talnobex.evcharge.network.response.CustomerDiscountsResp;
import com.talnobex.evcharge.network.response.CustomerResp;
import com.talnobex.evcharge.network.response.FeedbackTypeResp;
import com.talnobex.evcharge.network.response.GunStatusResp;
import com.talnobex.evcharge.network.response.IntegralRecordResp;
import com.talnobex.evcharge.network.response.InvoiceBookResp;
import com.talnobex.evcharge.network.response.InvoiceDetailResp;
import com.talnobex.evcharge.network.response.InvoiceRecordResp;
import com.talnobex.evcharge.network.response.InvoiceSettingResp;
import com.talnobex.evcharge.network.response.LastSuccessInvoiceInfoResp;
import com.talnobex.evcharge.network.response.LockResp;
import com.talnobex.evcharge.network.response.LoginInfoResp;
import com.talnobex.evcharge.network.response.MessageTextResp;
import com.talnobex.evcharge.network.response.ModifyResResp;
import com.talnobex.evcharge.network.response.MonthRecoedDayListResp;
import com.talnobex.evcharge.network.response.MonthRecoedListResp;
import com.talnobex.evcharge.network.response.MonthRecordStatisticsResp;
import com.talnobex.evcharge.network.response.MriDetailResp;
import com.talnobex.evcharge.network.response.MyPilesListResp;
import com.talnobex.evcharge.network.response.NewVersionResp;
import com.talnobex.evcharge.network.response.NewsResp;
import com.talnobex.evcharge.network.response.ParkingInfoResp;
import com.talnobex.evcharge.network.response.PaySettingResp;
import com.talnobex.evcharge.network.response.PileGunResp;
import com.talnobex.evcharge.network.response.PileJoinInfoResp;
import com.talnobex.evcharge.network.response.PileResp;
import com.talnobex.evcharge.network.response.PileStatisticResp;
import com.talnobex.evcharge.network.response.PileStrategyResp;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.network.response.RechargeRecordResp;
import com.talnobex.evcharge.network.response.RedPacketPicResp;
import com.talnobex.evcharge.network.response.RedPacketResp;
import com.talnobex.evcharge.network.response.RefundApplyResp;
import com.talnobex.evcharge.network.response.RefundInfoResp;
import com.talnobex.evcharge.network.response.StationInfoResp;
import com.talnobex.evcharge.network.response.StationLabelResp;
import com.talnobex.evcharge.network.response.StationPilesInfoResp;
import com.talnobex.evcharge.network.response.StationStatusResp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.StopChargeResp;
import com.talnobex.evcharge.network.response.StringResp;
import com.talnobex.evcharge.network.response.SubCustomerResp;
import com.talnobex.evcharge.network.response.SubmitInvoiceBookResp;
import com.talnobex.evcharge.network.response.TradingRecordResp;
import com.talnobex.evcharge.network.response.UnpaidChargeLogResp;
import com.talnobex.evcharge.network.response.UserCurrentStatusResp;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.network.response.UserRegistrationResp;
import com.talnobex.evcharge.network.response.UserResp;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.VerifyOptResp;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.VoltageResp;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.DeviceInfo;
import com.talnobex.evcharge.util.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instances come only from getInstance because the constructor is private. Every public call takes
 * the caller's CompositeDisposable, which receives the subscription, and an int ref, which is
 * passed unchanged to the subscriber's constructor.
 */
public class ApiClient {

    /**
     * Shared -1 sentinel, exposed as a public constant so callers can use one agreed "no value"
     * marker.
     */
    public final static int INVALID_VALUE = -1;

    /**
     * Gson-backed service over the shared client. It serves every call in this class except the
     * payment channels in createPayOrder.
     */
    private EvChargeApi apiService;
    /**
     * Same EvChargeApi interface, but built with the string converter factory, so payment replies
     * reach a StringNetSubscriber through the StringResp overload of subscribe.
     */
    private EvChargeApi stringApiService;

    /**
     * Process-wide singleton. setInstance replaces it, clearInstance drops it, and getInstance
     * rebuilds it when it is null.
     */
    private static ApiClient instance;
    private static final String TAG = "TTApi";

    /**
     * Overwrites the singleton, so the next getInstance returns the given object without building
     * a client. Passing null has the same effect as clearInstance: the next getInstance builds a
     * fresh one.
     */
    public static void setInstance(ApiClient instance) {
        ApiClient.instance = instance;
    }

    /**
     * The instance is created on first use, or again after `clearInstance`. Each new instance
     * builds a new OkHttp client and reads the base URL and debug flag at that time.
     */
    public static ApiClient getInstance() {
        // The first call after startup, or after the singleton was cleared, pays the full cost of
        // building the OkHttp client and both Retrofit services.
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Builds the HTTP stack once per instance. It creates an OkHttp client with optional body
     * logging, the identity-header interceptor and fixed timeouts, then two Retrofit services over
     * that same client and base URL that differ only in their response converter.
     */
    private ApiClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Runs for every outgoing request on either service. It reads login state from the
        // application object at send time rather than at construction, so a login or logout after
        // this client was built still changes the headers.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // chain.request() is the request as Retrofit built it. newBuilder copies it, so
                // headers are added to a new request and the original is left untouched.
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                String userId = TTApplication.getInstance().getLoginUserId();
                String token = TTApplication.getInstance().getSessionToken();
                String imei = TTApplication.getInstance().getPhoneDeviceId();
                String appKey = TTApplication.getInstance().getAppKey();
                // A request carries the user's identity only when user id, session token and
                // device id are all non-empty. If any one of them is null or empty, only the
                // device id (when not null) and app key are attached, so a half-logged-in state is treated as
                // anonymous.
                if (userId == null || userId.equals("") || token == null || token.equals("")
                        || imei == null || imei.equals("")) {
                    // A null device id leaves out the imei header. An empty but non-null one still
                    // reaches this line and is attached with an empty value.
                    if (imei != null) {
                        requestBuilder.addHeader("imei", imei);
                    }
                    // For example, user id "u1", token "" and imei "abc" take this branch and send
                    // only imei "abc" and secretKey. OkHttp rejects a null header value, so appKey
                    // must be non-null on both branches.
                    request = requestBuilder
                            .addHeader("secretKey", appKey)
                            .build();
                } else {
                    // All three identity values are non-empty here. For example, user id "u1",
                    // token "t9" and imei "abc" send four headers: userId, token, secretKey and
                    // imei.
                    request = requestBuilder
                            .addHeader("userId", userId)
                            .addHeader("token", token)
                            .addHeader("secretKey", appKey)
                            .addHeader("imei", imei)
                            .build();
                }

                // Passes the rebuilt request down the chain, so the headers above are what the
                // server and later interceptors see.
                return chain.proceed(request);
            }
        };

        // while debug mode, it will print the log info of http request
        if (TTApplication.getInstance().isDebugMode()) {
            // BODY level logs the headers and full bodies of requests and responses.
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // This is added before the header interceptor, and OkHttp runs application
            // interceptors in the order they were added. The logged request therefore shows its
            // headers as they were before the identity headers were attached.
            httpClient.addInterceptor(logInterceptor);
        }
        // Allows 60 s to connect and 90 s to read. Both Retrofit services share this built client,
        // so these limits and both interceptors apply to every call in this class.
        httpClient.addInterceptor(headerInterceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(90L, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        // RxJava2CallAdapterFactory lets EvChargeApi methods return Observable, which is what
        // subscribe consumes. The converter factory decides whether a body becomes a typed
        // CommonResp subtype or a string-based reply.
        try {
            //使用GsonConverter
            apiService = new Retrofit.Builder()
                    .baseUrl(AppUrlUtil.API_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(EvChargeApi.class);


            //    使用StringConverter
            stringApiService = new Retrofit.Builder()
                    .baseUrl(AppUrlUtil.API_BASE_URL)
                    .client(client)
                    .addConverterFactory(TTStringConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(EvChargeApi.class);
        } catch (Exception e) {
            // A failure while building either service is reported only with a short toast. The
            // exception is not rethrown, so the constructor still completes.
            ToastHelper.showShortToast(R.string.sever_err);
        }

    }

    /**
     * Although this is an instance method, it clears the static singleton. A reference obtained
     * earlier keeps its old client and services, while the next getInstance builds a new instance.
     */
    public void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 注册用户
     *
     * @param sub
     * @param userName
     * @param password
     * @param code
     * @param ref
     */
    public void register(CompositeDisposable sub, String userName, String password, String code, int ref) {
        // Only user name, password and verification code are set on the form. The reply is decoded
        // as UserRegistrationResp and delivered with ref to the subscriber.
        UserForm form = new UserForm();
        form.setPassword(password);
        form.setUserName(userName);
        form.setVerificationCode(code);

        Observable<UserRegistrationResp> observable = apiService.userRegister(form);
        NetSubscriber<UserRegistrationResp> subscriber = new NetSubscriber<>(UserRegistrationResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 用户登录
     *
     * @param sub
     * @param userName
     * @param password
     * @param registId
     * @param imei     手机唯一标识
     * @param ctx
     * @param ref
     */
    public void login(CompositeDisposable sub, String userName, String password,
                      String registId, String imei, Context ctx, int ref) {

        // Besides the credentials, push registration id and device id, the form records device
        // details read from DeviceInfo at call time: login date, IP, app version name from ctx,
        // brand, model and SDK version.
        UserForm form = new UserForm();
        form.setPassword(password);
        form.setUserName(userName);
        form.setRegistId(registId);
        form.setImei(imei);
        form.setLoginDate(DeviceInfo.getLoginDate());
        form.setLoginIp(DeviceInfo.getLoginIp());
        form.setLoginVerName(DeviceInfo.getVersionName(ctx));
        form.setLoginBrand(DeviceInfo.getBrand());
        form.setLoginModel(DeviceInfo.getModel());
        form.setLoginSdk(DeviceInfo.getSdkVersion());

        // The header interceptor adds identity headers only when user id, token and device id are
        // all present. Whenever any of them is still empty, this request goes out with the
        // anonymous header set.
        Observable<LoginInfoResp> observable = apiService.userLogin(form);
        NetSubscriber<LoginInfoResp> subscriber = new NetSubscriber<>(LoginInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * Posts only the user id to getUserInfo and decodes a UserResp. getUserInfo further down calls
     * a different endpoint, getUserInfoDetail, and decodes UserInfoResp.
     */
    public void getUser(CompositeDisposable sub, String userId, int ref) {
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<UserResp> observable = apiService.getUserInfo(form);
        NetSubscriber<UserResp> subscriber = new NetSubscriber<>(UserResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * Looks up discounts by customer id rather than user id, through a CustomerForm that carries
     * only that field.
     */
    public void getCustomerDiscounts(CompositeDisposable sub, String customerId, int ref) {
        CustomerForm form = new CustomerForm();
        form.setCustomerId(customerId);
        Observable<CustomerDiscountsResp> observable = apiService.getCustomerDiscounts(form);
        NetSubscriber<CustomerDiscountsResp> subscriber = new NetSubscriber<>(CustomerDiscountsResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * plateNumbers goes into the form's platNumStr field unchanged as one string; nothing here
     * splits or checks it. The reply decodes as PileGunResp.
     */
    public void getPileGun(CompositeDisposable sub, String plateNumbers, int ref) {
        ChargeForm form = new ChargeForm();
        form.setPlatNumStr(plateNumbers);

        Observable<PileGunResp> observable = apiService.getGuns(form);
        NetSubscriber<PileGunResp> subscriber = new NetSubscriber<>(PileGunResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 验证码
     *
     * @param sub
     * @param mobile
     * @param style
     * @param ref
     */
    public void sendVerCode(CompositeDisposable sub, String mobile, String style, int ref) {
        // Uses the same getVerificationCode endpoint as getVerificationKXCode, but leaves out k
        // and t, so the form carries only phone number and style.
        VerCodeForm form = new VerCodeForm();
        form.setPhoneNumber(mobile);
        form.setStyle(style);

        Observable<CommonResp> observable = apiService.getVerificationCode(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 根据情况请求不同验证码
     *
     * @param sub
     * @param mobile
     * @param style
     * @param k
     * @param t
     * @param ref
     */
    public void getVerificationKXCode(CompositeDisposable sub, String mobile, String style,
                                      String k, String t, int ref) {
        // mobile and style are set as in sendVerCode, and k and t are copied in unchanged. The
        // reply decodes as CommonResp.
        VerCodeForm form = new VerCodeForm();
        form.setPhoneNumber(mobile);
        form.setStyle(style);
        form.setK(k);
        form.setT(t);

        Observable<CommonResp> observable = apiService.getVerificationCode(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 获取用户车辆
     *
     * @param sub
     * @param id
     * @param ref
     */
    public void getUserVehicles(CompositeDisposable sub, String id, int ref) {
        // The id parameter is placed in the form's userId field.
        UserForm form = new UserForm();
        form.setUserId(id);

        Observable<UserVehicleResp> observable = apiService.getUserVehicles(form);
        NetSubscriber<UserVehicleResp> subscriber = new NetSubscriber<>(UserVehicleResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * Despite its name, this posts the user id to removeUserRegisterId. registerJpush is the
     * method that adds a register id.
     */
    public void sendJpush(CompositeDisposable sub, String userId, int ref) {
        JpushForm form = new JpushForm();
        form.setUserId(userId);

        Observable<CommonResp> observable = apiService.removeUserRegisterId(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 获取车型信息
     *
     * @param sub
     * @param brandId
     * @param ref
     */
    public void getCarModels(CompositeDisposable sub, String brandId, int ref) {
        // The brand id goes into the form's brandid field. The brand list itself comes from
        // getCarBrands.
        VehicleModelForm form = new VehicleModelForm();
        form.setBrandid(brandId);

        Observable<CarModelResp> observable = apiService.getVehicleModels(form);
        NetSubscriber<CarModelResp> subscriber = new NetSubscriber<>(CarModelResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 退款信息
     *
     * @param sub
     * @param userId
     * @param ref
     */
    public void getActivityRefundList(CompositeDisposable sub, String userId, int ref) {
        // Posts the user id to queryRefundInformation and decodes ActivityRefundListResp.
        // getRefundInfo, by contrast, calls getRefundMoney.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<ActivityRefundListResp> observable = apiService.queryRefundInformation(form);
        NetSubscriber<ActivityRefundListResp> subscriber = new NetSubscriber<>(ActivityRefundListResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 支付：账单支付或账户充值，按渠道（alipay / wx / upacp / yue）选择接口
     */
    public void createPayOrder(CompositeDisposable sub, String userId, String amount, String channel, String clientIp,
                    String currency, String subjectId, int applicationType, int appId, int ref,
                    boolean isBillPay, String serialNumber) {
        // Raw type because each branch produces a differently typed observable. It stays null when
        // the channel matches no case.
        Observable observable;
        // A switch on a String throws NullPointerException when channel is null, so channel must
        // be non-null. Only "alipay", "wx", "upacp" and "yue" produce a request.
        switch (channel) {
            // This branch forwards amount as the original string, plus currency, subject id,
            // application type and app id. No other branch sends those fields.
            case "alipay": {
                ReChargeForm form = new ReChargeForm();
                form.setUserId(userId);
                form.setChannel(channel);
                form.setClient_ip(clientIp);
                form.setCurrency(currency);
                form.setSubjectId(subjectId);
                form.setTotal_amount(amount);
                form.setApplicationType(applicationType);
                form.setAppId(appId);
                // isBillPay chooses between paying an existing bill, identified by serialNumber,
                // and topping up the account, which sends no serial number. The same choice is
                // made in the wx and upacp branches.
                if (isBillPay) {
                    form.setBody("账单支付");
                    form.setSerialNumber(serialNumber);
                    observable = stringApiService.payByAliPay(form);
                } else {
                    form.setBody("账户充值");
                    observable = stringApiService.rechargeByAliPay(form);
                }
                break;
            }
            case "wx": {
                WeiXinPayOrderForm form = new WeiXinPayOrderForm();
                form.setClient_ip(clientIp);
                // new BigDecimal throws NumberFormatException for text that is not a decimal
                // number, so amount must be numeric in this branch and in upacp.
                BigDecimal bdPrice = new BigDecimal(amount);
                // Converts the amount to a whole count of hundredths: "12.34" becomes 1234.
                // intValue drops any remaining fraction, so "0.015" becomes 1.
                form.setAmount(bdPrice.multiply(new BigDecimal(100)).intValue());
                form.setUserId(userId);
                if (isBillPay) {
                    form.setBody("账单支付");
                    form.setSerialNumber(serialNumber);
                    observable = stringApiService.payByWeChat(form);
                } else {
                    form.setBody("账户充值");
                    observable = stringApiService.rechargeByWeChat(form);
                }
                break;
            }
            case "upacp": {
                // Same conversion to hundredths as the wx branch, but it uses UnionPayOrderForm
                // with payByUnionPay for bills and submitUnionPayOrder for top-ups.
                UnionPayOrderForm form = new UnionPayOrderForm();
                form.setClient_ip(clientIp);
                BigDecimal bdPrice = new BigDecimal(amount);
                form.setAmount(bdPrice.multiply(new BigDecimal(100)).intValue());
                form.setUserId(userId);
                if (isBillPay) {
                    form.setBody("账单支付");
                    form.setSerialNumber(serialNumber);
                    observable = stringApiService.payByUnionPay(form);
                } else {
                    form.setBody("账户充值");
                    observable = stringApiService.submitUnionPayOrder(form);
                }
                break;
            }
            case "yue": {
                // This branch ignores amount, isBillPay, userId and the client fields. It always
                // sends serialNumber with type 0 to payBalance.
                BalancePayOrderForm form = new BalancePayOrderForm();
                form.setSerialNumber(serialNumber);
                form.setType(0);
                observable = stringApiService.payBalance(form);
                break;
            }
            default:
                // An unmatched channel leaves observable null, so no request is sent and the
                // subscriber is never created or called.
                observable = null;
                break;
        }
        if (observable != null) {
            // Payment replies come back through stringApiService as string-based responses, so a
            // StringNetSubscriber is used instead of a typed NetSubscriber.
            StringNetSubscriber subscriber = new StringNetSubscriber(ref);
            // Attaching the channel code lets the shared callback tell which payment route
            // produced the reply.
            subscriber.setViewData(channel);
            subscribe(sub, observable, subscriber);
        }
    }

    public void applyAlliance(CompositeDisposable sub, String userId, int allianceNature, String contactPhone,
                              String name, String contacts, int parkingSpaceType, int pileInstall,
                              String stationAddress, String email, int ref) {
        // Copies every argument into the form. allianceNature, parkingSpaceType and pileInstall
        // are integer codes passed through unchanged.
        ApplyAllianceForm form = new ApplyAllianceForm();
        form.setUserId(userId);
        form.setAllianceNature(allianceNature);
        form.setContactPhone(contactPhone);
        form.setContacts(contacts);
        form.setName(name);
        form.setEmail(email);
        form.setParkingSpaceType(parkingSpaceType);
        form.setPileInstall(pileInstall);
        form.setStationAddress(stationAddress);

        Observable<CommonResp> observable = apiService.applyAlliance(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void applyRelief(CompositeDisposable sub, String userId, String orderNo, String plateNum, int type, int ref) {
        // Sends the order number, plate number and an integer type to applyParkingRelief, with the
        // user id.
        ReliefForm form = new ReliefForm();
        form.setUserId(userId);
        form.setOrderNo(orderNo);
        form.setPlateNum(plateNum);
        form.setType(type);

        Observable<CommonResp> observable = apiService.applyParkingRelief(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void queryById(CompositeDisposable sub, String id, int ref) {
        // Despite the name, the id is posted to the cancelAlliance endpoint; no lookup endpoint is
        // involved.
        IdForm form = new IdForm();
        form.setId(id);

        Observable<CommonResp> observable = apiService.cancelAlliance(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getChargeList(CompositeDisposable sub, String userId, String searchKey, int ref) {
        // searchKey is sent exactly as given, alongside the user id; nothing here trims or checks
        // it.
        ChargeListForm form = new ChargeListForm();
        form.setUserId(userId);
        form.setSearchKey(searchKey);

        Observable<ChargeListResp> observable = apiService.getChargeList(form);
        NetSubscriber<ChargeListResp> subscriber = new NetSubscriber<>(ChargeListResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getPileJoinInfo(CompositeDisposable sub, String userId, int ref) {
        // Fetches the user's alliance information through getAllianceInfo and decodes it as
        // PileJoinInfoResp.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<PileJoinInfoResp> observable = apiService.getAllianceInfo(form);
        NetSubscriber<PileJoinInfoResp> subscriber = new NetSubscriber<>(PileJoinInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 退款信息
     *
     * @param sub
     * @param userId
     * @param ref
     */
    public void getRefundInfo(CompositeDisposable sub, String userId, int ref) {
        // Calls getRefundMoney and decodes RefundInfoResp. This is a different endpoint from the
        // one used by getActivityRefundList.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<RefundInfoResp> observable = apiService.getRefundMoney(form);
        NetSubscriber<RefundInfoResp> subscriber = new NetSubscriber<>(RefundInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void sendOrderRequest(CompositeDisposable sub, String userId, String serialNumber, int ref) {
        // The user id and serial number go to the cancelAppointment endpoint, whatever this
        // method's generic name suggests.
        OrderForm form = new OrderForm();
        form.setUserId(userId);
        form.setSerialNumber(serialNumber);

        Observable<CommonResp> observable = apiService.cancelAppointment(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getAuthUserInfo(CompositeDisposable sub, String userId, int ref) {
        // Reads the user's authentication record. updateAuthUser writes a full AuthUserInfo back.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<AuthUserInfoResp> observable = apiService.getUserAuthentication(form);
        NetSubscriber<AuthUserInfoResp> subscriber = new NetSubscriber<>(AuthUserInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getBankCards(CompositeDisposable sub, String userId, int ref) {
        // The card list comes from getUserEntityCard. bindCard and cancelBindCard are the calls
        // that change it.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<CardInfoResp> observable = apiService.getUserEntityCard(form);
        NetSubscriber<CardInfoResp> subscriber = new NetSubscriber<>(CardInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getUserInfo(CompositeDisposable sub, String userId, int ref) {
        // Detailed profile from getUserInfoDetail. updateUserInfo writes back name, nickname, sex,
        // birthdate and head picture.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<UserInfoResp> observable = apiService.getUserInfoDetail(form);
        NetSubscriber<UserInfoResp> subscriber = new NetSubscriber<>(UserInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getIntegralRecords(CompositeDisposable sub, String userId, int page, int ref) {
        // page goes into packageCurrent. Every paged call in this class uses that field except
        // getInvoiceRecords, which uses currentPage.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setPackageCurrent(page);

        Observable<IntegralRecordResp> observable = apiService.getIntegralDetail(form);
        NetSubscriber<IntegralRecordResp> subscriber = new NetSubscriber<>(IntegralRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void addBlackUser(CompositeDisposable sub, String userId, String blackPhone, int ref) {
        // Posts blackPhone and the user id to addBlackListUser. removeBlackUser sends the same two
        // fields to deleteBlackListUser.
        BlackUserActionForm form = new BlackUserActionForm();
        form.setBlackPhone(blackPhone);
        form.setUserId(userId);

        Observable<CommonResp> observable = apiService.addBlackListUser(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void resetPassword(CompositeDisposable sub, String phoneNum, String newPassword, String code, int ref) {
        // Takes no user id. The form carries only phone number, new password and verification
        // code.
        UserForm form = new UserForm();
        form.setPhoneNum(phoneNum);
        form.setNewPassword(newPassword);
        form.setVerificationCode(code);

        Observable<CommonResp> observable = apiService.updatePassword(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getChargeRecordDetail(CompositeDisposable sub, String userId, String serialNumber, int ref) {
        // Detail for one charge, keyed by serial number and user id, from getChargeLogDetail.
        TradingRecordDetailForm form = new TradingRecordDetailForm();
        form.setUserId(userId);
        form.setSerialNumber(serialNumber);

        Observable<ChargeRecordDetailResp> observable = apiService.getChargeLogDetail(form);
        NetSubscriber<ChargeRecordDetailResp> subscriber = new NetSubscriber<>(ChargeRecordDetailResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getUserCurrentStatus(CompositeDisposable sub, String userId, int ref) {
        // Current status comes from getCurrentStatus and is decoded as UserCurrentStatusResp.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<UserCurrentStatusResp> observable = apiService.getCurrentStatus(form);
        NetSubscriber<UserCurrentStatusResp> subscriber = new NetSubscriber<>(UserCurrentStatusResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getUserPileByGunNum(CompositeDisposable sub, String gunNum, String userId, int ref) {
        // Same getPileDetail endpoint as getPileByGun, but this variant also sends the user id.
        ChargeForm form = new ChargeForm();
        form.setGunNum(gunNum);
        form.setUserId(userId);

        Observable<PileResp> observable = apiService.getPileDetail(form);
        NetSubscriber<PileResp> subscriber = new NetSubscriber<>(PileResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getPileStrategyV2(CompositeDisposable sub, String stationId, String userId, int ref) {
        // Sends the same station id as getPileStrategy plus the user id, and decodes the reply as
        // PileStrategyV2Resp.
        ChargeForm form = new ChargeForm();
        form.setStationId(stationId);
        form.setUserId(userId);

        Observable<PileStrategyV2Resp> observable = apiService.getPileStrategyV2(form);
        NetSubscriber<PileStrategyV2Resp> subscriber = new NetSubscriber<>(PileStrategyV2Resp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getGunStatus(CompositeDisposable sub, String gunNum, int ref) {
        // Only the gun number is sent. The reply decodes as GunStatusResp.
        ChargeForm form = new ChargeForm();
        form.setGunNum(gunNum);

        Observable<GunStatusResp> observable = apiService.getGunStatus(form);
        NetSubscriber<GunStatusResp> subscriber = new NetSubscriber<>(GunStatusResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getAppointmentInfo(CompositeDisposable sub, String userId, String orderNo, int ref) {
        // Looks up an appointment by user id and order number through getUserAppointment.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setOrderNo(orderNo);

        Observable<AppointmentInfoResp> observable = apiService.getUserAppointment(form);
        NetSubscriber<AppointmentInfoResp> subscriber = new NetSubscriber<>(AppointmentInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void lockGun(CompositeDisposable sub, String userId, String gunNum, int ref) {
        // operation and userType are fixed at 1 for every call; only the user id and gun number
        // vary.
        LockForm form = new LockForm();
        form.setUserId(userId);
        form.setGunNum(gunNum);
        form.setOperation(1);
        form.setUserType(1);

        Observable<LockResp> observable = apiService.lockOperation(form);
        NetSubscriber<LockResp> subscriber = new NetSubscriber<>(LockResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getInvoiceSetting(CompositeDisposable sub, String userId, int ref) {
        // Invoice settings for the user, from getInvoiceSetting.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<InvoiceSettingResp> observable = apiService.getInvoiceSetting(form);
        NetSubscriber<InvoiceSettingResp> subscriber = new NetSubscriber<>(InvoiceSettingResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getLastSuccessInvoiceInfo(CompositeDisposable sub, String userId, int ref) {
        // Fetches the user's last successful invoice info and decodes it as
        // LastSuccessInvoiceInfoResp.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<LastSuccessInvoiceInfoResp> observable = apiService.getLastSuccessInvoiceInfo(form);
        NetSubscriber<LastSuccessInvoiceInfoResp> subscriber = new NetSubscriber<>(LastSuccessInvoiceInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getMyPilesList(CompositeDisposable sub, String id, int ref) {
        // Unlike most calls here, the id is passed straight to the service method instead of
        // inside a form object.
        Observable<MyPilesListResp> observable = apiService.getMyPilesList(id);
        NetSubscriber<MyPilesListResp> subscriber = new NetSubscriber<>(MyPilesListResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getPileStatistic(CompositeDisposable sub, String id, int ref) {
        // Same id-only call shape as getMyPilesList, sent to getMyPilesStatistics.
        Observable<PileStatisticResp> observable = apiService.getMyPilesStatistics(id);
        NetSubscriber<PileStatisticResp> subscriber = new NetSubscriber<>(PileStatisticResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void checkNewVersion(CompositeDisposable sub, String version, int ref) {
        // The version string is wrapped by the VersionForm constructor rather than set through a
        // setter.
        Observable<NewVersionResp> observable = apiService.getNewVersion(new VersionForm(version));
        NetSubscriber<NewVersionResp> subscriber = new NetSubscriber<>(NewVersionResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getPileByGun(CompositeDisposable sub, String gunNum, int ref) {
        // Pile lookup by gun only. getUserPileByGunNum adds the user id to the same request.
        ChargeForm form = new ChargeForm();
        form.setGunNum(gunNum);

        Observable<PileResp> observable = apiService.getPileDetail(form);
        NetSubscriber<PileResp> subscriber = new NetSubscriber<>(PileResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getPileStrategy(CompositeDisposable sub, String stationId, int ref) {
        // Strategy by station id only. getPileStrategyV2 is the variant that adds the user id.
        ChargeForm form = new ChargeForm();
        form.setStationId(stationId);

        Observable<PileStrategyResp> observable = apiService.getPileStrategy(form);
        NetSubscriber<PileStrategyResp> subscriber = new NetSubscriber<>(PileStrategyResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStationPiles(CompositeDisposable sub, String stationId, int ref) {
        // The user id comes from the application's login state at call time, not from a parameter,
        // so the request names whoever is logged in when it is made.
        String userId = TTApplication.getInstance().getLoginUserId();
        StationPilesForm form = new StationPilesForm();
        form.setStationId(stationId);
        form.setUserId(userId);

        Observable<StationPilesInfoResp> observable = apiService.getStationAppointmentInfo(form);
        NetSubscriber<StationPilesInfoResp> subscriber = new NetSubscriber<>(StationPilesInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getUnpaidChargeLog(CompositeDisposable sub, String userId, int ref) {
        // Unpaid charge records for the user, decoded as UnpaidChargeLogResp.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<UnpaidChargeLogResp> observable = apiService.getUnpaidChargeLog(form);
        NetSubscriber<UnpaidChargeLogResp> subscriber = new NetSubscriber<>(UnpaidChargeLogResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStations(CompositeDisposable sub, int ref, StationsForm form) {
        // The caller supplies the whole StationsForm. getStationsByLocation builds one from
        // longitude, latitude and area code for this same endpoint.
        Observable<StationsRes> observable = apiService.getStations(form);
        NetSubscriber<StationsRes> subscriber = new NetSubscriber<>(StationsRes.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getMonthRecordStatistics(CompositeDisposable sub, String userId, String month, int ref) {
        // month is sent as the caller's string with no format check here. getMonthRecordDays and
        // getMonthRecords build the same form.
        MonthRecordForm form = new MonthRecordForm();
        form.setUserId(userId);
        form.setMonth(month);

        Observable<MonthRecordStatisticsResp> observable = apiService.getMonthRecordStatistics(form);
        NetSubscriber<MonthRecordStatisticsResp> subscriber = new NetSubscriber<>(MonthRecordStatisticsResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getSubmitInvoiceBook(CompositeDisposable sub, String userId, String serialNums, int ref) {
        // serialNums is sent as one string in the form's serialnums field, the same way
        // submitInvoice sends it.
        InvoiceInfoForm form = new InvoiceInfoForm();
        form.setUserId(userId);
        form.setSerialnums(serialNums);

        Observable<SubmitInvoiceBookResp> observable = apiService.submitInvoiceBook(form);
        NetSubscriber<SubmitInvoiceBookResp> subscriber = new NetSubscriber<>(SubmitInvoiceBookResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void collectStation(CompositeDisposable sub, String userId, String stationId, int ref) {
        // setUserI is the form's setter for the user id. uncollectStation fills the same form from
        // login state instead.
        StationColectionForm form = new StationColectionForm();
        form.setUserI(userId);
        form.setStationId(stationId);

        Observable<CommonResp> observable = apiService.saveStationCollection(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getParkingInfo(CompositeDisposable sub, String userId, String orderNum, int ref) {
        // Parking info by order number and user id, from getParkingInfo.
        ParkingInfoForm form = new ParkingInfoForm();
        form.setOrderNum(orderNum);
        form.setUserId(userId);

        Observable<ParkingInfoResp> observable = apiService.getParkingInfo(form);
        NetSubscriber<ParkingInfoResp> subscriber = new NetSubscriber<>(ParkingInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getCarBrands(CompositeDisposable sub, int ref) {
        // getVehicleBrands takes no request body, so the call needs only the disposable container
        // and ref.
        Observable<CarBrandResp> observable = apiService.getVehicleBrands();
        NetSubscriber<CarBrandResp> subscriber = new NetSubscriber<>(CarBrandResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getMonthRecordDays(CompositeDisposable sub, String userId, String month, int ref) {
        // Same MonthRecordForm as getMonthRecordStatistics, sent to getMonthRecordDayList.
        MonthRecordForm form = new MonthRecordForm();
        form.setUserId(userId);
        form.setMonth(month);

        Observable<MonthRecoedDayListResp> observable = apiService.getMonthRecordDayList(form);
        NetSubscriber<MonthRecoedDayListResp> subscriber = new NetSubscriber<>(MonthRecoedDayListResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getMonthRecords(CompositeDisposable sub, String userId, String month, int ref) {
        // Same month form again, sent to getMonthRecordList.
        MonthRecordForm form = new MonthRecordForm();
        form.setUserId(userId);
        form.setMonth(month);

        Observable<MonthRecoedListResp> observable = apiService.getMonthRecordList(form);
        NetSubscriber<MonthRecoedListResp> subscriber = new NetSubscriber<>(MonthRecoedListResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void updateUserVehicle(CompositeDisposable sub, String userId, String carName, String plateNumber,
                                  String modelId, String id, int ref) {
        // Same form as addVehicle plus the vehicle id, sent to editVehicle instead of addVehicle.
        AddUserVehicleForm form = new AddUserVehicleForm();
        form.setUserId(userId);
        form.setCarName(carName);
        form.setPlateNumber(plateNumber);
        form.setModelId(modelId);
        form.setId(id);

        Observable<CommonResp> observable = apiService.editVehicle(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getAccumulatedIncome(CompositeDisposable sub, String id, int ref) {
        // id-only call passed directly to getAccumulatedIncome.
        Observable<AccumulatedIncomeResp> observable = apiService.getAccumulatedIncome(id);
        NetSubscriber<AccumulatedIncomeResp> subscriber = new NetSubscriber<>(AccumulatedIncomeResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void stopCharge(CompositeDisposable sub, String userId, String gunNum, String ignored, String orderNo,
                           String type, int ref) {
        // loginType is fixed at 1. The user id, gun number and order number come straight from the
        // arguments.
        ChargeForm form = new ChargeForm();
        form.setUserId(userId);
        form.setGunNum(gunNum);
        form.setLoginType(1);
        form.setOrderNo(orderNo);
        // 类型为 "101" 时不提交类型
        if (!type.equals("101")) {
            // equals is called on type itself, so a null type throws NullPointerException before
            // any request is built. For example, "101" leaves the form's type unset, while "102"
            // is sent.
            form.setType(type);
        }

        Observable<StopChargeResp> observable = apiService.stopCharge(form);
        NetSubscriber<StopChargeResp> subscriber = new NetSubscriber<>(StopChargeResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getNewsList(CompositeDisposable sub, int ref) {
        // News list for whoever is logged in at call time; the user id is not a parameter.
        String userId = TTApplication.getInstance().getLoginUserId();
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<NewsResp> observable = apiService.getNewsList(form);
        NetSubscriber<NewsResp> subscriber = new NetSubscriber<>(NewsResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getPaySettings(CompositeDisposable sub, int ref) {
        // Sends a fresh BaseForm with no fields set by this class. The header interceptor still
        // adds the identity headers.
        Observable<PaySettingResp> observable = apiService.getPaySetting(new BaseForm());
        NetSubscriber<PaySettingResp> subscriber = new NetSubscriber<>(PaySettingResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getRechargeRecords(CompositeDisposable sub, String id, int ref) {
        // Passes id directly to getIncomeStatement. getRechargeRecordsPage instead sends a form to
        // getRechargeRecords, though both decode RechargeRecordResp.
        Observable<RechargeRecordResp> observable = apiService.getIncomeStatement(id);
        NetSubscriber<RechargeRecordResp> subscriber = new NetSubscriber<>(RechargeRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getBlackList(CompositeDisposable sub, String userId, int ref) {
        // The user's current blacklist, from getBlackList.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<BlackListResp> observable = apiService.getBlackList(form);
        NetSubscriber<BlackListResp> subscriber = new NetSubscriber<>(BlackListResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStationsByLocation(CompositeDisposable sub, String lon, String lat, String areaCode, int ref) {
        // Builds a StationsForm from position and area code and uses the same getStations endpoint
        // as getStations.
        StationsForm form = new StationsForm();
        form.setArea_code(areaCode);
        form.setLon(lon);
        form.setLat(lat);

        Observable<StationsRes> observable = apiService.getStations(form);
        NetSubscriber<StationsRes> subscriber = new NetSubscriber<>(StationsRes.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void sendVerifyCode(CompositeDisposable sub, String phoneNum, int sendType, int ref) {
        // Uses a different endpoint from sendVerCode: sendValidCode, with an integer sendType
        // instead of a string style.
        UserForm form = new UserForm();
        form.setPhoneNum(phoneNum);
        form.setSendType(sendType);

        Observable<CommonResp> observable = apiService.sendValidCode(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStationStatus(CompositeDisposable sub, String userId, String stationId, int ref) {
        // Station status as seen by this user, via getStationStatusToUser.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setStationId(stationId);

        Observable<StationStatusResp> observable = apiService.getStationStatusToUser(form);
        NetSubscriber<StationStatusResp> subscriber = new NetSubscriber<>(StationStatusResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getInvoiceDetail(CompositeDisposable sub, String invoiceId, int ref) {
        // Invoice detail looked up by invoice id only.
        InvoiceForm form = new InvoiceForm();
        form.setInvoiceId(invoiceId);

        Observable<InvoiceDetailResp> observable = apiService.getInvoiceDetail(form);
        NetSubscriber<InvoiceDetailResp> subscriber = new NetSubscriber<>(InvoiceDetailResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStationsNearby(CompositeDisposable sub, int ref, StationsForm form) {
        // The caller-built form goes to getStationsByCriteria rather than getStations, though both
        // decode StationsRes.
        Observable<StationsRes> observable = apiService.getStationsByCriteria(form);
        NetSubscriber<StationsRes> subscriber = new NetSubscriber<>(StationsRes.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getCustomerInfo(CompositeDisposable sub, String userId, int ref) {
        // Account info from getCustomerAccountInfo for the given user id.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<CustomerResp> observable = apiService.getCustomerAccountInfo(form);
        NetSubscriber<CustomerResp> subscriber = new NetSubscriber<>(CustomerResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getNewsInfo(CompositeDisposable sub, int ref) {
        // Top news for the user logged in at call time, via getNewsTopList. getNewsList sends the
        // same form shape to another endpoint.
        String userId = TTApplication.getInstance().getLoginUserId();
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<NewsResp> observable = apiService.getNewsTopList(form);
        NetSubscriber<NewsResp> subscriber = new NetSubscriber<>(NewsResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStationLabels(CompositeDisposable sub, int ref) {
        // Station selection labels via getStationSelectLabelsV2, keyed on the current login user
        // id.
        UserForm form = new UserForm();
        form.setUserId(TTApplication.getInstance().getLoginUserId());

        Observable<StationLabelResp> observable = apiService.getStationSelectLabelsV2(form);
        NetSubscriber<StationLabelResp> subscriber = new NetSubscriber<>(StationLabelResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getVoltage(CompositeDisposable sub, int ref) {
        // Voltage list; getVoltages takes no request body.
        Observable<VoltageResp> observable = apiService.getVoltages();
        NetSubscriber<VoltageResp> subscriber = new NetSubscriber<>(VoltageResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getVersionInfo(CompositeDisposable sub, int ref) {
        // Sends an empty BaseForm to getNewVersionInfo. checkNewVersion is the variant that sends
        // a version string.
        Observable<VersionInfoResp> observable = apiService.getNewVersionInfo(new BaseForm());
        NetSubscriber<VersionInfoResp> subscriber = new NetSubscriber<>(VersionInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getSubCustomer(CompositeDisposable sub, String customerId, int ref) {
        // Child accounts of a customer, keyed by customer id, via getChildAccounts.
        CustomerForm form = new CustomerForm();
        form.setCustomerId(customerId);

        Observable<SubCustomerResp> observable = apiService.getChildAccounts(form);
        NetSubscriber<SubCustomerResp> subscriber = new NetSubscriber<>(SubCustomerResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void deleteVehicle(CompositeDisposable sub, String userId, String carId, int ref, Object... viewData) {
        DefaultVehicleForm form = new DefaultVehicleForm();
        form.setUserId(userId);
        form.setCarId(carId);

        // Raw types are used so setViewData(Object...) can be called and the subscriber still fits
        // the typed subscribe overload. viewData is passed on unchanged, so the callback receives
        // it alongside the reply.
        Observable observable = apiService.removeVehicle(form);
        NetSubscriber subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscriber.setViewData(viewData);
        subscribe(sub, observable, subscriber);
    }

    public void submitEvaluation(CompositeDisposable sub, String userId, String serialNumber, String evaluation,
                                 String star, String pictures, int ref) {
        EvaluationForm form = new EvaluationForm();
        // star and pictures are strings, sent as given with the evaluation text.
        form.setSerialNumber(serialNumber);
        form.setUserId(userId);
        form.setEvaluation(evaluation);
        form.setStar(star);
        form.setPictures(pictures);

        Observable<CommonResp> observable = apiService.sendEvaluation(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void setAppChargeMode(CompositeDisposable sub, String userId, int appChargeMode, int ref) {
        // appChargeMode is an integer code passed through unchanged.
        AppChargeModeForm form = new AppChargeModeForm();
        form.setUserId(userId);
        form.setAppChargeMode(appChargeMode);

        Observable<CommonResp> observable = apiService.setAppChargeMode(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getThirdPartyStations(CompositeDisposable sub, String userId, String lat, String lon, int ref) {
        // Sends position and a fixed isThirdParty value of "2" to getUserCollections, and decodes
        // the reply as StationsRes.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setLat(lat);
        form.setLon(lon);
        form.setIsThirdParty("2");

        Observable<StationsRes> observable = apiService.getUserCollections(form);
        NetSubscriber<StationsRes> subscriber = new NetSubscriber<>(StationsRes.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStationInfo(CompositeDisposable sub, String stationId, String lon, String lat, String osType,
                               String sizeType, int ref) {
        StationInfoForm form = new StationInfoForm();
        // The user id comes from login state at call time. isThirdParty is fixed at "2", as in
        // getThirdPartyStations.
        String userId = TTApplication.getInstance().getLoginUserId();
        form.setStationId(stationId);
        form.setUserId(userId);
        form.setOsType(osType);
        form.setSizeType(sizeType);
        form.setLat(lat);
        form.setLon(lon);
        form.setIsThirdParty("2");

        Observable<StationInfoResp> observable = apiService.getStationInfo(form);
        NetSubscriber<StationInfoResp> subscriber = new NetSubscriber<>(StationInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getActivityInfo(CompositeDisposable sub, String activityId, String userId, int ref) {
        // Activity info by activity id for the given user.
        ActivityInfoForm form = new ActivityInfoForm();
        form.setActivityId(activityId);
        form.setUserId(userId);

        Observable<ActivityInfoResp> observable = apiService.getActivityInfo(form);
        NetSubscriber<ActivityInfoResp> subscriber = new NetSubscriber<>(ActivityInfoResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getChargeTypes(CompositeDisposable sub, int ref) {
        // Charge type list; the endpoint takes no request body.
        Observable<ChargeTypeResp> observable = apiService.getChargeTypes();
        NetSubscriber<ChargeTypeResp> subscriber = new NetSubscriber<>(ChargeTypeResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getRechargeRecordsPage(CompositeDisposable sub, String userId, int page, int ref) {
        // page goes into packageCurrent and is sent to getRechargeRecords.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setPackageCurrent(page);

        Observable<RechargeRecordResp> observable = apiService.getRechargeRecords(form);
        NetSubscriber<RechargeRecordResp> subscriber = new NetSubscriber<>(RechargeRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getRechargeRecordHistory(CompositeDisposable sub, String userId, int page, int ref) {
        // Builds the same form and calls the same endpoint as getRechargeRecordsPage.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setPackageCurrent(page);

        Observable<RechargeRecordResp> observable = apiService.getRechargeRecords(form);
        NetSubscriber<RechargeRecordResp> subscriber = new NetSubscriber<>(RechargeRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void bindCard(CompositeDisposable sub, CardForm form, int ref) {
        // The caller fills the CardForm, and it is sent to applyCardToUser as it is.
        Observable<CommonResp> observable = apiService.applyCardToUser(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void uncollectStation(CompositeDisposable sub, String stationId, int ref) {
        // Uses the login user id read at call time, unlike collectStation, which takes the user id
        // as a parameter.
        String userId = TTApplication.getInstance().getLoginUserId();
        StationColectionForm form = new StationColectionForm();
        form.setUserI(userId);
        form.setStationId(stationId);

        Observable<CommonResp> observable = apiService.deleteStationCollection(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getFeedbackTypes(CompositeDisposable sub, int ref) {
        UserForm form = new UserForm();
        // Sends an empty user id whatever the login state, so the request body never names the
        // signed-in user.
        form.setUserId("");

        Observable<FeedbackTypeResp> observable = apiService.getFeedbackType(form);
        NetSubscriber<FeedbackTypeResp> subscriber = new NetSubscriber<>(FeedbackTypeResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void updateUserInfo(CompositeDisposable sub, String userId, String userName, String nickname, int sex,
                               String birthdate, String headPicUrl, int ref) {
        // Writes back the profile fields; sex is an integer code.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setUserName(userName);
        form.setNickname(nickname);
        form.setSex(sex);
        form.setHeadPicUrl(headPicUrl);
        form.setBirthdate(birthdate);

        Observable<CommonResp> observable = apiService.modifyUserInfo(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getChargeVelocity(CompositeDisposable sub, int ref) {
        // Charge velocity options; the endpoint takes no request body.
        Observable<ChargeVelocityResp> observable = apiService.getChargeVelocities();
        NetSubscriber<ChargeVelocityResp> subscriber = new NetSubscriber<>(ChargeVelocityResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void requestRefund(CompositeDisposable sub, String userId, String refundAmount, int ref) {
        // Posts only the user id and amount to checkRefund. applyRefund is the call that sends the
        // full refund details.
        RefundInfoForm form = new RefundInfoForm();
        form.setUserId(userId);
        form.setRefundAmount(refundAmount);

        Observable<CommonResp> observable = apiService.checkRefund(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getActivityUsers(CompositeDisposable sub, String userId, int ref) {
        // Activity user list for the given user id.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<ActivityUserResp> observable = apiService.getActivityUserList(form);
        NetSubscriber<ActivityUserResp> subscriber = new NetSubscriber<>(ActivityUserResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getBookingRecords(CompositeDisposable sub, String userId, int page, int ref) {
        // Booking records for the user, paged through packageCurrent.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setPackageCurrent(page);

        Observable<BookingRecordResp> observable = apiService.getBookingRecords(form);
        NetSubscriber<BookingRecordResp> subscriber = new NetSubscriber<>(BookingRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getMriDetail(CompositeDisposable sub, String id, String osType, String sizeType, int ref) {
        // Reuses ActivityInfoForm but sets its id field, not activityId, together with OS type and
        // size type.
        ActivityInfoForm form = new ActivityInfoForm();
        form.setId(id);
        form.setOsType(osType);
        form.setSizeType(sizeType);

        Observable<MriDetailResp> observable = apiService.getMriDetail(form);
        NetSubscriber<MriDetailResp> subscriber = new NetSubscriber<>(MriDetailResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getCities(CompositeDisposable sub, int ref) {
        // Full city list; getCitysInfoAll takes no body. searchCities sends a caller-built
        // CityInfoForm to getCitysInfo instead.
        Observable<CityResp> observable = apiService.getCitysInfoAll();
        NetSubscriber<CityResp> subscriber = new NetSubscriber<>(CityResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getMessageText(CompositeDisposable sub, String userId, int ref) {
        // Active notices via getActiveAppNoticeList. getMessageList pages through getAppNoticeList
        // instead.
        UserForm form = new UserForm();
        form.setUserId(userId);

        Observable<MessageTextResp> observable = apiService.getActiveAppNoticeList(form);
        NetSubscriber<MessageTextResp> subscriber = new NetSubscriber<>(MessageTextResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void removeBlackUser(CompositeDisposable sub, String userId, String blackPhone, int ref) {
        // Counterpart of addBlackUser, sending the same two fields to deleteBlackListUser.
        BlackUserActionForm form = new BlackUserActionForm();
        form.setUserId(userId);
        form.setBlackPhone(blackPhone);

        Observable<CommonResp> observable = apiService.deleteBlackListUser(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void registerJpush(CompositeDisposable sub, String userId, String registerId, int ref) {
        // Pairs the user id with a push register id via addUserRegisterId. sendJpush posts to the
        // matching remove endpoint.
        JpushForm form = new JpushForm();
        form.setUserId(userId);
        form.setRegisterId(registerId);

        Observable<CommonResp> observable = apiService.addUserRegisterId(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getRedPacketPic(CompositeDisposable sub, String userId, int sizeType, int clickFlag, int ref) {
        // Same RetPacketForm as getRedPacket, sent to getRedEnvelopePics.
        RetPacketForm form = new RetPacketForm();
        form.setUserId(userId);
        form.setSizeType(sizeType);
        form.setClickFlag(clickFlag);

        Observable<RedPacketPicResp> observable = apiService.getRedEnvelopePics(form);
        NetSubscriber<RedPacketPicResp> subscriber = new NetSubscriber<>(RedPacketPicResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getCityList(CompositeDisposable sub, int ref) {
        // City list keyed on the user id logged in at call time.
        UserForm form = new UserForm();
        form.setUserId(TTApplication.getInstance().getLoginUserId());

        Observable<CityListResp> observable = apiService.getCityList(form);
        NetSubscriber<CityListResp> subscriber = new NetSubscriber<>(CityListResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getStationsList(CompositeDisposable sub, int ref, StationsListForm form, int page, int pageSize) {
        // Writes the paging values into the caller's form, so the passed StationsListForm is
        // changed and keeps them after this call returns.
        form.setPageSize(pageSize);
        form.setPackageCurrent(page);

        Observable<StationsRes> observable = apiService.getStationsList(form);
        NetSubscriber<StationsRes> subscriber = new NetSubscriber<>(StationsRes.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void directStartCharge(CompositeDisposable sub, String userId, String gunNum, String qrCode,
                                        String orderNo, int ref) {
        // ModifyResForm is reused here. qrCode is set only when it is non-null, otherwise the form
        // keeps its own value for that field.
        ModifyResForm form = new ModifyResForm();
        form.setUserId(userId);
        if (qrCode != null) {
            form.setQrCode(qrCode);
        }
        form.setOrderNo(orderNo);
        form.setGunNum(gunNum);

        Observable<CommonResp> observable = apiService.directStartCharge(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getInvoiceBook(CompositeDisposable sub, String settingId, String startDate, String endDate,
                               String userId, int ref) {
        // Invoice books for one setting id between startDate and endDate; the date strings are
        // sent as given.
        InvoiceForm form = new InvoiceForm();
        form.setUserId(userId);
        form.setStartDate(startDate);
        form.setEndDate(endDate);
        form.setSettingId(settingId);

        Observable<InvoiceBookResp> observable = apiService.getInvoiceBooks(form);
        NetSubscriber<InvoiceBookResp> subscriber = new NetSubscriber<>(InvoiceBookResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getAddresses(CompositeDisposable sub, int ref, StationsForm form) {
        // The caller-built StationsForm goes to getStationAddress and the reply decodes as
        // AddressResp.
        Observable<AddressResp> observable = apiService.getStationAddress(form);
        NetSubscriber<AddressResp> subscriber = new NetSubscriber<>(AddressResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void makeAppointment(CompositeDisposable sub, String userId, String chargeType, String stationId,
                                String startTime, String duration, String extra, String gunNum, boolean flag,
                                int ref) {
        // clientType is fixed at 1 and style at "1" for every appointment made here.
        AppointmentForm form = new AppointmentForm();
        form.setUserId(userId);
        form.setChargeType(chargeType);
        form.setClientType(1);
        form.setStartTimeAppointment(startTime);
        form.setDurationAppointment(duration);
        form.setStationId(stationId);
        // A non-null gunNum books that gun and sets aType "0". A null gunNum sends no gun and sets
        // aType "1".
        if (gunNum != null) {
            form.setGunNum(gunNum);
            form.setaType("0");
        } else {
            form.setaType("1");
        }
        form.setStyle("1");

        Observable<CommonResp> observable = apiService.submitAppointment(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void verifyOpt(CompositeDisposable sub, String userId, String gunNum, String orderNo, int ref) {
        // Posts the user id, gun number and order number to forceEndCharge. requestVerifyOpt is
        // the method that calls verifyOperation.
        VerifyOptForm form = new VerifyOptForm();
        form.setUserId(userId);
        form.setGunNum(gunNum);
        form.setOrderNo(orderNo);

        Observable<CommonResp> observable = apiService.forceEndCharge(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getRedPacket(CompositeDisposable sub, String userId, int sizeType, int clickFlag, int ref) {
        // Same form as getRedPacketPic, sent to getRedEnvelopes and decoded as RedPacketResp.
        RetPacketForm form = new RetPacketForm();
        form.setUserId(userId);
        form.setSizeType(sizeType);
        form.setClickFlag(clickFlag);

        Observable<RedPacketResp> observable = apiService.getRedEnvelopes(form);
        NetSubscriber<RedPacketResp> subscriber = new NetSubscriber<>(RedPacketResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void submitFeedback(CompositeDisposable sub, String userId, String content, String stationId,
                               String email, String phoneNumber, String feedbackType, String imgUrls, int ref) {
        FeedbackForm form = new FeedbackForm();
        // channel is fixed at 1. stationId, email and imgUrls are sent as given.
        form.setUserId(userId);
        form.setContent(content);
        form.setPhoneNumber(phoneNumber);
        form.setStationId(stationId);
        form.setEmail(email);
        form.setImgUrls(imgUrls);
        form.setFeedbackType(feedbackType);
        form.setChannel(1);

        Observable<CommonResp> observable = apiService.sendFeedback(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void updateAuthUser(CompositeDisposable sub, AuthUserInfo info, int ref) {
        // Sends the AuthUserInfo object itself as the request body.
        Observable<CommonResp> observable = apiService.saveUserAuthentication(info);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getAllVehicles(CompositeDisposable sub, int ref) {
        // Full vehicle list; getAllVehicles takes no body.
        Observable<AllVehiclesResp> observable = apiService.getAllVehicles();
        NetSubscriber<AllVehiclesResp> subscriber = new NetSubscriber<>(AllVehiclesResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void addVehicle(CompositeDisposable sub, String userId, String carName, String plateNumber,
                               String modelId, int ref) {
        // Same form as updateUserVehicle but without the id, sent to addVehicle.
        AddUserVehicleForm form = new AddUserVehicleForm();
        form.setUserId(userId);
        form.setCarName(carName);
        form.setPlateNumber(plateNumber);
        form.setModelId(modelId);

        Observable<CommonResp> observable = apiService.addVehicle(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void setDefaultVehicle(CompositeDisposable sub, String userId, String carId, int ref, Object... viewData) {
        // Uses the same raw-typed pattern as deleteVehicle, so viewData reaches the callback
        // unchanged.
        DefaultVehicleForm form = new DefaultVehicleForm();
        form.setCarId(carId);
        form.setUserId(userId);

        Observable observable = apiService.setDefaultVehicle(form);
        NetSubscriber subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscriber.setViewData(viewData);
        subscribe(sub, observable, subscriber);
    }

    public void getTradingRecords(CompositeDisposable sub, String userId, long startTime, long endTime, int page,
                                  int ref) {
        // Start and end times are longs, and the page size is fixed at 20. page goes into
        // packageCurrent.
        TradingRecordForm form = new TradingRecordForm();
        form.setEndTime(endTime);
        form.setStartTime(startTime);
        form.setUserId(userId);
        form.setPackageCurrent(page);
        form.setPageSize(20);

        Observable<TradingRecordResp> observable = apiService.getUserTradingRecords(form);
        NetSubscriber<TradingRecordResp> subscriber = new NetSubscriber<>(TradingRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void cancelBindCard(CompositeDisposable sub, String userId, String phoneNum, String validCode, int ref) {
        // The valid code is stored through the form's setVaildCode setter.
        CancelBindCardForm form = new CancelBindCardForm();
        form.setUserId(userId);
        form.setPhoneNum(phoneNum);
        form.setVaildCode(validCode);

        Observable<CommonResp> observable = apiService.cancelBindCard(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getActivityPromotions(CompositeDisposable sub, int obtainType, String osType, String sizeType,
                                      int ref) {
        // Sends obtainType plus OS type and size type to getActivityPromotionList.
        ActivityInfoForm form = new ActivityInfoForm();
        form.setObtainType(obtainType);
        form.setOsType(osType);
        form.setSizeType(sizeType);

        Observable<ActivityPromotionsResp> observable = apiService.getActivityPromotionList(form);
        NetSubscriber<ActivityPromotionsResp> subscriber = new NetSubscriber<>(ActivityPromotionsResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getCustomerTradingRecords(CompositeDisposable sub, String customerId, int page, long startTime,
                                          long endTime, int ref) {
        // Same TradingRecordForm as getTradingRecords, but keyed by customer id and sent to
        // getChildAccountTradingRecords; page size is also 20.
        TradingRecordForm form = new TradingRecordForm();
        form.setCustomerId(customerId);
        form.setPackageCurrent(page);
        form.setStartTime(startTime);
        form.setEndTime(endTime);
        form.setPageSize(20);

        Observable<TradingRecordResp> observable = apiService.getChildAccountTradingRecords(form);
        NetSubscriber<TradingRecordResp> subscriber = new NetSubscriber<>(TradingRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void requestVerifyOpt(CompositeDisposable sub, String userId, String gunNum, int type, String qrCode, int ref) {
        // qrCode is set only when non-null, clientType is fixed at 1, and type is passed through
        // unchanged.
        VerifyOptForm form = new VerifyOptForm();
        if (qrCode != null) {
            form.setQrCode(qrCode);
        }
        form.setUserId(userId);
        form.setGunNum(gunNum);
        form.setType(type);
        form.setClientType(1);

        Observable<VerifyOptResp> observable = apiService.verifyOperation(form);
        NetSubscriber<VerifyOptResp> subscriber = new NetSubscriber<>(VerifyOptResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void modifyReservation(CompositeDisposable sub, String userId, String gunNum, int duration, int type,
                                  int advance, String qrCode, String orderNo, int ref) {
        // duration, advance and type are integers and clientType is fixed at 1. qrCode is
        // optional, as in directStartCharge.
        ModifyResForm form = new ModifyResForm();
        form.setUserId(userId);
        if (qrCode != null) {
            form.setQrCode(qrCode);
        }
        form.setGunNum(gunNum);
        form.setOrderNo(orderNo);
        form.setDurationAppointment(duration);
        form.setAdvance(advance);
        form.setType(type);
        form.setClientType(1);

        Observable<ModifyResResp> observable = apiService.modifyReservation(form);
        NetSubscriber<ModifyResResp> subscriber = new NetSubscriber<>(ModifyResResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void searchCities(CompositeDisposable sub, int ref, CityInfoForm form) {
        // The caller-built CityInfoForm goes to getCitysInfo.
        Observable<CityResp> observable = apiService.getCitysInfo(form);
        NetSubscriber<CityResp> subscriber = new NetSubscriber<>(CityResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getInvoiceRecords(CompositeDisposable sub, String userId, int page, int status, int ref) {
        // Uses currentPage rather than packageCurrent, with page size fixed at 20 and status
        // passed as an integer.
        InvoiceForm form = new InvoiceForm();
        form.setUserId(userId);
        form.setStatus(status);
        form.setCurrentPage(page);
        form.setPageSize(20);

        Observable<InvoiceRecordResp> observable = apiService.getInvoiceList(form);
        NetSubscriber<InvoiceRecordResp> subscriber = new NetSubscriber<>(InvoiceRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getRechargeRecordsByType(CompositeDisposable sub, String userId, int page, int ref) {
        // Sends the user id and page to getPayRecords and decodes InvoiceRecordResp, the same
        // reply type as getInvoiceRecords.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setPackageCurrent(page);

        Observable<InvoiceRecordResp> observable = apiService.getPayRecords(form);
        NetSubscriber<InvoiceRecordResp> subscriber = new NetSubscriber<>(InvoiceRecordResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void submitInvoice(CompositeDisposable sub, String userId, int invoiceType, int titleType,
                              String invoiceTitle, String ratepayerNum, String invoiceContent, String bankName,
                              String bankAccount, String remark, String address, String name, String email,
                              String phone, boolean updateFlag, String userInfoId, String serialNums, int postage,
                              String invoiceId, String registAddr, String registPhone, int ref) {
        // Copies every argument into the form field by field. postage is an integer, and
        // updateFlag is sent together with userInfoId and invoiceId.
        InvoiceInfoForm form = new InvoiceInfoForm();
        form.setUserId(userId);
        form.setInvoiceId(invoiceId);
        form.setInvoiceType(invoiceType);
        form.setTitleType(titleType);
        form.setInvoiceTitle(invoiceTitle);
        form.setRatepayerNum(ratepayerNum);
        form.setInvoiceContent(invoiceContent);
        form.setBankName(bankName);
        form.setBankAccount(bankAccount);
        form.setRemark(remark);
        form.setAddress(address);
        form.setName(name);
        form.setEmail(email);
        form.setPhone(phone);
        form.setUpdateFlag(updateFlag);
        form.setUserInfoId(userInfoId);
        form.setSerialnums(serialNums);
        form.setRegistAddr(registAddr);
        form.setRegistPhone(registPhone);
        form.setPostage(postage);

        Observable<CommonResp> observable = apiService.createNewInvoice(form);
        NetSubscriber<CommonResp> subscriber = new NetSubscriber<>(CommonResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void applyRefund(CompositeDisposable sub, String userId, String refundAmount, String alipayNumber,
                            String realName, String reason, int ref) {
        // Sends reason, amount, account number and real name to applyRefund and decodes
        // RefundApplyResp.
        RefundInfoForm form = new RefundInfoForm();
        form.setUserId(userId);
        form.setReason(reason);
        form.setRefundAmount(refundAmount);
        form.setAlipayNumber(alipayNumber);
        form.setRealName(realName);

        Observable<RefundApplyResp> observable = apiService.applyRefund(form);
        NetSubscriber<RefundApplyResp> subscriber = new NetSubscriber<>(RefundApplyResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    public void getMessageList(CompositeDisposable sub, String userId, int page, int ref) {
        // Paged notice list via packageCurrent, from getAppNoticeList.
        UserForm form = new UserForm();
        form.setUserId(userId);
        form.setPackageCurrent(page);

        Observable<MessageTextResp> observable = apiService.getAppNoticeList(form);
        NetSubscriber<MessageTextResp> subscriber = new NetSubscriber<>(MessageTextResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * 获取应用地址配置
     */
    public void getAppUrlSetting(CompositeDisposable sub, AppUrlDetailInfo version, int ref) {
        // Passes the AppUrlDetailInfo entity itself as the request body.
        Observable<ConfURLResp> observable = apiService.getAppUrlSetting(version);
        NetSubscriber<ConfURLResp> subscriber = new NetSubscriber<>(ConfURLResp.class, ref);
        subscribe(sub, observable, subscriber);
    }

    /**
     * Shared tail of every typed call. The request runs on the io scheduler and callbacks run on
     * the Android main thread. The T bound ties the observable's response type to the subscriber's
     * type.
     */
    private <T extends CommonResp> void subscribe(
            CompositeDisposable sub, Observable<T> observable,
            NetSubscriber<T> subscriber) {

        // subscribeWith returns the subscriber itself, which is added to sub directly, so
        // disposing sub stops delivery of a pending reply.
        sub.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(subscriber)
        );
    }

    /**
     * Overload for the string-converted endpoints used by `createPayOrder`. Threading and disposal work as in
     * the JSON overload. It takes a StringNetSubscriber rather than a typed NetSubscriber, so
     * overload resolution keeps payment responses on this path.
     */
    private <T extends StringResp> void subscribe(
            CompositeDisposable sub, Observable<T> observable,
            StringNetSubscriber subscriber) {

        sub.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(subscriber)
        );
    }

}
