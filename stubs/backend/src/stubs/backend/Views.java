// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.obj;

import java.util.List;
import java.util.Map;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Subscription;
import stubs.backend.Model.User;

/** Turns stored records into the JSON shapes the app's Gson models read (their @SerializedName keys). */
final class Views {
    private Views() {}

    /** response.UserData (class missing in the app; fields as its callers read them). */
    static Map<String, Object> userData(User u) {
        return obj("userId", u.id, "email", u.email, "displayName", u.displayName,
                "isFirstTimeUser", u.isFirstTimeUser, "currency", u.currency,
                "dateFormat", u.dateFormat, "numberFormat", u.numberFormat);
    }

    /** response.UserDataModel (class missing): what a login returns. */
    static Map<String, Object> userDataModel(Data data, User u, String token) {
        return obj("user", userData(u), "token", token, "budgetGroup", budgetGroup(data, u.id),
                "subscription", subscription(data.subscriptions.get(u.id)));
    }

    /** SubscriptionsDTO: userId, status, userRole; expiry, prices, plan ids and token once purchased. */
    static Map<String, Object> subscription(Subscription s) {
        return obj("userId", s.userId, "status", s.status, "userRole", s.userRole,
                "subscriptionId", s.subscriptionId, "basePlanId", s.basePlanId, "expiry", s.expiry,
                "recurring_frequency", s.recurringFrequency, "purchaseToken", s.purchaseToken,
                "priceCurrencyCode", s.priceCurrencyCode, "priceAmountMicros", s.priceAmountMicros);
    }

    /** budget.BudgetGroup as the caller's own view: yourBudgetPlans / sharedWithYou. */
    static Map<String, Object> budgetGroup(Data data, String userId) {
        return obj("yourBudgetPlans", budgetDtos(data, data.budgetsOwnedBy(userId)),
                "sharedWithYou", budgetDtos(data, data.budgetsSharedWith(userId)));
    }

    static List<Map<String, Object>> budgetDtos(Data data, List<Budget> budgets) {
        return budgets.stream().map(b -> budgetDto(data, b)).toList();
    }

    /** budget.BudgetDTO. memberCount counts the members besides the owner (0 shows "None"). */
    static Map<String, Object> budgetDto(Data data, Budget b) {
        User owner = data.users.get(b.ownerId);
        return obj("budgetId", b.id, "budgetName", b.name, "currency", b.currency,
                "dateFormat", b.dateFormat, "numberFormat", b.numberFormat,
                "accessLevel", b.memberIds.isEmpty() ? "PRIVATE" : "SHARED",
                "ownerId", b.ownerId, "ownerName", owner.displayName != null ? owner.displayName : owner.email,
                "memberCount", b.memberIds.size());
    }
}
