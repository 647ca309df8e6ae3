/*
 * Search filter for listing charging stations. It has no @SerializedName annotations, so if Gson
 * serializes it with its default naming policy, each key is the field name exactly as written,
 * area_code included. Multi-value filters such as cardBrands, maxVoltages, orgId and
 * pileInfoStatus are single strings the caller joins with semicolons. The three int fields go out
 * as 0 when unset, while the String fields stay null.
 */
package com.talnobex.evcharge.network.request;

public class StationsForm extends BaseForm {

    /**
     * 用户id
     */
    private String userId;

    /**
     * 当前城市区域标识(用于根据区域搜索)
     */
    private String area_code;

    /**
     * 充电类型
     */
    private String chargeTypes;
    /**
     * 充电速度(用于搜索当前车辆可以充电的桩)
     */
    private String chargeVelocitys;
    /**
     * 站点状态(0:全部;1:有空闲车位;2:无车位)
     */
    private String stationStatus;
    /**
     * 经度（为“lat”和“lon”必须成对出现或不出现）
     */
    private String lon;
    /**
     * 纬度（为“lat”和“lon”必须成对出现或不出现）
     */
    private String lat;
    /**
     * 排序类型，0：距离优先；1：空闲优先；2：等值除外
     */
    private int sortType;
    /**
     *	搜索关键字（地址/站点名）
     */
    private String searchKey;
    /**
     * 站点id
     */
    private String stationId;

    /**
     *	品牌1(限定卡片品牌支持，已叠加运营商策略)格式：1;2;3;4;5...
     */
    private String cardBrands;

    /**
     *	是否是公共场站1	1:公共场站；0：非公共场站
     */
    private String isPublicBuf;
    /**
     *	是否运营中
     */
    private String isOperateBuf;
    /**
     *	maxVoltages=电压1;电压2格式：400;750;1500…
     */
    private String maxVoltages;
    /**
     *	orgId运营商id格式：1;2;3;4;5
     */
    private String orgId;
    /**
     *	distanceSearch默认0不根据距离搜索，值为1表示根据距离搜索
     */
    private String distanceSearch;
    /**
     * isScope	是	1	默认值1 1:推荐所有region范围内站点，0：可扩充到全境（解决边界问题）
     */
    private String isScope;
    /**
     * 停车是否免费
     */
    private String isParkingFree;
    /**
     * 场站限高限长 0：无限高 1:无限长 2:场站限高限长
     */
    private String isHeight;
    /**
     * 充电枪状态(isParkingFree=0时此处必填)：
     * 0:空闲
     * 1:占用（不可预约）
     * 2:占用（可预约）
     * 3:离线
     * 4:故障
     * 多个可用分号";"间隔
     */
    private String pileInfoStatus;
    /**
     * 是否需要区分在线预约相关，0:默认不区分，1:区分<br/>
     * 手机端为:1 小程序端为:0
     */
    private int isAct;

    /**
     * isThirdParty	是	1	默认值0 0:直接请求平台接口，1：通过第三方接口转发请求
     */
    private String isThirdParty;

    /**
     * 接口反参增加时长字段
     *
     * 目前接口最大长度为900，
     * 12分钟以内，12，
     * 12到20分钟，15，
     * 20分钟到30分钟，20，
     * 3个档
     */
    private int parkingLength;



    /**
     * Keeps the underscored name area_code, so renaming this field changes the key it is sent
     * under, with no annotation to hold it.
     */
    public String getArea_code() {
        return area_code;
    }

    public String getCardBrands() {
        return cardBrands;
    }

    public String getChargeTypes() {
        return chargeTypes;
    }

    public String getChargeVelocitys() {
        return chargeVelocitys;
    }

    public String getDistanceSearch() {
        return distanceSearch;
    }

    /**
     * Returns 0 when setIsAct was never called, which the field note reads as not distinguishing
     * online reservation; the phone client value 1 must be set.
     */
    public int getIsAct() {
        return isAct;
    }

    public String getIsHeight() {
        return isHeight;
    }

    public String getIsOperateBuf() {
        return isOperateBuf;
    }

    public String getIsParkingFree() {
        return isParkingFree;
    }

    public String getIsPublicBuf() {
        return isPublicBuf;
    }

    public String getIsScope() {
        return isScope;
    }

    public String getIsThirdParty() {
        return isThirdParty;
    }

    /**
     * lat and lon are set by separate setters; the rule that they appear together or not at all is
     * left to the caller, so calling only setLat leaves a lone latitude on the form.
     */
    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMaxVoltages() {
        return maxVoltages;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Defaults to 0. The field note lists three bands; by it, a span of 14 minutes falls between
     * 12 and 20 and maps to 15, but no code here performs that mapping.
     */
    public int getParkingLength() {
        return parkingLength;
    }

    /**
     * 充电枪状态，多个可用分号";"间隔
     */
    public String getPileInfoStatus() {
        // Returns the joined text as stored, such as "0;2" for idle plus occupied-but-reservable
        // guns; splitting on ";" is up to the reader.
        return pileInfoStatus;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * sortType defaults to 0, distance first, so an untouched form asks for distance-first
     * ordering.
     */
    public int getSortType() {
        return sortType;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    /**
     * Takes the brand list already joined, for example "1;2;3"; no splitting or validation happens
     * here.
     */
    public void setCardBrands(String cardBrands) {
        this.cardBrands = cardBrands;
    }

    public void setChargeTypes(String chargeTypes) {
        this.chargeTypes = chargeTypes;
    }

    public void setChargeVelocitys(String chargeVelocitys) {
        this.chargeVelocitys = chargeVelocitys;
    }

    /**
     * distanceSearch and isScope start as null here, not as the defaults 0 and 1 named in their
     * notes, so the form carries no value for them until a setter is called.
     */
    public void setDistanceSearch(String distanceSearch) {
        this.distanceSearch = distanceSearch;
    }

    public void setIsAct(int isAct) {
        this.isAct = isAct;
    }

    public void setIsHeight(String isHeight) {
        this.isHeight = isHeight;
    }

    public void setIsOperateBuf(String isOperateBuf) {
        this.isOperateBuf = isOperateBuf;
    }

    /**
     * isParkingFree is a free-form string; per the note on pileInfoStatus, a value of "0" here is
     * meant to come with setPileInfoStatus, which the caller has to do since the setters are
     * independent.
     */
    public void setIsParkingFree(String isParkingFree) {
        this.isParkingFree = isParkingFree;
    }

    public void setIsPublicBuf(String isPublicBuf) {
        this.isPublicBuf = isPublicBuf;
    }

    public void setIsScope(String isScope) {
        this.isScope = isScope;
    }

    public void setIsThirdParty(String isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Expects voltages joined with semicolons, such as "400;750"; the string is stored unchanged.
     */
    public void setMaxVoltages(String maxVoltages) {
        this.maxVoltages = maxVoltages;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParkingLength(int parkingLength) {
        this.parkingLength = parkingLength;
    }

    /**
     * Codes are joined by the caller, e.g. idle 0 and offline 3 become "0;3".
     */
    public void setPileInfoStatus(String pileInfoStatus) {
        this.pileInfoStatus = pileInfoStatus;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationStatus(String stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists all twenty-three fields, including the three ints.
        return "StationsForm{" +
                "userId='" + userId + '\'' +
                ", area_code='" + area_code + '\'' +
                ", chargeTypes='" + chargeTypes + '\'' +
                ", chargeVelocitys='" + chargeVelocitys + '\'' +
                ", stationStatus='" + stationStatus + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", sortType=" + sortType +
                ", searchKey='" + searchKey + '\'' +
                ", stationId='" + stationId + '\'' +
                ", cardBrands='" + cardBrands + '\'' +
                ", isPublicBuf='" + isPublicBuf + '\'' +
                ", isOperateBuf='" + isOperateBuf + '\'' +
                ", maxVoltages='" + maxVoltages + '\'' +
                ", orgId='" + orgId + '\'' +
                ", distanceSearch='" + distanceSearch + '\'' +
                ", isScope='" + isScope + '\'' +
                ", isParkingFree='" + isParkingFree + '\'' +
                ", isHeight='" + isHeight + '\'' +
                ", pileInfoStatus='" + pileInfoStatus + '\'' +
                ", isAct=" + isAct +
                ", isThirdParty='" + isThirdParty + '\'' +
                ", parkingLength=" + parkingLength +
                '}';
    }
}
