// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.ok;

import static stubs.backend.Api.obj;

import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Budget;
import stubs.backend.Model.User;

/**
 * Budget plans (UserApi "budget/..."), who a plan is shared with (user/fetchsamegroupusers) and the
 * user-level formats of the budget settings (user/updateuser).
 */
final class BudgetRoutes {
    /** The codes UserCurrency knows, and the display names of UserDateFormat and UserNumberFormat. */
    static final List<String> CURRENCIES = List.of("AED", "BDT", "EUR", "GBP", "HKD", "ILS", "INR",
            "LKR", "MVR", "MYR", "NPR", "PHP", "PKR", "SGD", "USD");
    static final List<String> DATE_FORMATS = List.of("DD/MM/YYYY", "MM/DD/YYYY", "YYYY/MM/DD");
    static final List<String> NUMBER_FORMATS = List.of("Comma Separation",
            "Comma Separation Without Grouping", "Period Separation");

    private final Data data;

    BudgetRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST budget/getbudgets", new Route(true, this::getBudgets));
        routes.put("POST budget/createnewbudget", new Route(true, this::createBudget));
        routes.put("POST budget/updatebudgetrecord", new Route(true, this::updateBudget));
        routes.put("POST budget/deletebudget", new Route(true, this::deleteBudget));
        routes.put("POST budget/transferbudgetownership", new Route(true, this::transferOwnership));
        routes.put("POST user/fetchsamegroupusers", new Route(true, this::sameGroupUsers));
        routes.put("POST user/updateuser", new Route(true, this::updateUser));
    }

    /** {userId}: the caller's own and shared budgets as BudgetGroup, or those of a user of the caller's group (the clique's member details). */
    private Reply getBudgets(Call call) {
        String target = call.str("userId");
        if (target != null && !target.equals(call.user.id) && GroupRoutes.sameGroup(data, call.user.id, target)) {
            return ok("Budgets fetched", Views.budgetGroup(data, target));
        }
        return ok("Budgets fetched", Views.budgetGroup(data, call.ownUserId()));
    }

    /**
     * CreateBudgetReq {userId, numberFormat, dateFormat, currency, sharedWith, budgetName, deviceId}.
     * The caller owns the new budget; missing formats take the app's fallbacks. Answers BudgetDTO.
     */
    private Reply createBudget(Call call) {
        Budget b = new Budget();
        b.id = data.newId();
        b.ownerId = call.ownUserId();
        b.name = call.required("budgetName");
        b.currency = oneOf(call, "currency", CURRENCIES, "USD");
        b.dateFormat = oneOf(call, "dateFormat", DATE_FORMATS, "DD/MM/YYYY");
        b.numberFormat = oneOf(call, "numberFormat", NUMBER_FORMATS, "Comma Separation");
        for (String memberId : call.strings("sharedWith")) {
            if (!data.users.containsKey(memberId) || memberId.equals(b.ownerId)) {
                throw fail(422, "Unknown member: " + memberId);
            }
            if (!b.memberIds.contains(memberId)) b.memberIds.add(memberId);
        }
        data.budgets.put(b.id, b);
        data.addDefaultCategoryGroups(b.id);
        return ok("Budget created", Views.budgetDto(data, b));
    }

    /**
     * UpdateBudgetReq {userId, budgetId, numberFormat?, dateFormat?, currency?, sharedWith?,
     * budgetName?, deviceId?}: missing fields stay as they are. Owner and members may edit the plan;
     * only the owner chooses whom it is shared with. Answers the updated BudgetDTO.
     */
    private Reply updateBudget(Call call) {
        String me = call.ownUserId();
        Budget b = accessible(call.required("budgetId"), me);
        if (call.str("budgetName") != null) b.name = call.required("budgetName");
        if (call.str("currency") != null) b.currency = oneOf(call, "currency", CURRENCIES, b.currency);
        if (call.str("dateFormat") != null) b.dateFormat = oneOf(call, "dateFormat", DATE_FORMATS, b.dateFormat);
        if (call.str("numberFormat") != null) b.numberFormat = oneOf(call, "numberFormat", NUMBER_FORMATS, b.numberFormat);
        if (call.body.has("sharedWith") && !call.body.get("sharedWith").isJsonNull()) {
            if (!b.ownerId.equals(me)) throw fail(422, "Only the owner can choose whom the plan is shared with");
            List<String> members = call.strings("sharedWith");
            for (String id : members) {
                if (!data.users.containsKey(id) || id.equals(me)) throw fail(422, "Unknown member: " + id);
            }
            b.memberIds.clear();
            members.stream().distinct().forEach(b.memberIds::add);
        }
        return ok("Budget updated", Views.budgetDto(data, b));
    }

    /** {budgetId, userId}: only the owner deletes a plan; its members lose it with it. */
    private Reply deleteBudget(Call call) {
        String me = call.ownUserId();
        Budget b = accessible(call.required("budgetId"), me);
        if (!b.ownerId.equals(me)) throw fail(422, "Only the owner can delete this budget");
        data.budgets.remove(b.id);
        data.categoryGroups.values().removeIf(g -> g.budgetId.equals(b.id));
        return ok("Budget " + b.name + " deleted", obj("budgetId", b.id));
    }

    /**
     * {budgetId, userId, newUserId}: the owner hands the plan to a user of their group; the old
     * owner keeps it as a member.
     */
    private Reply transferOwnership(Call call) {
        String me = call.ownUserId();
        Budget b = accessible(call.required("budgetId"), me);
        String newOwner = call.required("newUserId");
        if (!b.ownerId.equals(me)) throw fail(422, "Only the owner can transfer this budget");
        if (!groupOf(me).contains(newOwner)) throw fail(422, "The new owner must be a member of your group");
        b.ownerId = newOwner;
        b.memberIds.remove(newOwner);
        b.memberIds.add(me);
        return ok("Ownership of " + b.name + " transferred to " + name(data.users.get(newOwner)), obj("budgetId", b.id));
    }

    /**
     * {budgetId, userId}: BudgetProfileDTO {ownerId, ownerName, ownerEmail, members:[{name, email,
     * memberId, hasAccess}]}: the plan's owner and the users of the owner's group, hasAccess telling
     * whom the plan is shared with. An empty budgetId (a plan not created yet) is the caller's own.
     */
    private Reply sameGroupUsers(Call call) {
        String me = call.ownUserId();
        String budgetId = call.str("budgetId");
        Budget b = budgetId == null || budgetId.isEmpty() ? null : accessible(budgetId, me);
        User owner = data.users.get(b == null ? me : b.ownerId);
        List<Map<String, Object>> members = groupOf(owner.id).stream().map(data.users::get)
                .map(u -> obj("name", name(u), "email", u.email, "memberId", u.id,
                        "hasAccess", b != null && b.memberIds.contains(u.id)))
                .toList();
        return ok("Group users", obj("ownerId", owner.id, "ownerName", name(owner),
                "ownerEmail", owner.email, "members", members));
    }

    /**
     * UpdateUserDataReq {userId, displayName?, currency?, dateFormat?, numberFormat?}: the user's
     * own preferences; missing fields stay. A currency is given by code or as "Name (CODE)".
     */
    private Reply updateUser(Call call) {
        call.ownUserId();
        User u = call.user;
        if (call.str("displayName") != null) u.displayName = call.required("displayName");
        String currency = call.str("currency");
        if (currency != null) {
            String code = currency.matches(".*\\([A-Z]{3}\\)") ? currency.substring(currency.length() - 4, currency.length() - 1) : currency;
            if (!CURRENCIES.contains(code)) throw fail(422, "Unsupported currency: " + currency);
            u.currency = code;
        }
        if (call.str("dateFormat") != null) u.dateFormat = oneOf(call, "dateFormat", DATE_FORMATS, u.dateFormat);
        if (call.str("numberFormat") != null) u.numberFormat = oneOf(call, "numberFormat", NUMBER_FORMATS, u.numberFormat);
        return ok("Budget settings updated", Views.userData(u));
    }

    /** The plan, if the user owns it or it is shared with them: 410 once deleted, else 409. */
    private Budget accessible(String budgetId, String userId) {
        Budget b = data.budgets.get(budgetId);
        if (b == null) throw fail(410, "This budget has been deleted");
        if (!b.ownerId.equals(userId) && !b.memberIds.contains(userId)) throw fail(409, "You have no access to this budget");
        return b;
    }

    /** Everyone the owner's plans are shared with, each once (the owner's group). */
    private List<String> groupOf(String ownerId) {
        return data.budgetsOwnedBy(ownerId).stream().flatMap(x -> x.memberIds.stream()).distinct().toList();
    }

    private static String name(User u) { return u.displayName != null ? u.displayName : u.email; }

    private static String oneOf(Call call, String key, List<String> allowed, String fallback) {
        String value = call.str(key);
        if (value == null || value.isBlank()) return fallback;
        if (!allowed.contains(value)) throw fail(422, "Unsupported " + key + ": " + value);
        return value;
    }
}
