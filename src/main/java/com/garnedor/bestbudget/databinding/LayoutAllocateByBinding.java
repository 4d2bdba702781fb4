/*
 * Data-binding base for layout_allocate_by: a header with title, subtitle and close icon above a
 * list with total and remaining labels. It carries one variable, the AllocateByBottomSheet held in
 * mBottomSheet, read through getBottomSheet and set through the abstract setBottomSheet that
 * LayoutAllocateByBindingImpl must provide. inflate looks each view up by id through
 * FragmentBudgetBinding.find and builds the Impl with no binding component.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.view.fragment.budget.globalAllocation.AllocateByBottomSheet;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

public abstract class LayoutAllocateByBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  /**
   * Backing field for the bottomSheet variable; nothing in this class assigns it, so it starts
   * null.
   */
  public AllocateByBottomSheet mBottomSheet;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView allocationList;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView remainingLabel;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public LayoutAllocateByBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView headerTitle, AppCompatTextView headerSubtitle, AppCompatImageView closeIcon,
      RecyclerView allocationList, AppCompatTextView totalLabel, AppCompatTextView remainingLabel) {
    // Zero observable local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.closeIcon = closeIcon;
    this.allocationList = allocationList;
    this.totalLabel = totalLabel;
    this.remainingLabel = remainingLabel;
  }

  /**
   * Sets the variable value
   *
   * @param bottomSheet the new value
   */
  public abstract void setBottomSheet(@Nullable AllocateByBottomSheet bottomSheet);

  @Nullable
  public AllocateByBottomSheet getBottomSheet() {
    // Returns whatever mBottomSheet holds, which is null until something sets it.
    return mBottomSheet;
  }

  public static LayoutAllocateByBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the root; the lookups below follow the
    // constructor's parameter order.
    View root = inflater.inflate(R.layout.layout_allocate_by, null, false);
    return new LayoutAllocateByBindingImpl(null, root, find(root, R.id.headerTitle), find(root, R.id.headerSubtitle),
        find(root, R.id.closeIcon), find(root, R.id.allocationList), find(root, R.id.totalLabel),
        find(root, R.id.remainingLabel));
  }
}
