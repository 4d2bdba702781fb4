/*
 * Holds every view of the category details screen, plus two data-binding variables,
 * categoryDetails and budgetData. inflate inflates the layout without a parent and resolves all
 * forty-four child views through FragmentBudgetBinding.find. It passes them to
 * FragmentCategoryDetailsBindingImpl in the constructor's parameter order. Because find throws on
 * a missing id, the layout must contain every one of them. The view fields are final and assigned
 * only in the constructor, while the two variables are ordinary mutable fields, and
 * setCategoryDetails is abstract, so its effect is defined by the subclass.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.utils.CurrencyEditText;
import com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetailsVM;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
import com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetails;

public abstract class FragmentCategoryDetailsBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;

  /**
   * A data-binding variable assigned through setCategoryDetails; nothing in this class reads it.
   */
  public CategoryDetails categoryDetails;

  /** Data-binding variable budgetData: the screen's view model. */
  public CategoryDetailsVM budgetData;

  public final RelativeLayout headerLayout;

  /**
   * This field is declared near the top, but it is the fifth-from-last constructor parameter, so
   * the declaration order here is no guide to the argument order.
   */
  public final AppCompatTextView categoryNameText;

  /** The allocation and transfer tabs, hidden for a month still to come. */
  public final LinearLayout editTableContainer;

  public final LinearLayout allocationContainer;

  public final LinearLayout transferContainer;

  /** Holds the transfer button (spentText). */
  public final LinearLayout btnTransfer;

  public final AppCompatTextView amountText;

  public final AppCompatTextView nameText;

  /**
   * A LinearLayoutCompat from AppCompat, which is not the platform LinearLayout used by the
   * container fields above.
   */
  public final LinearLayoutCompat budgetLayout;

  /**
   * Three row containers with numbered names; inflate binds rowLayout1, rowLayout2 and rowLayout3
   * to the ids of the same names, in that order.
   */
  public final RelativeLayout rowLayout1;

  public final RelativeLayout rowLayout2;

  public final RelativeLayout rowLayout3;

  /**
   * The body is a ConstraintLayout, so the positions of its children come from the layout's
   * constraints rather than from nesting order.
   */
  public final ConstraintLayout detailsLayout;

  public final LinearLayoutCompat spentLayout;

  public final LinearLayoutCompat summaryLayout;

  public final AppCompatTextView summaryTitle;

  public final CardView summaryCard;

  public final AppCompatTextView spentText;

  /**
   * Not the same type as contentLayout in FragmentBudgetBinding, which is a RelativeLayout, so
   * code shared between screens cannot rely on the name alone for the type.
   */
  public final LinearLayout contentLayout;

  /**
   * The icon, label and value fields are positional: their meaning comes only from the layout, and
   * inflate pairs each with the id of the same name. iconOne to iconFive and labelOne to labelFive
   * form parallel sets of five, and valueOne to valueEleven form a set of eleven.
   */
  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView iconFour;

  public final AppCompatImageView iconFive;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  /**
   * A ConstraintLayout here, unlike the RelativeLayout of the same name in FragmentBudgetBinding.
   */
  public final ConstraintLayout footerLayout;

  public final CardView footerCard;

  public final LinearLayoutCompat footerButtons;

  /**
   * All eleven value fields are AppCompatTextView, so a mix-up between two of them still compiles
   * and only shows up on screen.
   */
  public final AppCompatTextView valueOne;

  public final AppCompatTextView valueTwo;

  public final AppCompatTextView valueThree;

  public final AppCompatTextView valueFour;

  public final AppCompatTextView valueFive;

  public final AppCompatTextView valueSix;

  public final AppCompatTextView valueSeven;

  public final AppCompatTextView valueEight;

  public final AppCompatTextView valueNine;

  public final AppCompatTextView valueTen;

  public final AppCompatTextView valueEleven;

  /**
   * The only input view in this binding. It is typed as the app's CurrencyEditText, so if the
   * layout puts another widget under tvTransferAmt, building the binding fails with a
   * ClassCastException.
   */
  public final CurrencyEditText tvTransferAmt;

  /**
   * The parameter order differs from the field order: categoryNameText and the four tab containers
   * come last. Neighbouring parameters often share a type, so a misordered argument compiles and
   * binds the wrong view.
   */
  public FragmentCategoryDetailsBinding(DataBindingComponent component, View view,
      RelativeLayout headerLayout, AppCompatTextView amountText, AppCompatTextView nameText,
      LinearLayoutCompat budgetLayout, RelativeLayout rowLayout1, RelativeLayout rowLayout2,
      RelativeLayout rowLayout3, ConstraintLayout detailsLayout, LinearLayoutCompat spentLayout,
      LinearLayoutCompat summaryLayout, AppCompatTextView summaryTitle, CardView summaryCard,
      AppCompatTextView spentText, LinearLayout contentLayout, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      AppCompatImageView iconFive, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      ConstraintLayout footerLayout, CardView footerCard, LinearLayoutCompat footerButtons,
      AppCompatTextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree,
      AppCompatTextView valueFour, AppCompatTextView valueFive, AppCompatTextView valueSix,
      AppCompatTextView valueSeven, AppCompatTextView valueEight, AppCompatTextView valueNine,
      AppCompatTextView valueTen, AppCompatTextView valueEleven, CurrencyEditText tvTransferAmt,
      AppCompatTextView categoryNameText, LinearLayout editTableContainer, LinearLayout allocationContainer,
      LinearLayout transferContainer, LinearLayout btnTransfer) {
    // A count of 0 observed local fields, even though two variables exist; changes to them do not
    // reach the binding through field observation.
    super(component, view, 0);
    this.headerLayout = headerLayout;
    this.amountText = amountText;
    this.nameText = nameText;
    this.budgetLayout = budgetLayout;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.detailsLayout = detailsLayout;
    this.spentLayout = spentLayout;
    this.summaryLayout = summaryLayout;
    this.summaryTitle = summaryTitle;
    this.summaryCard = summaryCard;
    this.spentText = spentText;
    this.contentLayout = contentLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.footerLayout = footerLayout;
    this.footerCard = footerCard;
    this.footerButtons = footerButtons;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.valueNine = valueNine;
    this.valueTen = valueTen;
    this.valueEleven = valueEleven;
    this.tvTransferAmt = tvTransferAmt;
    this.categoryNameText = categoryNameText;
    this.editTableContainer = editTableContainer;
    this.allocationContainer = allocationContainer;
    this.transferContainer = transferContainer;
    this.btnTransfer = btnTransfer;
  }

  /**
   * Implemented by FragmentCategoryDetailsBindingImpl; callers set the variable through this
   * method rather than by assigning the field, so the subclass can act on the new value.
   */
  public abstract void setCategoryDetails(CategoryDetails categoryDetails);

  /**
   * Uses the single-argument inflate only, with no parent, so the returned root is detached and
   * must be attached by the holder.
   */
  public static FragmentCategoryDetailsBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_category_details, null, false);
    // The arguments follow the constructor's parameter list exactly, ending with categoryNameText,
    // editTableContainer, allocationContainer, transferContainer and btnTransfer. Any id that find
    // cannot locate aborts construction with its resource name in the message.
    return new FragmentCategoryDetailsBindingImpl(null, root,
        find(root, R.id.headerLayout),
        find(root, R.id.amountText),
        find(root, R.id.nameText),
        find(root, R.id.budgetLayout),
        find(root, R.id.rowLayout1),
        find(root, R.id.rowLayout2),
        find(root, R.id.rowLayout3),
        find(root, R.id.detailsLayout),
        find(root, R.id.spentLayout),
        find(root, R.id.summaryLayout),
        find(root, R.id.summaryTitle),
        find(root, R.id.summaryCard),
        find(root, R.id.spentText),
        find(root, R.id.contentLayout),
        find(root, R.id.iconOne),
        find(root, R.id.iconTwo),
        find(root, R.id.iconThree),
        find(root, R.id.iconFour),
        find(root, R.id.iconFive),
        find(root, R.id.labelOne),
        find(root, R.id.labelTwo),
        find(root, R.id.labelThree),
        find(root, R.id.labelFour),
        find(root, R.id.labelFive),
        find(root, R.id.footerLayout),
        find(root, R.id.footerCard),
        find(root, R.id.footerButtons),
        find(root, R.id.valueOne),
        find(root, R.id.valueTwo),
        find(root, R.id.valueThree),
        find(root, R.id.valueFour),
        find(root, R.id.valueFive),
        find(root, R.id.valueSix),
        find(root, R.id.valueSeven),
        find(root, R.id.valueEight),
        find(root, R.id.valueNine),
        find(root, R.id.valueTen),
        find(root, R.id.valueEleven),
        find(root, R.id.tvTransferAmt),
        find(root, R.id.categoryNameText),
        find(root, R.id.editTableContainer),
        find(root, R.id.allocationContainer),
        find(root, R.id.transferContainer),
        find(root, R.id.btnTransfer));
  }
}
