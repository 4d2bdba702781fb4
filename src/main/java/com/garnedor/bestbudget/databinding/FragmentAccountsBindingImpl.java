/*
 * Builds the accounts screen binding from the views that ViewDataBinding.mapBindings finds under
 * the root, and wires the menu button to a popup menu. The constructor fills 29 slots, hands them
 * to the base class, clears the menu button's and root's tags, creates the click callback and
 * calls invalidateAll. The next executeBindings sees the 0x4 bit and attaches that callback to the
 * menu button, and onItemClick then reads the AccountsFragment at click time to build and show the
 * menu. Dirty bits are read and cleared under this object's lock.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.generated.callback.OnClickListener;
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;

public class FragmentAccountsBindingImpl extends FragmentAccountsBinding implements OnClickListener.Listener {

    /**
     * Maps 27 view ids to slots 2 to 28; slot 0 is the root, and slot 1, which has no id entry
     * here, is the view later used as menuButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(2131362760, 3);
        sViewsWithIds.put(2131363162, 4);
        sViewsWithIds.put(R.id.simpleCheckTitle, 5);
        sViewsWithIds.put(R.id.iconView, 6);
        sViewsWithIds.put(R.id.searchIcon, 7);
        sViewsWithIds.put(2131362902, 8);
        sViewsWithIds.put(2131363142, 9);
        sViewsWithIds.put(R.id.titleView, 10);
        sViewsWithIds.put(2131362685, 11);
        sViewsWithIds.put(2131362245, 12);
        sViewsWithIds.put(R.id.tfTypeContainer, 13);
        sViewsWithIds.put(2131363144, 14);
        sViewsWithIds.put(R.id.incomeText, 15);
        sViewsWithIds.put(R.id.accountsList, 16);
        sViewsWithIds.put(R.id.tfAmountContainer, 17);
        sViewsWithIds.put(2131363146, 18);
        sViewsWithIds.put(R.id.netText, 19);
        sViewsWithIds.put(R.id.footerList, 20);
        sViewsWithIds.put(R.id.tfDateContainer, 21);
        sViewsWithIds.put(2131363148, 22);
        sViewsWithIds.put(R.id.expenseText, 23);
        sViewsWithIds.put(R.id.groupsList, 24);
        sViewsWithIds.put(2131362585, 25);
        sViewsWithIds.put(R.id.actionButton, 26);
        sViewsWithIds.put(2131362186, 27);
        sViewsWithIds.put(2131363346, 28);
    }

    public final OnClickListener mCallback1;

    public FragmentAccountsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private FragmentAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so a slot holding a view of
        // another class throws ClassCastException here.
        super(bindingComponent, root
            ,(MaterialButton) bindings[26]
            ,(AppCompatTextView) bindings[10]
            ,(ImageView) bindings[6]
            ,(LinearLayoutCompat) bindings[13]
            ,(CardView) bindings[27]
            ,(LinearLayoutCompat) bindings[12]
            ,(AppCompatImageView) bindings[7]
            ,(AppCompatImageView) bindings[1]
            ,(LinearLayoutCompat) bindings[21]
            ,(LinearLayoutCompat) bindings[17]
            ,(RecyclerView) bindings[16]
            ,(RecyclerView) bindings[24]
            ,(RecyclerView) bindings[20]
            ,(SwipeRefreshLayout) bindings[2]
            ,(AppCompatTextView) bindings[5]
            ,(AppCompatTextView) bindings[15]
            ,(AppCompatTextView) bindings[23]
            ,(AppCompatTextView) bindings[19]
            ,(CardView) bindings[28]
            );
        this.menuButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the tags are cleared, setRootTag stores this binding on the root so the binding
        // can be reached from the view.
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and 0x1 marks the fragment as changed; any nonzero
                // value makes hasPendingBindings return true.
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
    public final boolean setVariable(int i, Object o) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setAccountsFragment(AccountsFragment AccountsFragment) {
        this.mAccountsFragment = AccountsFragment;
        synchronized(this) {
            // executeBindings never tests this bit, because the click callback reads
            // mAccountsFragment when the click happens, so for behavior only the field assignment
            // matters.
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
        // Only a full invalidate attaches the listener; with dirtyFlags of 0x1 alone, as after
        // setAccountsFragment, this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.menuButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0) {
        AccountsFragment accountsFragment = mAccountsFragment;
        // With no fragment set, the click does nothing.
        if (accountsFragment != null) {
            // Shows the accounts menu as a popup anchored under the menu button
            Lazy lazy = accountsFragment.menuBinding;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, and true makes the
            // window focusable. The Lazy creates the menu binding on its first getValue and
            // returns that same one afterwards, so every click wraps the same menu view in a new
            // window.
            PopupWindow window = new PopupWindow(((LayoutMenuItemAccountsBinding) lazy.getValue()).rootView,
                    -2, -2, true);
            ((LayoutMenuItemAccountsBinding) lazy.getValue()).menuItem
                    .setOnClickListener(new app.clicks.ClickDispatcher(7, accountsFragment, window));
            window.showAsDropDown(((FragmentAccountsBinding) accountsFragment.getBinding()).menuButton);
        }
    }

    /**
     * This starting value is set right after the base constructor returns; the constructor's
     * invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
