package com.talnobex.evcharge.presenter;

/**
 * This submits feedback and loads the feedback types.
 */
public interface InvoiceSubmitCallback {

    void submitFeedback(String userId, String content, String stationId, String email, String phoneNumber, String feedbackType, String imgUrls);

    void loadFeedbackTypes();
}
