/*
 * Concrete binding for the search-category layout, which has no variables and no observed fields,
 * so its only state is a dirty flag. invalidateAll marks the binding dirty and asks for a rebind,
 * hasPendingBindings reports whether that mark is still set, and executeBindings simply clears it
 * since there is nothing to copy into the views.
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
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.bestbudget.R;

public class FragmentSearchCategoryBindingImpl extends FragmentSearchCategoryBinding {
  // View ids mapped to their binding indices
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Thirteen view ids are mapped to binding indices 1 to 13, each index used once.
    viewIdMap.put(2131363162, 1);
    viewIdMap.put(2131362459, 2);
    viewIdMap.put(2131362457, 3);
    viewIdMap.put(2131362982, 4);
    viewIdMap.put(2131362208, 5);
    viewIdMap.put(2131362355, 6);
    viewIdMap.put(2131362370, 7);
    viewIdMap.put(2131362519, 8);
    viewIdMap.put(2131363217, 9);
    viewIdMap.put(2131362960, 10);
    viewIdMap.put(R.id.tfAccountList, 11);
    viewIdMap.put(2131362712, 12);
    viewIdMap.put(2131362471, 13);
  }

  public long dirtyFlags;

  public FragmentSearchCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      LinearLayout rootLayout, AppCompatEditText searchEdit, AppCompatImageView searchIcon,
      AppCompatImageView filterIcon, AppCompatImageView closeButton,
      ConstraintLayout contentLayout, RecyclerView categoryList, RecyclerView resultList,
      AppCompatTextView emptyText) {
    super(bindingComponent, root, rootLayout, searchEdit, searchIcon, filterIcon, closeButton,
        contentLayout, categoryList, resultList, emptyText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Value 1 is the only flag this layout sets; any non-zero value makes hasPendingBindings
        // return true until executeBindings resets it to 0.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns false for every id: this binding accepts no variables.
    return false;
  }

  // No observable fields are bound to this layout
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
}
