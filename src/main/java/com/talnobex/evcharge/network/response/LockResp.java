/*
 * Carries only the result, message and flag fields it inherits from CommonResp.
 */
package com.talnobex.evcharge.network.response;

public class LockResp extends CommonResp {

    private static final long serialVersionUID = 1L;
}
