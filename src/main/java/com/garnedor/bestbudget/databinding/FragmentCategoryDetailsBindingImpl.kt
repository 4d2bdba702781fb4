/*
 * Binds a CategoryDetails instance to the category details layout and routes iconTwo's click to
 * its navigateUp. Changes are recorded as bits in mDirtyFlags under a lock on this: the setter
 * marks 0x1 and invalidateAll writes 0x4. executeBindings takes and clears the bits in one locked
 * step before touching views. Only when 0x1 or 0x4 was set does it refresh the click listener,
 * reusing one OnClickListenerImpl whose value is repointed at the current CategoryDetails.
 */
package com.garnedor.bestbudget.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.CurrencyEditText
import com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetails

open class FragmentCategoryDetailsBindingImpl(component: DataBindingComponent?, root: View?, topLayout: RelativeLayout, titleText: AppCompatTextView, subtitleText: AppCompatTextView, buttonRow: LinearLayoutCompat, firstLayout: RelativeLayout, secondLayout: RelativeLayout, thirdLayout: RelativeLayout, contentLayout: ConstraintLayout, listLayout: LinearLayoutCompat, footerLayout: LinearLayoutCompat, footerText: AppCompatTextView, cardView: CardView, cardTitle: AppCompatTextView, cardContent: LinearLayout, iconOne: AppCompatImageView, iconTwo: AppCompatImageView, iconThree: AppCompatImageView, iconFour: AppCompatImageView, iconFive: AppCompatImageView, labelOne: AppCompatTextView, labelTwo: AppCompatTextView, labelThree: AppCompatTextView, labelFour: AppCompatTextView, labelFive: AppCompatTextView, summaryContainer: ConstraintLayout, summaryCard: CardView, summaryRow: LinearLayoutCompat, valueOne: AppCompatTextView, valueTwo: AppCompatTextView, valueThree: AppCompatTextView, valueFour: AppCompatTextView, valueFive: AppCompatTextView, valueSix: AppCompatTextView, valueSeven: AppCompatTextView, valueEight: AppCompatTextView, valueNine: AppCompatTextView, valueTen: AppCompatTextView, valueEleven: AppCompatTextView, amountInput: CurrencyEditText, categoryNameText: AppCompatTextView, editTableContainer: LinearLayout, allocationContainer: LinearLayout, transferContainer: LinearLayout, btnTransfer: LinearLayout) : FragmentCategoryDetailsBinding(component, root, topLayout, titleText, subtitleText, buttonRow, firstLayout, secondLayout, thirdLayout, contentLayout, listLayout, footerLayout, footerText, cardView, cardTitle, cardContent, iconOne, iconTwo, iconThree, iconFour, iconFive, labelOne, labelTwo, labelThree, labelFour, labelFive, summaryContainer, summaryCard, summaryRow, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven, valueEight, valueNine, valueTen, valueEleven, amountInput, categoryNameText, editTableContainer, allocationContainer, transferContainer, btnTransfer) {
    // Cached across passes, so each rebind with a non-null CategoryDetails repoints this one
    // instance instead of allocating a new listener.
    var mOldCategoryDetailsListener: OnClickListenerImpl? = null
    // Pending-change bits, read and written only inside synchronized(this); zero means the views
    // already reflect the current variable.
    var mDirtyFlags: Long = 0

    override fun setCategoryDetails(categoryDetails: CategoryDetails?) {
        // Assigned before the flag is raised under the lock, so an executeBindings that sees bit
        // 0x1 reads this value.
        this.categoryDetails = categoryDetails
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies observers of property id 2, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var mCategoryDetailsListener: OnClickListenerImpl? = null
        var currentDirtyFlags: Long = 0
        // Snapshot and clear happen in one locked step, so a setter call landing after this block
        // raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val categoryDetails: CategoryDetails? = this.categoryDetails

        // Example: after setCategoryDetails the flags are 0x1, and 0x1 and 0x5 is 0x1, so this
        // runs; after invalidateAll, 0x4 and 0x5 is 0x4, so it runs too. A null CategoryDetails
        // leaves the listener null.
        if (currentDirtyFlags and 0x5L != 0L && categoryDetails != null) {
            mCategoryDetailsListener = mOldCategoryDetailsListener
            if (mCategoryDetailsListener == null) {
                mCategoryDetailsListener = OnClickListenerImpl()
                mOldCategoryDetailsListener = mCategoryDetailsListener
            }
            mCategoryDetailsListener.value = categoryDetails
        }
        if (currentDirtyFlags and 0x5L != 0L) {
            // The listener is attached only after its value was set, so value!! in onClick holds
            // for any click through this binding; a null listener clears iconTwo's click handler.
            iconTwo.setOnClickListener(mCategoryDetailsListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from any setter call or invalidateAll until the next executeBindings clears the
            // bits.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x4 alone lies inside the 0x5 mask, so the next pass
            // still rebinds the listener.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returns false for every id; the variable can be set only through setCategoryDetails.
        return false
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var value: CategoryDetails? = null

        override fun onClick(view: View) {
            value!!.navigateUp()
        }
    }

    companion object {
        /**
         * Filled once when the companion object is initialised, pairing each view id with an index
         * from 2 to 42.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363162, 2)
            sViewsWithIds.put(R.id.simpleCheckTitle, 3)
            sViewsWithIds.put(2131363277, 4)
            sViewsWithIds.put(2131363208, 5)
            sViewsWithIds.put(2131362567, 6)
            sViewsWithIds.put(2131363241, 7)
            sViewsWithIds.put(2131361967, 8)
            sViewsWithIds.put(2131363201, 9)
            sViewsWithIds.put(2131361949, 10)
            sViewsWithIds.put(2131361950, 11)
            sViewsWithIds.put(2131363198, 12)
            sViewsWithIds.put(2131362327, 13)
            sViewsWithIds.put(2131362099, 14)
            sViewsWithIds.put(2131362095, 15)
            sViewsWithIds.put(2131362512, 16)
            sViewsWithIds.put(2131363200, 17)
            sViewsWithIds.put(2131363180, 18)
            sViewsWithIds.put(2131362096, 19)
            sViewsWithIds.put(2131362546, 20)
            sViewsWithIds.put(2131363282, 21)
            sViewsWithIds.put(2131361968, 22)
            sViewsWithIds.put(2131362058, 23)
            sViewsWithIds.put(2131363114, 24)
            sViewsWithIds.put(2131363210, 25)
            sViewsWithIds.put(2131362061, 26)
            sViewsWithIds.put(2131363112, 27)
            sViewsWithIds.put(2131363202, 28)
            sViewsWithIds.put(2131362059, 29)
            sViewsWithIds.put(2131363120, 30)
            sViewsWithIds.put(2131363272, 31)
            sViewsWithIds.put(2131363181, 32)
            sViewsWithIds.put(2131363178, 33)
            sViewsWithIds.put(2131362547, 34)
            sViewsWithIds.put(2131361994, 35)
            sViewsWithIds.put(2131362232, 36)
            sViewsWithIds.put(2131363283, 37)
            sViewsWithIds.put(2131362090, 38)
            sViewsWithIds.put(2131362517, 39)
            sViewsWithIds.put(2131361996, 40)
            sViewsWithIds.put(2131363219, 41)
            sViewsWithIds.put(2131362097, 42)
        }
    }
}
