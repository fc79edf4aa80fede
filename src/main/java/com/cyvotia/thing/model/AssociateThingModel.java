/*
 * Carries the physical id, firmware and model an association request needs, fixed at construction;
 * the getters hand each value back unchanged, and nothing here checks them, so a null passes
 * straight through.
 */
package com.cyvotia.thing.model;

/**
 * What an association sends: the thing's physical id, firmware and model.
 */
public class AssociateThingModel {
    private final String mPhysicalId;
    private final String mFirmware;
    private final String mModel;

    public AssociateThingModel(String physicalId, String firmware, String model) {
        mPhysicalId = physicalId;
        mFirmware = firmware;
        mModel = model;
    }

    public String getPhysicalId() {
        return mPhysicalId;
    }

    public String getFirmware() {
        return mFirmware;
    }

    public String getModel() {
        return mModel;
    }
}
