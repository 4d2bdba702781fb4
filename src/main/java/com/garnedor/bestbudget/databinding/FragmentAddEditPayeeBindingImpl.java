/*
 * Concrete binding for the add/edit payee form that wires its back icon to navigate up. Both
 * constructors end in the private one: the public one fills 13 slots with
 * ViewDataBinding.mapBindings, and the package-private one that inflate uses builds the array from
 * views already found. The private constructor casts the slots into the base fields, clears tags,
 * creates the click callback and calls invalidateAll, so the next executeBindings attaches the
 * callback to the back icon.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.base.BaseFragment;
import com.garnedor.bestbudget.generated.callback.OnClickListener;
import com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AddEditPayee;

public class FragmentAddEditPayeeBindingImpl extends FragmentAddEditPayeeBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps 11 view ids to slots 2 to 12; slot 0 is the root and slot 1 ends up as backIcon.
        sViewsWithIds.put(2131363162, 2);
        sViewsWithIds.put(R.id.simpleCheckTitle, 3);
        sViewsWithIds.put(2131362539, 4);
        sViewsWithIds.put(2131362367, 5);
        sViewsWithIds.put(2131362782, 6);
        sViewsWithIds.put(2131362484, 7);
        sViewsWithIds.put(2131362743, 8);
        sViewsWithIds.put(2131362009, 9);
        sViewsWithIds.put(2131362517, 10);
        sViewsWithIds.put(2131363219, 11);
        sViewsWithIds.put(2131362088, 12);
    }

    public final OnClickListener mCallback1;

    public FragmentAddEditPayeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /** From the views inflate looked up, in the order of the bindings array below. */
    FragmentAddEditPayeeBindingImpl(View root, LinearLayoutCompat rootLayout, AppCompatButton saveButton,
            AppCompatEditText nameInput, AppCompatImageView backIcon, AppCompatRadioButton typeRadio,
            AppCompatImageView typeIcon, AppCompatImageView colorIcon, AppCompatRadioButton otherRadio,
            RadioGroup typeGroup, AppCompatTextView nameLabel, AppCompatTextView titleLabel) {
        // Slot 0 holds the root, and slot 2 is null because the private constructor never reads
        // it; for example bindings[1] is backIcon and bindings[12] is saveButton, matching the
        // casts below.
        this(null, root, new Object[] {root, backIcon, null, nameLabel, colorIcon, nameInput, typeGroup, typeRadio,
                otherRadio, rootLayout, typeIcon, titleLabel, saveButton});
    }

    private FragmentAddEditPayeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its base-constructor type, so a view of another class throws
        // ClassCastException.
        super(bindingComponent, root
            ,(LinearLayoutCompat) bindings[9]
            ,(AppCompatButton) bindings[12]
            ,(AppCompatEditText) bindings[5]
            ,(AppCompatImageView) bindings[1]
            ,(AppCompatRadioButton) bindings[7]
            ,(AppCompatImageView) bindings[10]
            ,(AppCompatImageView) bindings[4]
            ,(AppCompatRadioButton) bindings[8]
            ,(RadioGroup) bindings[6]
            ,(AppCompatTextView) bindings[3]
            ,(AppCompatTextView) bindings[11]
            );
        this.backIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full rebind; 0x1, set by setAddEditPayee, marks the screen as
                // changed.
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
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setAddEditPayee(AddEditPayee AddEditPayee) {
        this.mAddEditPayee = AddEditPayee;
        synchronized(this) {
            // executeBindings does not test this bit: onItemClick reads mAddEditPayee when the
            // click happens, so the newest screen is used without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listener; dirtyFlags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0) {
        // AddEditPayee is assigned to a BaseFragment, so navigateUp is BaseFragment's method; with
        // no screen set the click does nothing.
        BaseFragment addEditPayee = mAddEditPayee;
        if (addEditPayee != null) {
            addEditPayee.navigateUp();
        }
    }

    /**
     * This runs after the base constructor returns and before the private constructor's body,
     * whose invalidateAll then sets the value to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
