/*
 * Pairs a template identifier with the content shown under it, as nested in general metadata's
 * "dynamicInfo". Either part is null when its key is absent.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class DynamicInfoResponse {

    @SerializedName("templateId")
    private String mTemplateId;

    @SerializedName("content")
    private DynamicInfoContentResponse mContent;

    public String getTemplateId() {
        return mTemplateId;
    }

    public DynamicInfoContentResponse getContent() {
        return mContent;
    }
}
