/*
 * Request body for a registration call. Gson serializes its four private fields under their own
 * snake_case names, so renaming a field changes the JSON key that is sent. The getters only read
 * the values fixed in the constructor.
 */
package com.miderex.pictar.screens.tutorial.network.body;

public class MailBody {

    public String getEmail_address() {
        return email_address;
    }

    public String getStatus() {
        return status;
    }

    public MergeFields getMerge_fields() {
        return merge_fields;
    }

    public Interests getInterests() {
        return interests;
    }

    private String  email_address;
    private String status;
    private MergeFields merge_fields;
    private Interests interests;

    public MailBody(String email_address, String status, MergeFields merge_fields, Interests interests) {
        this.email_address = email_address;
        this.status = status;
        this.merge_fields = merge_fields;
        this.interests = interests;
    }
}
