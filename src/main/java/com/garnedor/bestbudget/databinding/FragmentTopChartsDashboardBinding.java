/*
 * Binds the top charts dashboard layout, rooted in a LinearLayout, to typed fields. These are a
 * month label, a radio group with category and payee buttons, a chart title and an empty-state
 * view. For categories and payees alike there is also a chart container, an info area with name
 * and amount, a RecyclerView and four checkpoint labels. Both inflate overloads route through
 * bind, which makes twenty-five lookups in a fixed order and breaks out of the labelled missingId
 * block at the first absent view. The shared tail turns that view's id into an exception message,
 * so a returned binding holds no null field.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for fragment_top_charts_dashboard: the dashboard's top spent categories and payees bars (defaultRadioButton is the categories tab). */
public final class FragmentTopChartsDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCategories;

  /**
   * Found with the same id as rbCategories, so both fields reach the same RadioButton; a change
   * made through either name is a change to the other.
   */
  @NonNull
  public final RadioButton defaultRadioButton;

  @NonNull
  public final RadioButton rbPayees;

  @NonNull
  public final TextView tvChartTitle;

  /**
   * Typed as plain View, so any widget type can carry this id in the layout; only View members
   * such as visibility are reachable without a cast.
   */
  @NonNull
  public final View layoutEmpty;

  /**
   * Like layoutEmpty, the chart and info containers are typed as View, so bind accepts them
   * whatever their layout class.
   */
  @NonNull
  public final View layoutCategoryChart;

  @NonNull
  public final View layoutCategoryInfo;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryAmount;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * The four category checkpoint labels, like the four payee ones, are separate fields and
   * separate lookups. Adding a fifth means a new field, a new constructor parameter and a new
   * lookup in bind, each in the matching position.
   */
  @NonNull
  public final TextView tvCategoryCheckpoint1;

  @NonNull
  public final TextView tvCategoryCheckpoint2;

  @NonNull
  public final TextView tvCategoryCheckpoint3;

  @NonNull
  public final TextView tvCategoryCheckpoint4;

  @NonNull
  public final View layoutPayeeChart;

  @NonNull
  public final View layoutPayeeInfo;

  @NonNull
  public final TextView tvPayeeName;

  @NonNull
  public final TextView tvPayeeAmount;

  @NonNull
  public final RecyclerView rvPayees;

  @NonNull
  public final TextView tvPayeeCheckpoint1;

  @NonNull
  public final TextView tvPayeeCheckpoint2;

  @NonNull
  public final TextView tvPayeeCheckpoint3;

  @NonNull
  public final TextView tvPayeeCheckpoint4;

  /**
   * Private, so instances come only from bind. The argument order must match the order in which
   * bind passes the found views, since many parameters share the TextView type and a swap would
   * still compile.
   */
  private FragmentTopChartsDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMonthYear, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCategories, @NonNull RadioButton defaultRadioButton, @NonNull RadioButton rbPayees, @NonNull TextView tvChartTitle, @NonNull View layoutEmpty, @NonNull View layoutCategoryChart, @NonNull View layoutCategoryInfo, @NonNull TextView tvCategoryName, @NonNull TextView tvCategoryAmount, @NonNull RecyclerView rvCategories, @NonNull TextView tvCategoryCheckpoint1, @NonNull TextView tvCategoryCheckpoint2, @NonNull TextView tvCategoryCheckpoint3, @NonNull TextView tvCategoryCheckpoint4, @NonNull View layoutPayeeChart, @NonNull View layoutPayeeInfo, @NonNull TextView tvPayeeName, @NonNull TextView tvPayeeAmount, @NonNull RecyclerView rvPayees, @NonNull TextView tvPayeeCheckpoint1, @NonNull TextView tvPayeeCheckpoint2, @NonNull TextView tvPayeeCheckpoint3, @NonNull TextView tvPayeeCheckpoint4) {
    this.rootView = rootView;
    this.tvMonthYear = tvMonthYear;
    this.radioGroup = radioGroup;
    this.rbCategories = rbCategories;
    this.defaultRadioButton = defaultRadioButton;
    this.rbPayees = rbPayees;
    this.tvChartTitle = tvChartTitle;
    this.layoutEmpty = layoutEmpty;
    this.layoutCategoryChart = layoutCategoryChart;
    this.layoutCategoryInfo = layoutCategoryInfo;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryAmount = tvCategoryAmount;
    this.rvCategories = rvCategories;
    this.tvCategoryCheckpoint1 = tvCategoryCheckpoint1;
    this.tvCategoryCheckpoint2 = tvCategoryCheckpoint2;
    this.tvCategoryCheckpoint3 = tvCategoryCheckpoint3;
    this.tvCategoryCheckpoint4 = tvCategoryCheckpoint4;
    this.layoutPayeeChart = layoutPayeeChart;
    this.layoutPayeeInfo = layoutPayeeInfo;
    this.tvPayeeName = tvPayeeName;
    this.tvPayeeAmount = tvPayeeAmount;
    this.rvPayees = rvPayees;
    this.tvPayeeCheckpoint1 = tvPayeeCheckpoint1;
    this.tvPayeeCheckpoint2 = tvPayeeCheckpoint2;
    this.tvPayeeCheckpoint3 = tvPayeeCheckpoint3;
    this.tvPayeeCheckpoint4 = tvPayeeCheckpoint4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopChartsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopChartsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate uses parent only for the root's layout parameters and never attaches the root
    // itself. When attachToParent is true, the addView below does the attaching, and parent must
    // then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_top_charts_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopChartsDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after break missingId it names the view that was
    // absent. For example, a layout missing only tvPayeeName passes the first eighteen lookups and
    // breaks with id equal to R.id.tvPayeeName.
    missingId: {
      id = R.id.tvMonthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }
      // The order of these lookups decides only which missing view is reported when several are
      // absent; the first one in this sequence wins.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.rbCategories;
      RadioButton rbCategories = ViewBindings.findChildViewById(rootView, id);
      if (rbCategories == null) {
        break missingId;
      }
      // A second lookup of R.id.rbCategories that finds the same button as the step before, so if
      // that step succeeded this one does too and never breaks on its own.
      id = R.id.rbCategories;
      RadioButton defaultRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadioButton == null) {
        break missingId;
      }
      id = R.id.rbPayees;
      RadioButton rbPayees = ViewBindings.findChildViewById(rootView, id);
      if (rbPayees == null) {
        break missingId;
      }
      id = R.id.tvChartTitle;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = R.id.layoutCategoryChart;
      View layoutCategoryChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryChart == null) {
        break missingId;
      }
      id = R.id.layoutCategoryInfo;
      View layoutCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryInfo == null) {
        break missingId;
      }
      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }
      id = R.id.tvCategoryAmount;
      TextView tvCategoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryAmount == null) {
        break missingId;
      }
      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }
      id = R.id.tvCategoryCheckpoint1;
      TextView tvCategoryCheckpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCheckpoint1 == null) {
        break missingId;
      }
      id = R.id.tvCategoryCheckpoint2;
      TextView tvCategoryCheckpoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCheckpoint2 == null) {
        break missingId;
      }
      id = R.id.tvCategoryCheckpoint3;
      TextView tvCategoryCheckpoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCheckpoint3 == null) {
        break missingId;
      }
      id = R.id.tvCategoryCheckpoint4;
      TextView tvCategoryCheckpoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCheckpoint4 == null) {
        break missingId;
      }
      id = R.id.layoutPayeeChart;
      View layoutPayeeChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayeeChart == null) {
        break missingId;
      }
      id = R.id.layoutPayeeInfo;
      View layoutPayeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayeeInfo == null) {
        break missingId;
      }
      id = R.id.tvPayeeName;
      TextView tvPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeName == null) {
        break missingId;
      }
      id = R.id.tvPayeeAmount;
      TextView tvPayeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeAmount == null) {
        break missingId;
      }
      id = R.id.rvPayees;
      RecyclerView rvPayees = ViewBindings.findChildViewById(rootView, id);
      if (rvPayees == null) {
        break missingId;
      }
      id = R.id.tvPayeeCheckpoint1;
      TextView tvPayeeCheckpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeCheckpoint1 == null) {
        break missingId;
      }
      id = R.id.tvPayeeCheckpoint2;
      TextView tvPayeeCheckpoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeCheckpoint2 == null) {
        break missingId;
      }
      id = R.id.tvPayeeCheckpoint3;
      TextView tvPayeeCheckpoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeCheckpoint3 == null) {
        break missingId;
      }
      id = R.id.tvPayeeCheckpoint4;
      TextView tvPayeeCheckpoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeCheckpoint4 == null) {
        break missingId;
      }
      // The LinearLayout cast comes last, after all children are found, so a root of another type
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new FragmentTopChartsDashboardBinding((LinearLayout) rootView, tvMonthYear, radioGroup, rbCategories, defaultRadioButton, rbPayees, tvChartTitle, layoutEmpty, layoutCategoryChart, layoutCategoryInfo, tvCategoryName, tvCategoryAmount, rvCategories, tvCategoryCheckpoint1, tvCategoryCheckpoint2, tvCategoryCheckpoint3, tvCategoryCheckpoint4, layoutPayeeChart, layoutPayeeInfo, tvPayeeName, tvPayeeAmount, rvPayees, tvPayeeCheckpoint1, tvPayeeCheckpoint2, tvPayeeCheckpoint3, tvPayeeCheckpoint4);
    }
    // Resolves the id to a name of the form package:id/entry, for example
    // com.garnedor.bestbudget:id/rvPayees, so the NullPointerException tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
