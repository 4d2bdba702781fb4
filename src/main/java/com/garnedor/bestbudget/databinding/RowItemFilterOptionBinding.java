/*
 * Binds a filter option row. bind checks for the radioButton child and wraps it with its
 * LinearLayoutCompat root, throwing with the id's name when the child is absent.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class RowItemFilterOptionBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final RadioButton radioButton;
    /** The name AdapterFilter uses for radioButton. */
    public final RadioButton optionButton;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemFilterOptionBinding(LinearLayoutCompat linearLayoutCompat, RadioButton radioButton) {
        this.rootView = linearLayoutCompat;
        this.radioButton = radioButton;
        // Both fields refer to the same RadioButton, so a change made through either one is seen
        // through the other.
        this.optionButton = radioButton;
    }

    public static RowItemFilterOptionBinding bind(View view) {
        // Only this one child is required. The root must be a LinearLayoutCompat, or the cast
        // below fails.
        RadioButton radioButton = androidx.viewbinding.ViewBindings.findChildViewById(view, com.garnedor.bestbudget.R.id.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.garnedor.bestbudget.R.id.radioButton));
        }
        return new RowItemFilterOptionBinding((LinearLayoutCompat) view, radioButton);
    }
}
