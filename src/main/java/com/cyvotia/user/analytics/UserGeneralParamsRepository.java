/*
 * Template for the analytics general parameters. The final getGeneralParameters always adds an SDK
 * version and the user id from the subclass, then merges in whatever getAdditionalProperties
 * returns.
 */
package com.cyvotia.user.analytics;

import com.cyvotia.analytics.GeneralParametersRepository;

import java.util.HashMap;
import java.util.Map;

public abstract class UserGeneralParamsRepository implements GeneralParametersRepository {
    @Override
    public final Map<String, String> getGeneralParameters() {
        HashMap<String, String> generalParams = new HashMap<>();
        String sdkVersion = "4.4.0";
        generalParams.put(Key.COPILOT_SDK_VERSION, sdkVersion);
        generalParams.put(Key.USER_ID, getUserId());
        // putAll runs last, so an additional entry with the same key replaces the version or user
        // id; overrides must not return null, because putAll throws on a null map.
        generalParams.putAll(getAdditionalProperties());
        return generalParams;
    }

    /**
     * The default adds nothing, which leaves only the two base keys.
     */
    protected Map<String, String> getAdditionalProperties() {
        return new HashMap<>();
    }

    protected abstract String getUserId();

    private static class Key {

        private static final String COPILOT_SDK_VERSION = "copilot_sdk_version";
        private static final String USER_ID = "user_id";
    }
}
