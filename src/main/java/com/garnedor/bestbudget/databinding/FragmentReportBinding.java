/*
 * Binds the reports layout: a RadioGroup with two RadioButtons and a FrameLayout container, all
 * under a LinearLayout root. Either inflate overload inflates the layout and calls bind. bind
 * finds the four views one by one and throws on the first absent one, so a constructed binding
 * always has all four.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for fragment_report: the reports screen: its two report tabs and the container the shown report sits in. */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.RadioButton rbSpendingAnalysis;

  @NonNull
  public final android.widget.RadioButton rbIncomeVsExpense;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * Called only from bind, once the four lookups have succeeded.
   */
  private FragmentReportBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.RadioGroup radioGroup, @NonNull android.widget.RadioButton rbSpendingAnalysis, @NonNull android.widget.RadioButton rbIncomeVsExpense, @NonNull android.widget.FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbSpendingAnalysis = rbSpendingAnalysis;
    this.rbIncomeVsExpense = rbIncomeVsExpense;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent; the root
    // is then added by hand, so attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it is the id the error reports.
    int id;
    missingId: {
      id = R.id.radioGroup;
      android.widget.RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.rbSpendingAnalysis;
      android.widget.RadioButton rbSpendingAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rbSpendingAnalysis == null) {
        break missingId;
      }
      id = R.id.rbIncomeVsExpense;
      android.widget.RadioButton rbIncomeVsExpense = ViewBindings.findChildViewById(rootView, id);
      if (rbIncomeVsExpense == null) {
        break missingId;
      }
      id = R.id.fragmentContainer;
      android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // Requires a LinearLayout root; any other class throws a ClassCastException.
      return new FragmentReportBinding((android.widget.LinearLayout) rootView, radioGroup, rbSpendingAnalysis, rbIncomeVsExpense, fragmentContainer);
    }
    // Example: if radioGroup and rbSpendingAnalysis exist but rbIncomeVsExpense does not, the
    // break leaves id at R.id.rbIncomeVsExpense and the message ends in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
