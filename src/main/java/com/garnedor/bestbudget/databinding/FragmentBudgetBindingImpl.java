/*
 * Implements the budget layout's binding, which has no binding variables, so its only work is the
 * dirty-flag bookkeeping ViewDataBinding expects. invalidateAll sets a flag and asks for a rebind.
 * executeBindings clears the flag without touching any view, and hasPendingBindings reports
 * whether the flag is still set. Every read and write of the flags happens inside synchronized
 * (this), so callers on different threads see a consistent value.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class FragmentBudgetBindingImpl extends FragmentBudgetBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A bit set of pending changes, where nonzero means a rebind is due; this class only ever
     * stores 1 or 0 here.
     */
    public long mDirtyFlags;

    static {
        // Each entry maps a view id to its slot in the bindings array; the slots here run from 2
        // to 15.
        sViewsWithIds.put(2131362479, 2);
        sViewsWithIds.put(2131363162, 3);
        sViewsWithIds.put(2131362533, 4);
        sViewsWithIds.put(2131362094, 5);
        sViewsWithIds.put(2131362115, 6);
        sViewsWithIds.put(2131362645, 7);
        sViewsWithIds.put(2131363245, 8);
        sViewsWithIds.put(2131362470, 9);
        sViewsWithIds.put(2131362543, 10);
        sViewsWithIds.put(2131362526, 11);
        sViewsWithIds.put(2131362214, 12);
        sViewsWithIds.put(2131362197, 13);
        sViewsWithIds.put(2131362905, 14);
        sViewsWithIds.put(2131363259, 15);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire bind step, because no variable feeds any view.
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
            // Between this assignment and the next executeBindings, hasPendingBindings returns
            // true; requestRebind schedules that pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor declares zero observed fields, so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that no variable id is accepted, because the layout
        // declares none.
        return false;
    }

    public FragmentBudgetBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView titleView,
            RelativeLayout contentLayout, ComposeView composeView, LayoutBudgetOverviewBinding overviewBinding,
            AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
            RelativeLayout footerLayout, AppCompatTextView footerText, RelativeLayout relativeLayoutOverview,
            AppCompatImageView ivMore, AppCompatTextView btnToday) {
        super(bindingComponent, root, titleView, contentLayout, composeView, overviewBinding, firstIcon, secondIcon,
                thirdIcon, footerLayout, footerText, relativeLayoutOverview, ivMore, btnToday);
    }
}
