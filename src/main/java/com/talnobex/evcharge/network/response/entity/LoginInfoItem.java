/*
 * Holds the account profile returned for a logged-in user: identity and contact data, account,
 * auth, card and email status codes, a balance and audit fields. Gson fills each field from the
 * JSON key in its @SerializedName. The Java field username is keyed as userName, so the
 * annotation, not the field name, sets the wire key. The class only stores and returns values,
 * with no checks.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field breaks reading copies that were serialized earlier.
 */
public class LoginInfoItem implements Serializable {

    @SerializedName("userId")
    private String userId;
    /**
     * accountStatus, authStatus, cardStatus, emailStatus, loginPile and media are raw int codes
     * with no names defined here. Each one reads 0 when its key is absent.
     */
    @SerializedName("accountStatus")
    private int accountStatus;
    @SerializedName("authStatus")
    private int authStatus;
    /**
     * A primitive double that Gson fills directly, so a fractional value such as 12.5 is kept and
     * a missing key leaves 0.0.
     */
    @SerializedName("balance")
    private double balance;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("cardStatus")
    private int cardStatus;
    @SerializedName("createBy")
    private String createBy;
    /**
     * A long, so Gson needs a JSON number here; a missing key leaves 0.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("email")
    private String email;
    @SerializedName("emailStatus")
    private int emailStatus;
    @SerializedName("idCardNum")
    private String idCardNum;
    /**
     * The key integrala is used exactly as spelled; keep the annotation string identical to the
     * server's key.
     */
    @SerializedName("integrala")
    private String integrala;
    @SerializedName("loginPile")
    private int loginPile;
    @SerializedName("media")
    private int media;
    /**
     * Kept as a String, so a value is stored as text rather than as a number.
     */
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("password")
    private String password;
    @SerializedName("realName")
    private String realName;
    @SerializedName("registerId")
    private String registerId;
    /**
     * The field username maps to the JSON key userName, while its getter and setter follow the
     * field's spelling as getUsername and setUsername.
     */
    @SerializedName("userName")
    private String username;

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public double getBalance() {
        return balance;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return this.email;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIntegrala() {
        return integrala;
    }

    public int getLoginPile() {
        return loginPile;
    }

    public int getMedia() {
        return media;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Takes an int, which is widened to the double field, so values set through this method are
     * whole numbers; for example, 20 becomes 20.0. Gson writes the field directly rather than
     * calling this setter, so values it reads can keep fractions.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIntegrala(String integrala) {
        this.integrala = integrala;
    }

    public void setLoginPile(int loginPile) {
        this.loginPile = loginPile;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Builds the text in field declaration order, quoting String fields and leaving numbers bare,
     * for example balance=20.0, accountStatus=1.
     */
    @Override
    public String toString() {
        return "LoginInfoItem{" +
                "userId='" + userId + '\'' +
                ", accountStatus=" + accountStatus +
                ", authStatus=" + authStatus +
                ", balance=" + balance +
                ", cardNumber='" + cardNumber + '\'' +
                ", cardStatus=" + cardStatus +
                ", createBy='" + createBy + '\'' +
                ", createTime=" + createTime +
                ", email='" + email + '\'' +
                ", emailStatus=" + emailStatus +
                ", idCardNum='" + idCardNum + '\'' +
                ", integrala='" + integrala + '\'' +
                ", loginPile=" + loginPile +
                ", media=" + media +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", password='" + password + '\'' +
                ", realName='" + realName + '\'' +
                ", registerId='" + registerId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
