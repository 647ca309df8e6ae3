/*
 * Event built with an account and a password; only the account is exposed through a getter.
 */
package com.talnobex.evcharge.network.event;

public class UserInfoEvent {
    private String account;
    private String password;

    public UserInfoEvent(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }
}
