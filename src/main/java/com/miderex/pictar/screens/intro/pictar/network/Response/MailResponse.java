/*
 * Holds the status field that the converter reads from the registration reply body.
 */
package com.miderex.pictar.screens.intro.pictar.network.Response;

public class MailResponse {
    public String status;

    public String getStatus() {
        return status;
    }
}
