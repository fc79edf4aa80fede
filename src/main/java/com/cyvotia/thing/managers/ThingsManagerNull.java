/*
 * Stands in for ThingsManager behind ThingsAPI, so code holding a ThingsAPI calls it the same way
 * either way. Arguments other than the listener are never read: ids, bodies and models may be null
 * with no effect. Each method reports the GeneralError of its own enum, even where that enum also
 * offers RequiresRelogin.
 */
package com.cyvotia.thing.managers;

import com.cyvotia.core.facade.impl.manage.utils.IllegalManageAccessHelper;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.thing.interfaces.ThingsAPI;
import com.cyvotia.thing.model.AssociateThingModel;
import com.cyvotia.thing.model.CanAssociateModel;
import com.cyvotia.thing.model.ThingModel;
import com.cyvotia.thing.model.UpdateThingModel;
import com.cyvotia.thing.model.enums.AssociateThingError;
import com.cyvotia.thing.model.enums.CanAssociateThingError;
import com.cyvotia.thing.model.enums.DisassociateThingError;
import com.cyvotia.thing.model.enums.FetchSingleThingError;
import com.cyvotia.thing.model.enums.FetchThingsError;
import com.cyvotia.thing.model.enums.UpdateThingError;

import java.util.List;

/**
 * Used in place of ThingsManager when things are not managed by the SDK. Every call posts a
 * GeneralError to the listener without touching the network.
 */
class ThingsManagerNull implements ThingsAPI {

    @Override
    public void getThings(RequestListener<List<ThingModel>, FetchThingsError> listener) {
        IllegalManageAccessHelper.postIllegalInvocationCallback(FetchThingsError.GeneralError, listener);
    }

    @Override
    public void getThing(String thingId, RequestListener<ThingModel, FetchSingleThingError> listener) {
        // thingId is not read, so even an unknown id reports GeneralError rather than
        // ThingNotFound.
        IllegalManageAccessHelper.postIllegalInvocationCallback(FetchSingleThingError.GeneralError, listener);
    }

    @Override
    public void associateThing(AssociateThingModel body, RequestListener<ThingModel, AssociateThingError> listener) {
        // body is not read, so an already associated thing still reports GeneralError rather than
        // ThingAlreadyAssociated.
        IllegalManageAccessHelper.postIllegalInvocationCallback(AssociateThingError.GeneralError, listener);
    }

    @Override
    public void disassociateThing(String thingId, RequestListener<Void, DisassociateThingError> listener) {
        // An unknown thingId reports GeneralError here, not ThingNotFound.
        IllegalManageAccessHelper.postIllegalInvocationCallback(DisassociateThingError.GeneralError, listener);
    }

    @Override
    public void updateThing(String thingId, UpdateThingModel updateThingModel, RequestListener<ThingModel, UpdateThingError> listener) {
        // Neither thingId nor updateThingModel is read, so an invalid update reports GeneralError
        // rather than InvalidParameters or ThingNotFound.
        IllegalManageAccessHelper.postIllegalInvocationCallback(UpdateThingError.GeneralError, listener);
    }

    @Override
    public void canAssociate(String physicalId, RequestListener<CanAssociateModel, CanAssociateThingError> listener) {
        // physicalId is not read; every id gives the same GeneralError.
        IllegalManageAccessHelper.postIllegalInvocationCallback(CanAssociateThingError.GeneralError, listener);
    }
}
