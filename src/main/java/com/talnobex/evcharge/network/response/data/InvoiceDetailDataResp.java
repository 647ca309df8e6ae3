package com.talnobex.evcharge.network.response.data;

public class InvoiceDetailDataResp extends BaseDataResp {
}
