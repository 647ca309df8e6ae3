/*
 * Adds nothing to BaseDataResp; it only gives this response its own type.
 */
package com.talnobex.evcharge.network.response.data;

public class UserRegistrationDataResp extends BaseDataResp {
}
