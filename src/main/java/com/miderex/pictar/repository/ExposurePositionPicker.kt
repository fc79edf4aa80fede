/*
 * Supplies the current exposure position from LocalData, and injects prefs on each getPosition
 * call before reading it.
 */
package com.miderex.pictar.repository

import com.miderex.pictar.application.PictarApplication
import com.miderex.pictar.model.SideScrollItemPositionPicker
import javax.inject.Inject

class ExposurePositionPicker : SideScrollItemPositionPicker {

    @Inject
    @Transient
    lateinit var prefs: LocalData


    override fun getPosition(): Int {
        // This injection must come before the read, because prefs is lateinit and throws if read
        // while unset.
        PictarApplication.getAppComponent().inject(this)
        return prefs.getCurrentExposurePosition()
    }
}
