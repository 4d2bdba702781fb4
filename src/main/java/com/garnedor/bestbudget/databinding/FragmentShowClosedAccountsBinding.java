/*
 * Holds typed references to the closed-accounts screen's views for a ViewDataBinding with no
 * observed fields. Both inflate overloads go through bind, which reads the views by id from the
 * root and builds FragmentShowClosedAccountsBindingImpl with no binding component. The constructor
 * stores the passed views, then looks up five more (noData, dataContainer and the three group
 * containers) by id from the root itself.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnedor.bestbudget.R;

public abstract class FragmentShowClosedAccountsBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final AppCompatImageView closeIcon;

  public final LinearLayoutCompat accountsContainer;

  public final LinearLayoutCompat openContainer;

  public final LinearLayoutCompat closedContainer;

  public final RelativeLayout emptyLayout;

  public final LinearLayoutCompat summaryContainer;

  public final RecyclerView openList;

  public final RecyclerView closedList;

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView countText;

  // The empty message, the lists' container and the three groups' sections.
  public final View noData;

  public final View dataContainer;

  public final View budgetContainer;

  public final View nonBudgetContainer;

  public final View mortgageContainer;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentShowClosedAccountsBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView closeIcon, LinearLayoutCompat accountsContainer,
      LinearLayoutCompat openContainer, LinearLayoutCompat closedContainer,
      RelativeLayout emptyLayout, LinearLayoutCompat summaryContainer, RecyclerView openList,
      RecyclerView closedList, RecyclerView listView, SwipeRefreshLayout refreshLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView countText) {
    // The 0 passed to ViewDataBinding is the local field count, equal to LOCAL_FIELD_COUNT.
    super(bindingComponent, root, 0);
    this.closeIcon = closeIcon;
    this.accountsContainer = accountsContainer;
    this.openContainer = openContainer;
    this.closedContainer = closedContainer;
    this.emptyLayout = emptyLayout;
    this.summaryContainer = summaryContainer;
    this.openList = openList;
    this.closedList = closedList;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    // findViewById returns null when the root has no view with that id, so any of these five
    // fields can be null if the layout lacks it.
    this.noData = root.findViewById(R.id.noData);
    this.dataContainer = root.findViewById(R.id.dataContainer);
    this.budgetContainer = root.findViewById(R.id.budgetContainer);
    this.nonBudgetContainer = root.findViewById(R.id.nonBudgetContainer);
    this.mortgageContainer = root.findViewById(R.id.mortgageContainer);
  }

  public static FragmentShowClosedAccountsBinding inflate(LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentShowClosedAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with false lets it supply layout parameters only; parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_show_closed_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShowClosedAccountsBinding bind(View root) {
    // accountsContainer, openContainer, closedContainer and summaryContainer are passed as null,
    // so through bind those four fields are always null; the other nine views come from
    // findViewById and are null only if their id is missing.
    return new FragmentShowClosedAccountsBindingImpl(null, root, root.findViewById(R.id.closeIcon),
        null, null,
        null, root.findViewById(R.id.emptyLayout),
        null, root.findViewById(R.id.openList),
        root.findViewById(R.id.closedList), root.findViewById(R.id.listView),
        root.findViewById(R.id.refreshLayout), root.findViewById(R.id.titleText),
        root.findViewById(R.id.subtitleText), root.findViewById(R.id.countText));
  }
}
