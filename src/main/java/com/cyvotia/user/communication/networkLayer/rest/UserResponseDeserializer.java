package com.cyvotia.user.communication.networkLayer.rest;

import com.cyvotia.user.communication.responses.UserResponse;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads the user answer with plain Gson and keeps its custom settings as they came; settings that
 * are missing or not an object become an empty object.
 */
class UserResponseDeserializer implements JsonDeserializer<UserResponse> {

    /**
     * A plain Gson without this deserializer registered, so parsing here does not call back into
     * it.
     */
    private final Gson mGson = new Gson();

    @Override
    public UserResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        UserResponse response = mGson.fromJson(json, UserResponse.class);
        // Re-read from the raw JSON so the settings keep whatever shape the server sent; a
        // non-object answer has none.
        JsonElement customSettings = json.isJsonObject() ? json.getAsJsonObject().get("customSettings") : null;
        response.setCustomSettings(customSettings != null && customSettings.isJsonObject()
                ? customSettings.getAsJsonObject() : new JsonObject());
        return response;
    }
}
