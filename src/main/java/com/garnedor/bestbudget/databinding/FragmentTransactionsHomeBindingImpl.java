/*
 * Data-binding callbacks for FragmentTransactionsHomeBinding, which binds no variables.
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero, all under this object's lock.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.garnedor.bestbudget.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentTransactionsHomeBindingImpl extends FragmentTransactionsHomeBinding {

    /**
     * Resource ids mapped to slot numbers 1 to 6, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363167, 1);
        sViewsWithIds.put(R.id.simpleCheckTitle, 2);
        sViewsWithIds.put(2131362182, 3);
        sViewsWithIds.put(2131363088, 4);
        sViewsWithIds.put(2131362756, 5);
        sViewsWithIds.put(2131363087, 6);
    }
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
            }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit this class sets; hasPendingBindings then returns true until
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        // Outside the lock; ViewDataBinding schedules executeBindings from here.
        requestRebind();
    }

    // This layout has no observable fields to react to.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables are declared for this layout, so every id is rejected with false.
        return false;
    }

    public FragmentTransactionsHomeBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView backButton, ViewPager2 viewPager, TabLayout tabLayout, AppCompatTextView titleText,
            RelativeLayout headerContainer) {
        // Forwards all views unchanged; the parent stores them and performs its own lookups.
        super(bindingComponent, root, backButton, viewPager, tabLayout, titleText, headerContainer);
    }
}
