// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.ok;

import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Budget;

/** Budget plans (UserApi "budget/..."). */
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
    }

    /** {userId}: the caller's own and shared budgets as BudgetGroup (other users' need groups, later). */
    private Reply getBudgets(Call call) {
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

    private static String oneOf(Call call, String key, List<String> allowed, String fallback) {
        String value = call.str(key);
        if (value == null || value.isBlank()) return fallback;
        if (!allowed.contains(value)) throw fail(422, "Unsupported " + key + ": " + value);
        return value;
    }
}
