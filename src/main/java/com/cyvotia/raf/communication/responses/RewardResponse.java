/*
 * A single reward with id, status, value, and a currency symbol and code. The nested
 * RewardStatusResponse enum maps the server's status strings. Its Serializer writes a status as
 * that string and reads one back through fromString, turning anything unmatched into Unknown.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class RewardResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("status")
    private RewardStatusResponse mStatus;

    // A plain double, so an absent "value" reads as 0.0.
    @SerializedName("value")
    private double mValue;

    @SerializedName("currencySymbol")
    private String mCurrencySymbol;

    @SerializedName("currencyCode")
    private String mCurrencyCode;

    public String getId() {
        return mId;
    }

    public RewardStatusResponse getStatus() {
        return mStatus;
    }

    public double getValue() {
        return mValue;
    }

    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    // Each constant's wire string equals its name. The stored string, not name(), is what
    // fromString and the Serializer use.
    public enum RewardStatusResponse {
        Available("Available"),
        Pending("Pending"),
        Claimed("Claimed"),
        Canceled("Canceled"),
        Unknown("Unknown");

        private final String mTypeString;

        RewardStatusResponse(String pTypeString) {
            mTypeString = pTypeString;
        }

        /**
         * Scans the five constants in order with exact, case-sensitive equals. "Claimed" returns
         * Claimed, while "claimed" or null returns Unknown.
         */
        static RewardStatusResponse fromString(String pTypeString) {
            for (RewardStatusResponse typeResponse : values()) {
                if (typeResponse.mTypeString.equals(pTypeString)) {
                    return typeResponse;
                }
            }
            return Unknown;
        }

        static class Serializer implements JsonSerializer<RewardStatusResponse>, JsonDeserializer<RewardStatusResponse> {

            @SuppressWarnings("RefusedBequest")
            @Override
            public JsonElement serialize(RewardStatusResponse pSrc, Type pTypeOfSrc, JsonSerializationContext pContext) {
                // Writes mTypeString through the context, so Canceled becomes the JSON string
                // "Canceled".
                return pContext.serialize(pSrc.mTypeString);
            }

            @Override
            public RewardStatusResponse deserialize(JsonElement pSrc, Type pTypeOfT, JsonDeserializationContext pContext) {
                // Reads the element as a string. A JsonParseException on the way yields Unknown,
                // the same as an unmatched value.
                try {
                    return fromString(pSrc.getAsString());
                } catch (JsonParseException e) {
                    return Unknown;
                }
            }
        }

    }

}
