/*
 * setViewModel and changes in the view model's LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those flags and registers the current LiveData
 * under local field 0. It then shows or hides loadingImage and loadingText together. Every read
 * and write of mDirtyFlags in this class sits inside synchronized(this).
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.view.fragment.payees.payeesHome.PayeesVM;

/**
 * Concrete payees binding. Its only bound output is the visibility of loadingImage and
 * loadingText, driven by payeesLoading.
 */
public class FragmentPayeesBindingImpl extends FragmentPayeesBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(2131362206, 4);
        sViewsWithIds.put(2131362020, 5);
        sViewsWithIds.put(R.id.simpleCheckTitle, 6);
        sViewsWithIds.put(2131361956, 7);
        sViewsWithIds.put(2131362586, 8);
        sViewsWithIds.put(2131362982, 9);
        sViewsWithIds.put(2131362208, 10);
        sViewsWithIds.put(2131362355, 11);
        sViewsWithIds.put(2131362370, 12);
        sViewsWithIds.put(2131362519, 13);
        sViewsWithIds.put(2131363217, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.tfSortList, 16);
    }

    public FragmentPayeesBindingImpl(DataBindingComponent component, View view, AppCompatImageView backButton,
            AppCompatImageView searchButton, LinearLayout searchLayout, AppCompatEditText searchInput,
            AppCompatImageView filterButton, AppCompatImageView loadingImage, AppCompatTextView loadingText,
            RecyclerView payeesList, ConstraintLayout contentLayout, SwipeRefreshLayout refreshLayout,
            AppCompatTextView titleText, AppCompatTextView countText) {
        super(component, view, backButton, searchButton, searchLayout, searchInput, filterButton, loadingImage,
                loadingText, payeesList, contentLayout, refreshLayout, titleText, countText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask in executeBindings, so a full invalidate forces the
                // loading visibility to be recomputed even when nothing else changed.
                mDirtyFlags = 0x8L;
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
    public final void setViewModel(PayeesVM viewModel) {
        // The model is stored before requestRebind so that the scheduled executeBindings reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps any pending payeesLoading or invalidate bits instead of overwriting them.
            mDirtyFlags |= 0x4L;
        }
        // Property-change callbacks registered on this binding are told about the change before
        // the rebind runs.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the view model can only be set by calling setViewModel directly.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the view model's payeesLoading LiveData
        if (localFieldId == 0) {
            synchronized(this) {
                // 0x1 records a payeesLoading change. Returning true reports the binding as dirty; any
                // other id returns false and leaves the flags untouched.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the rest of this
            // method sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PayeesVM viewModel = mViewModel;
        // 0xd = 0x1 | 0x4 | 0x8: payeesLoading changed, view model replaced, or full invalidate.
        // Example: after setViewModel alone, 0x4 & 0xd = 0x4, which is nonzero, so visibility is
        // recomputed.
        long viewModelDirtyFlags = dirtyFlags & 0xdL;
        // Any pass that applies this value recomputes it first, because the apply check further
        // down tests the same 0xd bits as the branch that recomputes it.
        int loadingVisibility = View.VISIBLE;
        if (viewModelDirtyFlags != 0L) {
            Boolean viewModelPayeesLoadingGetValue = null;
            MutableLiveData viewModelPayeesLoading;
            // With no view model the LiveData is null, and loading falls back to false below.
            if (viewModel != null) {
                viewModelPayeesLoading = viewModel.getPayeesLoading();
            } else {
                viewModelPayeesLoading = null;
            }
            // Registering the LiveData under local field 0 is how onFieldChange later receives id
            // 0 when its value changes. It runs on every recompute, so a new view model's LiveData
            // takes the place of the old one.
            updateLiveDataRegistration(0, viewModelPayeesLoading);
            if (viewModelPayeesLoading != null) {
                viewModelPayeesLoadingGetValue = (Boolean) viewModelPayeesLoading.getValue();
            }
            boolean loading;
            // Null covers both a missing LiveData and one that holds no value yet; both count as
            // not loading, so the indicator is hidden.
            if (viewModelPayeesLoadingGetValue == null) {
                loading = false;
            } else {
                loading = viewModelPayeesLoadingGetValue;
            }
            if (viewModelDirtyFlags != 0L) {
                dirtyFlags |= loading ? 0x20L : 0x10L;
            }
            // Example: payeesLoading holding true keeps VISIBLE, while false, null or no view
            // model gives GONE.
            if (!loading) {
                loadingVisibility = View.GONE;
            }
        }
        // Views are touched only on a pass where the loading state could have changed; otherwise
        // their visibility stays as last set.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.loadingImage.setVisibility(loadingVisibility);
            this.loadingText.setVisibility(loadingVisibility);
        }
    }

    /**
     * hasPendingBindings reports true while any bit is set; executeBindings resets the word to 0.
     */
    public long mDirtyFlags;
}
