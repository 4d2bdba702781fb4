/*
 * Wraps the overspent categories layout. The three-argument inflate builds the view tree and
 * optionally adds it to a parent, then the constructor fills seven view fields through find from
 * FragmentBudgetBinding. There is no bind and no one-argument inflate, so callers always pass a
 * parent, which may be null, and the attach flag.
 */
package com.garnedor.bestbudget.databinding;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for fragment_over_spent_categories: the month's overspent categories, or an empty state. */
public final class FragmentOverSpentCategoriesBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView infoIcon;
  public final TextView countText;
  public final View divider;
  public final SwipeRefreshLayout refreshLayout;
  public final LinearLayout emptyStateLayout;
  public final LinearLayout listLayout;
  public final RecyclerView recyclerView;

  private FragmentOverSpentCategoriesBinding(LinearLayout rootView) {
    this.rootView = rootView;
    infoIcon = find(rootView, R.id.infoIcon);
    countText = find(rootView, R.id.countText);
    // The divider field is looked up under R.id.overSpentDivider, not under an id named divider.
    divider = find(rootView, R.id.overSpentDivider);
    refreshLayout = find(rootView, R.id.refreshLayout);
    emptyStateLayout = find(rootView, R.id.emptyStateLayout);
    listLayout = find(rootView, R.id.listLayout);
    recyclerView = find(rootView, R.id.recyclerView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOverSpentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the inflater
    // still returns the layout's own root; attaching is then done by hand, which needs a non-null
    // parent.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_over_spent_categories, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentOverSpentCategoriesBinding(root);
  }
}
