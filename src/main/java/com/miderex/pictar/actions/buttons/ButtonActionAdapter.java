/*
 * Lets Gson write and read ButtonAction values whose concrete class is only known at run time.
 * Each value is wrapped in a JSON object with two members: CLASSNAME, holding the canonical name
 * of the value's class, and INSTANCE, holding the object as serialized by the context. Reading
 * looks the class up by that name and hands the INSTANCE member back to the context to rebuild as
 * that class.
 */
package com.miderex.pictar.actions.buttons;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Adapter for the button action generic type, for the Gson to work with value type of the objects when converting.
 * All classes must implement ButtonAction
 */
public class ButtonActionAdapter implements JsonSerializer<ButtonAction>, JsonDeserializer<ButtonAction> {

    private static final String CLASSNAME = "CLASSNAME";
    private static final String INSTANCE = "INSTANCE";

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonElement serialize(ButtonAction src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        // deserialize resolves this name with Class.forName, so a round trip only works for a
        // class name that forName accepts.
        result.addProperty(CLASSNAME, src.getClass().getCanonicalName());
        // Serializing without a type uses src's runtime class, so the concrete fields are written.
        // Gson skips transient fields, which leaves out CameraButtonAction's manager and prefs.
        result.add(INSTANCE, context.serialize(src));
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ButtonAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // The cast expects CLASSNAME to be a JSON primitive string.
        String type = ((JsonPrimitive) jsonObject.get(CLASSNAME)).getAsString();
        Class<?> aClass;
        try {
            aClass = Class.forName(type);
        } catch (ClassNotFoundException ex) {
            // An unknown class name becomes a JsonParseException that carries the lookup's
            // message.
            throw new JsonParseException(ex.getMessage());
        }
        // Gson may build the object without running its constructor, which leaves the injected
        // fields null until a doAction calls init().
        return context.deserialize(jsonObject.get(INSTANCE), aClass);
    }
}
