/*
 * Plain Serializable bean with five fields and no Gson annotations; if Gson maps it, the JSON keys
 * equal the field names, including "isPileData".
 */
package com.talnobex.evcharge.network.response;

import java.io.Serializable;

/**
 * 扫一扫数据结构
 */
public class ScanData implements Serializable {
    /**
     * Java serialization checks this id when reading an instance back; changing it makes earlier
     * serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    private String pileNum;						//桩编号
    private String gunNo;						//枪号
    /**
     * False by default, so a ScanData built without a call to setIsPileData reads as not pile
     * data.
     */
    private boolean isPileData;					//桩二维码
    private String id;							//桩id
    private String qrCode;						//二维码编号
    
	public String getGunNo() {
		return gunNo;
	}
	public String getId() {
		return id;
	}
	public String getPileNum() {
		return pileNum;
	}
	public String getQrCode() {
		return qrCode;
	}
	public boolean isPileData() {
		return isPileData;
	}
	public void setGunNo(String gunNo) {
		this.gunNo = gunNo;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsPileData(boolean isPileData) {
		this.isPileData = isPileData;
	}
	public void setPileNum(String pileNum) {
		this.pileNum = pileNum;
	}
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	

	@Override
    public String toString() {
        return "ScanData{" +
                "pileNum='" + pileNum + '\'' +
                ", gunNo='" + gunNo + '\'' +
                ", isPileData=" + isPileData +
                ", id='" + id + '\'' +
                ", qrCode='" + qrCode + '\'' +
                '}';
    }
}
