/*
 * Request form describing a vehicle: seven string fields, each mapped to a JSON key by
 * SerializedName, layered on BaseForm's client type and org id. Every field starts null and is set
 * through its setter. With a default Gson a null field is simply absent from the written JSON, so
 * a partly filled form yields a smaller body rather than an error.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class AddUserVehicleForm extends BaseForm{

    @SerializedName("id")
    private String id;
    @SerializedName("userId")//用户实体
    private String userId;
    @SerializedName("plateNumber")
    private String plateNumber;//车牌号
    /**
     * modelId is carried as a string like the other ids, and this class checks no format for it.
     */
    @SerializedName("modelId")
    private String modelId;
    @SerializedName("carName")
    private String carName;//新能源车
    @SerializedName("engineNumber")
    private String engineNumber;//发动机号
    @SerializedName("frameNumber")
    private String frameNumber;//车架号

    public String getCarName() {
        return carName;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists all seven fields in declaration order and quotes each value, so an unset field shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "AddUserVehicleForm{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", modelId='" + modelId + '\'' +
                ", carName='" + carName + '\'' +
                ", engineNumber='" + engineNumber + '\'' +
                ", frameNumber='" + frameNumber + '\'' +
                '}';
    }
}
