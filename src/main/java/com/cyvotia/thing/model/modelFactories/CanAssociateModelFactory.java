/*
 * Maps a can-associate answer to its model in one step; a null answer yields null rather than a
 * model that says no.
 */
package com.cyvotia.thing.model.modelFactories;

import com.cyvotia.thing.communication.responses.CanAssociateResponse;
import com.cyvotia.thing.model.CanAssociateModel;

/**
 * Turns the server's can-associate answer into the model.
 */
public class CanAssociateModelFactory {

    public static CanAssociateModel create(CanAssociateResponse response) {
        return response != null ? new CanAssociateModel(response.isCanAssociate()) : null;
    }
}
