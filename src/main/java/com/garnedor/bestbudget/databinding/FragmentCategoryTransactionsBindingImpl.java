/*
 * Implements the category transactions binding, which has no variables, so it only tracks whether
 * a rebind is pending. invalidateAll sets bit 2 and calls requestRebind, executeBindings clears
 * the flags without updating any view, and hasPendingBindings reports whether any bit is set. The
 * constructor's parameter names differ from the base fields (searchInput becomes etSearch,
 * transactionList becomes recyclerView), but the values pass through in the same order.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.bestbudget.R;

public class FragmentCategoryTransactionsBindingImpl extends FragmentCategoryTransactionsBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The entries mix literal int ids with R.id constants; the slot indices run from 1 to 11.
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(R.id.simpleCheckTitle, 2);
        sViewsWithIds.put(2131362515, 3);
        sViewsWithIds.put(2131362980, 4);
        sViewsWithIds.put(2131362208, 5);
        sViewsWithIds.put(2131362355, 6);
        sViewsWithIds.put(2131362370, 7);
        sViewsWithIds.put(2131362519, 8);
        sViewsWithIds.put(2131363217, 9);
        sViewsWithIds.put(2131362964, 10);
        sViewsWithIds.put(2131362711, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only nonzero value this class stores, and any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Always false, because the layout declares no variables to set.
        return false;
    }

    public FragmentCategoryTransactionsBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout rootLayout, AppCompatEditText searchInput, AppCompatImageView filterButton,
            AppCompatImageView sortButton, LinearLayoutCompat toolbarLayout, RecyclerView transactionList,
            AppCompatTextView emptyText, AppCompatTextView totalText, LinearLayout noData,
            AppCompatTextView tvCancel, AppCompatImageView ivClear) {
        super(bindingComponent, root, rootLayout, searchInput, filterButton, sortButton, toolbarLayout,
                transactionList, emptyText, totalText, noData, tvCancel, ivClear);
    }
}
