package com.talnobex.evcharge.presenter;

/**
 * Vehicle form actions: a start hook, the login request, saving a vehicle and the car-model query.
 */
public interface ActionCallback {
    public void onComplete();
    public void login(String userName, String password, String registrationId, String deviceId);
    public void saveVehicle(String userId, String carName, String plateNumber, String modelId, String vehicleId, int saveMode);
    public void queryCarModels(String brandId);
}
