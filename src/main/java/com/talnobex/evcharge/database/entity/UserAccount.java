/*
 * Sugar ORM record for the signed-in user: login phone number, password, nickname, user id,
 * saved-password flag, last login time, local avatar path and auth status. The fields are changed
 * through setters and only reach the database when save is called. The overridden save deletes
 * every UserAccount row before it inserts. Saving through it therefore leaves the just-saved
 * account as the only stored row and replaces any earlier login, even one for a different account.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.Date;

/**
 * 用于登录帐号信息，基本信息和地位状态变化时需要调用 @save() 进行同步操作
 * @see SugarRecord
 *
 */
public class UserAccount extends SugarRecord implements Serializable {

    /**
     * Explicit serialization version id; changing it stops earlier serialized instances from
     * deserializing into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户登录手机号
     */
    private String account;

    /**
     * 用户登录密码
     */
    private String password;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 用户唯一标识
     */
    private String userId;

    /**
     * 密码是否已保存：true密码已保存，false密码没保存
     */
    private String loginStatus;

    /**
     * 上次登录时间
     */
    private Date loginDate;

    /**
     * 头像（本地路径）
     */
    private String avatorUrl;

    /**
     * 认证状态
     */
    private int authStatus;


    public String getAccount() {
        return account;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAvatorUrl() {
        return avatorUrl;
    }

    public Date getLoginDate() {
        return loginDate;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 每次保存前会先清空已有的帐号记录
     * @return 插入 ID
     */
    @Override
    public long save() {
        // Clears the whole table first, including this object's own row, so super.save then writes
        // the only remaining record.
        deleteAll(UserAccount.class);
        return super.save();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatorUrl(String avatorUrl) {
        this.avatorUrl = avatorUrl;
    }

    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Debug string covering account, password, loginStatus, loginDate and avatorUrl; nickName,
        // userId and authStatus are not included.
        return "UserAccount{" +
                "account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", loginStatus='" + loginStatus + '\'' +
                ", loginDate=" + loginDate +
                ", avatorUrl='" + avatorUrl + '\'' +
                '}';
    }
}
