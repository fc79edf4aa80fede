/*
 * Request body for a registration. Gson serializes the four fields under their own names, so
 * renaming a field also renames its JSON key. The fields are set only in the constructor and are
 * read through getters.
 */
package com.miderex.pictar.screens.intro.pictar.network.body;

public class MailBody {
    private String email_address;
    private String status;
    private MergeFields merge_fields;
    private Interests interests;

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

    public MailBody(String email_address, String status, MergeFields merge_fields, Interests interests) {
        this.email_address = email_address;
        this.status = status;
        this.merge_fields = merge_fields;
        this.interests = interests;
    }
}
