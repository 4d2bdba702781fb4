/*
 * Concrete binding for the closed-accounts layout, with no variables and no observed fields. Its
 * only state is dirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports a pending rebind while it is non-zero, and executeBindings clears it without touching
 * any view.
 */
package com.garnedor.bestbudget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.garnedor.bestbudget.R;

public class FragmentShowClosedAccountsBindingImpl extends FragmentShowClosedAccountsBinding {
  // View ids mapped to their binding indices
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Twenty-two view ids are mapped to indices 1 to 22, each index used once.
    viewIdMap.put(2131361871, 1);
    viewIdMap.put(2131362020, 2);
    viewIdMap.put(2131363107, 3);
    viewIdMap.put(2131363231, 4);
    viewIdMap.put(2131362067, 5);
    viewIdMap.put(2131362711, 6);
    viewIdMap.put(2131362535, 7);
    viewIdMap.put(R.id.refreshLayout, 8);
    viewIdMap.put(2131362701, 9);
    viewIdMap.put(2131362245, 10);
    viewIdMap.put(R.id.tfTypeContainer, 11);
    viewIdMap.put(2131363144, 12);
    viewIdMap.put(R.id.incomeText, 13);
    viewIdMap.put(R.id.accountsList, 14);
    viewIdMap.put(R.id.tfAmountContainer, 15);
    viewIdMap.put(2131363146, 16);
    viewIdMap.put(R.id.netText, 17);
    viewIdMap.put(R.id.footerList, 18);
    viewIdMap.put(R.id.tfDateContainer, 19);
    viewIdMap.put(2131363148, 20);
    viewIdMap.put(R.id.expenseText, 21);
    viewIdMap.put(R.id.groupsList, 22);
  }

  /**
   * Holds pending-change bits, read and written only inside synchronized(this) blocks in this
   * class.
   */
  public long dirtyFlags;

  public FragmentShowClosedAccountsBindingImpl(DataBindingComponent bindingComponent, View root,
      AppCompatImageView closeIcon, LinearLayoutCompat accountsContainer,
      LinearLayoutCompat openContainer, LinearLayoutCompat closedContainer,
      RelativeLayout emptyLayout, LinearLayoutCompat summaryContainer, RecyclerView openList,
      RecyclerView closedList, RecyclerView listView, SwipeRefreshLayout refreshLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView countText) {
    super(bindingComponent, root, closeIcon, accountsContainer, openContainer, closedContainer,
        emptyLayout, summaryContainer, openList, closedList, listView, refreshLayout, titleText,
        subtitleText, countText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 4L marks a full invalidate; because executeBindings never inspects the bits, any
        // non-zero value would behave the same.
        dirtyFlags = 4L;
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
    // Returns false for every variable id, so a caller setting a variable learns it was not
    // accepted.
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
      // Clearing under the lock ends the pending state reported by hasPendingBindings; there are
      // no views to update.
      this.dirtyFlags = 0L;
    }
  }
}
