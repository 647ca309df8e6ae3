/*
 * Keeps a push-notification flag per account in a Sugar ORM table, where rows are looked up by the
 * ACCOUNT column. setSupportPush updates the matching row or creates one. supportPush reads the
 * flag, and when no row exists it saves a new row with the flag on. A first query for an unknown
 * account therefore both returns true and stores that default.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.util.List;

public class SettingInfo extends SugarRecord {
    private String account;
    /**
     * Push flag, where 0 means off and any other value means on.
     */
    private int spPush;

    public static void setSupportPush(String account, int push) {
        // When several rows share the account, only the first one returned is updated.
        List<SettingInfo> settings = find(SettingInfo.class, "ACCOUNT = ? ", account);

        SettingInfo setting = null;
        if (settings == null || settings.isEmpty()) {
            setting = new SettingInfo();
            setting.setAccount(account);
        } else {
            setting = settings.get(0);
        }

        setting.setSpPush(push);
        setting.save();
    }

    public static boolean supportPush(String account) {
        List<SettingInfo> settings = find(SettingInfo.class, "ACCOUNT = ? ", account);

        if (settings == null || settings.isEmpty()) {
            SettingInfo setting = new SettingInfo();
            setting.setAccount(account);
            setting.setSpPush(1);
            setting.save();
            return true;
        } else {
            int push = settings.get(0).getSpPush();
            // Any nonzero value counts as enabled, so both 1 and 2 give true; only 0 gives false.
            return push != 0;
        }
    }

    public String getAccount() {
        return account;
    }

    public int getSpPush() {
        return spPush;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSpPush(int spPush) {
        this.spPush = spPush;
    }
}
