/*
 * Concrete binding for the add-account form; it forwards every view to FragmentAddAccountBinding
 * unchanged and binds nothing, so its methods only manage the dirty flags. mDirtyFlags starts at 0
 * and the constructor never calls invalidateAll, so hasPendingBindings stays false until
 * invalidateAll sets 0x4; the next executeBindings clears it to 0 and touches no view.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garnedor.bestbudget.utils.CurrencyEditText;

public class FragmentAddAccountBindingImpl extends FragmentAddAccountBinding {

    /**
     * Maps 42 view ids to slots 1 to 42.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361871, 1);
        sViewsWithIds.put(2131362020, 2);
        sViewsWithIds.put(2131363107, 3);
        sViewsWithIds.put(2131361849, 4);
        sViewsWithIds.put(2131362509, 5);
        sViewsWithIds.put(2131363196, 6);
        sViewsWithIds.put(2131362348, 7);
        sViewsWithIds.put(2131361853, 8);
        sViewsWithIds.put(2131362510, 9);
        sViewsWithIds.put(2131362349, 10);
        sViewsWithIds.put(2131363197, 11);
        sViewsWithIds.put(2131362746, 12);
        sViewsWithIds.put(2131362538, 13);
        sViewsWithIds.put(2131362366, 14);
        sViewsWithIds.put(2131363257, 15);
        sViewsWithIds.put(2131363212, 16);
        sViewsWithIds.put(2131362486, 17);
        sViewsWithIds.put(2131363084, 18);
        sViewsWithIds.put(2131362939, 19);
        sViewsWithIds.put(2131362358, 20);
        sViewsWithIds.put(2131362745, 21);
        sViewsWithIds.put(2131363085, 22);
        sViewsWithIds.put(2131362941, 23);
        sViewsWithIds.put(2131362365, 24);
        sViewsWithIds.put(2131362499, 25);
        sViewsWithIds.put(2131362433, 26);
        sViewsWithIds.put(2131363240, 27);
        sViewsWithIds.put(2131363232, 28);
        sViewsWithIds.put(2131362299, 29);
        sViewsWithIds.put(2131362904, 30);
        sViewsWithIds.put(2131362498, 31);
        sViewsWithIds.put(2131362359, 32);
        sViewsWithIds.put(2131362940, 33);
        sViewsWithIds.put(2131362300, 34);
        sViewsWithIds.put(2131362335, 35);
        sViewsWithIds.put(2131362938, 36);
        sViewsWithIds.put(2131362357, 37);
        sViewsWithIds.put(2131362363, 38);
        sViewsWithIds.put(2131362700, 39);
        sViewsWithIds.put(2131363234, 40);
        sViewsWithIds.put(2131362968, 41);
        sViewsWithIds.put(2131362088, 42);
    }

    /**
     * Every method that reads or writes this does so under this object's lock.
     */
    public long mDirtyFlags;

    /**
     * Takes the same 27 views as the base constructor, in the same order, and passes them straight
     * through; FragmentAddAccountBinding.bind calls it with its id lookups and nulls.
     */
    public FragmentAddAccountBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, AppCompatImageView backIcon, AppCompatButton saveButton,
            RelativeLayout toolbarLayout, AppCompatEditText nameInput, CurrencyEditText balanceInput,
            CurrencyEditText creditInput, CurrencyEditText limitInput, AppCompatEditText noteInput,
            CurrencyEditText rateInput, ConstraintLayout typeLayout, RelativeLayout colorLayout,
            ConstraintLayout iconLayout, AppCompatImageView typeIcon, AppCompatImageView colorIcon,
            ConstraintLayout currencyLayout, AppCompatTextView typeLabel, AppCompatTextView colorLabel,
            AppCompatTextView iconLabel, CardView previewCard, AppCompatImageView previewIcon,
            AppCompatImageView previewColor, AppCompatTextView titleLabel, AppCompatTextView nameLabel,
            AppCompatTextView balanceLabel, AppCompatTextView creditLabel, AppCompatTextView noteLabel) {
        super(bindingComponent, root, rootLayout, backIcon, saveButton, toolbarLayout, nameInput, balanceInput,
                creditInput, limitInput, noteInput, rateInput, typeLayout, colorLayout, iconLayout, typeIcon,
                colorIcon, currencyLayout, typeLabel, colorLabel, iconLabel, previewCard, previewIcon,
                previewColor, titleLabel, nameLabel, balanceLabel, creditLabel, noteLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets, and because it is assigned rather than
                // OR-ed in, repeated calls leave the same value.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings to run later rather than running it now.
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
    public final boolean setVariable(int i, Object o) {
        // No variable id is accepted, so every call returns false and stores nothing.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: no observable is registered, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here, since nothing is bound.
            mDirtyFlags = 0L;
        }
    }
}
