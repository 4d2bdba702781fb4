package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract data binding for the closed accounts screen, carrying three lists, their containers, a
 * refresh layout and the header texts.
 */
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

  static {
    // No observable fields are tracked, so the superclass receives a local field count of zero.
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentShowClosedAccountsBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView closeIcon, LinearLayoutCompat accountsContainer,
      LinearLayoutCompat openContainer, LinearLayoutCompat closedContainer,
      RelativeLayout emptyLayout, LinearLayoutCompat summaryContainer, RecyclerView openList,
      RecyclerView closedList, RecyclerView listView, SwipeRefreshLayout refreshLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView countText) {
    // This count sizes the superclass's table of field observers, so it has to agree with
    // LOCAL_FIELD_COUNT.
    super(bindingComponent, root, 0);
    // Each field keeps exactly the view handed in; nothing here checks for null, so a view missing
    // from the layout stays null.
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
  }
}
