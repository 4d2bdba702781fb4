package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.bestbudget.view.fragment.accounts.closeAccount.CloseAccount;

/**
 * Binding for the close-account screen. It holds the CloseAccount variable plus an included
 * toolbar binding.
 */
public abstract class FragmentCloseAccountBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;

  /**
   * Set through setCloseAccount, which marks the binding dirty and requests a rebind. Writing this
   * field directly does neither.
   */
  public CloseAccount closeAccount;

  public final AppCompatButton cancelButton;

  public final AppCompatButton confirmButton;

  public final LinearLayoutCompat optionsLayout;

  public final AppCompatButton deleteButton;

  public final RelativeLayout contentLayout;

  public final LayoutToolbarBinding toolbarBinding;

  public final LinearLayoutCompat warningLayout;

  public final LinearLayoutCompat detailsLayout;

  public final LinearLayoutCompat balanceRow;

  public final RecyclerView accountList;

  public final RecyclerView transactionList;

  public final RecyclerView categoryList;

  public final AppCompatTextView hintText;

  public final LinearLayoutCompat balanceLayout;

  public final AppCompatTextView subtitleText;

  public final RelativeLayout footerLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView balanceValue;

  public final TextView messageText;

  public final AppCompatTextView balanceTitle;

  /**
   * Many neighbouring parameters share a type (buttons, LinearLayoutCompat rows, RecyclerViews,
   * text views), so reordering compiles silently. Keep the order the same as the implementing
   * class's super call.
   */
  public FragmentCloseAccountBinding(DataBindingComponent component, View view,
      AppCompatButton cancelButton, AppCompatButton confirmButton,
      LinearLayoutCompat optionsLayout, AppCompatButton deleteButton,
      RelativeLayout contentLayout, LayoutToolbarBinding toolbarBinding,
      LinearLayoutCompat warningLayout, LinearLayoutCompat detailsLayout,
      LinearLayoutCompat balanceRow, RecyclerView accountList,
      RecyclerView transactionList, RecyclerView categoryList,
      AppCompatTextView hintText, LinearLayoutCompat balanceLayout,
      AppCompatTextView subtitleText, RelativeLayout footerLayout,
      AppCompatTextView titleText, AppCompatTextView balanceValue,
      TextView messageText, AppCompatTextView balanceTitle) {
    // One local field is tracked: the included toolbarBinding, watched as field id 0.
    super(component, view, 1);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.optionsLayout = optionsLayout;
    this.deleteButton = deleteButton;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.warningLayout = warningLayout;
    this.detailsLayout = detailsLayout;
    this.balanceRow = balanceRow;
    this.accountList = accountList;
    this.transactionList = transactionList;
    this.categoryList = categoryList;
    this.hintText = hintText;
    this.balanceLayout = balanceLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.balanceValue = balanceValue;
    this.messageText = messageText;
    this.balanceTitle = balanceTitle;
  }

  /**
   * The implementation stores the value, sets the closeAccount dirty bit and requests a rebind.
   */
  public abstract void setCloseAccount(CloseAccount closeAccount);
}
