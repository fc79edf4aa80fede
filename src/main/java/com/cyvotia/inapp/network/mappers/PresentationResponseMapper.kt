/*
 * Chooses a presentation model by response subtype and passes the message report into it. Simple
 * responses need a title and at least one valid button, with body and image optional. HTML
 * responses need content and mapped CTAs and must pass validateModel. Any other subtype, or a null
 * response, gives null.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.HtmlIamPresentationModel
import com.cyvotia.inapp.IamPresentationModel
import com.cyvotia.inapp.SimpleIamPresentationModel
import com.cyvotia.inapp.network.responses.HtmlInappModelResponse
import com.cyvotia.inapp.network.responses.InAppMessagePresentationResponse
import com.cyvotia.inapp.network.responses.SimpleInappModelResponse

internal class PresentationResponseMapper(response: InAppMessagePresentationResponse?,
                                          val report: Map<String, String>?) :
    ResponseMapper<InAppMessagePresentationResponse, IamPresentationModel>(response) {
    override fun map(): IamPresentationModel? =
        when (mResponse) {
            is SimpleInappModelResponse -> ButtonCtaResponseMapper(mResponse.ctas).map().run {
                if (!this.isEmpty()) {
                    if (mResponse.title != null && this != null) {
                        SimpleIamPresentationModel(mResponse.title, mResponse.body, mResponse.imageUrl, this, report)
                    } else null
                } else null
            }
            is HtmlInappModelResponse -> HtmlCtaResponseMapper(mResponse.ctas).map().run {
                if (mResponse.content != null && this != null) {
                    HtmlIamPresentationModel(mResponse.content, this, report).takeIf { it.validateModel() }
                } else null
            }
            else -> null
        }
}
