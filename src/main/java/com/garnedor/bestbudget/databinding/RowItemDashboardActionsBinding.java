/*
 * Implements ViewBinding without views; getRoot returns null each time.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemDashboardActionsBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
