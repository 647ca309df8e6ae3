/*
 * Holds one user's profile and wallet data as read from a server response by Gson. Gson matches
 * each JSON key named in a @SerializedName annotation to the field below it, so a Java field name
 * need not equal its key. When a key is absent, int and double fields keep their Java default of 0
 * or 0.0, while String and Double fields stay null. The getters and setters read and write the
 * fields with no checks, and toString prints every field. No state is shared beyond the parsed
 * values, and no call order is required.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*****
 * 用户数据
 */
public class UserInfoItem implements Serializable {


    /**
     * @userFrom 用户来源
     * @userType 用户类型 1.普通用户 2.xxx用户
     * @userId 用户userId
     * @username 用户名
     * @nickname 用户昵称
     * @realName 用户真实名
     * @authStatus 是否需要进行实名认证(0不需要，1需要)
     * @headPicUrl 用户头像地址
     * @email 邮箱
     * @cardNumber 身份证卡号
     * @lockStatus 账户状态(0:正常,1:冻结)
     * @birthday 生日
     * @sex 性别 1:男性 0:女性 2:保密
     * @orderCount 用户拥有订单数量
     * @couponCount 用户拥有优惠券数量
     * @accountStatus 账号状态权限 1-可交易 2-不可交易 3-封号状态
     * @balance 用户余额
     * @cardStatus 是否绑卡 0:未绑卡 1：已解绑 2:已绑定 3.待审核
     * @integrala 用户积分
     * @refundAmount 退款钱包金额
     * @appChargeMode app充电模式 (0:全部充电模式 1:仅扫码充电模式)
     * @balanceType 余额类别 1 充电余额 2 通用余额
     * @corId 充电桩企业id（充电桩必须）
     * @corName 充电桩企业名（充电桩必须）
     * @hasCar 是否有车 1有车 0无车 （非充电桩不管返什么都可以）
     * @collectCount 收藏列表数
     */

    /***用户来源*/
    @SerializedName("userFrom")
    private int userFrom;

    /**
     * Read as an int; when the key is missing it stays 0, which is neither of the 1 and 2 codes
     * listed above, so a check against either code fails.
     */
    @SerializedName("userType")
    private int userType;



    /**
     * Kept as a String, so ids must be compared with equals rather than ==; null if the response
     * omits the key.
     */
    @SerializedName("userId")
    private String userId;

    /**
     * The JSON key is userName with a capital N, while the field and its accessors use username;
     * the field can be renamed freely, but the annotation value must keep matching the key in the
     * response.
     */
    @SerializedName("userName")
    private String username;

    /**
     * Bound to the JSON key nikeName rather than nickname; Gson matches keys exactly, so any other
     * spelling in the annotation leaves this field null unless the response uses that spelling.
     */
    @SerializedName("nikeName")
    private String nickname;

    @SerializedName("realName")
    private String realName;

    /**
     * The one key in this class written in snake_case, auth_status; its 0/1 value is read as an
     * int.
     */
    @SerializedName("auth_status")
    private int authStatus;

    @SerializedName("headPicUrl")
    private String headPicUrl;

    @SerializedName("email")
    private String email;

    /**
     * Held as a String rather than a number, so any leading zeros or non-digit characters in the
     * value are kept as sent.
     */
    @SerializedName("cardNumber")
    private String cardNumber;
    /**
     * 0 正常 1 状冻结
     **/
    @SerializedName("lockStatus")
    private int lockStatus;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("sex")
    private int sex;

    @SerializedName("orderCount")
    private int orderCount;

    @SerializedName("couponCount")
    private int couponCount;

    /**
     * An int code; an absent key leaves 0, which is none of the 1 to 3 states listed above.
     */
    @SerializedName("accountStatus")
    private int accountStatus;

    /**
     * A primitive double, so an absent key reads as 0.0 and looks the same as a real zero balance.
     * Binary floating point cannot hold every decimal exactly (0.1 + 0.2 gives
     * 0.30000000000000004), so sums of amounts may need rounding before display.
     */
    @SerializedName("balance")
    private double balance;

    /***0:未绑卡 1:已解绑 2:已绑定 3.待审核*/
    @SerializedName("cardStatus")
    private int cardStatus;

    /**
     * The field name and the key both use the spelling integrala, which Gson needs to match
     * exactly.
     */
    @SerializedName("integrala")
    private int integrala;

    /**
     * Unlike balance, this is a boxed Double, so it is null when the key is absent or its JSON
     * value is null; unboxing it into a double without a null check throws NullPointerException.
     */
    @SerializedName("refundAmount")
    private Double refundAmount;

    /**
     * app充电模式 (0:全部充电模式 1:仅扫码充电模式)
     */
    @SerializedName("appChargeMode")
    private int appChargeMode;

    /**
     * 金额类型 1:充值金额 2:通用金额
     */
    @SerializedName("balanceType")
    private int balanceType;

    /**
     * 充电桩企业  Id  非充电桩不反值
     */
    @SerializedName("corId")
    private String corId;


    /**充电桩企业名*/
    @SerializedName("corName")
    private String corName;

    /**是否有车 0：无车1：有车*/
    @SerializedName("hasCar")
    private int hasCar;

    /**收藏数量*/
    @SerializedName("collectCount")
    private int collectCount;

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getAppChargeMode() {
        return appChargeMode;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public double getBalance() {
        return balance;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getCollectCount() {
        return collectCount;
    }


    public String getCorId() {
        return corId;
    }

    public String getCorName() {
        return corName;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getEmail() {
        return email;
    }

    public int getHasCar() {
        return hasCar;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public int getIntegrala() {
        return integrala;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns null whenever the response carried no refundAmount, so check the result before
     * unboxing it or doing arithmetic with it.
     */
    public Double getRefundAmount() {
        return refundAmount;
    }

    public int getSex() {
        return sex;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAppChargeMode(int appChargeMode) {
        this.appChargeMode = appChargeMode;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCorId(String corId) {
        this.corId = corId;
    }

    public void setCorName(String corName) {
        this.corName = corName;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasCar(int hasCar) {
        this.hasCar = hasCar;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setIntegrala(int integrala) {
        this.integrala = integrala;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so a null String prints as
        // userId='null' and cannot be told apart from the literal text null.
        return "UserInfoItem{" +
                "userFrom=" + userFrom +
                ", userType=" + userType +
                ", userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", realName='" + realName + '\'' +
                ", authStatus=" + authStatus +
                ", headPicUrl='" + headPicUrl + '\'' +
                ", email='" + email + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", lockStatus=" + lockStatus +
                ", birthday='" + birthday + '\'' +
                ", sex=" + sex +
                ", orderCount=" + orderCount +
                ", couponCount=" + couponCount +
                ", accountStatus=" + accountStatus +
                ", balance=" + balance +
                ", cardStatus=" + cardStatus +
                ", integrala=" + integrala +
                ", refundAmount=" + refundAmount +
                ", appChargeMode=" + appChargeMode +
                ", balanceType=" + balanceType +
                ", corId='" + corId + '\'' +
                ", corName='" + corName + '\'' +
                ", hasCar=" + hasCar +
                ", collectCount=" + collectCount +
                '}';
    }
}
