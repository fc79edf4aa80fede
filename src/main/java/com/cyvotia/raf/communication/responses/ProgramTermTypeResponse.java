/*
 * Enum of program term kinds, each tied to the exact string the server sends. The @JsonAdapter
 * annotation makes Gson use the nested Serializer wherever this type appears. That adapter writes
 * a constant as its wire string and reads a string back through fromString. An unknown value falls
 * back to None instead of raising an error.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(ProgramTermTypeResponse.Serializer.class)
@SuppressWarnings("ClassNamePrefixedWithPackageName")
public enum ProgramTermTypeResponse {
    Percentage("PERCENTAGE"),
    FixedAmount("FIXED_AMOUNT"),
    None("NONE");

    /**
     * The wire value, compared case-sensitively in fromString.
     */
    private final String mTypeString;

    ProgramTermTypeResponse(String pTypeString) {
        mTypeString = pTypeString;
    }

    /**
     * Linear scan over the three constants with exact equals. "FIXED_AMOUNT" gives FixedAmount,
     * while "fixed_amount" or null matches nothing and returns None.
     */
    private static ProgramTermTypeResponse fromString(String pTypeString) {
        for (ProgramTermTypeResponse typeResponse : values()) {
            if (typeResponse.mTypeString.equals(pTypeString)) {
                return typeResponse;
            }
        }
        return None;
    }

    static class Serializer implements JsonSerializer<ProgramTermTypeResponse>, JsonDeserializer<ProgramTermTypeResponse> {

        @SuppressWarnings("RefusedBequest")
        @Override
        public JsonElement serialize(ProgramTermTypeResponse pSrc, Type pTypeOfSrc, JsonSerializationContext pContext) {
            // Writes the wire string, not the constant name, so FixedAmount becomes "FIXED_AMOUNT"
            // and reads back as the same constant.
            return pContext.serialize(pSrc.mTypeString);
        }

        @Override
        public ProgramTermTypeResponse deserialize(JsonElement pSrc, Type pTypeOfT, JsonDeserializationContext pContext) {
            // A JsonParseException while reading the element also maps to None.
            try {
                return fromString(pSrc.getAsString());
            } catch (JsonParseException e) {
                return None;
            }
        }
    }

}
