package com.cyvotia.core.facade.interfaces;

import com.cyvotia.thing.model.ThingModel;
import com.cyvotia.thing.model.enums.AssociateThingError;

/**
 * Things (devices) of the signed-in user.
 */
public interface ThingAccess {

    /**
     * Associates the thing with the user.
     */
    RequestBuilder<ThingModel, AssociateThingError> associateThing(String physicalId, String firmware, String model);
}
