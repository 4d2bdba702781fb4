package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/**
 * View binding for the create/update budget plan screen. Each field is named after its view's id in
 * fragment_create_update_plan.
 */
public final class FragmentCreateUpdatePlanBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout currencyRow; // opens the currency picker
  public final LinearLayout dateFormatRow; // opens the date format dialog
  public final Button deleteButton;
  public final LinearLayout updateContainer; // update and delete, for an existing plan
  public final AppCompatEditText budgetNameInput;
  public final ImageView backButton;
  public final TextView closeButton;
  public final LinearLayout membersRow; // opens "budget together"
  public final TextView memberCount;
  public final LinearLayout numberFormatRow; // opens the number format dialog
  public final LinearLayout createContainer; // the create button, for a new plan
  public final Button saveButton; // creates the plan
  public final Button updateButton;
  public final TextView planTitle;
  public final TextView firstTimeInfo;
  public final TextView currencyText;
  public final TextView dateFormatText;
  public final TextView numberFormatText;

  private FragmentCreateUpdatePlanBinding(LinearLayout rootView) {
    this.rootView = rootView;
    currencyRow = find(rootView, R.id.currencyRow);
    dateFormatRow = find(rootView, R.id.dateFormatRow);
    deleteButton = find(rootView, R.id.deleteButton);
    updateContainer = find(rootView, R.id.updateContainer);
    budgetNameInput = find(rootView, R.id.budgetNameInput);
    backButton = find(rootView, R.id.backButton);
    closeButton = find(rootView, R.id.closeButton);
    membersRow = find(rootView, R.id.membersRow);
    memberCount = find(rootView, R.id.memberCount);
    numberFormatRow = find(rootView, R.id.numberFormatRow);
    createContainer = find(rootView, R.id.createContainer);
    saveButton = find(rootView, R.id.saveButton);
    updateButton = find(rootView, R.id.updateButton);
    planTitle = find(rootView, R.id.planTitle);
    firstTimeInfo = find(rootView, R.id.firstTimeInfo);
    currencyText = find(rootView, R.id.currencyText);
    dateFormatText = find(rootView, R.id.dateFormatText);
    numberFormatText = find(rootView, R.id.numberFormatText);
  }

  /** Finds a required child; a missing one is reported by its resource name. */
  static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCreateUpdatePlanBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_create_update_plan, null, false));
  }

  public static FragmentCreateUpdatePlanBinding bind(View rootView) {
    return new FragmentCreateUpdatePlanBinding((LinearLayout) rootView);
  }
}
