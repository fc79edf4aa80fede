/*
 * Shows an HTML in-app message in a WebView inside a dialog. Links whose scheme is cplt are
 * matched to the model's CTAs by redirect id. A match reports the click through onCtaInteracted,
 * performs the CTA action and may dismiss the dialog. Showing and dismissing the dialog fire
 * onRendered and onDismissed.
 */
package com.cyvotia.inapp.renderers

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvotia.core.R
import com.cyvotia.inapp.HtmlIamCta
import com.cyvotia.inapp.HtmlIamPresentationModel
import com.cyvotia.inapp.utils.InappLog

internal class HtmlIamRenderer(iamModel: HtmlIamPresentationModel) :
    BaseIamRenderer<HtmlIamPresentationModel>(iamModel = iamModel) {

    override fun specificRender(activity: Activity) {
        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setCancelable(false)
        d.setContentView(R.layout.inapp_html_message)
        val webView: WebView = d.findViewById(R.id.inapp_html_content)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                val authority = uri.authority
                val scheme = uri.scheme
                // Links with the copilot scheme trigger the call to action whose redirect id matches the authority
                return if (scheme.equals(URL_SCHEME_PREFIX, true)) {
                    val cta = iamModel.htmlCtas?.firstOrNull {
                        it.redirectId.equals(authority, true)
                    }
                    if (cta != null) {
                        onCtaClick(cta, iamModel.report, activity, d)
                        return true
                    } else {
                        false
                    }
                } else {
                    // Other links are loaded in this same WebView and not handed to another app.
                    view?.loadUrl(url)
                    false
                }
            }
        }
        // With a null base URL, the model's HTML is loaded directly as a UTF-8 string.
        webView.loadDataWithBaseURL(null, iamModel.htmlContent, "text/html", "UTF-8", null)

        try {
            d.setOnShowListener {
                onRendered?.invoke(Unit)
            }
            d.setOnDismissListener {
                onDismissed?.invoke(Unit)
            }
            // The dialog is built non-cancelable and made cancelable just before show, so the back
            // key can close it and fire onDismissed.
            d.setCancelable(true)
            d.show()
        } catch (exception: Exception) {
            InappLog.log("Unable to render html rendering with exception " + exception.message)
        }
    }

    private fun onCtaClick(
        cta: HtmlIamCta,
        reportGeneralProperties: Map<String, String>?,
        activity: Activity?,
        dialogInterface: DialogInterface
    ) {
        // With a null activity, neither the report nor the action runs, but the dismiss below
        // still does. The report is sent before the action.
        activity?.let { context ->
            onCtaInteracted?.invoke(cta.ctaNameForReport, reportGeneralProperties)
            cta.action.preform(context)
        }

        if (cta.shouldDismissOnPress) {
            dialogInterface.dismiss()
        }
    }

    companion object {
        const val URL_SCHEME_PREFIX = "cplt"
    }
}
