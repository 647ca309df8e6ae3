/*
 * Lists the payment options, each tying an int idx, a string resource id for its label, a drawable
 * resource id for its icon and a short code string. The resource ids come from the generated R
 * class, so they are valid only within this app's resources.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.R;

/**
 * Describe 支付类型枚举
 */

public enum PayType {
    /**
     * As declared, each idx equals the constant's ordinal(), running from 0 to 4.
     */
    ZHIFUBAO(0, R.string.zhifubao_text1, R.drawable.ic_pay_zhifubao, "alipay"),
    UNION(1, R.string.union_text, R.drawable.personalinfo_unionpay, "upacp"),
    WEIXIN(2, R.string.weixin_text, R.drawable.ic_pay_wechat, "wx"),
    BAIDU(3, R.string.pay_baidu_text, R.drawable.personalinfo_baidupay, "bfb"),
    YUE(4, R.string.pay_yue_text, R.drawable.ic_pay_packet, "yue");

    private int idx;
    private int resName;
    private int resIcon;
    private String value;

    PayType(int idx, int resName, int resIcon, String value) {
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
