/*
 * Implements ThingsAPI on top of a ThingServerHandler that is given the base URL and a
 * TokenProviderContainer. Each of the six operations follows one pattern. It copies any model
 * input into a request object and starts the call with an ApiCallback. On success it converts the
 * response through a model factory; on failure it passes the SpecificError through a resolver
 * specific to that operation. Listeners may be null, in which case the call still goes out and its
 * outcome is dropped. The handler is the only state, so the calls are independent of one another.
 */
package com.cyvotia.thing.managers;

import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.thing.communication.networkLayer.rest.ThingServerHandler;
import com.cyvotia.thing.communication.requests.AssociateThingRequest;
import com.cyvotia.thing.communication.requests.UpdateThingRequest;
import com.cyvotia.thing.communication.requests.UpdateThingStatusRequestObject;
import com.cyvotia.thing.communication.responses.CanAssociateResponse;
import com.cyvotia.thing.communication.responses.ThingResponse;
import com.cyvotia.thing.communication.responses.ThingsResponse;
import com.cyvotia.thing.errorResolvers.AssociateThingErrorResolver;
import com.cyvotia.thing.errorResolvers.CanAssociateThingErrorResolver;
import com.cyvotia.thing.errorResolvers.DisassociateThingErrorResolver;
import com.cyvotia.thing.errorResolvers.FetchSingleThingErrorResolver;
import com.cyvotia.thing.errorResolvers.FetchThingsErrorResolver;
import com.cyvotia.thing.errorResolvers.UpdateThingErrorResolver;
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
import com.cyvotia.thing.model.modelFactories.CanAssociateModelFactory;
import com.cyvotia.thing.model.modelFactories.ThingModelFactory;

import java.util.List;

class ThingsManager implements ThingsAPI {
    private ThingServerHandler mThingServerHandler;

    /**
     * The handler is built once and shared by every operation; the token provider container is
     * handed to it and not kept here.
     */
    ThingsManager(String baseUrl, TokenProviderContainer tokenProviderContainer) {
        mThingServerHandler = new ThingServerHandler(baseUrl, tokenProviderContainer);
    }

    @Override
    public void getThings(final RequestListener<List<ThingModel>, FetchThingsError> listener) {
        // ThingModelFactory.create is overloaded. Here it maps a whole ThingsResponse to a list,
        // while the single-thing calls map a ThingResponse to one model.
        mThingServerHandler.geThings(new ApiCallback<ThingsResponse, ServerError>() {
            @Override
            public void onSuccess(ThingsResponse result) {
                if (listener != null) {
                    listener.success(ThingModelFactory.create(result));
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null) {
                    // List fetch failures resolve to FetchThingsError values.
                    listener.error(new FetchThingsErrorResolver(error).resolve());
                }
            }
        });
    }

    @Override
    public void getThing(String thingId, final RequestListener<ThingModel, FetchSingleThingError> listener) {
        mThingServerHandler.getThing(thingId, new ApiCallback<ThingResponse, ServerError>() {
            @Override
            public void onSuccess(ThingResponse result) {
                if (listener != null) {
                    listener.success(ThingModelFactory.create(result));
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null) {
                    // This call uses its own resolver, so a failure for one thing maps to a
                    // FetchSingleThingError rather than the list error type.
                    listener.error(new FetchSingleThingErrorResolver(error).resolve());
                }
            }
        });
    }

    @Override
    public void associateThing(AssociateThingModel body, final RequestListener<ThingModel, AssociateThingError> listener) {
        // Only firmware, physical ID and model are copied into the request. A null body throws on
        // these getter calls before any request is sent.
        AssociateThingRequest associateThingRequest = new AssociateThingRequest(
                body.getFirmware(),
                body.getPhysicalId(),
                body.getModel()
        );
        // Association answers with a ThingResponse, which is mapped by the same factory as a
        // single fetch.
        mThingServerHandler.associateThing(associateThingRequest, new ApiCallback<ThingResponse, ServerError>() {
            @Override
            public void onSuccess(ThingResponse result) {
                if (listener != null) {
                    listener.success(ThingModelFactory.create(result));
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null) {
                    listener.error(new AssociateThingErrorResolver(error).resolve());
                }
            }
        });
    }

    @Override
    public void disassociateThing(String thingId, final RequestListener<Void, DisassociateThingError> listener) {
        // The call has no response body, so success passes null to the listener as its Void value.
        mThingServerHandler.disassociateThing(thingId, new ApiCallback<Void, ServerError>() {
            @Override
            public void onSuccess(Void result) {
                if (listener != null) {
                    listener.success(null);
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null) {
                    listener.error(new DisassociateThingErrorResolver(error).resolve());
                }
            }
        });
    }

    @Override
    public void updateThing(String thingId, UpdateThingModel updateThingModel, final RequestListener<ThingModel, UpdateThingError> listener) {
        // The thing status model is wrapped in a request object of its own. A null
        // updateThingModel throws here, before the request is made.
        UpdateThingRequest updateThingRequest = new UpdateThingRequest(
                updateThingModel.getCustomSettings(),
                updateThingModel.getFirmware(),
                updateThingModel.getName(),
                new UpdateThingStatusRequestObject(updateThingModel.getThingStatusModel())
        );
        // The response is mapped to a ThingModel, so the listener receives the thing as the server
        // returns it after the update.
        mThingServerHandler.updateThing(thingId, updateThingRequest, new ApiCallback<ThingResponse, ServerError>() {
            @Override
            public void onSuccess(ThingResponse result) {
                if (listener != null) {
                    listener.success(ThingModelFactory.create(result));
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null) {
                    // Update failures resolve to UpdateThingError values through their own
                    // resolver.
                    listener.error(new UpdateThingErrorResolver(error).resolve());
                }
            }
        });
    }

    @Override
    public void canAssociate(String physicalId, final RequestListener<CanAssociateModel, CanAssociateThingError> listener) {
        // Queries by physical ID, the same value associateThing sends, and maps the answer through
        // CanAssociateModelFactory.
        mThingServerHandler.canAssociateThing(physicalId, new ApiCallback<CanAssociateResponse, ServerError>() {
            @Override
            public void onSuccess(CanAssociateResponse result) {
                if (listener != null) {
                    listener.success(CanAssociateModelFactory.create(result));
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if (listener != null) {
                    // Failures resolve to CanAssociateThingError, which is kept apart from
                    // AssociateThingError.
                    listener.error(new CanAssociateThingErrorResolver(error).resolve());
                }
            }
        });
    }
}
