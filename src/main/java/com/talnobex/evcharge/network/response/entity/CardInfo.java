/*
 * Holds one charging card record read from JSON: who owns it, how it was issued, where it is
 * mailed, its lifecycle status and the payment made for it. Gson fills each field from its
 * serialized key, and the getters and setters are plain pass-throughs. Nothing checks that related
 * fields agree, such as payStatus and payAmount. Several coded fields are ints whose meanings sit
 * in the comments above, so reading them means comparing against those numbers.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * "id": 卡片id,
 * "userId": 用户编号,
 * "type": 下发0/邮寄1,
 * "idCardNum": 身份证号,
 * "cardNumber": 卡号,
 * "address": 居住地址,
 * "zipcode": 邮政编码,
 * "phone": 联系电话,
 * "status": 卡片状态 0禁用/1正常/2申请中/3已挂失/4已注销/5审核未通过,
 * "reviewedReason": 审核原因/不通过原因,
 * "payMedia": 支付方式,即支付渠道(例如支付宝支付，微信支付，备用充电卡支付等),
 * "payStatus": 支付状态,0未支付 1已支付,
 * "sendMan": 顺丰速运收件人,
 * "sendTime": 顺丰速运下单时间,
 * "payQueryId": 支付流水号,
 * "payOrderId": 充电卡支付业务订单号,
 * "payAmount": 支付金额,
 * "obtainType": 获取途径
 */
public class CardInfo implements Serializable {
    /**
     * Fixed stream version; keep it unchanged so previously serialized cards still deserialize.
     */
    private static final long serialVersionUID = 6149894949426897725L;
    @SerializedName("address")
    private String address;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("createBy")
    private String createBy;
    /**
     * 创建时间
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private String id;
    @SerializedName("idCardNum")
    private String idCardNum;
    /**
     * 获取途径
     */
    @SerializedName("obtainType")
    private int obtainType;
    /**
     * Stored as a double, so an amount such as 0.1 is held in binary floating point and can show
     * rounding error in sums; round before display.
     */
    @SerializedName("payAmount")
    private double payAmount;
    /**
     * Payment channel as an int code. The header names example channels but gives no numbers, so
     * the code is passed through as is.
     */
    @SerializedName("payMedia")
    private int payMedia;
    @SerializedName("payOrderId")
    private String payOrderId;
    /**
     * payQueryId and payOrderId are kept as strings, so long identifiers keep their full length
     * and any leading zeros.
     */
    @SerializedName("payQueryId")
    private String payQueryId;
    /**
     * 0 means unpaid and 1 paid, per the header. A missing key also reads 0, so an incomplete
     * response looks unpaid.
     */
    @SerializedName("payStatus")
    private int payStatus;
    @SerializedName("phone")
    private String phone;
    @SerializedName("reviewedReason")
    private String reviewedReason;
    /**
     * 顺丰速运收件人
     */
    @SerializedName("sendMan")
    private String sendMan;

    /**
     * 顺丰速运下单时间
     */
    @SerializedName("sendTime")
    private String sendTime;

    /**
     * 0禁用 1启用 2申请中 3已挂失 4已注销 5审核未通过
     */
    @SerializedName("status")
    private int status;

    /**
     * 0下发 1邮寄
     */
    @SerializedName("type")
    private int type;

    @SerializedName("updateBy")
    private String updateBy;

    @SerializedName("updateTime")
    private long updateTime;

    @SerializedName("userId")
    private String userId;

    /**
     * Kept as a string so postal codes with leading zeros survive.
     */
    @SerializedName("zipcode")
    private String zipcode;

    public String getAddress() {
        return address;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public int getObtainType() {
        return obtainType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getPayMedia() {
        return payMedia;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayQueryId() {
        return payQueryId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getReviewedReason() {
        return reviewedReason;
    }

    public String getSendMan() {
        return sendMan;
    }

    /**
     * sendTime is a raw string while createTime and updateTime are longs, so the two kinds of time
     * need different handling.
     */
    public String getSendTime() {
        return sendTime;
    }

    /**
     * A missing status key returns 0, which the field comment labels disabled, not an error.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Likewise, a missing type key returns 0, the issued case rather than mailed.
     */
    public int getType() {
        return type;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setObtainType(int obtainType) {
        this.obtainType = obtainType;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMedia(int payMedia) {
        this.payMedia = payMedia;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayQueryId(String payQueryId) {
        this.payQueryId = payQueryId;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReviewedReason(String reviewedReason) {
        this.reviewedReason = reviewedReason;
    }

    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
