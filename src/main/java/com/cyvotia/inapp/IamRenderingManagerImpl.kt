/*
 * Picks a renderer from the concrete type of the message model, wires its lifecycle callbacks to
 * logging and its CTA clicks to the reporter, then renders and returns the renderer's result.
 */
package com.cyvotia.inapp

import android.app.Activity
import com.cyvotia.inapp.renderers.BaseIamRenderer
import com.cyvotia.inapp.renderers.HtmlIamRenderer
import com.cyvotia.inapp.renderers.SimpleIamRenderer
import com.cyvotia.inapp.utils.InappLog

internal class IamRenderingManagerImpl : IamRenderingManager {

    override fun render(message: InAppMessage, activity: Activity?, appEventsNotifier: AppEventsNotifier, reporter: InappReporter): Boolean {
        InappLog.log("Trying to render")
        val renderer = Factory.getRenderer(message.model)
        // Callbacks are assigned before render is called, so any event the renderer fires from
        // then on reaches them.
        renderer?.onRendered = {
            InappLog.log("MESSAGE WAS RENDERERD")
        }
        renderer?.onDismissed = {
            InappLog.log("MESSAGE WAS DISMISSED")
        }
        renderer?.onBlockedFromRendering = {
            InappLog.log("MESSAGE WAS BLOCKED FROM RENDERING")
        }
        renderer?.onCtaInteracted = { ctaId, action ->
            InappLog.log("MESSAGE CTA WAS INTERACTED")
            reporter.reportMessageCtaClicked(ctaId, action)
        }
        // A model type with no renderer makes render return false without touching the activity.
        return if (renderer != null) {
            renderer.render(activity, appEventsNotifier)
        } else {
            InappLog.log("No renderer found")
            false
        }
    }

    private object Factory {
        /**
         * Only the simple and HTML models are supported, and any other subclass maps to null.
         */
        fun getRenderer(iamModel: IamPresentationModel): BaseIamRenderer<*>? =
                when (iamModel) {
                    is SimpleIamPresentationModel -> SimpleIamRenderer(iamModel)
                    is HtmlIamPresentationModel -> HtmlIamRenderer(iamModel)
                    else -> null
                }
    }
}
