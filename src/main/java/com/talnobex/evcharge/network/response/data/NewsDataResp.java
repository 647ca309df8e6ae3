/*
 * Declares no fields of its own; everything comes from BaseDataResp.
 */
package com.talnobex.evcharge.network.response.data;

public class NewsDataResp extends BaseDataResp {
}
