/*
 * Checks a configuration provider's values against what its manage type requires, and throws
 * CopilotWrongConfigurationException naming the first missing or bad manifest key.
 */
package com.cyvotia.core.configuration;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class ConfigurationValidator {
    private final CopilotConfigurationProvider mConfigurationProvider;

    public ConfigurationValidator(CopilotConfigurationProvider configurationProvider) {
        mConfigurationProvider = configurationProvider;
    }

    public void validate() throws CopilotWrongConfigurationException {

        // YourOwn needs only a parseable base URL; the GDPR flag and the application ID are not
        // checked for it.
        if (mConfigurationProvider.getManageType() == ManageType.YourOwn) {

            if (!isUrlValid(mConfigurationProvider.getBaseUrl()))
                throw new CopilotWrongConfigurationException("Please make sure that you have valid com.cyvotia.ENVIRONMENT_URL " +
                        "key in your AndroidManifest.xml");

        } else if (mConfigurationProvider.getManageType() == ManageType.CopilotConnect) {

            // Checked first for CopilotConnect, so a manifest missing several keys reports the
            // GDPR flag before the URL and the application ID.
            if (mConfigurationProvider.isGdprCompliant() == null)
                throw new CopilotWrongConfigurationException("Please make sure that you have com.cyvotia.IS_GDPR_COMPLIANT " +
                        "key in your AndroidManifest.xml. Applicable values: `true` or `false`");

            if (!isUrlValid(mConfigurationProvider.getBaseUrl()))
                throw new CopilotWrongConfigurationException("Please make sure that you have valid com.cyvotia.ENVIRONMENT_URL " +
                        "key in your AndroidManifest.xml");

            if (TextUtils.isEmpty(mConfigurationProvider.getApplicationID()))
                throw new CopilotWrongConfigurationException("Please make sure that you have com.cyvotia.APPLICATION_ID " +
                        "key in your AndroidManifest.xml");

        } else {
            // Reached when the manage type is null, which is what ManageType.fromString returns
            // for a missing or unrecognised value.
            throw new CopilotWrongConfigurationException("Please make sure that you have com.cyvotia.MANAGE_TYPE " +
                    "key in your AndroidManifest.xml. Applicable values: `YourOwn` or `CopilotConnect`");
        }
    }

    private boolean isUrlValid(String url) {
        if (TextUtils.isEmpty(url))
            return false;

        try {
            // Only parsing is tested and no connection is made. A value with no scheme, such as a
            // bare host name, throws MalformedURLException and counts as invalid, while a value
            // with a known scheme such as https passes.
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
        }
        return false;
    }
}
