package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the transactions home screen, with a header, a tab strip and a pager. It
 * declares no layout variables.
 */
public abstract class FragmentTransactionsHomeBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * headerContainer comes last here but first among the fields. The subclass passes arguments by
   * position, so keep this order.
   */
  public FragmentTransactionsHomeBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView backButton, ViewPager2 viewPager, TabLayout tabLayout, AppCompatTextView titleText,
      RelativeLayout headerContainer) {
    super(_bindingComponent, _root, 0);
    this.headerContainer = headerContainer;
    this.backButton = backButton;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }
}
