/*
 * Gson fills status from the JSON reply to a registration request.
 */
package com.miderex.pictar.screens.tutorial.network.Response;

public class MailResponse {
    public String status;

    public String getStatus() {
        return status;
    }
}
