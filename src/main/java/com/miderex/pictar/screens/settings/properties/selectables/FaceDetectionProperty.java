/*
 * Presents face detection as a two-option settings row whose choice lives in LocalData as the
 * current face detection mode. getSelectedItem maps the stored mode to a list position, and
 * updateSelectedItem maps a chosen position back to a mode, both through the BaseProperty lookups
 * over getSideItems.
 */
package com.miderex.pictar.screens.settings.properties.selectables;

import android.content.Context;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectionProperty extends BaseProperty {

    private Context context;
    private LocalData prefs;
    private boolean selected;

    public FaceDetectionProperty(LocalData prefs, Context context) {
        super(context);
        this.prefs = prefs;
        this.context = context;
        selected=false;
    }


    @Override
    public List<SettingsSideScrollItem> getSideItems() {
        List<SettingsSideScrollItem> list = new ArrayList<>();
        // Option titles are fixed English text; value 1 sits at position 0 and value 2 at position
        // 1, so a stored 2 shows as position 1 and any other stored value shows as position 0.
        list.add(createItemAndPushToList("On", 1));
        list.add(createItemAndPushToList("Off", 2));
        return list;
    }

    private SettingsSideScrollItem createItemAndPushToList(String title, int selector) {
        return new SettingsSideScrollItem(0, 0, title, selector);
    }


    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getName() {
        return context.getString(R.string.face_detection);
    }

    @Override
    public int getSelectedItem() {
        return getSideItemPositionFromValue(prefs.getCurrentFaceDetectionMode());
    }

    @Override
    public void updateSelectedItem(int selectedItem) {
        prefs.setCurrentFaceDetectionMode(getSideItemsValueFromPosition(selectedItem));
    }

    /**
     * Returning false keeps this row on the select path; the inherited getAction returns null.
     */
    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getIcon() {
        return R.drawable.face_detection_icon;
    }

    @Override
    public int getSelectedIcon() {
        return R.drawable.face_detection_blue_icon;
    }



}
