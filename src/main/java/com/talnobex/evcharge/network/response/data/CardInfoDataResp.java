/*
 * Response data wrapping a single CardInfo object that Gson reads from the cardInfo key.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;
import com.talnobex.evcharge.network.response.entity.CardInfo;

public class CardInfoDataResp extends BaseDataResp {
    @SerializedName("cardInfo")
    private CardInfo cardInfo;

    public CardInfo getCardInfo() {
        return cardInfo;
    }
}
