/*
 * The "content" part of dynamic info: a title and the ordered list of elements. If "elements" is
 * missing, getDynamicElements returns null rather than an empty list.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class DynamicInfoContentResponse {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("elements")
    private List<DynamicElementResponse> mDynamicElements;

    public List<DynamicElementResponse> getDynamicElements() {
        return mDynamicElements;
    }

    public String getTitle() {
        return mTitle;
    }
}
