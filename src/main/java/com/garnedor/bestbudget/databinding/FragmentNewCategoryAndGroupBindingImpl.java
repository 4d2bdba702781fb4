/*
 * Concrete binding for the new-category-and-group form with no bound expressions. The constructor
 * forwards every view to the superclass. The data-binding hooks only maintain a dirty-flag word
 * that invalidateAll sets and executeBindings clears. setVariable and onFieldChange reject every
 * id, so layout variables and observable changes never reach this binding.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.bestbudget.R;

public class FragmentNewCategoryAndGroupBindingImpl extends FragmentNewCategoryAndGroupBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(2131362515, 2);
        sViewsWithIds.put(R.id.nameInput, 3);
        sViewsWithIds.put(2131362878, 4);
        sViewsWithIds.put(2131362066, 5);
        sViewsWithIds.put(2131362069, 6);
        sViewsWithIds.put(2131362426, 7);
        sViewsWithIds.put(2131362949, 8);
        sViewsWithIds.put(R.id.titleInput, 9);
        sViewsWithIds.put(2131362966, 10);
    }

    public FragmentNewCategoryAndGroupBindingImpl(DataBindingComponent component, View view,
            AppCompatRadioButton categoryRadio, AppCompatRadioButton groupRadio, AppCompatEditText descriptionInput,
            AppCompatEditText nameInput, LinearLayoutCompat container, AppCompatImageView closeButton,
            RadioGroup typeGroup, RecyclerView parentList, AppCompatButton saveButton) {
        super(component, view, categoryRadio, groupRadio, descriptionInput, nameInput, container, closeButton,
                typeGroup, parentList, saveButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only nonzero matters, because hasPendingBindings tests for nonzero and
                // executeBindings resets the word to 0.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Example: after invalidateAll the word is 0x4, so this returns true until
                // executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the views are left as the fragment code set them.
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so setting a variable through this entry point has no
        // effect.
        return false;
    }
}
