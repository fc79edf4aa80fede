package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of consent: each consent key with whether it is given.
 */
public class SetConsentRequest {
    @SerializedName("consents")
    private final Map<String, Boolean> mConsents;

    /**
     * Kept as given, not copied, so changes to the map before sending change the body.
     */
    public SetConsentRequest(Map<String, Boolean> consents) {
        mConsents = consents;
    }
}
