/*
 * Binds a HiddenCategories instance to its layout so that backButton's click calls navigateUp. The
 * setter marks dirty bit 0x1 and requests a rebind, and invalidateAll writes 0x4. executeBindings
 * takes and clears the bits under a lock on this. When either bit was set it attaches one reused
 * OnClickListenerImpl pointed at the current HiddenCategories, or null when none is set.
 */
package com.garnedor.bestbudget.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.view.fragment.budget.hiddenCategories.HiddenCategories

open class FragmentHiddenCategoriesBindingImpl(component: DataBindingComponent?, root: View?, backButton: AppCompatImageView, container: LinearLayoutCompat, recyclerView: RecyclerView, titleText: TextView, actionButton: AppCompatButton) : FragmentHiddenCategoriesBinding(component, root, backButton, container, recyclerView, titleText, actionButton) {
    /**
     * Kept between passes, so repeated binds repoint one listener instead of building a new one.
     */
    var mOldHiddenCategoriesOnBackClickListener: OnClickListenerImpl? = null
    var mDirtyFlags: Long = 0

    override fun setHiddenCategories(hiddenCategories: HiddenCategories?) {
        this.mHiddenCategories = hiddenCategories
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var hiddenCategoriesOnBackClickListener: OnClickListenerImpl? = null
        var currentDirtyFlags: Long = 0
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val hiddenCategories: HiddenCategories? = mHiddenCategories

        // Example: flags of 0x1 give 0x1 and 0x5 = 0x1, so the listener is refreshed; a null
        // variable skips this and leaves the local listener null.
        if (currentDirtyFlags and 0x5L != 0L && hiddenCategories != null) {
            hiddenCategoriesOnBackClickListener = mOldHiddenCategoriesOnBackClickListener
            if (hiddenCategoriesOnBackClickListener == null) {
                hiddenCategoriesOnBackClickListener = OnClickListenerImpl()
                mOldHiddenCategoriesOnBackClickListener = hiddenCategoriesOnBackClickListener
            }
            hiddenCategoriesOnBackClickListener.value = hiddenCategories
        }
        if (currentDirtyFlags and 0x5L != 0L) {
            // Setting a null listener removes the back button's click handler, so value!! in
            // onClick is reached only after value was assigned.
            backButton.setOnClickListener(hiddenCategoriesOnBackClickListener)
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
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * Rejects every id; the variable is set only through setHiddenCategories.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var value: HiddenCategories? = null

        override fun onClick(view: View) {
            value!!.navigateUp()
        }
    }

    companion object {
        /**
         * One entry per view id, mapped to indexes 2 to 6.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363162, 2)
            sViewsWithIds.put(2131363321, 3)
            sViewsWithIds.put(2131362950, 4)
            sViewsWithIds.put(2131363154, 5)
            sViewsWithIds.put(2131362711, 6)
        }
    }
}
