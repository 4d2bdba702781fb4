/*
 * Supplies the data-binding callbacks for FragmentTransactionsDatumBinding; because the layout
 * binds no variables or observable fields, they only track a dirty flag. invalidateAll marks the
 * binding dirty and asks the base class to schedule a rebind. executeBindings clears the flag
 * without touching any view, and hasPendingBindings reports whether the flag is still set. All
 * three read or write mDirtyFlags under this object's lock. The constructor passes every view
 * straight through to the parent.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.bestbudget.R;
import com.google.android.material.divider.MaterialDivider;

public class FragmentTransactionsDatumBindingImpl extends FragmentTransactionsDatumBinding {

    /**
     * Static table keyed by view resource id, giving each listed view a slot number from 2 to 39;
     * it is filled once when the class loads, and SparseIntArray stores the int pairs without
     * boxing.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362477, 2);
        sViewsWithIds.put(2131362199, 3);
        sViewsWithIds.put(2131362657, 4);
        sViewsWithIds.put(2131363162, 5);
        sViewsWithIds.put(2131362515, 6);
        sViewsWithIds.put(R.id.simpleCheckTitle, 7);
        sViewsWithIds.put(2131362528, 8);
        sViewsWithIds.put(2131362529, 9);
        sViewsWithIds.put(2131362639, 10);
        sViewsWithIds.put(2131362214, 11);
        sViewsWithIds.put(2131362086, 12);
        sViewsWithIds.put(2131363276, 13);
        sViewsWithIds.put(2131362075, 14);
        sViewsWithIds.put(2131363275, 15);
        sViewsWithIds.put(2131362022, 16);
        sViewsWithIds.put(2131362175, 17);
        sViewsWithIds.put(2131361973, 18);
        sViewsWithIds.put(2131362784, 19);
        sViewsWithIds.put(2131361975, 20);
        sViewsWithIds.put(2131363352, 21);
        sViewsWithIds.put(2131361976, 22);
        sViewsWithIds.put(2131362980, 23);
        sViewsWithIds.put(2131362208, 24);
        sViewsWithIds.put(2131362355, 25);
        sViewsWithIds.put(2131362370, 26);
        sViewsWithIds.put(2131362519, 27);
        sViewsWithIds.put(2131363217, 28);
        sViewsWithIds.put(2131362089, 29);
        sViewsWithIds.put(2131363268, 30);
        sViewsWithIds.put(2131362304, 31);
        sViewsWithIds.put(2131362959, 32);
        sViewsWithIds.put(R.id.refreshLayout, 33);
        sViewsWithIds.put(2131362963, 34);
        sViewsWithIds.put(2131362711, 35);
        sViewsWithIds.put(2131362456, 36);
        sViewsWithIds.put(2131362458, 37);
        sViewsWithIds.put(2131363270, 38);
        sViewsWithIds.put(2131363032, 39);
    }
    /**
     * Pending-change bits; a nonzero value means a rebind is due. Each method of this class that
     * touches it does so inside synchronized(this).
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so executing a rebind only clears the pending state;
            // views keep whatever values the fragment set on them.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Example: right after invalidateAll this returns true (4 != 0); once
                // executeBindings has run it returns false.
                return mDirtyFlags != 0;
            }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 is the only nonzero value this class ever writes; any nonzero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 4L;
        }
        // Called after the lock is released; ViewDataBinding then schedules executeBindings, which
        // clears the flag again.
        requestRebind();
    }

    // This layout has no observable fields to react to.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // false tells the caller this layout declares no variable with that id, so nothing is
        // stored.
        return false;
    }

    /** Observes no fields (the library's onFieldChange; R8 had named it m). */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false reports that no change was recorded, so no rebind follows.
        return false;
    }

    public FragmentTransactionsDatumBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout summaryContainer, AppCompatTextView summaryTitle, AppCompatTextView summaryAmount,
            AppCompatTextView summaryDate, ConstraintLayout filterContainer, RelativeLayout headerContainer,
            RelativeLayout actionContainer, RelativeLayout footerContainer, ComposeView composeFilter,
            MaterialDivider separatorDivider, LinearLayout searchContainer, AppCompatEditText searchInput,
            CardView listCard, AppCompatImageView filterIcon, LayoutBottomsheetTransactionOptionsBinding optionsSheet,
            AppCompatImageView sortIcon, AppCompatImageView addIcon, AppCompatImageView editIcon,
            AppCompatImageView deleteIcon, AppCompatImageView shareIcon, LinearLayoutCompat toolbarLayout,
            RecyclerView dayList, RecyclerView transactionsList, Button retryButton,
            SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText, RelativeLayout emptyContainer,
            AppCompatTextView totalLabel, AppCompatTextView totalAmount, CardView totalCard) {
        // Pure pass-through in the same positional order; the parent constructor stores these
        // views and also does its own id lookups from root.
        super(bindingComponent, root, summaryContainer, summaryTitle, summaryAmount, summaryDate, filterContainer,
                headerContainer, actionContainer, footerContainer, composeFilter, separatorDivider, searchContainer,
                searchInput, listCard, filterIcon, optionsSheet, sortIcon, addIcon, editIcon, deleteIcon, shareIcon,
                toolbarLayout, dayList, transactionsList, retryButton, refreshLayout, emptyText, emptyContainer,
                totalLabel, totalAmount, totalCard);
    }
}
