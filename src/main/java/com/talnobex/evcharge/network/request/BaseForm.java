/*
 * Base of the request forms. It extends JSONObject, is Serializable, and adds two string fields
 * that every subclass inherits.
 */
package com.talnobex.evcharge.network.request;

import com.talnobex.evcharge.util.AppUrlUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 功能描述：用于客户端识别不同接口的分装
 */
public class BaseForm extends JSONObject implements Serializable {

    private String evcharge_client_type = "1";  //1 安卓 2 ios
    /**
     * Read from AppUrlUtil each time a form is constructed, so each form keeps the value that was
     * current at that moment.
     */
    private String evcharge_org_id = AppUrlUtil.snsAppSecret;


    public String getEvcharge_client_type() {
        return evcharge_client_type;
    }

    public String getEvcharge_org_id() {
        return evcharge_org_id;
    }

    public void setEvcharge_client_type(String evcharge_client_type) {
        this.evcharge_client_type = evcharge_client_type;
    }

    public void setEvcharge_org_id(String evcharge_org_id) {
        this.evcharge_org_id = evcharge_org_id;
    }
}
