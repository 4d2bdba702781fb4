package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayoutCompat root and a title text view. Both are final and assigned once.
 */
public final class RowItemCategoryGroupSwitchBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView textTitle;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemCategoryGroupSwitchBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayoutCompat;
        this.textTitle = appCompatTextView;
    }
}
