/*
 * Serializable invoice user record of eleven strings: id, name, phone, address and email, plus
 * invoiceTitle, ratepayerNum, bankName, bankAccount, registAddr and registPhone. Gson fills each
 * field from the key written in its SerializedName, which matches the field name. A field can
 * therefore be renamed in code only if its SerializedName string stays the same. There are no
 * setters, so the values come from deserialization, and any key missing from the response leaves
 * its field null.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InvoiceUserInfo implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    @SerializedName("email")
    private String email;
    @SerializedName("invoiceTitle")
    private String invoiceTitle;
    @SerializedName("ratepayerNum")
    private String ratepayerNum;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankAccount")
    private String bankAccount;
    @SerializedName("registAddr")
    private String registAddr;
    @SerializedName("registPhone")
    private String registPhone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getRatepayerNum() {
        return ratepayerNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getRegistAddr() {
        return registAddr;
    }

    public String getRegistPhone() {
        return registPhone;
    }
}
