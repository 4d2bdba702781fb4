/*
 * Tracks pending changes to the bound ManageCategories as bits in mDirtyFlags, guarded by
 * synchronized(this). setManageCategories sets 0x1 and requests a rebind, and invalidateAll writes
 * 0x4. executeBindings snapshots and zeroes the bits, then refreshes the back listener if either
 * bit was present. One OnClickListenerImpl is cached in mOldManageCategoriesOnBackClickListener
 * and repointed on each such pass.
 */
package com.garnedor.bestbudget.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategories

/**
 * Binds ManageCategories to its layout. backButton's click calls navigateUp.
 */
open class FragmentManageCategoriesBindingImpl(component: DataBindingComponent?, root: View?, categoryCard: CardView, addButton: AppCompatImageView, backButton: AppCompatImageView, sortButton: AppCompatImageView, categoryList: RecyclerView) : FragmentManageCategoriesBinding(component, root, categoryCard, addButton, backButton, sortButton, categoryList) {
    var mOldManageCategoriesOnBackClickListener: OnClickListenerImpl? = null
    var mDirtyFlags: Long = 0

    override fun setManageCategories(manageCategories: ManageCategories?) {
        // Stored before bit 0x1 is raised under the lock, so the pass that sees the bit reads this
        // value.
        this.mManageCategories = manageCategories
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var manageCategoriesOnBackClickListener: OnClickListenerImpl? = null
        var currentDirtyFlags: Long = 0
        // Reading and zeroing the bits together means a setter call arriving mid-pass raises a new
        // bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val manageCategories: ManageCategories? = mManageCategories

        // Example: invalidateAll leaves 0x4, and 0x4 and 0x5 is 0x4, which is non-zero, so this
        // pass refreshes the listener just as a setter call would.
        if (currentDirtyFlags and 0x5L != 0L && manageCategories != null) {
            manageCategoriesOnBackClickListener = mOldManageCategoriesOnBackClickListener
            if (manageCategoriesOnBackClickListener == null) {
                manageCategoriesOnBackClickListener = OnClickListenerImpl()
                mOldManageCategoriesOnBackClickListener = manageCategoriesOnBackClickListener
            }
            manageCategoriesOnBackClickListener.value = manageCategories
        }
        // A null manageCategories leaves the listener null, which clears backButton's click
        // handler.
        if (currentDirtyFlags and 0x5L != 0L) {
            backButton.setOnClickListener(manageCategoriesOnBackClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True until executeBindings clears every bit.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1, but 0x4 alone still passes the 0x5 mask.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Nothing observable is registered, so field changes never request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var value: ManageCategories? = null

        override fun onClick(view: View) {
            // value is set before this listener is ever attached, so the non-null assertion holds
            // for clicks through this binding.
            value!!.navigateUp()
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363162, 2)
            sViewsWithIds.put(R.id.simpleCheckTitle, 3)
            sViewsWithIds.put(2131362511, 4)
            sViewsWithIds.put(R.id.dragHandle, 5)
            sViewsWithIds.put(R.id.tfAccountList, 6)
            sViewsWithIds.put(2131362073, 7)
            sViewsWithIds.put(2131363029, 8)
        }
    }
}
