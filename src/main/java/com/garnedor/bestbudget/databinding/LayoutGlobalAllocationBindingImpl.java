/*
 * Supplies the concrete binding for the global allocation card. It binds no variables, so all its
 * work is tracking the dirty flag word. invalidateAll marks the binding dirty and requests a
 * rebind, hasPendingBindings reports whether that mark is still set, and executeBindings clears it
 * without touching any view. Every read and write of mDirtyFlags is done while synchronized on the
 * instance.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class LayoutGlobalAllocationBindingImpl extends LayoutGlobalAllocationBinding {
    public long mDirtyFlags;
    // Maps view ids to their binding index.
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since no variable or observable feeds any
            // view.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: after invalidateAll sets 2 and before
            // executeBindings runs, the method returns true.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock, and requestRebind is called only after the lock is
            // released.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returning false tells the caller this layout does not handle the given variable id.
        return false;
    }

    public LayoutGlobalAllocationBindingImpl(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat linearLayoutCompat, CardView cardView, CardView cardView2, CardView cardView3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        super(dataBindingComponent, view, linearLayoutCompat, cardView, cardView2, cardView3, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
    }

    static {
        // Filled once when the class loads, pairing eleven raw view ids with the indexes 1 through
        // 11, one index per id.
        viewIdIndex.put(2131363163, 1);
        viewIdIndex.put(2131362521, 2);
        viewIdIndex.put(2131362064, 3);
        viewIdIndex.put(2131363142, 4);
        viewIdIndex.put(2131363211, 5);
        viewIdIndex.put(2131362062, 6);
        viewIdIndex.put(2131363144, 7);
        viewIdIndex.put(2131363199, 8);
        viewIdIndex.put(2131362091, 9);
        viewIdIndex.put(2131363146, 10);
        viewIdIndex.put(2131363273, 11);
    }
}
