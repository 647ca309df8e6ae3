/*
 * Holds the values of a card request as a Gson-mapped object. Callers fill it through the setters,
 * and Gson writes each field under the key in its @SerializedName annotation, which here equals
 * the Java field name. No setter checks or converts its argument, so whatever a caller stores is
 * what gets serialized. toString prints all nine fields for logging.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class CardForm extends BaseForm {

    /**
     * {"userId"： "String", "idCardNum":"String", "address":"String", "phone":"String","zipcode":"String",sendMan:"",*/
    /**"cardNumber":"String", "vaildCode":"String", "obtainType":int * }
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * The annotation string is the JSON key, not the Java name. Renaming a field leaves the wire
     * format alone, but editing an annotation changes the key that is sent. The key is spelled
     * vaildCode both here and in the accessors, so code touching it must use that spelling.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("idCardNum")
    private String idCardNum;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("zipcode")
    private String zipcode;

    @SerializedName("sendMan")
    private String sendMan;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("vaildCode")
    private String vaildCode;

    /**
     * obtainType is a primitive int, so it can never be null. An unset form carries 0, and with
     * Gson's default settings that 0 is still written, while null String fields are left out of
     * the JSON.
     */
    @SerializedName("obtainType")
    private int obtainType;

    public String getAddress() {
        return address;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public int getObtainType() {
        return obtainType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSendMan() {
        return sendMan;
    }

    public String getUserId() {
        return userId;
    }

    public String getVaildCode() {
        return vaildCode;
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

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setObtainType(int obtainType) {
        this.obtainType = obtainType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVaildCode(String vaildCode) {
        this.vaildCode = vaildCode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Wraps each String in single quotes but leaves obtainType bare. A null field prints as the
     * text null instead of throwing, so this is safe to call on a half-filled form.
     */
    @Override
    public String toString() {
        return "CardForm{" +
                "userId='" + userId + '\'' +
                ", idCardNum='" + idCardNum + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", sendMan='" + sendMan + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", vaildCode='" + vaildCode + '\'' +
                ", obtainType=" + obtainType +
                '}';
    }
}
