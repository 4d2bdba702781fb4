/*
 * Abstract data binding for the income form, holding its views under two naming schemes. The
 * constructor first stores the views passed to it by position under generic names. It then looks
 * up a second set directly from the root view, by the form's own ids, through the imported find
 * helper. inflate fills the positional slots from fragment_income with a mix of id lookups and
 * nulls and builds FragmentIncomeBindingImpl. After inflate, several views are therefore reachable
 * under both a generic name and a form name, while some generic fields stay null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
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

public abstract class FragmentIncomeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Null after inflate, as are headerLayout, titleText, footerLayout, cancelButton, amountCard,
   * clearIcon, tagIcon and noteText. Code reading any of these generic fields needs a null check,
   * or can use the form-named fields instead.
   */
  public final LinearLayout contentLayout;

  public final LinearLayout headerLayout;

  public final AppCompatTextView titleText;

  public final LinearLayout footerLayout;

  public final AppCompatButton cancelButton;

  public final CardView amountCard;

  /**
   * After inflate this is the etAmount view, the same one stored in the etAmount field.
   */
  public final CurrencyEditText amountInput;

  /**
   * After inflate this is the etMemo view, the same one stored in etMemo.
   */
  public final AppCompatEditText noteInput;

  public final AppCompatImageView accountIcon;

  public final AppCompatImageView attachmentIcon;

  public final AppCompatImageView categoryIcon;

  public final AppCompatImageView clearIcon;

  public final AppCompatImageView dateIcon;

  public final AppCompatImageView payeeIcon;

  public final AppCompatImageView tagIcon;

  /**
   * After inflate this holds the accountContainer view; categoryRow, dateRow and payeeRow likewise
   * hold categoryContainer, dateContainer and payeeContainer.
   */
  public final LinearLayout accountRow;

  public final LinearLayout categoryRow;

  public final LinearLayout dateRow;

  public final LinearLayout payeeRow;

  /**
   * After inflate this is the view found under the save id, the same one stored in the save field.
   */
  public final AppCompatButton saveButton;

  public final AppCompatToggleButton recurringToggle;

  /**
   * After inflate this holds tvSelectAccount; categoryText holds tvCategoryName and payeeText
   * holds tvSelectPayee.
   */
  public final AppCompatTextView accountText;

  public final AppCompatTextView amountText;

  public final AppCompatTextView categoryText;

  public final AppCompatTextView currencyText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView payeeText;

  public final AppCompatTextView tagText;


  /** The form's own names for its views (IncomeFragment), looked up from the root. */
  public final LinearLayout accountContainer;

  public final LinearLayout categoryContainer;

  public final LinearLayout dateContainer;

  public final AppCompatButton deleteButton;

  public final LinearLayout deleteTransactionContainer;

  public final CurrencyEditText etAmount;

  public final AppCompatEditText etMemo;

  public final LinearLayout memoContainer;

  public final AppCompatImageView memoIcon;

  public final LinearLayout payeeContainer;

  public final LinearLayout recurringContainer;

  public final LinearLayout reminderContainer;

  public final AppCompatTextView reminderFreqText;

  public final AppCompatImageView reminderIcon;

  public final AppCompatTextView reminderText;

  public final AppCompatImageView repeatIcon;

  public final AppCompatTextView repeatText;

  public final AppCompatButton save;

  public final AppCompatTextView statusText;

  public final AppCompatToggleButton statusToggle;

  public final AppCompatTextView tvCategoryName;

  public final AppCompatTextView tvSelectAccount;

  public final AppCompatTextView tvSelectDate;

  public final AppCompatTextView tvSelectPayee;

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
    // The 0 passed up means no observed local fields, so nothing in this binding tracks LiveData
    // or observables.
    super(component, view, 0);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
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
    // These lookups use view itself and ignore the positional arguments, so they are filled the
    // same way whichever slots a caller leaves null. Because inflate runs the same lookups on the
    // same root, pairs such as etAmount and amountInput end up holding one view.
    this.accountContainer = find(view, R.id.accountContainer);
    this.categoryContainer = find(view, R.id.categoryContainer);
    this.dateContainer = find(view, R.id.dateContainer);
    this.deleteButton = find(view, R.id.deleteButton);
    this.deleteTransactionContainer = find(view, R.id.deleteTransactionContainer);
    this.etAmount = find(view, R.id.etAmount);
    this.etMemo = find(view, R.id.etMemo);
    this.memoContainer = find(view, R.id.memoContainer);
    this.memoIcon = find(view, R.id.memoIcon);
    this.payeeContainer = find(view, R.id.payeeContainer);
    this.recurringContainer = find(view, R.id.recurringContainer);
    this.reminderContainer = find(view, R.id.reminderContainer);
    this.reminderFreqText = find(view, R.id.reminderFreqText);
    this.reminderIcon = find(view, R.id.reminderIcon);
    this.reminderText = find(view, R.id.reminderText);
    this.repeatIcon = find(view, R.id.repeatIcon);
    this.repeatText = find(view, R.id.repeatText);
    this.save = find(view, R.id.save);
    this.statusText = find(view, R.id.statusText);
    this.statusToggle = find(view, R.id.statusToggle);
    this.tvCategoryName = find(view, R.id.tvCategoryName);
    this.tvSelectAccount = find(view, R.id.tvSelectAccount);
    this.tvSelectDate = find(view, R.id.tvSelectDate);
    this.tvSelectPayee = find(view, R.id.tvSelectPayee);
  }

  /**
   * Inflates fragment_income. The generic names are the same views under the names the other
   * income callbacks use (recurringToggle is the status toggle, dateText its label, tagText the
   * date, amountText and attachmentIcon the repeat row); the rest have no view in this layout.
   */
  public static FragmentIncomeBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, attaching the root is left to the caller.
    View root = inflater.inflate(R.layout.fragment_income, null, false);
    // Each argument matches a constructor parameter by position only, and many slots share a type.
    // Moving a lookup to a neighbouring slot of the same type would swap two views without any
    // compile error. The nulls fill the generic slots that have no view in this layout.
    return new FragmentIncomeBindingImpl(null, root, null, null, null, null, null, null,
        find(root, R.id.etAmount), find(root, R.id.etMemo), find(root, R.id.accountIcon), find(root, R.id.repeatIcon),
        find(root, R.id.categoryIcon), null, find(root, R.id.dateIcon), find(root, R.id.payeeIcon), null,
        find(root, R.id.accountContainer), find(root, R.id.categoryContainer), find(root, R.id.dateContainer),
        find(root, R.id.payeeContainer), find(root, R.id.save), find(root, R.id.statusToggle), find(root, R.id.tvSelectAccount),
        find(root, R.id.repeatText), find(root, R.id.tvCategoryName), find(root, R.id.currencyText), find(root, R.id.statusText),
        null, find(root, R.id.tvSelectPayee), find(root, R.id.tvSelectDate));
  }
}
