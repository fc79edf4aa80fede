/*
 * Turns a thing association into a deferred request: associateThing captures its three arguments,
 * build() wraps them in an executable, and execute() sends a new AssociateThingModel to ThingsAPI
 * with the caller's listener.
 */
package com.cyvotia.core.facade.impl.thing;

import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.facade.interfaces.ThingAccess;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.thing.interfaces.ThingsAPI;
import com.cyvotia.thing.model.AssociateThingModel;
import com.cyvotia.thing.model.ThingModel;
import com.cyvotia.thing.model.enums.AssociateThingError;

/**
 * Routes thing calls to ThingsAPI; nothing is sent until the builder is built and executed.
 */
public class ThingAccessImpl implements ThingAccess {

    private final ThingsAPI mThingsApi;

    public ThingAccessImpl(ThingsAPI thingsApi) {
        mThingsApi = thingsApi;
    }

    @Override
    public RequestBuilder<ThingModel, AssociateThingError> associateThing(final String physicalId, final String firmware, final String model) {
        return new RequestBuilder<ThingModel, AssociateThingError>() {
            @Override
            public Executable<ThingModel, AssociateThingError> build() {
                return new Executable<ThingModel, AssociateThingError>() {
                    @Override
                    public void execute(RequestListener<ThingModel, AssociateThingError> requestListener) {
                        // A new model is made on each execute, so running the same executable
                        // twice sends two separate requests with equal values.
                        mThingsApi.associateThing(new AssociateThingModel(physicalId, firmware, model), requestListener);
                    }
                };
            }
        };
    }
}
