/*
 * Holds typed references to the views of fragment_transfer, whose root is a ScrollView. Unlike the
 * data-binding classes, it implements ViewBinding directly and has no rebind logic. inflate builds
 * the tree, looks up each view by id through FragmentBudgetBinding.find, and passes the views to
 * the constructor in its positional order. It then assigns the two mutable fields, reminderLabel
 * and actionCard, after construction. getRoot returns the ScrollView that inflate cast from the
 * layout root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.utils.CurrencyEditText;

public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final CardView amountCard;

  /**
   * A CurrencyEditText from the app's utils package rather than a plain platform edit text.
   */
  @NonNull
  public final CurrencyEditText amountInput;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final AppCompatEditText descriptionInput;

  @NonNull
  public final AppCompatToggleButton repeatToggle;

  @NonNull
  public final LinearLayout repeatSection;

  @NonNull
  public final AppCompatRadioButton incomeRadio;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final AppCompatTextView feeLabel;

  @NonNull
  public final AppCompatTextView accountLabel;

  @NonNull
  public final AppCompatImageView iconSeptenary;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final AppCompatImageView iconTertiary;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatImageView iconSecondary;

  @NonNull
  public final AppCompatImageView iconQuinary;

  @NonNull
  public final AppCompatTextView repeatLabel;

  @NonNull
  public final AppCompatImageView iconQuaternary;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatRadioButton expenseRadio;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatButton dateButton;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final AppCompatImageView iconPrimary;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final AppCompatImageView iconSenary;

  /**
   * Thirty-three positional parameters, including nine AppCompatTextView, seven AppCompatImageView
   * and six LinearLayout ones, so swapping two of the same type compiles silently; call sites must
   * keep this exact order.
   */
  public FragmentTransferBinding(@NonNull ScrollView rootScrollView, @NonNull LinearLayout accountLayout,
      @NonNull AppCompatTextView accountLabel, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatButton dateButton, @NonNull CardView amountCard,
      @NonNull CurrencyEditText amountInput, @NonNull AppCompatEditText descriptionInput,
      @NonNull LinearLayout extraLayout, @NonNull AppCompatImageView iconPrimary,
      @NonNull AppCompatImageView iconSecondary, @NonNull AppCompatImageView iconTertiary,
      @NonNull AppCompatImageView iconQuaternary, @NonNull AppCompatImageView iconQuinary,
      @NonNull AppCompatImageView iconSenary, @NonNull AppCompatImageView iconSeptenary,
      @NonNull LinearLayout repeatSection, @NonNull AppCompatRadioButton incomeRadio,
      @NonNull AppCompatRadioButton expenseRadio, @NonNull RadioGroup typeRadioGroup,
      @NonNull LinearLayout sectionLayout, @NonNull RelativeLayout dateLayout,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatToggleButton repeatToggle,
      @NonNull AppCompatTextView amountLabel, @NonNull LinearLayout typeLayout,
      @NonNull AppCompatTextView categoryLabel, @NonNull AppCompatTextView dateLabel,
      @NonNull AppCompatTextView feeLabel, @NonNull AppCompatTextView noteLabel,
      @NonNull AppCompatTextView repeatLabel, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView totalLabel) {
    // The constructor stores each argument as given and does no lookups or checks of its own.
    this.rootScrollView = rootScrollView;
    this.submitButton = submitButton;
    this.amountCard = amountCard;
    this.amountInput = amountInput;
    this.accountLayout = accountLayout;
    this.typeRadioGroup = typeRadioGroup;
    this.contentLayout = contentLayout;
    this.dateLabel = dateLabel;
    this.typeLayout = typeLayout;
    this.descriptionInput = descriptionInput;
    this.repeatToggle = repeatToggle;
    this.repeatSection = repeatSection;
    this.incomeRadio = incomeRadio;
    this.dateLayout = dateLayout;
    this.feeLabel = feeLabel;
    this.accountLabel = accountLabel;
    this.iconSeptenary = iconSeptenary;
    this.extraLayout = extraLayout;
    this.iconTertiary = iconTertiary;
    this.titleText = titleText;
    this.totalLabel = totalLabel;
    this.iconSecondary = iconSecondary;
    this.iconQuinary = iconQuinary;
    this.repeatLabel = repeatLabel;
    this.iconQuaternary = iconQuaternary;
    this.amountLabel = amountLabel;
    this.expenseRadio = expenseRadio;
    this.noteLabel = noteLabel;
    this.dateButton = dateButton;
    this.categoryLabel = categoryLabel;
    this.iconPrimary = iconPrimary;
    this.sectionLayout = sectionLayout;
    this.iconSenary = iconSenary;
  }

  /** The reminder row's label and the card that holds the delete button of an edited transfer. */
  public AppCompatTextView reminderLabel;

  /**
   * Like reminderLabel, this is neither final nor a constructor parameter: it stays null on a
   * binding built by calling the constructor directly, and only inflate fills it.
   */
  public CardView actionCard;

  /** Inflates fragment_transfer. */
  public static FragmentTransferBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent; the cast on the next line requires the layout root to be a
    // ScrollView, otherwise a ClassCastException is thrown.
    View root = inflater.inflate(R.layout.fragment_transfer, null, false);
    // Arguments follow the constructor's positional order, not the field declaration order.
    FragmentTransferBinding binding = new FragmentTransferBinding((ScrollView) root, find(root, R.id.accountLayout),
        find(root, R.id.accountLabel), find(root, R.id.contentLayout), find(root, R.id.dateButton), find(root, R.id.amountCard),
        find(root, R.id.amountInput), find(root, R.id.descriptionInput), find(root, R.id.extraLayout), find(root, R.id.iconPrimary),
        find(root, R.id.iconSecondary), find(root, R.id.iconTertiary), find(root, R.id.iconQuaternary), find(root, R.id.iconQuinary),
        find(root, R.id.iconSenary), find(root, R.id.iconSeptenary), find(root, R.id.repeatSection), find(root, R.id.incomeRadio),
        find(root, R.id.expenseRadio), find(root, R.id.typeRadioGroup), find(root, R.id.sectionLayout), find(root, R.id.dateLayout),
        find(root, R.id.submitButton), find(root, R.id.repeatToggle), find(root, R.id.amountLabel), find(root, R.id.typeLayout),
        find(root, R.id.categoryLabel), find(root, R.id.dateLabel), find(root, R.id.feeLabel), find(root, R.id.noteLabel),
        find(root, R.id.repeatLabel), find(root, R.id.titleText), find(root, R.id.totalLabel));
    // Assigned after construction because these two are not constructor parameters; a caller sees
    // them set only once inflate returns.
    binding.reminderLabel = find(root, R.id.reminderLabel);
    binding.actionCard = find(root, R.id.actionCard);
    return binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The ScrollView cast from the inflated root, so this is the view a caller adds to a parent.
    return rootScrollView;
  }
}
