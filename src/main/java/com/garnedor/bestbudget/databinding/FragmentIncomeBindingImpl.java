/*
 * Concrete income binding that evaluates no expressions. The constructor forwards every view to
 * the superclass, and the data-binding hooks only maintain the mDirtyFlags word. invalidateAll
 * sets the flag word and requests a rebind; executeBindings clears it without touching any view.
 * setVariable and onFieldChange reject every id, so no layout variable or observable change
 * reaches this binding.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.garnedor.bestbudget.utils.CurrencyEditText;

public class FragmentIncomeBindingImpl extends FragmentIncomeBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362589, 1);
        sViewsWithIds.put(2131362228, 2);
        sViewsWithIds.put(2131362350, 3);
        sViewsWithIds.put(2131363069, 4);
        sViewsWithIds.put(2131363086, 5);
        sViewsWithIds.put(2131362772, 6);
        sViewsWithIds.put(2131362553, 7);
        sViewsWithIds.put(2131363293, 8);
        sViewsWithIds.put(2131363301, 9);
        sViewsWithIds.put(2131362129, 10);
        sViewsWithIds.put(2131362550, 11);
        sViewsWithIds.put(2131363288, 12);
        sViewsWithIds.put(2131363219, 13);
        sViewsWithIds.put(2131361855, 14);
        sViewsWithIds.put(2131362549, 15);
        sViewsWithIds.put(2131363286, 16);
        sViewsWithIds.put(2131363296, 17);
        sViewsWithIds.put(2131362247, 18);
        sViewsWithIds.put(2131362551, 19);
        sViewsWithIds.put(2131363290, 20);
        sViewsWithIds.put(2131363299, 21);
        sViewsWithIds.put(2131362638, 22);
        sViewsWithIds.put(2131362552, 23);
        sViewsWithIds.put(2131363292, 24);
        sViewsWithIds.put(2131362360, 25);
        sViewsWithIds.put(2131362895, 26);
        sViewsWithIds.put(2131362554, 27);
        sViewsWithIds.put(2131363294, 28);
        sViewsWithIds.put(2131363302, 29);
        sViewsWithIds.put(2131362907, 30);
        sViewsWithIds.put(2131362555, 31);
        sViewsWithIds.put(2131363295, 32);
        sViewsWithIds.put(2131363303, 33);
        sViewsWithIds.put(2131362264, 34);
        sViewsWithIds.put(2131362258, 35);
        sViewsWithIds.put(2131362966, 36);
    }

    public FragmentIncomeBindingImpl(DataBindingComponent component, View view, LinearLayout contentLayout,
            LinearLayout headerLayout, AppCompatTextView titleText, LinearLayout footerLayout,
            AppCompatButton cancelButton, CardView amountCard, CurrencyEditText amountInput,
            AppCompatEditText noteInput, AppCompatImageView accountIcon, AppCompatImageView attachmentIcon,
            AppCompatImageView categoryIcon, AppCompatImageView clearIcon, AppCompatImageView dateIcon,
            AppCompatImageView payeeIcon, AppCompatImageView tagIcon, LinearLayout accountRow,
            LinearLayout categoryRow, LinearLayout dateRow, LinearLayout payeeRow, AppCompatButton saveButton,
            AppCompatToggleButton recurringToggle, AppCompatTextView accountText, AppCompatTextView amountText,
            AppCompatTextView categoryText, AppCompatTextView currencyText, AppCompatTextView dateText,
            AppCompatTextView noteText, AppCompatTextView payeeText, AppCompatTextView tagText) {
        super(component, view, contentLayout, headerLayout, titleText, footerLayout, cancelButton, amountCard,
                amountInput, noteInput, accountIcon, attachmentIcon, categoryIcon, clearIcon, dateIcon, payeeIcon,
                tagIcon, accountRow, categoryRow, dateRow, payeeRow, saveButton, recurringToggle, accountText,
                amountText, categoryText, currencyText, dateText, noteText, payeeText, tagText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough here, because hasPendingBindings only tests for
                // nonzero and executeBindings clears the whole word; 0x4 carries no other meaning
                // in this class.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings through the ViewDataBinding base class, and here
        // that run only resets the flags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Example: right after invalidateAll the word is 0x4, so this returns true; after
        // executeBindings it is 0, so it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that nothing changed, which fits the zero observed
        // fields passed to the superclass constructor.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returning false for every id means any variable set through this generic entry point is
        // ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This only clears the pending state. There are no expressions to evaluate, so the
            // views keep whatever the fragment code sets on them.
            mDirtyFlags = 0L;
        }
    }

    /**
     * Every method in this class that reads or writes this field does so inside
     * synchronized(this).
     */
    public long mDirtyFlags;
}
