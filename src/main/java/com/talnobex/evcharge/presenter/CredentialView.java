package com.talnobex.evcharge.presenter;

/**
 * Vehicle list requests: set the default vehicle, delete a vehicle (both take the same arguments), and load the list.
 */
public interface CredentialView {
    void setDefaultVehicle(String userId, String carId, int position);
    void deleteVehicle(String userId, String carId, int position);
    void loadVehicles(String userId);
}
