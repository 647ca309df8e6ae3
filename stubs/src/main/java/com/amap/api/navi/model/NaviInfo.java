// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): a report this stand-in never sends.
package com.amap.api.navi.model;

public class NaviInfo {
}
