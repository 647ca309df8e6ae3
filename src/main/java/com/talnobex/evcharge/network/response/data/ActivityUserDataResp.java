/*
 * Response data holding the list found under activityUsers. The getter returns that list itself,
 * which is null if the key is absent.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;
import com.talnobex.evcharge.network.response.entity.ActivityUser;
import java.util.List;

public class ActivityUserDataResp extends BaseDataResp {
    @SerializedName("activityUsers")
    private List<ActivityUser> activityUsers;

    public List<ActivityUser> getActivityUsers() {
        return activityUsers;
    }
}
