/*
 * Implements ViewBinding without any views; getRoot simply returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemBudgetPlansBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
