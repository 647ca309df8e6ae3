/*
 * Describes the HTTP endpoints that an electric-vehicle charging client calls, for stations, piles
 * and guns, charging sessions, reservations, payments and recharges, invoices, refunds, vehicles,
 * accounts and notices. Retrofit generates the implementation, resolving each relative path
 * against the base URL of the Retrofit instance that creates it. Most calls are POSTs whose form
 * object is serialized as the request body by that instance's converter. A few are GETs that pass
 * plain userId-style strings as query parameters. Every call returns an RxJava Observable that
 * sends no request until it is subscribed, so the caller picks the threads and handles errors.
 */
package com.talnobex.evcharge.api;

import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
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
import com.talnobex.evcharge.network.response.MyPilesChargeLogResp;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several paths are bound by more than one method, each parsing the reply as a different type:
 * user/getUserInfo, payLog/getPayRecords, activityUser/getRedEnvelopes, areaInfo/getCitysInfo and
 * the three chargeStation/getStations methods. A change to one of those server replies must
 * therefore still suit every response class bound to that path. Methods that take no parameters
 * send a POST with no body. In the GET methods Retrofit leaves out any query parameter whose value
 * is null, so passing null for userId drops that parameter from the URL.
 */
public interface EvChargeApi {

    /**
     * 保存用户认证实名信息
     */
    @POST("authentication/saveUserAuthentication")
    Observable<CommonResp> saveUserAuthentication(@Body AuthUserInfo info);

    /**
     * 获取收入统计
     */
    @GET("ChargeStick/getIncomeStatement")
    Observable<RechargeRecordResp> getIncomeStatement(@Query(value = "userId") String userId);

    /**
     * 获取我的私桩充电记录
     */
    @GET("PersonalPiles/getMyPilesChargeLog")
    Observable<MyPilesChargeLogResp> getMyPilesChargeLog(@Query(value = "userId") String userId, @Query(value = "packageCurrent") String packageCurrent, @Query(value = "chargeStyle") String chargeStyle);

    /**
     * 获取充电方式
     */
    @POST("chargeType/getChargeTypes")
    Observable<ChargeTypeResp> getChargeTypes();

    /**
     * 获取活动信息
     */
    @POST("activityUser/activityInfo")
    Observable<ActivityInfoResp> getActivityInfo(@Body ActivityInfoForm form);

    /**
     * 编辑车辆
     */
    @POST("userVehicle/editVehicle")
    Observable<CommonResp> editVehicle(@Body AddUserVehicleForm form);

    /**
     * 获取支付设置
     */
    @POST("pay/getPaySetting")
    Observable<PaySettingResp> getPaySetting(@Body BaseForm form);

    /**
     * 黑名单功能 - 创建黑名单用户
     */
    @POST("black/addBlackList")
    Observable<CommonResp> addBlackListUser(@Body BlackUserActionForm blackUserActionForm);

    /**
     * 获取充电枪列表
     */
    @POST("gun/getGuns")
    Observable<PileGunResp> getGuns(@Body ChargeForm devNum);

    /**
     * 获取客户折扣
     */
    @POST("corporateCustomer/getcustomerDiscounts")
    Observable<CustomerDiscountsResp> getCustomerDiscounts(@Body CustomerForm customerForm);

    /**
     * 设置默认车
     */
    @POST("userVehicle/setDefaultVehicle")
    Observable<CommonResp> setDefaultVehicle(@Body DefaultVehicleForm defaultVehicleForm);

    /**
     * 获取发票详情
     */
    @POST("invoice/getInvoiceDetail")
    Observable<InvoiceDetailResp> getInvoiceDetail(@Body InvoiceForm invoiceForm);

    /**
     * 新增预约发票
     */
    @POST("invoice/submitInvoiceBook")
    Observable<SubmitInvoiceBookResp> submitInvoiceBook(@Body InvoiceInfoForm form);

    /**
     * 极光 - 删除用户机器码
     */
    @POST("joinpush/removeUserRegisterId")
    Observable<CommonResp> removeUserRegisterId(@Body JpushForm jpushForm);

    /**
     * 修改预约
     */
    @POST("chargingProcess/modifyReservation")
    Observable<ModifyResResp> modifyReservation(@Body ModifyResForm form);

    /**
     * 获取用户每一天的充电流水
     */
    @POST("chargeLog/monthRecoedDayList")
    Observable<MonthRecoedDayListResp> getMonthRecordDayList(@Body MonthRecordForm monthRecordForm);

    /**
     * 提交充值数据
     */
    @POST("rechargeElink/commitRechargeData")
    Observable<StringResp> commitRechargeData(@Body ReChargeForm form);

    /**
     * 校验退款
     */
    @POST("appRefund/checkRefund")
    Observable<CommonResp> checkRefund(@Body RefundInfoForm refundInfoForm);

    /**
     * 获取红包图片
     */
    @POST("activityUser/getRedEnvelopes")
    Observable<RedPacketPicResp> getRedEnvelopePics(@Body RetPacketForm form);

    /**
     * 收藏电站
     */
    @POST("chargeStationMark/saveCollection")
    Observable<CommonResp> saveStationCollection(@Body StationColectionForm form);

    /**
     * 根据检索条件从云端拉取电站
     */
    @POST("chargeStation/getStations")
    Observable<StationsRes> getStationsByCriteria(@Body StationsForm form);

    /**
     * 获取个人交易记录
     */
    @POST("chargeLog/v2/getUserTradingRecords")
    Observable<TradingRecordResp> getUserTradingRecords(@Body TradingRecordForm form);

    /**
     * 支付：银联支付
     */
    @POST("pay/orderSubmitByUnionPay")
    Observable<StringResp> payByUnionPay(@Body UnionPayOrderForm form);

    /**
     * 获取所有未结算的充电记录
     */
    @POST("chargeLog/getUnpaidChargeLog")
    Observable<UnpaidChargeLogResp> getUnpaidChargeLog(@Body UserForm userForm);

    /**
     * 充电：强制结束充电
     */
    @POST("chargingProcess/forceEnd")
    Observable<CommonResp> forceEndCharge(@Body VerifyOptForm verifyOptForm);

    /**
     * 充值：微信充值
     */
    @POST("cash/wxPay")
    Observable<StringResp> rechargeByWeChat(@Body WeiXinPayOrderForm form);

    /**
     * 获取我的私桩列表
     */
    @GET("PersonalPiles/getMyPilesList")
    Observable<MyPilesListResp> getMyPilesList(@Query(value = "userId") String userId);

    /**
     * 获取活动详情
     */
    @POST("activity/getMriDetail")
    Observable<MriDetailResp> getMriDetail(@Body ActivityInfoForm form);

    /**
     * 停止充电
     */
    @POST("chargeStick/stopCharge")
    Observable<StopChargeResp> stopCharge(@Body ChargeForm form);

    /**
     * 获取发票记录
     */
    @POST("invoice/getInvoiceList")
    Observable<InvoiceRecordResp> getInvoiceList(@Body InvoiceForm invoiceForm);

    /**
     * 获取每一月的充电日志
     */
    @POST("chargeLog/monthRecoedList")
    Observable<MonthRecoedListResp> getMonthRecordList(@Body MonthRecordForm monthRecordForm);

    /**
     * 充值：支付宝充值
     */
    @POST("cash/aliPay")
    Observable<StringResp> rechargeByAliPay(@Body ReChargeForm form);

    /**
     * 获取充电站地址
     */
    @POST("chargeStation/getAddress")
    Observable<AddressResp> getStationAddress(@Body StationsForm form);

    /**
     * 获取黑名单用户
     */
    @POST("black/getBlackList")
    Observable<BlackListResp> getBlackList(@Body UserForm userForm);

    /**
     * 获取私桩统计信息
     */
    @GET("PersonalPiles/getMyPilesStatistics")
    Observable<PileStatisticResp> getMyPilesStatistics(@Query(value = "userId") String userId);

    /**
     * 获取车辆品牌
     */
    @POST("vehicle/getVehicleBrands")
    Observable<CarBrandResp> getVehicleBrands();

    /**
     * 获取电桩策略
     */
    @POST("pileOsgy/v2/getPileOsgy")
    Observable<PileStrategyV2Resp> getPileStrategyV2(@Body ChargeForm devNum);

    /**
     * 获取发票设置
     */
    @POST("invoice/getInvoiceSetting")
    Observable<InvoiceSettingResp> getInvoiceSetting(@Body UserForm invoiceForm);

    /**
     * 获取累计收入
     */
    @GET("ChargeStick/getAccumulatedIncome")
    Observable<AccumulatedIncomeResp> getAccumulatedIncome(@Query(value = "userId") String userId);

    /**
     * 获取电桩策略
     */
    @POST("pileOsgy/getPileOsgy")
    Observable<PileStrategyResp> getPileStrategy(@Body ChargeForm devNum);

    /**
     * 获取用户通知
     */
    @POST("appNotice/getAppNoticeList")
    Observable<MessageTextResp> getAppNoticeList(@Body UserForm userForm);

    /**
     * 获取车型
     */
    @POST("vehicleModel/getAllVehicles")
    Observable<AllVehiclesResp> getAllVehicles();

    /**
     * 获取电桩详情
     */
    @POST("pile/getPileDetailInfo")
    Observable<PileResp> getPileDetail(@Body ChargeForm chargeForm);

    /**
     * 获取用户认证实名信息
     */
    @POST("authentication/getUserAuthentication")
    Observable<AuthUserInfoResp> getUserAuthentication(@Body UserForm userForm);

    /**
     * 获取充电速度列表
     */
    @POST("chargeVelocity/getChargeVelocitys")
    Observable<ChargeVelocityResp> getChargeVelocities();

    /**
     * 获取充电枪状态
     */
    @POST("pile/getGunStatus")
    Observable<GunStatusResp> getGunStatus(@Body ChargeForm chargeForm);

    /**
     * 获取电站筛选标签
     */
    @POST("chargeStation/v2/getStationSelectLabels")
    Observable<StationLabelResp> getStationSelectLabelsV2(@Body UserForm userForm);

    /**
     * 获取全部电压
     */
    @POST("pile/getVoltages")
    Observable<VoltageResp> getVoltages();


    /**
     * 获取充电功率
     */
    @POST("chargeStick/getChargePower")
    Observable<CommonResp> getChargePower(@Body ChargeForm chargeForm);

    /**
     * 获取用户积分明细
     */
    @POST("integral/getIntegralDetail")
    Observable<IntegralRecordResp> getIntegralDetail(@Body UserForm form);

    /**
     * 获取城市
     */
    @POST("areaInfo/getCitysInfo")
    Observable<CityResp> getCitysInfoAll();

    /**
     * 获取用户信息
     */
    @POST("user/getUserInfo")
    Observable<UserResp> getUserInfo(@Body UserForm userForm);

    /**
     * 获取用户收藏信息
     */
    @POST("chargeStationMark/getUserCollections")
    Observable<StationsRes> getUserCollections(@Body UserForm userForm);

    /**
     * 实体卡发送手机验证码
     */
    @POST("card/sendVaildCode")
    Observable<CommonResp> sendValidCode(@Body UserForm userForm);

    /**
     * 获取用户预约信息
     */
    @POST("appointment/getUserAppointment")
    Observable<AppointmentInfoResp> getUserAppointment(@Body UserForm userForm);

    /**
     * 注册接口
     */
    @POST("register/userRegister")
    Observable<UserRegistrationResp> userRegister(@Body UserForm userForm);

    /**
     * 获取有效用户消息
     */
    @POST("appNotice/getActiveAppNoticeList")
    Observable<MessageTextResp> getActiveAppNoticeList(@Body UserForm userForm);

    /**
     * 获取电站筛选标签
     */
    @POST("chargeStation/getStationSelectLabels")
    Observable<StationLabelResp> getStationSelectLabels(@Body UserForm userForm);

    /**
     * 从云端获取电站的最新状态
     */
    @POST("chargeStation/getStationStatusToUser")
    Observable<StationStatusResp> getStationStatusToUser(@Body UserForm userForm);

    /**
     * 获取用户详细信息
     */
    @POST("user/getUserInfo")
    Observable<UserInfoResp> getUserInfoDetail(@Body UserForm userForm);

    /**
     * 获取企业客户账户信息
     */
    @POST("corporateCustomer/getCustomerAccountInfo")
    Observable<CustomerResp> getCustomerAccountInfo(@Body UserForm customerForm);

    /**
     * 获取实体卡信息
     */
    @POST("card/getUserEntityCard")
    Observable<CardInfoResp> getUserEntityCard(@Body UserForm identityForm);

    /**
     * 获取置顶消息
     */
    @POST("news/getNewsTopList")
    Observable<NewsResp> getNewsTopList(@Body UserForm token);

    /**
     * 获取加盟信息
     */
    @POST("alliance/getAllianceInfo")
    Observable<PileJoinInfoResp> getAllianceInfo(@Body UserForm identityForm);

    /**
     * 获取用户当前账户的充电状态
     */
    @POST("user/getCurrentStatus")
    Observable<UserCurrentStatusResp> getCurrentStatus(@Body UserForm userForm);

    /**
     * 修改用户信息
     */
    @POST("user/modifyUserInfo")
    Observable<CommonResp> modifyUserInfo(@Body UserForm form);

    /**
     * 获取预约记录
     */
    @POST("booking/getBookingRecords")
    Observable<BookingRecordResp> getBookingRecords(@Body UserForm form);

    /**
     * 查询退款办理情况明细
     */
    @POST("appRefund/queryRefundInformation")
    Observable<ActivityRefundListResp> queryRefundInformation(@Body UserForm refundInfoForm);

    /**
     * 获取充值记录
     */
    @POST("payLog/getPayRecords")
    Observable<RechargeRecordResp> getRechargeRecords(@Body UserForm form);

    /**
     * 获取活动用户
     */
    @POST("activityUser/getActivityUserList")
    Observable<ActivityUserResp> getActivityUserList(@Body UserForm activityForm);

    /**
     * 修改密码
     */
    @POST("register/updatePwd")
    Observable<CommonResp> updatePassword(@Body UserForm accountForm);

    /**
     * 获取支付记录
     */
    @POST("payLog/getPayRecords")
    Observable<InvoiceRecordResp> getPayRecords(@Body UserForm form);

    /**
     * 登陆
     */
    @POST("user/userLogin")
    Observable<LoginInfoResp> userLogin(@Body UserForm account);

    /**
     * 获取消息列表
     */
    @POST("news/getNewsList")
    Observable<NewsResp> getNewsList(@Body UserForm userId);

    /**
     * 获取用户车辆
     */
    @POST("userVehicle/getUserVehicles")
    Observable<UserVehicleResp> getUserVehicles(@Body UserForm form);

    /**
     * 获取最近一次成功提交的发票
     */
    @POST("invoice/getLastSuccessInvoiceInfo")
    Observable<LastSuccessInvoiceInfoResp> getLastSuccessInvoiceInfo(@Body UserForm invoiceForm);

    /**
     * 获取可申请退款的金额
     */
    @POST("appRefund/getRefundMoney")
    Observable<RefundInfoResp> getRefundMoney(@Body UserForm refundInfoForm);

    /**
     * 获取反馈信息类型
     */
    @POST("feedBack/getFeedbackType")
    Observable<FeedbackTypeResp> getFeedbackType(@Body UserForm form);

    /**
     * 获取应用地址配置
     */
    @POST("config/getAppUrlSetting")
    Observable<ConfURLResp> getAppUrlSetting(@Body AppUrlDetailInfo version);

    /**
     * 获取活动推广列表
     */
    @POST("activity/v2/getActivityPromoTionList")
    Observable<ActivityPromotionsResp> getActivityPromotionList(@Body ActivityInfoForm activityForm);

    /**
     * 添加车辆
     */
    @POST("userVehicle/addVehicle")
    Observable<CommonResp> addVehicle(@Body AddUserVehicleForm form);

    /**
     * 设置充电模式
     */
    @POST("user/setAppChargeMode")
    Observable<CommonResp> setAppChargeMode(@Body AppChargeModeForm appChargeMode);

    /**
     * 申请电桩联盟
     */
    @POST("alliance/applyAlliance")
    Observable<CommonResp> applyAlliance(@Body ApplyAllianceForm form);

    /**
     * 提交预约
     */
    @POST("appointment/submitAppointment")
    Observable<CommonResp> submitAppointment(@Body AppointmentForm appointmentForm);

    /**
     * 支付：余额支付
     */
    @POST("cash/balance")
    Observable<StringResp> payBalance(@Body BalancePayOrderForm form);

    /**
     * 获取版本信息
     */
    @POST("config/getNewVersion")
    Observable<VersionInfoResp> getNewVersionInfo(@Body BaseForm version);

    /**
     * 黑名单功能 - 删除黑名单用户
     */
    @POST("black/deleteBlackList")
    Observable<CommonResp> deleteBlackListUser(@Body BlackUserActionForm blackUserActionForm);

    /**
     * 取消绑卡
     */
    @POST("card/cannelBindCard")
    Observable<CommonResp> cancelBindCard(@Body CancelBindCardForm cardForm);

    /**
     * 申请卡给用户
     */
    @POST("card/applyCardToUser")
    Observable<CommonResp> applyCardToUser(@Body CardForm cardForm);

    /**
     * 获取电桩状态数据
     */
    @POST("pile/getPileStatusData")
    Observable<CommonResp> getPileStatusData(@Body ChargeForm chargeForm);

    /**
     * 获取充电列表
     */
    @POST("chargeStick/getChargeList")
    Observable<ChargeListResp> getChargeList(@Body ChargeListForm form);

    /**
     * 获取城市信息
     */
    @POST("areaInfo/getCitysInfo")
    Observable<CityResp> getCitysInfo(@Body CityInfoForm cityInfoForm);

    /**
     * 获取子账户数据
     */
    @POST("corporateCustomer/getChildAccounts")
    Observable<SubCustomerResp> getChildAccounts(@Body CustomerForm customerForm);

    /**
     * 删除车辆
     */
    @POST("userVehicle/removeVehicle")
    Observable<CommonResp> removeVehicle(@Body DefaultVehicleForm defaultVehicleForm);

    /**
     * 发送评价
     */
    @POST("chargeLog/sendEvaluation")
    Observable<CommonResp> sendEvaluation(@Body EvaluationForm form);

    /**
     * 发送反馈信息
     */
    @POST("feedBack/sendFeedback")
    Observable<CommonResp> sendFeedback(@Body FeedbackForm form);

    /**
     * 取消加盟
     */
    @POST("alliance/cancelAlliance")
    Observable<CommonResp> cancelAlliance(@Body IdForm idForm);

    /**
     * 获取可开发票的预定单
     */
    @POST("invoice/getInvoiceBooks")
    Observable<InvoiceBookResp> getInvoiceBooks(@Body InvoiceForm invoiceForm);

    /**
     * 新增发票
     */
    @POST("invoice/createNewInvoice")
    Observable<CommonResp> createNewInvoice(@Body InvoiceInfoForm invoiceInfoForm);

    /**
     * 极光 - 新增用户机器码
     */
    @POST("joinpush/addUserRegisterId")
    Observable<CommonResp> addUserRegisterId(@Body JpushForm jpushForm);

    /**
     * 锁操作
     */
    @POST("lock/lockOperation")
    Observable<LockResp> lockOperation(@Body LockForm lockForm);

    /**
     * 预约完成-提交直接开始充电
     */
    @POST("chargingProcess/directStartCharge")
    Observable<CommonResp> directStartCharge(@Body ModifyResForm form);

    /**
     * 获取月份统计
     */
    @POST("chargeLog/monthRecordStatistics")
    Observable<MonthRecordStatisticsResp> getMonthRecordStatistics(@Body MonthRecordForm monthRecordForm);

    /**
     * 取消预约
     */
    @POST("appointment/cancelAppointment")
    Observable<CommonResp> cancelAppointment(@Body OrderForm orderForm);

    /**
     * 获取停车费减免的信息
     */
    @POST("parking/getParkingInfo")
    Observable<ParkingInfoResp> getParkingInfo(@Body ParkingInfoForm parkingInfoForm);

    /**
     * 支付：支付宝支付
     */
    @POST("pay/aliPay")
    Observable<StringResp> payByAliPay(@Body ReChargeForm form);

    /**
     * 申请退款
     */
    @POST("appRefund/applyRefund")
    Observable<RefundApplyResp> applyRefund(@Body RefundInfoForm refundInfoForm);

    /**
     * 申请停车费减免
     */
    @POST("parking/relief")
    Observable<CommonResp> applyParkingRelief(@Body ReliefForm reliefForm);

    /**
     * 获取红包
     */
    @POST("activityUser/getRedEnvelopes")
    Observable<RedPacketResp> getRedEnvelopes(@Body RetPacketForm retPacketForm);

    /**
     * 删除收藏电站
     */
    @POST("chargeStationMark/deleteCollection")
    Observable<CommonResp> deleteStationCollection(@Body StationColectionForm form);

    /**
     * 获取电站详情
     */
    @POST("chargeStation/getStationInfo")
    Observable<StationInfoResp> getStationInfo(@Body StationInfoForm stationInfoForm);

    /**
     * 获取电站的预约信息
     */
    @POST("appointment/getStationAppointmentInfo")
    Observable<StationPilesInfoResp> getStationAppointmentInfo(@Body StationPilesForm stationPilesForm);

    /**
     * 从云端获取电站信息
     */
    @POST("chargeStation/getStations")
    Observable<StationsRes> getStations(@Body StationsForm form);

    /**
     * 从云端获取电站信息
     */
    @POST("chargeStation/getStations")
    Observable<StationsRes> getStationsList(@Body StationsListForm form);

    /**
     * 查询充电订单详情-充电记录
     */
    @POST("chargeLog/getChargeLogDetail")
    Observable<ChargeRecordDetailResp> getChargeLogDetail(@Body TradingRecordDetailForm tradingRecordDetailForm);

    /**
     * 获取子账户交易记录
     */
    @POST("corporateCustomer/v2/getChildAccountTradingRecords")
    Observable<TradingRecordResp> getChildAccountTradingRecords(@Body TradingRecordForm form);

    /**
     * 支付：银联支付
     */
    @POST("cash/orderSubmitByUnionPay")
    Observable<StringResp> submitUnionPayOrder(@Body UnionPayOrderForm form);

    /**
     * 获取城市列表
     */
    @POST("areaInfo/getCityList")
    Observable<CityListResp> getCityList(@Body UserForm accountForm);

    /**
     * 获取车型
     */
    @POST("vehicleModel/getVehicles")
    Observable<CarModelResp> getVehicleModels(@Body VehicleModelForm form);

    /**
     * 获取验证码
     */
    @POST("register/getVerificationCode")
    Observable<CommonResp> getVerificationCode(@Body VerCodeForm verCode);

    /**
     * 校验操作
     */
    @POST("chargingProcess/verifyOperation")
    Observable<VerifyOptResp> verifyOperation(@Body VerifyOptForm verifyConnectionForm);

    /**
     * 获取新版本信息
     */
    @POST("chargeStick/getNewVersion")
    Observable<NewVersionResp> getNewVersion(@Body VersionForm form);

    /**
     * 支付：微信支付
     */
    @POST("pay/wxPay")
    Observable<StringResp> payByWeChat(@Body WeiXinPayOrderForm form);
}
