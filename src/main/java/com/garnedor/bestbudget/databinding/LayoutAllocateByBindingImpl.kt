/*
 * Binds an AllocateByBottomSheet to its layout and routes closeIcon's click to dismissDialog. The
 * setter records bit 0x1 in mDirtyFlags and invalidateAll records 0x2. executeBindings reads and
 * clears both under a lock on this. When either was set it attaches one reused OnClickListenerImpl
 * pointed at the current sheet, or clears the handler when the sheet is null.
 */
package com.garnedor.bestbudget.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.view.fragment.budget.globalAllocation.AllocateByBottomSheet

open class LayoutAllocateByBindingImpl(component: DataBindingComponent?, root: View?, headerTitle: AppCompatTextView, headerSubtitle: AppCompatTextView, closeIcon: AppCompatImageView, allocationList: RecyclerView, totalLabel: AppCompatTextView, remainingLabel: AppCompatTextView) : LayoutAllocateByBinding(component, root, headerTitle, headerSubtitle, closeIcon, allocationList, totalLabel, remainingLabel) {
    /**
     * A single listener kept across passes; each refresh with a non-null sheet repoints its value.
     */
    var mOldBottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener: OnClickListenerImpl? =
        null
    var mDirtyFlags: Long = 0

    override fun setBottomSheet(bottomSheet: AllocateByBottomSheet?) {
        this.mBottomSheet = bottomSheet
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies observers of property id 2 before scheduling executeBindings.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var bottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener: OnClickListenerImpl? = null
        var currentDirtyFlags: Long = 0
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val bottomSheet: AllocateByBottomSheet? = mBottomSheet

        // Example: after setBottomSheet the flags are 0x1, and 0x1 and 0x3 = 0x1; after
        // invalidateAll they are 0x2, and 0x2 and 0x3 = 0x2; both pass.
        if (currentDirtyFlags and 0x3L != 0L && bottomSheet != null) {
            bottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener =
                mOldBottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener
            if (bottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener == null) {
                bottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener = OnClickListenerImpl()
                mOldBottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener =
                    bottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener
            }
            bottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener.value = bottomSheet
        }
        if (currentDirtyFlags and 0x3L != 0L) {
            // A null sheet leaves the local listener null, which removes closeIcon's click
            // handler, so value!! in onClick never runs on an unset value.
            closeIcon.setOnClickListener(bottomSheetDismissDialogAndroidxAppcompatWidgetAppCompatImageViewOnClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit here and lies inside the 0x3 mask checked by
            // executeBindings.
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * No variable id is accepted; the sheet is set only through setBottomSheet.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var value: AllocateByBottomSheet? = null

        override fun onClick(view: View) {
            value!!.dismissDialog()
        }
    }

    companion object {
        /**
         * Maps each view id to an index from 2 to 7.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363162, 2)
            sViewsWithIds.put(2131361966, 3)
            sViewsWithIds.put(2131363284, 4)
            sViewsWithIds.put(2131363285, 5)
            sViewsWithIds.put(R.id.tfAccountList, 6)
            sViewsWithIds.put(2131362060, 7)
        }
    }
}
