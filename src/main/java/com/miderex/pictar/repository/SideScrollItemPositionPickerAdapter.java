/*
 * Lets Gson write and read SideScrollItemPositionPicker values whose concrete class is known only
 * at run time: serialize wraps each picker with its class name, and deserialize loads that class
 * by name and rebuilds the picker from the nested object.
 */
package com.miderex.pictar.repository;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.miderex.pictar.model.SideScrollItemPositionPicker;

import java.lang.reflect.Type;

public class SideScrollItemPositionPickerAdapter implements JsonSerializer<SideScrollItemPositionPicker>,
        JsonDeserializer<SideScrollItemPositionPicker> {
    private static final String CLASSNAME = "CLASSNAME";
    private static final String INSTANCE = "INSTANCE";

    @Override
    public JsonElement serialize(SideScrollItemPositionPicker src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        result.addProperty(CLASSNAME, src.getClass().getCanonicalName());
        // With Gson's default settings transient fields are skipped, so the pickers' prefs is not
        // written and a rebuilt picker gets prefs only when getPosition injects it.
        result.add(INSTANCE, context.serialize(src));

        return result;
    }

    @Override
    public SideScrollItemPositionPicker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // A CLASSNAME value that is not a JSON primitive fails this cast with ClassCastException.
        JsonPrimitive prim = (JsonPrimitive) jsonObject.get(CLASSNAME);
        String className = prim.getAsString();

        Class<?> klass;
        try {
            klass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e.getMessage());
        }
        return context.deserialize(jsonObject.get(INSTANCE), klass);
    }
}
