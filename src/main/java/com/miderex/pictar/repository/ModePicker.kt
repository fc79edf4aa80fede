/*
 * Supplies the current mode position from LocalData, and injects prefs on each getPosition call
 * before reading it.
 */
package com.miderex.pictar.repository

import com.miderex.pictar.application.PictarApplication
import com.miderex.pictar.model.SideScrollItemPositionPicker
import javax.inject.Inject

class ModePicker: SideScrollItemPositionPicker {

    @Inject
    @Transient
    lateinit var prefs: LocalData

    override fun getPosition(): Int {
        // This must run first, because reading the lateinit prefs before injection throws.
        PictarApplication.getAppComponent().inject(this)
        return prefs.getCurrentMode()
    }
}
