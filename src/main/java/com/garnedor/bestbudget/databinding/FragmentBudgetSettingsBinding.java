/*
 * Binds fragment_budget_settings through FragmentCreateUpdatePlanBinding's find: a back button,
 * three row layouts, a save button and three text views. Several public fields are aliases holding
 * the same TextView object, so a value written through one name and read back through another is
 * the same text.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/**
 * View binding for the budget settings screen (BudgetSettings). Each row's text view is named as
 * its readers name it: the title the fragment sets is the field its listeners read back.
 */
public final class FragmentBudgetSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView backButton;
  public final LinearLayout currencyLayout;
  public final LinearLayout dateFormatLayout;
  public final LinearLayout numberFormatLayout;
  public final Button saveButton;
  public final TextView currencyTitle;
  public final TextView currencyField;
  public final TextView dateFormatTitle;
  public final TextView dateFormatText;
  public final TextView dateFormatField;
  public final TextView numberSeparatorTitle;
  public final TextView numberFormatText;
  public final TextView numberFormatField;

  private FragmentBudgetSettingsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    backButton = FragmentCreateUpdatePlanBinding.find(rootView, R.id.backButton);
    currencyLayout = FragmentCreateUpdatePlanBinding.find(rootView, R.id.currencyLayout);
    dateFormatLayout = FragmentCreateUpdatePlanBinding.find(rootView, R.id.dateFormatLayout);
    numberFormatLayout = FragmentCreateUpdatePlanBinding.find(rootView, R.id.numberFormatLayout);
    saveButton = FragmentCreateUpdatePlanBinding.find(rootView, R.id.saveButton);
    currencyTitle = FragmentCreateUpdatePlanBinding.find(rootView, R.id.currencyTitle);
    // currencyField is the currencyTitle view itself.
    currencyField = currencyTitle;
    dateFormatTitle = FragmentCreateUpdatePlanBinding.find(rootView, R.id.dateFormatTitle);
    // dateFormatText and dateFormatField both point at the dateFormatTitle view.
    dateFormatText = dateFormatTitle;
    dateFormatField = dateFormatTitle;
    numberSeparatorTitle = FragmentCreateUpdatePlanBinding.find(rootView, R.id.numberSeparatorTitle);
    // numberFormatText and numberFormatField both point at numberSeparatorTitle, so the eight
    // TextView fields cover only three distinct views.
    numberFormatText = numberSeparatorTitle;
    numberFormatField = numberSeparatorTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflated with no parent; a root other than a LinearLayout fails the cast.
   */
  public static FragmentBudgetSettingsBinding inflate(LayoutInflater inflater) {
    return new FragmentBudgetSettingsBinding(
        (LinearLayout) inflater.inflate(R.layout.fragment_budget_settings, null, false));
  }
}
