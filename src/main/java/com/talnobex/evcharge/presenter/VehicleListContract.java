/*
 * Declares the single request of the vehicle list screen.
 */
package com.talnobex.evcharge.presenter;

public interface VehicleListContract
{
	void loadVehicles();
}
