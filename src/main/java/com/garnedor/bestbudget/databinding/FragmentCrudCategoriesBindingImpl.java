/*
 * Implements the category editing binding, which has no variables, so it only tracks a
 * pending-rebind flag. invalidateAll sets bit 4 and requests a rebind, executeBindings clears the
 * flags without touching any view, and hasPendingBindings returns true while any bit is set. The
 * constructor forwards its arguments unchanged and, unlike FragmentCloseAccountBindingImpl, does
 * not invalidate on creation.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.bestbudget.R;

public class FragmentCrudCategoriesBindingImpl extends FragmentCrudCategoriesBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The slot indices run from 2 to 7; the last entry uses an R.id constant rather than a
        // literal id.
        sViewsWithIds.put(2131362565, 2);
        sViewsWithIds.put(2131363162, 3);
        sViewsWithIds.put(2131362516, 4);
        sViewsWithIds.put(2131362545, 5);
        sViewsWithIds.put(2131362214, 6);
        sViewsWithIds.put(R.id.tfAccountList, 7);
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
            // 4 is the only nonzero value stored here; it keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never marks the binding dirty.
        return false;
    }

    public FragmentCrudCategoriesBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayoutCompat rootLayout, AppCompatImageView addButton, AppCompatImageView backButton,
            LayoutNewCategoryGroupBinding groupRowBinding, RecyclerView categoryList) {
        super(bindingComponent, root, rootLayout, addButton, backButton, groupRowBinding, categoryList);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Always false, because the layout declares no variables.
        return false;
    }
}
