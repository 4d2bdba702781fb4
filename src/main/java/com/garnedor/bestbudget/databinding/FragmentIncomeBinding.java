package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnedor.bestbudget.utils.CurrencyEditText;

/**
 * Abstract binding holding every view of the income form. Many constructor parameters share a
 * type, so a swapped argument still compiles but binds the wrong view; callers must keep this
 * exact order.
 */
public abstract class FragmentIncomeBinding extends ViewDataBinding {
  /**
   * Always 0, assigned once in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  public final LinearLayout contentLayout;

  public final LinearLayout headerLayout;

  public final AppCompatTextView titleText;

  public final LinearLayout footerLayout;

  public final AppCompatButton cancelButton;

  public final CardView amountCard;

  public final CurrencyEditText amountInput;

  public final AppCompatEditText noteInput;

  public final AppCompatImageView accountIcon;

  public final AppCompatImageView attachmentIcon;

  public final AppCompatImageView categoryIcon;

  public final AppCompatImageView clearIcon;

  public final AppCompatImageView dateIcon;

  public final AppCompatImageView payeeIcon;

  public final AppCompatImageView tagIcon;

  public final LinearLayout accountRow;

  public final LinearLayout categoryRow;

  public final LinearLayout dateRow;

  public final LinearLayout payeeRow;

  public final AppCompatButton saveButton;

  public final AppCompatToggleButton recurringToggle;

  public final AppCompatTextView accountText;

  public final AppCompatTextView amountText;

  public final AppCompatTextView categoryText;

  public final AppCompatTextView currencyText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView payeeText;

  public final AppCompatTextView tagText;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentIncomeBinding(DataBindingComponent component, View view,
      LinearLayout contentLayout, LinearLayout headerLayout, AppCompatTextView titleText,
      LinearLayout footerLayout, AppCompatButton cancelButton, CardView amountCard,
      CurrencyEditText amountInput, AppCompatEditText noteInput, AppCompatImageView accountIcon,
      AppCompatImageView attachmentIcon, AppCompatImageView categoryIcon,
      AppCompatImageView clearIcon, AppCompatImageView dateIcon, AppCompatImageView payeeIcon,
      AppCompatImageView tagIcon, LinearLayout accountRow, LinearLayout categoryRow,
      LinearLayout dateRow, LinearLayout payeeRow, AppCompatButton saveButton,
      AppCompatToggleButton recurringToggle, AppCompatTextView accountText,
      AppCompatTextView amountText, AppCompatTextView categoryText,
      AppCompatTextView currencyText, AppCompatTextView dateText, AppCompatTextView noteText,
      AppCompatTextView payeeText, AppCompatTextView tagText) {
    // Zero observed local fields: the form binds no variables, so views change only through direct
    // calls on these fields.
    super(component, view, 0);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    // Assignment order mirrors the parameter list; keep both in step when adding or removing a
    // view.
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.cancelButton = cancelButton;
    this.amountCard = amountCard;
    this.amountInput = amountInput;
    this.noteInput = noteInput;
    this.accountIcon = accountIcon;
    this.attachmentIcon = attachmentIcon;
    this.categoryIcon = categoryIcon;
    this.clearIcon = clearIcon;
    this.dateIcon = dateIcon;
    this.payeeIcon = payeeIcon;
    this.tagIcon = tagIcon;
    this.accountRow = accountRow;
    this.categoryRow = categoryRow;
    this.dateRow = dateRow;
    this.payeeRow = payeeRow;
    this.saveButton = saveButton;
    this.recurringToggle = recurringToggle;
    this.accountText = accountText;
    this.amountText = amountText;
    this.categoryText = categoryText;
    this.currencyText = currencyText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.payeeText = payeeText;
    this.tagText = tagText;
  }
}
