/*
 * Implements ViewBinding with no stored views; getRoot always returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemCategoryFilterBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
