/*
 * Maps a list of button responses to ButtonIamCta items. Each entry must be typed ButtonCta and
 * carry text, a dismiss flag and both colours; its action goes through ActionResponseMapper and
 * defaults to None when absent. An empty result or a null list also yields an empty list.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.Action
import com.cyvotia.inapp.ButtonIamCta
import com.cyvotia.inapp.DisplayButton
import com.cyvotia.inapp.network.responses.ButtonCtaResponse

internal class ButtonCtaResponseMapper(response: List<ButtonCtaResponse>?)
    : ResponseMapper<List<ButtonCtaResponse>?, List<ButtonIamCta>>(response) {
    override fun map(): List<ButtonIamCta> {
        // A single malformed button discards the whole list
        var allValid = true
        return (mResponse?.map {
            // Null entries are skipped without clearing allValid, so they are dropped rather than
            // voiding the list.
            it?.let {
                when {
                    it._type != "ButtonCta" -> {
                        allValid = false
                        null
                    }
                    else -> {
                        val text = it.text
                        val shouldDismiss = it.shouldDismiss
                        val backgroundColorHex = it.backgroundColorHex
                        val textColorHex = it.textColorHex
                        val action = it.action
                        if (text == null || shouldDismiss == null || backgroundColorHex == null || textColorHex == null) {
                            allValid = false
                            null
                        } else
                            ButtonIamCta(
                                DisplayButton(text,
                                    backgroundColorHex,
                                    textColorHex),
                                shouldDismiss,
                                action?.let { ActionResponseMapper(it).map() } ?: Action.None,
                                it.report)
                    }
                }
            }
        }?.filterNotNull()?.let {
            // For example, three buttons where the second lacks textColorHex give an empty list,
            // not the other two.
            if (!allValid || it.isEmpty()) null else it
        }) ?: emptyList()
    }
}
