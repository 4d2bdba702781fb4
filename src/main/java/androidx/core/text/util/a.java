/*
 * Static accessors that pull typed Parcelable values out of argument bundles, saved-state bundles
 * and intents, each bound to one fixed key and one expected class. Two further helpers return enum
 * ordinals of ICU hour cycles. Every lookup uses the class-checked overload, so a missing key or a
 * value of another type yields null rather than a ClassCastException. Callers receive a plain
 * Object they must cast themselves.
 */
package androidx.core.text.util;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;

import com.garnedor.bestbudget.core.data.models.UserRole;
import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity;
import com.garnedor.bestbudget.data.model.response.CategoryData;
import com.garnedor.bestbudget.data.model.response.OverSpentCategory;
import com.garnedor.bestbudget.data.model.response.PayeesData;
import com.garnedor.bestbudget.data.model.response.Transactions;
import com.garnedor.bestbudget.data.model.response.UserAccounts;
import com.garnedor.bestbudget.utils.userPref.UserCurrency;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain;
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionArgs;
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.CategoryOrGroupAction;
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportFilterType;
import com.garnedor.bestbudget.view.fragment.report.features.filter.presentation.ReportsFilterData;
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction;
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.FilterData;

public abstract class a {
    /**
     * Reads the role stored under "userDetails"; z reads a different key and accepts only the
     * Organizer subtype, so a role of another subtype stored there comes back null.
     */
    public static Object A(Bundle arguments) {
        return arguments.getParcelable("userDetails", UserRole.class);
    }

    public static Object z(Bundle bundle) {
        return bundle.getParcelable("userRole", UserRole.Organizer.class);
    }

    public static Object g(Bundle arguments) {
        return arguments.getParcelable("accountParcel", UserAccounts.class);
    }

    public static Object m(Bundle arguments) {
        return arguments.getParcelable("filterBundle", ReportsFilterData.class);
    }

    public static Object n(Bundle arguments) {
        return arguments.getParcelable("filterType", ReportFilterType.class);
    }

    /**
     * Reads from the intent's extras rather than a bundle, and the stored value must be a
     * Messenger.
     */
    public static Object k(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * Returns the constant's declaration position in HourCycle, not an hour count, so comparing it
     * with the result of a only shows which constant is declared first.
     */
    public static int i() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static Object t(Bundle arguments) {
        return arguments.getParcelable("currencyParcel", UserCurrency.class);
    }

    /**
     * The "category" key is shared with w, so the class argument decides the result: a bundle
     * holding an OverSpentCategory under this key returns null here.
     */
    public static Object u(Bundle arguments) {
        return arguments.getParcelable("category", CategoryData.class);
    }

    public static Object l(Bundle arguments) {
        return arguments.getParcelable("budgetParcel", BudgetEntity.class);
    }

    public static Object o(Bundle arguments) {
        return arguments.getParcelable("transactionParcel", Transactions.class);
    }

    public static Object w(Bundle bundle) {
        return bundle.getParcelable("category", OverSpentCategory.class);
    }

    public static Object f(Intent intent) {
        return intent.getParcelableExtra("switch_parcel", SwitchSubscriptionArgs.class);
    }

    public static Object y(Bundle arguments) {
        return arguments.getParcelable("deviceDomain", DeviceDomain.class);
    }

    public static Object v(Bundle bundle) {
        return bundle.getParcelable("categoryOrGroupAction", CategoryOrGroupAction.class);
    }

    public static Object p(Bundle bundle) {
        return bundle.getParcelable("transactionFilter", FilterData.class);
    }

    public static Object q(Bundle bundle) {
        return bundle.getParcelable("DISABLE_ACCOUNT_SELECTION", FilterOptionTransaction.class);
    }

    /**
     * Asking for the base Parcelable type accepts any parcelable stored under "super_state"
     * without a narrower type check.
     */
    public static Object r(Bundle bundle) {
        return bundle.getParcelable("super_state", Parcelable.class);
    }

    public static Object x(Bundle arguments) {
        return arguments.getParcelable("payeesData", PayeesData.class);
    }

    /**
     * The key is a fully qualified constant string, and a value that is not a Uri makes this
     * return null.
     */
    public static Object s(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
