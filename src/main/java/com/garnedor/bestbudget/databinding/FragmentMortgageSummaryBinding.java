/*
 * Holds typed references to the thirteen views of the mortgage summary layout and to its
 * LinearLayout root, so callers can fill them without repeated id lookups. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a tree that is
 * already inflated. bind looks up every view and throws on the first absent one, so a returned
 * binding never lacks a view. Fields are final and set once in the private constructor, and
 * getRoot returns the same root that was given to bind.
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

/** View binding for fragment_mortgage_summary: a loan's summary: principal outstanding and paid, EMI, rate, pay-off dates, totals and the paid/remaining pie. */
public final class FragmentMortgageSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvAccountName;

  @NonNull
  public final android.widget.TextView outstandingPrincipalText;

  @NonNull
  public final android.widget.TextView monthlyEmiText;

  @NonNull
  public final android.widget.TextView interestRateText;

  @NonNull
  public final android.widget.TextView principalPaidText;

  @NonNull
  public final android.widget.TextView loanPayOffDateText;

  @NonNull
  public final android.widget.TextView actualPayOffDateText;

  @NonNull
  public final android.widget.TextView totalAmountText;

  @NonNull
  public final android.widget.TextView cumulativePrincipalText;

  @NonNull
  public final android.widget.TextView cumulativeInterestText;

  /**
   * The layout must declare this library class, or a subclass of it, at pieChartView, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView;

  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  /**
   * Only bind calls this, and only after each argument has been found.
   */
  private FragmentMortgageSummaryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvAccountName, @NonNull android.widget.TextView outstandingPrincipalText, @NonNull android.widget.TextView monthlyEmiText, @NonNull android.widget.TextView interestRateText, @NonNull android.widget.TextView principalPaidText, @NonNull android.widget.TextView loanPayOffDateText, @NonNull android.widget.TextView actualPayOffDateText, @NonNull android.widget.TextView totalAmountText, @NonNull android.widget.TextView cumulativePrincipalText, @NonNull android.widget.TextView cumulativeInterestText, @NonNull com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView, @NonNull android.widget.LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAccountName = tvAccountName;
    this.outstandingPrincipalText = outstandingPrincipalText;
    this.monthlyEmiText = monthlyEmiText;
    this.interestRateText = interestRateText;
    this.principalPaidText = principalPaidText;
    this.loanPayOffDateText = loanPayOffDateText;
    this.actualPayOffDateText = actualPayOffDateText;
    this.totalAmountText = totalAmountText;
    this.cumulativePrincipalText = cumulativePrincipalText;
    this.cumulativeInterestText = cumulativeInterestText;
    this.pieChartView = pieChartView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentMortgageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's own root rather than
   * the parent, while a given parent still supplies layout params; attaching is done by hand, so
   * attachToParent true with a null parent throws a NullPointerException from addView.
   */
  @NonNull
  public static FragmentMortgageSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mortgage_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMortgageSummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that returned null.
    int id;
    // Each null lookup breaks out of this labeled block, and only when all thirteen lookups
    // succeed is the return reached; the order written here decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.ivBack;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tvAccountName;
      android.widget.TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }
      id = R.id.outstandingPrincipalText;
      android.widget.TextView outstandingPrincipalText = ViewBindings.findChildViewById(rootView, id);
      if (outstandingPrincipalText == null) {
        break missingId;
      }
      id = R.id.monthlyEmiText;
      android.widget.TextView monthlyEmiText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyEmiText == null) {
        break missingId;
      }
      id = R.id.interestRateText;
      android.widget.TextView interestRateText = ViewBindings.findChildViewById(rootView, id);
      if (interestRateText == null) {
        break missingId;
      }
      id = R.id.principalPaidText;
      android.widget.TextView principalPaidText = ViewBindings.findChildViewById(rootView, id);
      if (principalPaidText == null) {
        break missingId;
      }
      id = R.id.loanPayOffDateText;
      android.widget.TextView loanPayOffDateText = ViewBindings.findChildViewById(rootView, id);
      if (loanPayOffDateText == null) {
        break missingId;
      }
      id = R.id.actualPayOffDateText;
      android.widget.TextView actualPayOffDateText = ViewBindings.findChildViewById(rootView, id);
      if (actualPayOffDateText == null) {
        break missingId;
      }
      id = R.id.totalAmountText;
      android.widget.TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }
      id = R.id.cumulativePrincipalText;
      android.widget.TextView cumulativePrincipalText = ViewBindings.findChildViewById(rootView, id);
      if (cumulativePrincipalText == null) {
        break missingId;
      }
      id = R.id.cumulativeInterestText;
      android.widget.TextView cumulativeInterestText = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeInterestText == null) {
        break missingId;
      }
      id = R.id.pieChartView;
      com.razerdp.widget.animatedpieview.AnimatedPieView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }
      id = R.id.noDataLayout;
      android.widget.LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Requires a LinearLayout as the top-level view; any other root class throws a
      // ClassCastException here.
      return new FragmentMortgageSummaryBinding((android.widget.LinearLayout) rootView, ivBack, tvAccountName, outstandingPrincipalText, monthlyEmiText, interestRateText, principalPaidText, loanPayOffDateText, actualPayOffDateText, totalAmountText, cumulativePrincipalText, cumulativeInterestText, pieChartView, noDataLayout);
    }
    // Example: with ivBack and tvAccountName found but outstandingPrincipalText absent, id still
    // equals R.id.outstandingPrincipalText, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
