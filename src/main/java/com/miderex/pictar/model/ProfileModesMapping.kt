/*
 * Holds, for each profile, the list of mode ids it offers, and picks device-specific default lists
 * once, when the companion first loads. Google devices get the Pixel lists, Samsung devices on
 * Android O or later get the Samsung lists, and all others get the general lists.
 */
package com.miderex.pictar.model

import android.os.Build

data class ProfileModesMapping(
    var items: MutableList<List<Int>>
) {

    companion object {
        // Each list holds the mode ids offered for one profile

        private val PROFILE_PRO = listOf<Int>(0, 1, 2, 3, 4, 5, 6, 7, 8)

        /**
         * List order is kept as written, e.g. 21 comes before 19, so the ids are not sorted.
         */
        private val PROFILE_FAMILY = listOf<Int>(9, 11, 17, 18, 21, 19, 20)

        private val PROFILE_SOCIAL = listOf<Int>(9, 15, 17, 18, 21, 19, 20)

        private val PROFILE_TRAVELLER = listOf<Int>(9, 12, 13, 14, 16, 15, 17, 18, 21, 19, 20)

        /**
         * The Pixel lists are shorter than the general ones, e.g. pro keeps 0, 1, 6, 7, 8 out of 0
         * to 8.
         */
        private val PROFILE_PRO_PIXEL = listOf<Int>(
            0,
            1,
            6,
            7,
            8
        )

        private val PROFILE_FAMILY_PIXEL = listOf<Int>(
            9,
            17,
            18,
            21,
            19,
            20
        )

        private val PROFILE_SOCIAL_PIXEL = listOf(
            9,
            17,
            18,
            21,
            19,
            20
        )

        private val PROFILE_TRAVELLER_PIXEL = listOf(
            9,
            13,
            14,
            16,
            17,
            18,
            21,
            19,
            20
        )


        //Samsung

        private val PROFILE_TRAVELLER_SAMSUNG = listOf(9, 12, 13, 14, 16, 15, 17, 18)

        private val PROFILE_SOCIAL_SAMSUNG = listOf(9, 15, 17, 18)

        private val PROFILE_FAMILY_SAMSUNG = listOf(9, 11, 17, 18)

        /**
         * Like the general pro list but without 7.
         */
        private val PROFILE_PRO_SAMSUNG = listOf(0, 1, 2, 3, 4, 5, 6, 8)

        /**
         * It is filled from Build values of the running device. The list is mutable and is a
         * single shared object, so a change to it is seen by every later reader.
         */
        val DEFAULT_VALUES: MutableList<List<Int>>

        /**
         * Companion properties are set in the order they are written, so the profile lists
         * declared above are already set when this block reads them.
         */
        init {
            // isPixel is tested first, so a Google device never reaches the Samsung check.
            DEFAULT_VALUES = if (isPixel()) {
                mutableListOf(
                    PROFILE_PRO_PIXEL,
                    PROFILE_FAMILY_PIXEL,
                    PROFILE_SOCIAL_PIXEL,
                    PROFILE_TRAVELLER_PIXEL
                )
            } else if (isSamsung8()) {
                mutableListOf(
                    PROFILE_PRO_SAMSUNG,
                    PROFILE_FAMILY_SAMSUNG,
                    PROFILE_SOCIAL_SAMSUNG,
                    PROFILE_TRAVELLER_SAMSUNG
                )
            } else {
                mutableListOf(
                    PROFILE_PRO,
                    PROFILE_FAMILY,
                    PROFILE_TRAVELLER,
                    PROFILE_SOCIAL
                )
            }
        }


        /**
         * The case is ignored, so both "Google" and "google" match.
         */
        fun isPixel(): Boolean =
            android.os.Build.MANUFACTURER.equals("google", ignoreCase = true)

        /**
         * Both API 26 (O) or later and a Samsung maker are needed; an older Samsung device gets
         * the general lists.
         */
        fun isSamsung8(): Boolean =
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && android.os.Build.MANUFACTURER.equals(
                "samsung",
                ignoreCase = true
            )


    }
}
