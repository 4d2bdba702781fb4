/*
 * Implements the close-account binding and pushes the bound CloseAccount into the views.
 * setCloseAccount stores the account, sets dirty bit 2 and requests a rebind, while invalidateAll
 * sets bit 8 and also invalidates the nested toolbar binding. executeBindings takes and clears the
 * flags under the lock. When bit 2 or bit 8 is set, it writes the account name to titleText and
 * gives the toolbar a navigation callback that calls navigateUp on the account. The constructor
 * calls invalidateAll, so the first executeBindings after construction always takes the
 * full-rebind path.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.view.fragment.accounts.closeAccount.CloseAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentCloseAccountBindingImpl extends FragmentCloseAccountBinding  {

    /**
     * The 29 slots cover the binding indices 0 to 28 used below; slot 1 records one included
     * layout, layout_toolbar, placed at index 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once on first need and then reused, with only its value replaced, so the toolbar
     * receives the same callback object whenever an account is bound.
     */
    public Function0Impl mCloseCallback;
    /**
     * Bit 1 marks a toolbar field change, bit 2 marks setCloseAccount and bit 8 marks a full
     * invalidate.
     */
    public long mDirtyFlags;

    static {
        String[] layouts = {"layout_toolbar"};
        int[] indexes = {3};
        int[] layoutIds = {2131558562};
        sIncludes.layouts[1] = layouts;
        sIncludes.indexes[1] = indexes;
        sIncludes.layoutIds[1] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363141, 4);
        sViewsWithIds.put(2131363142, 5);
        sViewsWithIds.put(2131363223, 6);
        sViewsWithIds.put(2131363182, 7);
        sViewsWithIds.put(2131363179, 8);
        sViewsWithIds.put(2131363204, 9);
        sViewsWithIds.put(2131362343, 10);
        sViewsWithIds.put(2131363234, 11);
        sViewsWithIds.put(2131362056, 12);
        sViewsWithIds.put(2131362065, 13);
        sViewsWithIds.put(2131363184, 14);
        sViewsWithIds.put(2131363185, 15);
        sViewsWithIds.put(2131363143, 16);
        sViewsWithIds.put(2131363177, 17);
        sViewsWithIds.put(2131362764, 18);
        sViewsWithIds.put(R.id.tfTypeContainer, 19);
        sViewsWithIds.put(2131363144, 20);
        sViewsWithIds.put(R.id.accountsList, 21);
        sViewsWithIds.put(R.id.tfAmountContainer, 22);
        sViewsWithIds.put(2131363146, 23);
        sViewsWithIds.put(R.id.footerList, 24);
        sViewsWithIds.put(R.id.tfDateContainer, 25);
        sViewsWithIds.put(2131363148, 26);
        sViewsWithIds.put(R.id.groupsList, 27);
        sViewsWithIds.put(2131362182, 28);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CloseAccount closeAccount = this.closeAccount;
        // 0x2 = closeAccount changed, 0x8 = full rebind
        long closeAccountDirty = 0xaL & dirtyFlags;
        String accountName;
        Function0Impl closeCallback;
        // If the account is null but dirty, the else branch runs, so titleText is set to null text
        // and the toolbar receives a null navigation callback.
        if (closeAccountDirty != 0L && closeAccount != null) {
            accountName = closeAccount.getAccountName();
            closeCallback = mCloseCallback;
            if (closeCallback == null) {
                closeCallback = new Function0Impl();
                mCloseCallback = closeCallback;
            }
            // Replacing value rather than creating a new callback means a tap always reaches the
            // most recently bound account.
            closeCallback.value = closeAccount;
        } else {
            accountName = null;
            closeCallback = null;
        }
        // Only a full invalidate resets and refreshes the toolbar's own state; an account change
        // alone does not.
        if ((dirtyFlags & 8L) != 0L) {
            toolbarBinding.invalidateState();
            toolbarBinding.refresh();
        }
        if (closeAccountDirty != 0L) {
            toolbarBinding.setOnNavigationClick(closeCallback);
            TextViewBindingAdapter.setText(titleText, accountName);
        }
        // Runs on every pass, even when no bit here is set, so pending work in the toolbar is
        // flushed along with this binding.
        toolbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested toolbar counts as pending for this binding, even when its own
        // flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Invalidating the toolbar as well ensures the full rebind also covers the included
        // layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LayoutToolbarBinding binding = (LayoutToolbarBinding) object;
        // Slot 0 is the single observed field declared in the super constructor. Bit 1 falls
        // outside the 0xa mask, so such a change only triggers a pass that flushes the toolbar.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCloseAccount(CloseAccount closeAccount) {
        this.closeAccount = closeAccount;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Listeners registered on this binding are told that property 2 changed before the rebind
        // is requested.
        notifyPropertyChanged(2);
        requestRebind();
    }

    public FragmentCloseAccountBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatButton cancelButton, AppCompatButton confirmButton, LinearLayoutCompat optionsLayout,
            AppCompatButton deleteButton, RelativeLayout contentLayout, LayoutToolbarBinding toolbarBinding,
            LinearLayoutCompat warningLayout, LinearLayoutCompat detailsLayout, LinearLayoutCompat balanceRow,
            RecyclerView accountList, RecyclerView transactionList, RecyclerView categoryList,
            AppCompatTextView hintText, LinearLayoutCompat balanceLayout, AppCompatTextView subtitleText,
            RelativeLayout footerLayout, AppCompatTextView titleText, AppCompatTextView balanceValue,
            TextView messageText, AppCompatTextView balanceTitle) {
        super(bindingComponent, root, cancelButton, confirmButton, optionsLayout, deleteButton, contentLayout,
                toolbarBinding, warningLayout, detailsLayout, balanceRow, accountList, transactionList, categoryList,
                hintText, balanceLayout, subtitleText, footerLayout, titleText, balanceValue, messageText,
                balanceTitle);
        // Because bit 8 is set from the start, the first pass refreshes the toolbar and, through
        // the 0xa mask, the account views.
        invalidateAll();
    }

    // Toolbar navigation callback forwarding to the bound CloseAccount
    public static class Function0Impl implements Function0<Unit> {
        /**
         * The value is non-null whenever the callback is handed to the toolbar, because
         * executeBindings assigns it only inside the closeAccount != null branch.
         */
        public CloseAccount value;

        @Override
        public final Unit invoke() {
            value.navigateUp();
            return null;
        }
    }
}
