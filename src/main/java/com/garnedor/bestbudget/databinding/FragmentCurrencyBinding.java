/*
 * Binds the currency picker's layout to typed fields. inflate inflates fragment_currency without a
 * parent and passes the root to the constructor, which looks up each child by id through
 * FragmentCreateUpdatePlanBinding.find and stores it in a public final field. The first missing
 * view, in field order, stops construction with a NullPointerException that names its resource.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/** View binding for the currency picker (CurrencyFragment): search field and two lists. */
public final class FragmentCurrencyBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot; both give the same LinearLayout.
   */
  public final LinearLayout rootView;
  public final LinearLayout headerLayout;
  public final ImageView backButton;
  public final LinearLayout searchContainer;
  public final EditText etSearch;
  public final ImageView searchClearButton;
  public final TextView searchCancelButton;
  public final RecyclerView currencyList;
  public final RecyclerView searchResultList;

  private FragmentCurrencyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    headerLayout = FragmentCreateUpdatePlanBinding.find(rootView, R.id.headerLayout);
    backButton = FragmentCreateUpdatePlanBinding.find(rootView, R.id.backButton);
    searchContainer = FragmentCreateUpdatePlanBinding.find(rootView, R.id.searchContainer);
    etSearch = FragmentCreateUpdatePlanBinding.find(rootView, R.id.etSearch);
    searchClearButton = FragmentCreateUpdatePlanBinding.find(rootView, R.id.searchClearButton);
    searchCancelButton = FragmentCreateUpdatePlanBinding.find(rootView, R.id.searchCancelButton);
    currencyList = FragmentCreateUpdatePlanBinding.find(rootView, R.id.currencyList);
    searchResultList = FragmentCreateUpdatePlanBinding.find(rootView, R.id.searchResultList);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * This is the only factory, since there is no bind(View). The root of fragment_currency must be
   * a LinearLayout or the cast throws ClassCastException. With a null parent, the root gets no
   * layout params from a parent and is not attached.
   */
  public static FragmentCurrencyBinding inflate(LayoutInflater inflater) {
    return new FragmentCurrencyBinding(
        (LinearLayout) inflater.inflate(R.layout.fragment_currency, null, false));
  }
}
