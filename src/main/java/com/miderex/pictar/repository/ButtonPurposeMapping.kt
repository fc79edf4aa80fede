package com.miderex.pictar.repository

import java.util.Collections

/**
 * This class holds are the button to its purpose mapping which is used for all buttons, from UI
 * to pressing physical buttons.
 *
 * Each list represent a column in the Shift settings in the color same sequence.
 * The index in the outer list (displayItems) is the index of a Shift column and its value is
 * the text to set to that index in that shift column.
 * The index in the outer list (items) represent which column should be allocated to the left
 * button (index 0), which to the right button (index 1), and which to the scroll (index 2).
 */
data class ButtonPurposeMapping(var displayItems: MutableList<List<String>>,
                                var items: MutableList<List<String>>
    ) {

    /**
     * Swaps two shift columns. displayItems are swapped as they stand, while items are swapped
     * and, when one side is the scroll slot, converted between button and scroll lists.
     */
    fun swap(from: Int, to: Int) {
        Collections.swap(displayItems, from, to)

        // Order the pair; only higherIndex can then be SCROLL_INDEX, which is the highest index.
        var lowerIndex: Int = from
        var higherIndex: Int = to

        if (from > to) {
            lowerIndex = to
            higherIndex = from
        }


        /*
         * The following code should be changed
         * if buttons are changed to point at different columns than the above.
         * In case current code is broken or not performing or reflect current spec
         * of the feature, the setting should be anyway set
         * */
        var toList = items[lowerIndex]
        var fromList = items[higherIndex]

        // Example: swap(2, 0) gives lowerIndex = 0, higherIndex = 2, so the column moving into
        // slot 2 becomes a scroll list and the old scroll list becomes a button list for slot 0.
        if (higherIndex == SCROLL_INDEX) {
            // Previous list was for buttons but new list will be for scroll
            toList = getScrollListFromButtonList(items[lowerIndex])
            fromList = getButtonListFromScrollList(items[higherIndex])
        }

        items[higherIndex] = toList
        items[lowerIndex] = fromList
    }

    /**
     * Matches by list equality. Any list that is neither modes nor exposures, flashes included,
     * maps to FLASHES_BUTTON.
     */
    private fun getButtonListFromScrollList(scrollList: List<String>) = when (scrollList) {
        MODES_SCROLL -> MODES_BUTTON
        EXPOSURES_SCROLL -> EXPOSURES_BUTTON
        else -> FLASHES_BUTTON
    }

    /**
     * Any list that is neither modes nor exposures maps to FLASHES_SCROLL.
     */
    private fun getScrollListFromButtonList(buttonList: List<String>) = when (buttonList) {
        MODES_BUTTON -> MODES_SCROLL
        EXPOSURES_BUTTON -> EXPOSURES_SCROLL
        else -> FLASHES_SCROLL
    }

    companion object {

        /**
         * Slot indexes in items: 0 is the left button, 1 the right button, 2 the scroll.
         */
        private const val LEFT_BUTTON_INDEX = 0
        private const val RIGHT_BUTTON_INDEX = 1
        private const val SCROLL_INDEX = 2

        const val MODE = "Mode"
        const val EXPOSURE = "Exposure"
        const val FLASH = "FlashProperty"
        const val SHUTTER = "Shutter"
        const val ISO = "ISO"
        const val PREVIEW = "preview"
        const val VALUE = "value"

        const val MODE_BUTTON = "mode button"
        const val MODE_SCROLL = "mode scroll"
        const val EXPOSURE_BUTTON = "exposure button"
        const val EXPOSURE_SCROLL = "exposure scroll"
        const val FLASH_BUTTON = "flash button"
        const val FLASH_SCROLL = "flash scroll"
        const val SHUTTER_BUTTON = "shutter button"
        const val SHUTTER_SCROLL = "shutter scroll"
        const val ISO_BUTTON = "iso button"
        const val ISO_SCROLL = "iso scroll"
        const val PREVIEW_BUTTON = "preview button"
        const val PREVIEW_SCROLL = "preview scroll"
        const val VALUE_BUTTON = "value button"
        const val VALUE_SCROLL = "value scroll"
        /**
         * The string value is kept as it stands, since stored or compared data may depend on it.
         */
        const val VIDEO_FLASH_SCROLL = "video falsh scroll"

        /**
         * Length of the modes lists; the other columns are listed by hand.
         */
        const val MODES_NUM = 22

        private val MODES_COLUMN: MutableList<String>
        private val MODES_BUTTON: MutableList<String>
        private val MODES_SCROLL: MutableList<String>
        private val FLASH_COLUMN: MutableList<String>
        private val FLASHES_BUTTON: MutableList<String>
        private val FLASHES_SCROLL: MutableList<String>
        private val EXPOSURE_COLUMN: MutableList<String>
        private val EXPOSURES_BUTTON: MutableList<String>
        private val EXPOSURES_SCROLL: MutableList<String>

        val DEFAULT_DISPLAY_ITEMS: MutableList<List<String>>
        val DEFAULT_ITEMS: MutableList<List<String>>

        init {
            MODES_COLUMN = Collections.nCopies(MODES_NUM, MODE)
            MODES_BUTTON = Collections.nCopies(MODES_NUM, MODE_BUTTON)
            MODES_SCROLL = Collections.nCopies(MODES_NUM, MODE_SCROLL)
            // 22 entries here, as in the button, scroll and exposure lists.
            FLASH_COLUMN = mutableListOf(
                    FLASH, FLASH, FLASH,
                    SHUTTER, ISO, SHUTTER,
                    FLASH, FLASH, VALUE,
                    EXPOSURE, VALUE, VALUE,
                    EXPOSURE, VALUE, VALUE,
                    VALUE, VALUE, VALUE,
                    VALUE, FLASH, FLASH, FLASH)
            // Each button and scroll list lines up index by index with its display column.
            FLASHES_BUTTON = mutableListOf(
                    FLASH_BUTTON, FLASH_BUTTON, FLASH_BUTTON,
                    SHUTTER_BUTTON, ISO_BUTTON, SHUTTER_BUTTON,
                    FLASH_BUTTON, FLASH_BUTTON, VALUE_BUTTON,
                    EXPOSURE_BUTTON, VALUE_BUTTON, VALUE_BUTTON,
                    EXPOSURE_BUTTON, VALUE_BUTTON, VALUE_BUTTON,
                    VALUE_BUTTON, VALUE_BUTTON, VALUE_BUTTON,
                    VALUE_BUTTON, FLASH_BUTTON, FLASH_BUTTON, FLASH_BUTTON)
            // Differs from FLASHES_BUTTON by the VIDEO_FLASH_SCROLL entries, so converting a flash
            // list changes more than the suffix.
            FLASHES_SCROLL = mutableListOf(
                    FLASH_SCROLL, FLASH_SCROLL, FLASH_SCROLL,
                    SHUTTER_SCROLL, ISO_SCROLL, SHUTTER_SCROLL,
                    FLASH_SCROLL, VIDEO_FLASH_SCROLL, VALUE_SCROLL,
                    EXPOSURE_SCROLL, VALUE_SCROLL, VALUE_SCROLL,
                    EXPOSURE_SCROLL, VALUE_SCROLL, VALUE_SCROLL,
                    VALUE_SCROLL, VALUE_SCROLL, VALUE_SCROLL,
                    VALUE_SCROLL, VIDEO_FLASH_SCROLL, VIDEO_FLASH_SCROLL, VIDEO_FLASH_SCROLL)
            EXPOSURE_COLUMN = mutableListOf(
                    EXPOSURE, EXPOSURE, EXPOSURE,
                    ISO, EXPOSURE, EXPOSURE,
                    EXPOSURE, EXPOSURE, PREVIEW,
                    EXPOSURE, PREVIEW, PREVIEW,
                    EXPOSURE, PREVIEW, PREVIEW,
                    PREVIEW, PREVIEW, EXPOSURE,
                    PREVIEW, EXPOSURE, EXPOSURE, EXPOSURE)
            EXPOSURES_BUTTON = mutableListOf(
                    EXPOSURE_BUTTON, EXPOSURE_BUTTON, EXPOSURE_BUTTON,
                    ISO_BUTTON, EXPOSURE_BUTTON, EXPOSURE_BUTTON,
                    EXPOSURE_BUTTON, EXPOSURE_BUTTON, PREVIEW_BUTTON,
                    EXPOSURE_BUTTON, VALUE_BUTTON, VALUE_BUTTON,
                    EXPOSURE_BUTTON, VALUE_BUTTON, VALUE_BUTTON,
                    VALUE_BUTTON, EXPOSURE_BUTTON, VALUE_BUTTON,
                    EXPOSURE_BUTTON, EXPOSURE_BUTTON, EXPOSURE_BUTTON, EXPOSURE_BUTTON)
            EXPOSURES_SCROLL = mutableListOf(
                    EXPOSURE_SCROLL, EXPOSURE_SCROLL, EXPOSURE_SCROLL,
                    ISO_SCROLL, EXPOSURE_SCROLL, EXPOSURE_SCROLL,
                    EXPOSURE_SCROLL, EXPOSURE_SCROLL, PREVIEW_SCROLL,
                    EXPOSURE_SCROLL, VALUE_SCROLL, VALUE_SCROLL,
                    EXPOSURE_SCROLL, VALUE_SCROLL, VALUE_SCROLL,
                    VALUE_SCROLL, EXPOSURE_SCROLL, VALUE_SCROLL,
                    EXPOSURE_SCROLL, EXPOSURE_SCROLL, EXPOSURE_SCROLL, EXPOSURE_SCROLL)
            // Display columns in default order: modes, exposure, flash.
            DEFAULT_DISPLAY_ITEMS = mutableListOf(MODES_COLUMN, EXPOSURE_COLUMN, FLASH_COLUMN)
            // By default, modes go to the left button, exposure to the right button and flash to
            // the scroll, matching the index rules above.
            DEFAULT_ITEMS = mutableListOf(
                    MODES_BUTTON,
                    EXPOSURES_BUTTON,
                    FLASHES_SCROLL)
        }
    }
}
