/*
 * Concrete data binding for fragment_account_selection with no variables: setVariable accepts
 * nothing. Its only state is mDirtyFlags, guarded by synchronized(this). invalidateAll sets it to
 * 1 and asks for a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.bestbudget.R;

public class FragmentAccountSelectionBindingImpl extends FragmentAccountSelectionBinding {
  // Maps view IDs to their binding index.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Zero means nothing is pending; 1 is the only other value written to it.
   */
  public long mDirtyFlags;

  static {
    // Indices run from 1 to 16, one per put call.
    sViewsWithIds.put(2131363162, 1);
    sViewsWithIds.put(2131362459, 2);
    sViewsWithIds.put(2131362535, 3);
    sViewsWithIds.put(2131362713, 4);
    sViewsWithIds.put(R.id.tfTypeContainer, 5);
    sViewsWithIds.put(2131363213, 6);
    sViewsWithIds.put(2131363214, 7);
    sViewsWithIds.put(R.id.accountsList, 8);
    sViewsWithIds.put(R.id.tfAmountContainer, 9);
    sViewsWithIds.put(2131363252, 10);
    sViewsWithIds.put(2131363254, 11);
    sViewsWithIds.put(R.id.footerList, 12);
    sViewsWithIds.put(R.id.tfDateContainer, 13);
    sViewsWithIds.put(2131363246, 14);
    sViewsWithIds.put(2131363248, 15);
    sViewsWithIds.put(R.id.groupsList, 16);
  }

  public FragmentAccountSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      LinearLayoutCompat backIcon, AppCompatImageView closeLink,
      AppCompatImageView expandEditText, LinearLayoutCompat headerLayout,
      AppCompatTextView selectedAccountNames, LinearLayoutCompat contentLayout,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
    super(bindingComponent, root, backIcon, closeLink, expandEditText, headerLayout,
        selectedAccountNames, contentLayout, firstList, secondList, thirdList, firstLabel,
        secondLabel, thirdLabel);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    throw new RuntimeException();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns false for any variableId, telling the caller the variable was not recognised.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No view is updated. Clearing the flag is the whole binding pass, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Called after the lock is released. The rebind it schedules ends in executeBindings, which
    // resets the flag.
    requestRebind();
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

}
