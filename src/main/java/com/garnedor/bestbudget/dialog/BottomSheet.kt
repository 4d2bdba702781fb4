/*
 * Shows a view-binding layout in a Material bottom sheet. The binding inflates lazily from the
 * dialog's own inflater, first in create()'s setContentView call. create() then either stretches
 * the sheet container to screen height with a transparent background or just expands the sheet,
 * and withBinding hands the views to callers.
 */
package com.garnedor.bestbudget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheet<VB : ViewBinding>(
    private val context: Context,
    private val bindingFactory: (LayoutInflater) -> VB
) : BottomSheetDialog(context, DEFAULT_THEME) {
    companion object {
        /**
         * A theme id of 0 makes BottomSheetDialog take its theme from the context.
         */
        private const val DEFAULT_THEME = 0
        fun <VB : ViewBinding> create(
            context: Context,
            fullScreen: Boolean,
            bindingFactory: (LayoutInflater) -> VB,
        ): BottomSheet<VB> = BottomSheet(context, bindingFactory)
            .apply {
                this.fullScreen = fullScreen
                setContentView(binding.root)
                if (this.fullScreen) {
                    // The sheet container is looked up only after setContentView; if it is absent,
                    // nothing is resized.
                    val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(R.color.transparent)
                        val screenHeight = context.resources.displayMetrics.heightPixels
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        bottomSheet.layoutParams?.height = screenHeight
                        // Reassigning the same params object applies the new height; null params
                        // leave the height unchanged.
                        bottomSheet.layoutParams = bottomSheet.layoutParams
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    var fullScreen = false

    private val binding by lazy { bindingFactory(layoutInflater) }

    fun withBinding(action: (VB) -> Unit) {
        action.invoke(binding)
    }

}
