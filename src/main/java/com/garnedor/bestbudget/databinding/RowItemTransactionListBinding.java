/*
 * Binds one register row of the transaction list: a check box, a spacer, payee, category, detail,
 * subtitle and amount texts, and a status image, all under a LinearLayout. Both inflate methods
 * inflate row_item_transaction_list and go through bind, which casts the root and hands it to the
 * public constructor. The constructor finds every child with FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

/** View binding for row_item_transaction_list.xml (the register). */
public final class RowItemTransactionListBinding implements ViewBinding {
  /**
   * Public here, unlike the other row bindings, so callers can read the root directly as well as
   * through getRoot.
   */
  public final LinearLayout rootView;
  public final LinearLayout container;
  public final AppCompatCheckBox checkbox;
  public final View spacer;
  public final AppCompatTextView tvPayee;
  public final AppCompatTextView tvCategory;
  public final AppCompatTextView tvDetail;
  public final AppCompatTextView tvSubtitle;
  public final AppCompatTextView tvAmount;
  public final AppCompatImageView ivStatus;

  /**
   * Public, so a LinearLayout that is already inflated can be bound without bind. Each child is
   * looked up once against rootView.
   */
  public RowItemTransactionListBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // container is the root itself, not a child, so a change made through it affects the whole
    // row.
    this.container = rootView;
    this.checkbox = find(rootView, R.id.checkbox);
    this.spacer = find(rootView, R.id.spacer);
    this.tvPayee = find(rootView, R.id.tvPayee);
    this.tvCategory = find(rootView, R.id.tvCategory);
    this.tvDetail = find(rootView, R.id.tvDetail);
    this.tvSubtitle = find(rootView, R.id.tvSubtitle);
    this.tvAmount = find(rootView, R.id.tvAmount);
    this.ivStatus = find(rootView, R.id.ivStatus);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowItemTransactionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowItemTransactionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. addView attaches the root and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_transaction_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The cast requires a LinearLayout root, or it throws ClassCastException before any child is
   * looked up.
   */
  public static RowItemTransactionListBinding bind(View root) {
    return new RowItemTransactionListBinding((LinearLayout) root);
  }
}
