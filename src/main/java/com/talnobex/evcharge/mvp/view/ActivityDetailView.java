/*
 * Screen contract for one activity's details: the presenter calls showActivityDetail with the info
 * and detail list, or calls showError or showEmpty instead.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.ActivityDetail;
import com.talnobex.evcharge.network.response.entity.MriInfo;

import java.util.List;

public interface ActivityDetailView extends BaseView {
    void showActivityDetail(MriInfo info, List<ActivityDetail> detail);

    void showError(String msg);

    void showEmpty();
}
