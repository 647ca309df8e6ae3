// Stand-in for the AMap navigation SDK (com.autonavi.tbt): a report this stand-in never sends.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
