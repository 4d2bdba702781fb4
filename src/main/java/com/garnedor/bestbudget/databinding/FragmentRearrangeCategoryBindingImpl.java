/*
 * Concrete binding for the rearrange-category screen that evaluates no expressions. It forwards
 * its three views to the superclass and keeps only a dirty-flag word, set by invalidateAll and
 * cleared by executeBindings. setVariable and onFieldChange reject every id.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.garnedor.bestbudget.R;

public class FragmentRearrangeCategoryBindingImpl extends FragmentRearrangeCategoryBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(2131362516, 2);
        sViewsWithIds.put(2131362545, 3);
        sViewsWithIds.put(R.id.tfAccountList, 4);
    }

    public FragmentRearrangeCategoryBindingImpl(DataBindingComponent component, View view,
            AppCompatImageView addButton, AppCompatImageView sortButton, DragDropSwipeRecyclerView categoryList) {
        super(component, view, addButton, sortButton, categoryList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs; 0x4 has no further use in this class.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only resets the pending state and leaves the views
            // untouched.
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so binding a variable through the generic setter has no
        // effect.
        return false;
    }
}
