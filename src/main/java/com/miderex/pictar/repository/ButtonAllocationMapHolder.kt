/*
 * Wraps a ButtonPurposeMapping so the whole mapping can be stored as one preference value, and
 * converts it to and from JSON with Gson. The converter builds a fresh Gson for every call.
 */
package com.miderex.pictar.repository

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

data class ButtonAllocationMapHolder (
        var buttonAllocationMapping: ButtonPurposeMapping
) {

    companion object {
        /**
         * These share DEFAULT_DISPLAY_ITEMS and DEFAULT_ITEMS directly, so calling swap on this
         * default also changes those lists.
         */
        val DEFAULT_VALUE = ButtonAllocationMapHolder(ButtonPurposeMapping(
                ButtonPurposeMapping.DEFAULT_DISPLAY_ITEMS,
                ButtonPurposeMapping.DEFAULT_ITEMS
        ))

        val CONVERTER: Preference.Converter<ButtonAllocationMapHolder> = object : Preference.Converter<ButtonAllocationMapHolder> {
            override fun deserialize(serialized: String): ButtonAllocationMapHolder {
                return getGson().fromJson(serialized, ButtonAllocationMapHolder::class.java)
            }

            override fun serialize(value: ButtonAllocationMapHolder): String {
                return getGson().toJson(value)
            }
        }

        private fun getGson(): Gson {
            // Fields marked final, transient or static are left out of the JSON, and maps with
            // non-primitive keys are written as arrays.
            return GsonBuilder().enableComplexMapKeySerialization().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .create()
        }
    }

}
