package com.talnobex.evcharge.network.response.data;

import java.io.Serializable;

/**
 * 请求返回数据基类
 *
 */
public class BaseDataResp implements Serializable {

}
