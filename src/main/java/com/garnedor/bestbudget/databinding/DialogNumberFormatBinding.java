/*
 * Binds dialog_number_format's three option text views, each found once through
 * FragmentCreateUpdatePlanBinding's find. It then exposes them under further field names that
 * point at the same view objects rather than new ones.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/**
 * View binding for the default number format dialog (BudgetSettings): comma separation, comma
 * separation without grouping and period separation, under the names each reader uses.
 */
public final class DialogNumberFormatBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView firstOption;
  public final TextView secondOption;
  public final TextView thirdOption;
  public final TextView commaOption;
  public final TextView commaNoGroupingOption;
  public final TextView periodOption;
  public final TextView nfOption1;
  public final TextView nfOption2;

  private DialogNumberFormatBinding(LinearLayout rootView) {
    this.rootView = rootView;
    firstOption = FragmentCreateUpdatePlanBinding.find(rootView, R.id.firstOption);
    secondOption = FragmentCreateUpdatePlanBinding.find(rootView, R.id.secondOption);
    thirdOption = FragmentCreateUpdatePlanBinding.find(rootView, R.id.thirdOption);
    // commaOption, commaNoGroupingOption and periodOption are aliases of firstOption, secondOption
    // and thirdOption. A listener or text set through one name therefore shows on the other.
    commaOption = firstOption;
    commaNoGroupingOption = secondOption;
    periodOption = thirdOption;
    // Only two nf aliases exist: nfOption1 is firstOption and nfOption2 is thirdOption.
    // secondOption has no nf name.
    nfOption1 = firstOption;
    nfOption2 = thirdOption;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogNumberFormatBinding inflate(LayoutInflater inflater) {
    return new DialogNumberFormatBinding(
        (LinearLayout) inflater.inflate(R.layout.dialog_number_format, null, false));
  }
}
