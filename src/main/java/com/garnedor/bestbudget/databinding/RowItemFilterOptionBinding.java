package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayoutCompat root and one radio button, both set once.
 */
public final class RowItemFilterOptionBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final RadioButton radioButton;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemFilterOptionBinding(LinearLayoutCompat linearLayoutCompat, RadioButton radioButton) {
        this.rootView = linearLayoutCompat;
        this.radioButton = radioButton;
    }
}
