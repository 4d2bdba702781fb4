/*
 * Click listener that passes its stored callback and the clicked view to one of two
 * PlaidNavigationBar handlers, chosen by a fixed integer set at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.plaid.internal.core.ui_components.PlaidNavigationBar;

import kotlin.jvm.functions.Function1;

public final class NavigationClickListener implements View.OnClickListener {
    public final Function1 callback;

    // Selects which navigation bar handler receives the click.
    public final int type;

    public NavigationClickListener(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to a, and every other value, including negatives, goes to b.
        switch (this.type) {
            case 0:
                PlaidNavigationBar.a(this.callback, view);
                break;
            default:
                PlaidNavigationBar.b(this.callback, view);
                break;
        }
    }
}
