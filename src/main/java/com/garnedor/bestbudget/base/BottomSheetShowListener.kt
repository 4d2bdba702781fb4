/*
 * Expands the bottom sheet when its dialog is shown. For a full-screen fragment it finds the sheet
 * container, stretches it to the display height, gives it the top-corner background, sets state 3
 * and clears skipCollapsed. Otherwise it only sets state 3 on the dialog's own behavior.
 */
package com.garnedor.bestbudget.base

import android.content.DialogInterface
import android.widget.FrameLayout
import com.garnedor.bestbudget.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val fragment: BaseBottomSheetFragment<*, *>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        if (fragment.fullScreen) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // Without the container there is nothing to resize, so the listener returns and leaves
            // the state as it was.
            bottomSheet ?: return
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            val height = fragment.mContext.resources.displayMetrics.heightPixels
            if (layoutParams != null) {
                layoutParams.height = height
            }
            bottomSheet.layoutParams = layoutParams
            bottomSheet.setBackgroundResource(R.drawable.dialog_bg_top_corners)
            behavior.state = 3
            behavior.skipCollapsed = false
            return
        }
        dialog.behavior.state = 3
    }
}
