/*
 * Wraps the over-funded groups layout. inflate inflates it without a parent and casts the root to
 * LinearLayout, then the constructor fills the nine view fields through find, which is statically
 * imported from FragmentBudgetBinding. There is no bind method, so inflate is the only way to get
 * an instance.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for fragment_over_funded_groups: an overspent category and the over-funded categories that can cover it. */
public final class FragmentOverFundedGroupsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView back;
  public final TextView budgetC;
  public final LinearLayout const1;
  public final TextView name;
  public final TextView balanceT;
  public final EditText search;
  public final ImageView clear;
  public final SwipeRefreshLayout refresh;
  public final RecyclerView icRv;

  /**
   * Each field is assigned from find using the id of the same name, and the result takes the
   * field's declared type.
   */
  private FragmentOverFundedGroupsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    back = find(rootView, R.id.back);
    budgetC = find(rootView, R.id.budgetC);
    const1 = find(rootView, R.id.const1);
    name = find(rootView, R.id.name);
    balanceT = find(rootView, R.id.balanceT);
    search = find(rootView, R.id.search);
    clear = find(rootView, R.id.clear);
    refresh = find(rootView, R.id.refresh);
    icRv = find(rootView, R.id.icRv);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast throws a ClassCastException if the layout's root is not a LinearLayout; with no
   * parent given, no container layout params are applied.
   */
  public static FragmentOverFundedGroupsBinding inflate(LayoutInflater inflater) {
    return new FragmentOverFundedGroupsBinding((LinearLayout) inflater.inflate(R.layout.fragment_over_funded_groups, null, false));
  }
}
