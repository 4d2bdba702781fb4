/*
 * Forwards every click to PlaidInput.a along with the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.plaid.internal.core.ui_components.PlaidInput;

public final class InputClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PlaidInput.a(v);
    }
}
