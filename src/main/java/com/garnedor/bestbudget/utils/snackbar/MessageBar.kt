/*
 * Shows a short message as a Material Snackbar whose look comes from an inflated custom layout.
 * Callers build an instance only through the companion create overloads, which fix the duration at
 * 3000 ms, and then call show. show inflates the layout, strips the Snackbar's own padding and
 * background, and fills in the text, icon and error styling. If showing throws, it falls back to a
 * Toast.
 */
package com.garnedor.bestbudget.utils.snackbar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.LayoutCustomSnackbarBinding
import com.garnedor.bestbudget.utils.SpannableUtil
import com.google.android.material.snackbar.Snackbar
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

class MessageBar private constructor(
    private val message: String,
    private val highlightText: String?,
    private val anchor: View,
    private val iconRes: Int?,
    private val isError: Boolean,
    private val duration: Duration
) {

    /**
     * Both lateinit fields are assigned only inside show, so reading either before show has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var snackBarBinding: LayoutCustomSnackbarBinding

    private lateinit var snackBar: Snackbar

    fun show() {

        val context = anchor.context

        snackBarBinding = LayoutCustomSnackbarBinding.inflate(
            LayoutInflater.from(context)
        )

        // The LENGTH_LONG passed here is replaced by duration in the try block below, so the
        // length actually used is the one create supplied.
        snackBar = Snackbar.make(
            anchor,
            message,
            Snackbar.LENGTH_LONG
        )

        val snackBarLayout =
            snackBar.view as Snackbar.SnackbarLayout

        // With zero padding and a transparent background, only the inflated layout's own
        // background is visible inside the Snackbar frame.
        snackBarLayout.setPadding(0, 0, 0, 0)
        snackBarLayout.setBackgroundColor(Color.TRANSPARENT)

        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )

        snackBarLayout.fitsSystemWindows = true
        snackBarLayout.layoutParams = params

        // With highlightText set, SpannableUtil.boldAndColorWords styles those words of the
        // message in colorSecondary; otherwise the message is shown plain.
        if (highlightText != null) {

            val highlighted =
                SpannableUtil.boldAndColorWords(
                    message,
                    R.color.colorSecondary,
                    highlightText
                )

            snackBarBinding.messageText.text = highlighted

        } else {

            snackBarBinding.messageText.text = message
        }

        iconRes?.let {
            snackBarBinding.iconImage.setImageResource(it)
        }

        // This branch runs after iconRes is applied, so an error bar always shows the error icon,
        // even when a custom iconRes was passed.
        if (isError) {

            snackBarBinding.iconImage.setImageResource(R.drawable.ic_outline_error_24)

            snackBarBinding.containerLayout.background.setTint(
                context.getColor(R.color.error)
            )

            snackBarBinding.messageText.setTextColor(
                context.getColor(R.color.colorSecondary)
            )
        }

        snackBarLayout.addView(snackBarBinding.root)

        // If setting the duration or showing fails, the exception is logged and the message still
        // reaches the user as a short Toast.
        try {

            // The duration is converted to whole milliseconds as an Int, e.g. 3000.milliseconds
            // becomes 3000, which Snackbar takes as a custom length.
            snackBar.duration =
                duration.inWholeMilliseconds.toInt()

            snackBar.show()

        } catch (e: Exception) {

            Timber.tag("MESSAGE BAR EXCEPTION")
            Timber.d(e.toString())

            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {

        /**
         * Highlighting, error styling and the icon are optional; every bar built here lasts 3000
         * ms.
         */
        fun create(
            message: String,
            highlightText: String? = null,
            anchor: View,
            isError: Boolean = false,
            @DrawableRes iconRes: Int? = null
        ) = MessageBar(
            message = message,
            highlightText = highlightText,
            anchor = anchor,
            iconRes = iconRes,
            isError = isError,
            duration = 3000.milliseconds
        )

        /** The form the settings screens call: the bar hangs from anchorView, else from messageRoot. */
        fun create(
            message: String,
            isError: Boolean = false,
            anchorView: View? = null,
            messageRoot: View? = null,
            showPoster: Boolean = false
        ) = create(message, anchor = anchorView ?: messageRoot!!, isError = isError)
    }
}
