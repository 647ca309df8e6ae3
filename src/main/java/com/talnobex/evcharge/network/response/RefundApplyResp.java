/*
 * Adds nothing to CommonResp; this reply is read through inherited fields alone.
 */
package com.talnobex.evcharge.network.response;

public class RefundApplyResp extends CommonResp {

}
