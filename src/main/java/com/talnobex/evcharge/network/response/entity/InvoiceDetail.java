/*
 * Holds one invoice-detail response: the invoice itself, the user's invoice info, the
 * TradingRecord entries it covers, a String invoiceMain and a total amount. Gson fills each field
 * directly from the JSON key named in its @SerializedName, so renaming a Java field keeps the
 * mapping, but editing an annotation string breaks it.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvoiceDetail implements Serializable {

    @SerializedName("invoice")
    private Invoice invoice;
    @SerializedName("userInfo")
    private InvoiceUserInfo userInfo;
    @SerializedName("invoiceBooks")
    private List<TradingRecord> invoiceBooks;
    @SerializedName("invoiceMain")
    private String invoiceMain;
    /**
     * A boxed Double, so a missing or null invoiceAmount key leaves null rather than 0.0; unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("invoiceAmount")
    private Double invoiceAmount;

    public Invoice getInvoice() {
        return invoice;
    }

    public Double getInvoiceAmount() {
        return invoiceAmount;
    }

    public List<TradingRecord> getInvoiceBooks() {
        return invoiceBooks;
    }

    public String getInvoiceMain() {
        return invoiceMain;
    }

    public InvoiceUserInfo getUserInfo() {
        return userInfo;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceAmount(Double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceBooks(List<TradingRecord> invoiceBooks) {
        this.invoiceBooks = invoiceBooks;
    }

    public void setInvoiceMain(String invoiceMain) {
        this.invoiceMain = invoiceMain;
    }

    public void setUserInfo(InvoiceUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "InvoiceDetail{" +
                "invoice=" + invoice +
                ", userInfo=" + userInfo +
                ", invoiceBooks=" + invoiceBooks +
                ", invoiceMain='" + invoiceMain + '\'' +
                ", invoiceAmount=" + invoiceAmount +
                '}';
    }
}
