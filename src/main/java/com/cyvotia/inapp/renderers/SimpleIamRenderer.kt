/*
 * Shows a native in-app message in a dialog with a title, an optional body, an optional image and
 * one to three CTA buttons. specificRender picks a layout by CTA count, fills the buttons in CTA
 * order, adapts the title when there is no body, then shows the dialog. A button press goes to
 * onCtaClick, which may dismiss the dialog, then reports through onCtaInteracted and performs the
 * CTA action.
 */
package com.cyvotia.inapp.renderers

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyvotia.core.R
import com.cyvotia.inapp.ButtonIamCta
import com.cyvotia.inapp.SimpleIamPresentationModel
import com.cyvotia.inapp.utils.InappLog
import com.squareup.picasso.Picasso

internal class SimpleIamRenderer(iamModel: SimpleIamPresentationModel) :
    BaseIamRenderer<SimpleIamPresentationModel>(iamModel = iamModel) {

    @Suppress("DEPRECATION")
    override fun specificRender(activity: Activity) {
        val d = Dialog(activity)

        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setCancelable(false)
        // The layout is chosen by CTA count, from 1 to 3. Each layout holds that many buttons.
        // Other counts have no layout and are not rendered.
        val layoutResource = getLayoutResource(iamModel, activity)
        // Returning here shows nothing and fires no callback, although render has already returned
        // true.
        if (layoutResource == 0) {
            InappLog.log("Unable to render simple in-app message with " + iamModel.ctas.size + " CTAs")
            return
        }
        d.setContentView(layoutResource)

        val titleTextView = d.findViewById<TextView>(R.id.inapp_simple_title)
        val bodyTextView = d.findViewById<TextView>(R.id.inapp_simple_body)
        val imageView = d.findViewById<ImageView>(R.id.in_app_simple_image)
        // The second and third button lookups are skipped when the count is lower, which leaves
        // null entries so no CTA is bound to those buttons.
        val button3 =
            if (iamModel.ctas.size >= 3) d.findViewById<Button>(R.id.in_app_simple_button3) else null
        val button2 =
            if (iamModel.ctas.size >= 2) d.findViewById<Button>(R.id.in_app_simple_button2) else null
        val button1 = d.findViewById<Button>(R.id.in_app_simple_button1)

        val buttons = listOf(button1, button2, button3)
        var buttonIndex = 0

        // Null CTAs are dropped, but the layout was chosen by the full size, so the index never
        // runs past the list. For example, ctas [a, null, b] use the three-button layout, bind a
        // to button1 and b to button2, and leave button3 unbound.
        iamModel.ctas.filterNotNull().forEach { cta ->
            val button = buttons[buttonIndex++]

            button?.run {
                // Colors must be strings that Color.parseColor accepts, such as "#RRGGBB".
                // Otherwise it throws IllegalArgumentException, and the button keeps its layout
                // colors.
                try {
                    setBackgroundColor(Color.parseColor(cta.displayButton.backgroundColor))
                    setTextColor(Color.parseColor(cta.displayButton.textColor))
                } catch (exception: IllegalArgumentException) {
                    InappLog.log("Unable to parse CTA colors with exception " + exception.message)
                }
                // Each bound button is made visible, whatever the layout sets.
                visibility = View.VISIBLE
                text = cta.displayButton.text
                setOnClickListener {
                    activity.let {
                        this@SimpleIamRenderer.onCtaClick(
                            cta,
                            iamModel.report,
                            it,
                            d
                        )
                    }
                }
            }
        }

        titleTextView.text = iamModel.titleText
        // With a body, the title is 24sp. Without one, the title becomes multi-line at 40sp and
        // the body view is removed from the layout.
        if (iamModel.bodyText != null) {
            titleTextView.textSize = TITLE_TEXT_SIZE_WHEN_HAS_BODY
            bodyTextView.text = iamModel.bodyText
        } else {
            titleTextView.isSingleLine = false
            titleTextView.textSize = TITLE_TEXT_SIZE_WHEN_NO_BODY
            bodyTextView.visibility = View.GONE
        }
        if (iamModel.imageUrl != null) {
            // Picasso loads the image asynchronously, so the dialog can appear before the image
            // does.
            Picasso.get().load(iamModel.imageUrl).into(imageView)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        try {
            d.setOnShowListener {
                onRendered?.invoke(Unit)
            }
            d.setOnDismissListener {
                onDismissed?.invoke(Unit)
            }
            d.setCancelable(true)
            // specificRender already runs on the UI thread through render, so show runs at once
            // and the catch covers its exceptions.
            activity.runOnUiThread {
                d.show()
            }
        } catch (exception: Exception) {
            InappLog.log("Unable to render html rendering with exception " + exception.message)
        }
    }

    private fun getLayoutResource(
        model: SimpleIamPresentationModel,
        activity: Activity
    ): Int {
        // Any count outside 1 to 3 returns 0, which specificRender treats as unsupported.
        return when (model.ctas.size) {
            1 -> R.layout.inapp_simple_message_with_1_button
            2 -> R.layout.inapp_simple_message_with_2_buttons
            3 -> R.layout.inapp_simple_message_with_3_buttons
            else -> 0
        }
    }

    fun onCtaClick(
        cta: ButtonIamCta,
        reportGeneralProperties: Map<String, String>?,
        activity: Activity,
        dialogInterface: DialogInterface
    ) {
        // The dismiss is requested before the report and the action, the reverse of the order in
        // HtmlIamRenderer.
        if (cta.shouldDismissOnPress) {
            dialogInterface.dismiss()
        }

        onCtaInteracted?.invoke(cta.ctaNameForReport, reportGeneralProperties)
        cta.action.preform(activity)
    }

    companion object {
        /**
         * Title sizes in sp, applied through TextView.textSize.
         */
        const val TITLE_TEXT_SIZE_WHEN_HAS_BODY = 24f
        const val TITLE_TEXT_SIZE_WHEN_NO_BODY = 40f
    }
}
