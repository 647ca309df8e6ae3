/*
 * View contract for feedback: a list of types, the selected type's index in that list, and
 * submitting, success and failure states.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.FeedbackTypeInfo;

import java.util.ArrayList;

public interface FeedbackView extends BaseView {
    void showFeedbackTypes(ArrayList<FeedbackTypeInfo> infos);

    void setSelectedType(int position);

    void showSubmitting();

    void showSubmitSuccess();

    void showSubmitFail();
}
