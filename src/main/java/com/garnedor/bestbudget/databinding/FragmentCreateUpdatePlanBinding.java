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
 * View binding for the create/update budget plan screen. The fields keep the one-letter names the
 * screen's code uses; each comment names the view's id in fragment_create_update_plan.
 */
public final class FragmentCreateUpdatePlanBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout b; // currencyRow: opens the currency picker
  public final LinearLayout c; // dateFormatRow: opens the date format dialog
  public final Button d; // deleteButton
  public final LinearLayout e; // updateContainer: update and delete, for an existing plan
  public final AppCompatEditText f; // budgetNameInput
  public final ImageView g; // backButton
  public final TextView h; // closeButton
  public final LinearLayout i; // membersRow: opens "budget together"
  public final TextView j; // memberCount
  public final LinearLayout k; // numberFormatRow: opens the number format dialog
  public final LinearLayout l; // createContainer: the create button, for a new plan
  public final Button m; // saveButton: creates the plan
  public final Button n; // updateButton
  public final TextView o; // planTitle
  public final TextView p; // firstTimeInfo
  public final TextView q; // currencyText
  public final TextView r; // dateFormatText
  public final TextView x; // numberFormatText

  private FragmentCreateUpdatePlanBinding(LinearLayout rootView) {
    this.rootView = rootView;
    b = find(rootView, R.id.currencyRow);
    c = find(rootView, R.id.dateFormatRow);
    d = find(rootView, R.id.deleteButton);
    e = find(rootView, R.id.updateContainer);
    f = find(rootView, R.id.budgetNameInput);
    g = find(rootView, R.id.backButton);
    h = find(rootView, R.id.closeButton);
    i = find(rootView, R.id.membersRow);
    j = find(rootView, R.id.memberCount);
    k = find(rootView, R.id.numberFormatRow);
    l = find(rootView, R.id.createContainer);
    m = find(rootView, R.id.saveButton);
    n = find(rootView, R.id.updateButton);
    o = find(rootView, R.id.planTitle);
    p = find(rootView, R.id.firstTimeInfo);
    q = find(rootView, R.id.currencyText);
    r = find(rootView, R.id.dateFormatText);
    x = find(rootView, R.id.numberFormatText);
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
