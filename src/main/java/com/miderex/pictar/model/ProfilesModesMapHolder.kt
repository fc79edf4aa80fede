/*
 * Wraps a profile-to-modes mapping so it can be stored as one preference value, turning it into
 * JSON with Gson and back.
 */
package com.miderex.pictar.model

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

data class ProfilesModesMapHolder(
    var profileModesMapping: ProfileModesMapping
) {

    companion object {

        /**
         * Uses the same list object as ProfileModesMapping.DEFAULT_VALUES, so changing this
         * default's items changes that list too.
         */
        val DEFAULT_VALUE = ProfilesModesMapHolder(ProfileModesMapping(ProfileModesMapping.DEFAULT_VALUES))

        val CONVERTER: Preference.Converter<ProfilesModesMapHolder> =
            object : Preference.Converter<ProfilesModesMapHolder> {
                override fun serialize(value: ProfilesModesMapHolder): String = gson.toJson(value)

                override fun deserialize(serialized: String): ProfilesModesMapHolder = gson.fromJson(serialized,
                        ProfilesModesMapHolder::class.java)
            }

        /**
         * A new Gson is built on each access. Final, transient and static fields are skipped.
         * Kotlin var properties have fields that are not final, so items and profileModesMapping
         * are still written.
         */
        private val gson: Gson
            get() = GsonBuilder().enableComplexMapKeySerialization()
                .excludeFieldsWithModifiers(
                    Modifier.FINAL,
                    Modifier.TRANSIENT,
                    Modifier.STATIC
                )
                .create()


    }
}
