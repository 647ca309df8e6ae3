/*
 * Immutable event carrying a picked vehicle's model id, model name and brand. The model id getter
 * is spelled getmodelId, so callers must use that exact name.
 */
package com.talnobex.evcharge.network.event;

public class PickerCarBrandModelEvent {
    private String modelId;
    private String model;
    private String brand;

    public PickerCarBrandModelEvent(String modelId, String model, String brand) {
        this.modelId = modelId;
        this.model = model;
        this.brand = brand;
    }

    public String getmodelId() {
        return modelId;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }
}
