/*
 * Fixed set of recharge payment choices, each pairing a numeric index, a string resource for its
 * label, a drawable for its icon and a short lowercase code string, so a screen can read all of
 * them from one constant.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.R;

public enum RechargeType {
    /**
     * idx runs 0 to 4 in declaration order, so it matches ordinal() as long as no setIdx call
     * changes it.
     */
    ZHIFUBAO(0, R.string.zhifubao_text, R.drawable
            .personalinfo_alipay, "alipay"),
    UNION(1, R.string.union_text, R.drawable.personalinfo_unionpay, "upacp"),
    WEIXIN(2, R.string.weixin_text, R.drawable.personalinfo_weixinpay, "wx"),
    BAIDU(3, R.string.pay_baidu_text, R.drawable.personalinfo_baidupay, "bfb"),
    YUE(4, R.string.pay_yue_text, R.drawable.ic_charge, "yue");

    private int idx;
    private int resName;
    private int resIcon;
    private String value;

    private RechargeType(int idx, int resName, int resIcon, String value) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.value = value;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes that choice for every
     * caller in the process.
     */
    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
