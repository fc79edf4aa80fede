/*
 * Six operations on the signed-in user's things, each pairing its result type with its own error
 * enum in a RequestListener, so a caller handles only the errors that operation can report.
 * ThingsManagerFactory hands out either a network-backed implementation or ThingsManagerNull
 * behind this same interface.
 */
package com.cyvotia.thing.interfaces;

import com.cyvotia.core.network.interfaces.RequestListener;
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
 * The things (physical devices) associated with the signed-in user. Results arrive through the
 * given listener.
 */
public interface ThingsAPI {

    /**
     * The listener receives the whole list as ThingModel objects in one result.
     */
    void getThings(RequestListener<List<ThingModel>, FetchThingsError> listener);

    void getThing(String thingId, RequestListener<ThingModel, FetchSingleThingError> listener);

    /**
     * The listener receives the newly associated thing as a ThingModel.
     */
    void associateThing(AssociateThingModel body, RequestListener<ThingModel, AssociateThingError> listener);

    /**
     * Void result: a success carries no thing back.
     */
    void disassociateThing(String thingId, RequestListener<Void, DisassociateThingError> listener);

    void updateThing(String thingId, UpdateThingModel updateThingModel, RequestListener<ThingModel, UpdateThingError> listener);

    /**
     * Asks about a physicalId rather than a thingId, so it can be called before any association
     * exists.
     */
    void canAssociate(String physicalId, RequestListener<CanAssociateModel, CanAssociateThingError> listener);
}
