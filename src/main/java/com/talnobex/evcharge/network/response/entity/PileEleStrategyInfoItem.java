/*
 * Holds one electricity strategy record as Gson reads it from a JSON response. It carries
 * identifiers, creator and updater fields with long timestamps, and 48 BigDecimal values under
 * keys built as p followed by two four-digit groups. Gson writes the private fields directly by
 * reflection using each @SerializedName key, so the getters and setters play no part in parsing
 * and only let callers read or overwrite parsed values. No field depends on another and nothing is
 * validated, so any subset of keys may be absent and the rest still parse.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping any of the 52 fields changes that id, and copies
 * serialized before the change can no longer be read back. Every field type used here (String,
 * long, BigDecimal) is itself serializable, so default serialization covers the whole object.
 */
public class PileEleStrategyInfoItem implements Serializable {

    @SerializedName("createBy")
    private String createBy;
    /**
     * A primitive long, so a missing or null createTime leaves 0 rather than null, and callers
     * cannot tell an absent timestamp from a zero one.
     */
    @SerializedName("createTime")
    private long createTime;
    /**
     * Kept as a String; Gson's String adapter also accepts a JSON number here and stores its text,
     * so a numeric id still parses.
     */
    @SerializedName("electricityStrategyId")
    private String electricityStrategyId;
    @SerializedName("id")
    private String id;
    /**
     * First of 48 BigDecimal fields. In each key the second four-digit group repeats as the first
     * group of the next key: this one ends in 0030 and the next key, p00300100, starts with 0030.
     * The last key, p23300000, ends in 0000, the first group of this one. Gson builds each
     * BigDecimal from the JSON number text, so a value such as 0.85 keeps its exact digits and
     * scale instead of passing through double.
     */
    @SerializedName("p00000030")
    private BigDecimal p00000030;
    @SerializedName("p00300100")
    private BigDecimal p00300100;
    @SerializedName("p01000130")
    private BigDecimal p01000130;
    @SerializedName("p01300200")
    private BigDecimal p01300200;
    @SerializedName("p02000230")
    private BigDecimal p02000230;
    @SerializedName("p02300300")
    private BigDecimal p02300300;
    @SerializedName("p03000330")
    private BigDecimal p03000330;
    @SerializedName("p03300400")
    private BigDecimal p03300400;
    @SerializedName("p04000430")
    private BigDecimal p04000430;
    @SerializedName("p04300500")
    private BigDecimal p04300500;
    @SerializedName("p05000530")
    private BigDecimal p05000530;
    @SerializedName("p05300600")
    private BigDecimal p05300600;
    @SerializedName("p06000630")
    private BigDecimal p06000630;
    @SerializedName("p06300700")
    private BigDecimal p06300700;
    @SerializedName("p07000730")
    private BigDecimal p07000730;
    @SerializedName("p07300800")
    private BigDecimal p07300800;
    @SerializedName("p08000830")
    private BigDecimal p08000830;
    @SerializedName("p08300900")
    private BigDecimal p08300900;
    @SerializedName("p09000930")
    private BigDecimal p09000930;
    @SerializedName("p09301000")
    private BigDecimal p09301000;
    @SerializedName("p10001030")
    private BigDecimal p10001030;
    @SerializedName("p10301100")
    private BigDecimal p10301100;
    @SerializedName("p11001130")
    private BigDecimal p11001130;
    @SerializedName("p11301200")
    private BigDecimal p11301200;
    /**
     * A value in any of these keys that is neither a JSON number nor numeric text makes Gson throw
     * JsonSyntaxException for the whole response, not just for this field.
     */
    @SerializedName("p12001230")
    private BigDecimal p12001230;
    @SerializedName("p12301300")
    private BigDecimal p12301300;
    @SerializedName("p13001330")
    private BigDecimal p13001330;
    @SerializedName("p13301400")
    private BigDecimal p13301400;
    @SerializedName("p14001430")
    private BigDecimal p14001430;
    @SerializedName("p14301500")
    private BigDecimal p14301500;
    @SerializedName("p15001530")
    private BigDecimal p15001530;
    @SerializedName("p15301600")
    private BigDecimal p15301600;
    @SerializedName("p16001630")
    private BigDecimal p16001630;
    @SerializedName("p16301700")
    private BigDecimal p16301700;
    @SerializedName("p17001730")
    private BigDecimal p17001730;
    @SerializedName("p17301800")
    private BigDecimal p17301800;
    @SerializedName("p18001830")
    private BigDecimal p18001830;
    @SerializedName("p18301900")
    private BigDecimal p18301900;
    @SerializedName("p19001930")
    private BigDecimal p19001930;
    @SerializedName("p19302000")
    private BigDecimal p19302000;
    @SerializedName("p20002030")
    private BigDecimal p20002030;
    @SerializedName("p20302100")
    private BigDecimal p20302100;
    @SerializedName("p21002130")
    private BigDecimal p21002130;
    @SerializedName("p21302200")
    private BigDecimal p21302200;
    @SerializedName("p22002230")
    private BigDecimal p22002230;
    @SerializedName("p22302300")
    private BigDecimal p22302300;
    @SerializedName("p23002330")
    private BigDecimal p23002330;
    /**
     * Last of the 48 keys; like the others it stays null when the response omits it.
     */
    @SerializedName("p23300000")
    private BigDecimal p23300000;
    /**
     * Like createBy, this stays null when the key is missing.
     */
    @SerializedName("updateBy")
    private String updateBy;
    /**
     * Primitive like createTime, so an absent updateTime reads as 0.
     */
    @SerializedName("updateTime")
    private long updateTime;

    /**
     * Returns the parsed value unchanged; it is null when the response had no createBy key.
     */
    public String getCreateBy() {
        return createBy;
    }

    /**
     * Returns 0 when the key was absent, never null.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getElectricityStrategyId() {
        return electricityStrategyId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored BigDecimal itself. BigDecimal is immutable, so callers cannot change this
     * object through the result. The result is null when the key was absent, so arithmetic such as
     * add or multiply needs a null check first.
     */
    public BigDecimal getP00000030() {
        return p00000030;
    }

    public BigDecimal getP00300100() {
        return p00300100;
    }

    public BigDecimal getP01000130() {
        return p01000130;
    }

    public BigDecimal getP01300200() {
        return p01300200;
    }

    public BigDecimal getP02000230() {
        return p02000230;
    }

    public BigDecimal getP02300300() {
        return p02300300;
    }

    public BigDecimal getP03000330() {
        return p03000330;
    }

    public BigDecimal getP03300400() {
        return p03300400;
    }

    public BigDecimal getP04000430() {
        return p04000430;
    }

    public BigDecimal getP04300500() {
        return p04300500;
    }

    public BigDecimal getP05000530() {
        return p05000530;
    }

    public BigDecimal getP05300600() {
        return p05300600;
    }

    public BigDecimal getP06000630() {
        return p06000630;
    }

    public BigDecimal getP06300700() {
        return p06300700;
    }

    public BigDecimal getP07000730() {
        return p07000730;
    }

    public BigDecimal getP07300800() {
        return p07300800;
    }

    public BigDecimal getP08000830() {
        return p08000830;
    }

    public BigDecimal getP08300900() {
        return p08300900;
    }

    public BigDecimal getP09000930() {
        return p09000930;
    }

    public BigDecimal getP09301000() {
        return p09301000;
    }

    public BigDecimal getP10001030() {
        return p10001030;
    }

    public BigDecimal getP10301100() {
        return p10301100;
    }

    public BigDecimal getP11001130() {
        return p11001130;
    }

    /**
     * Each of the 48 getters maps one-to-one to its field. This class has no method that returns
     * them together, so code that walks all the values must call each getter in key order.
     */
    public BigDecimal getP11301200() {
        return p11301200;
    }

    public BigDecimal getP12001230() {
        return p12001230;
    }

    public BigDecimal getP12301300() {
        return p12301300;
    }

    public BigDecimal getP13001330() {
        return p13001330;
    }

    public BigDecimal getP13301400() {
        return p13301400;
    }

    public BigDecimal getP14001430() {
        return p14001430;
    }

    public BigDecimal getP14301500() {
        return p14301500;
    }

    public BigDecimal getP15001530() {
        return p15001530;
    }

    public BigDecimal getP15301600() {
        return p15301600;
    }

    public BigDecimal getP16001630() {
        return p16001630;
    }

    public BigDecimal getP16301700() {
        return p16301700;
    }

    public BigDecimal getP17001730() {
        return p17001730;
    }

    public BigDecimal getP17301800() {
        return p17301800;
    }

    public BigDecimal getP18001830() {
        return p18001830;
    }

    public BigDecimal getP18301900() {
        return p18301900;
    }

    public BigDecimal getP19001930() {
        return p19001930;
    }

    public BigDecimal getP19302000() {
        return p19302000;
    }

    public BigDecimal getP20002030() {
        return p20002030;
    }

    public BigDecimal getP20302100() {
        return p20302100;
    }

    public BigDecimal getP21002130() {
        return p21002130;
    }

    public BigDecimal getP21302200() {
        return p21302200;
    }

    public BigDecimal getP22002230() {
        return p22002230;
    }

    public BigDecimal getP22302300() {
        return p22302300;
    }

    public BigDecimal getP23002330() {
        return p23002330;
    }

    /**
     * Last getter of the sequence; it is null when p23300000 was absent.
     */
    public BigDecimal getP23300000() {
        return p23300000;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters store the argument with no checks and accept null. Gson does not call them while
     * parsing, so logic added here would not run on deserialized data.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Any long is accepted, including 0 and negatives.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setElectricityStrategyId(String electricityStrategyId) {
        this.electricityStrategyId = electricityStrategyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the stored reference. Because BigDecimal is immutable, sharing one instance with
     * the caller cannot let either side change the other's value.
     */
    public void setP00000030(BigDecimal p00000030) {
        this.p00000030 = p00000030;
    }

    public void setP00300100(BigDecimal p00300100) {
        this.p00300100 = p00300100;
    }

    public void setP01000130(BigDecimal p01000130) {
        this.p01000130 = p01000130;
    }

    public void setP01300200(BigDecimal p01300200) {
        this.p01300200 = p01300200;
    }

    public void setP02000230(BigDecimal p02000230) {
        this.p02000230 = p02000230;
    }

    public void setP02300300(BigDecimal p02300300) {
        this.p02300300 = p02300300;
    }

    public void setP03000330(BigDecimal p03000330) {
        this.p03000330 = p03000330;
    }

    public void setP03300400(BigDecimal p03300400) {
        this.p03300400 = p03300400;
    }

    public void setP04000430(BigDecimal p04000430) {
        this.p04000430 = p04000430;
    }

    public void setP04300500(BigDecimal p04300500) {
        this.p04300500 = p04300500;
    }

    public void setP05000530(BigDecimal p05000530) {
        this.p05000530 = p05000530;
    }

    public void setP05300600(BigDecimal p05300600) {
        this.p05300600 = p05300600;
    }

    public void setP06000630(BigDecimal p06000630) {
        this.p06000630 = p06000630;
    }

    public void setP06300700(BigDecimal p06300700) {
        this.p06300700 = p06300700;
    }

    public void setP07000730(BigDecimal p07000730) {
        this.p07000730 = p07000730;
    }

    public void setP07300800(BigDecimal p07300800) {
        this.p07300800 = p07300800;
    }

    public void setP08000830(BigDecimal p08000830) {
        this.p08000830 = p08000830;
    }

    public void setP08300900(BigDecimal p08300900) {
        this.p08300900 = p08300900;
    }

    public void setP09000930(BigDecimal p09000930) {
        this.p09000930 = p09000930;
    }

    public void setP09301000(BigDecimal p09301000) {
        this.p09301000 = p09301000;
    }

    public void setP10001030(BigDecimal p10001030) {
        this.p10001030 = p10001030;
    }

    public void setP10301100(BigDecimal p10301100) {
        this.p10301100 = p10301100;
    }

    public void setP11001130(BigDecimal p11001130) {
        this.p11001130 = p11001130;
    }

    public void setP11301200(BigDecimal p11301200) {
        this.p11301200 = p11301200;
    }

    public void setP12001230(BigDecimal p12001230) {
        this.p12001230 = p12001230;
    }

    public void setP12301300(BigDecimal p12301300) {
        this.p12301300 = p12301300;
    }

    public void setP13001330(BigDecimal p13001330) {
        this.p13001330 = p13001330;
    }

    public void setP13301400(BigDecimal p13301400) {
        this.p13301400 = p13301400;
    }

    public void setP14001430(BigDecimal p14001430) {
        this.p14001430 = p14001430;
    }

    public void setP14301500(BigDecimal p14301500) {
        this.p14301500 = p14301500;
    }

    public void setP15001530(BigDecimal p15001530) {
        this.p15001530 = p15001530;
    }

    public void setP15301600(BigDecimal p15301600) {
        this.p15301600 = p15301600;
    }

    public void setP16001630(BigDecimal p16001630) {
        this.p16001630 = p16001630;
    }

    public void setP16301700(BigDecimal p16301700) {
        this.p16301700 = p16301700;
    }

    public void setP17001730(BigDecimal p17001730) {
        this.p17001730 = p17001730;
    }

    public void setP17301800(BigDecimal p17301800) {
        this.p17301800 = p17301800;
    }

    public void setP18001830(BigDecimal p18001830) {
        this.p18001830 = p18001830;
    }

    public void setP18301900(BigDecimal p18301900) {
        this.p18301900 = p18301900;
    }

    public void setP19001930(BigDecimal p19001930) {
        this.p19001930 = p19001930;
    }

    public void setP19302000(BigDecimal p19302000) {
        this.p19302000 = p19302000;
    }

    public void setP20002030(BigDecimal p20002030) {
        this.p20002030 = p20002030;
    }

    public void setP20302100(BigDecimal p20302100) {
        this.p20302100 = p20302100;
    }

    public void setP21002130(BigDecimal p21002130) {
        this.p21002130 = p21002130;
    }

    public void setP21302200(BigDecimal p21302200) {
        this.p21302200 = p21302200;
    }

    public void setP22002230(BigDecimal p22002230) {
        this.p22002230 = p22002230;
    }

    public void setP22302300(BigDecimal p22302300) {
        this.p22302300 = p22302300;
    }

    public void setP23002330(BigDecimal p23002330) {
        this.p23002330 = p23002330;
    }

    public void setP23300000(BigDecimal p23300000) {
        this.p23300000 = p23300000;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Stores the value as given; there is no ordering check against createTime.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
