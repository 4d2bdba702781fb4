// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Account;
import stubs.backend.Model.Budget;

/** The accounts of a budget (UserApi "account/..."). */
final class AccountRoutes {
    static final String BUDGET = "Budget Accounts", OTHERS = "Investment & Others", LOANS = "Mortgage & Loans";
    /** The account types the app offers, by group. */
    static final Map<String, List<String>> TYPES = Map.of(
            BUDGET, List.of("Cash", "Checking", "Savings", "CreditCard", "e-Wallets", "LineOfCredit"),
            OTHERS, List.of("Investment", "Retirement", "Asset", "Liability"),
            LOANS, List.of("Mortgage", "PersonalLoan", "EducationLoan", "VehicleLoan", "OtherLoans"));

    private final Data data;

    AccountRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST account/", new Route(true, this::add));
        routes.put("POST account/update", new Route(true, this::update));
        routes.put("GET account/getaccountsformobile", new Route(true, this::byGroup));
        routes.put("POST account/getaccountdetails", new Route(true, c -> ok("Account", view(account(c, c.required("accountId"))))));
        routes.put("GET account/transferoptions", new Route(true, this::transferOptions));
        routes.put("POST account/close", new Route(true, this::close));
        routes.put("POST account/reopen", new Route(true, this::reopen));
        routes.put("POST account/reorderaccounts", new Route(true, this::reorder));
    }

    /** AddAccountReq: a new Active account at the end of its type's group; a loan's principal is its opening debt. */
    private Reply add(Call call) {
        Budget b = budget(call, call.str("budgetId"));
        String name = call.required("accountName"), type = call.required("accountType");
        if (group(type) == null) throw fail(422, "Unknown account type: " + type);
        if (data.accountsOf(b.id).stream().anyMatch(a -> a.name.equalsIgnoreCase(name) && a.status.equals("Active"))) {
            throw fail(422, "An account named \u201c" + name + "\u201d already exists");
        }
        Account a = new Account();
        a.id = data.newId();
        a.budgetId = b.id;
        a.name = name;
        a.type = type;
        a.balance = number(call, "accountBalance", 0.0);
        a.notes = call.str("accountNotes");
        if (group(type).equals(LOANS)) {
            a.principal = Math.abs(a.balance);
            a.interestRate = (float) number(call, "interestRate", 0.0);
            a.monthlyEMI = number(call, "monthlyEMI", 0.0);
        }
        a.order = (int) data.accountsOf(b.id).stream().filter(o -> group(o.type).equals(group(type))).count();
        data.accounts.put(a.id, a);
        return ok("Account added", obj("accountId", a.id));
    }

    /** EditAccountReq: the fields sent replace the stored ones (a loan sends its principal, not a balance). */
    private Reply update(Call call) {
        Account a = account(call, call.required("accountId"));
        if (call.str("accountName") != null) a.name = call.required("accountName");
        if (call.str("accountBalance") != null) a.balance = number(call, "accountBalance", a.balance);
        if (call.str("principalAmount") != null) a.principal = number(call, "principalAmount", 0.0);
        if (call.str("interestRate") != null) a.interestRate = (float) number(call, "interestRate", 0.0);
        if (call.str("monthlyEMI") != null) a.monthlyEMI = number(call, "monthlyEMI", 0.0);
        a.notes = call.str("accountNotes");
        return ok("Account updated", obj("accountId", a.id));
    }

    /** ?budgetId=&status=Active|Closed: AccountsByOrder, each group in its saved order. */
    private Reply byGroup(Call call) {
        Budget b = budget(call, call.query.get("budgetId"));
        String status = call.query.getOrDefault("status", "Active");
        Map<String, Object> result = new LinkedHashMap<>();
        for (String g : List.of(BUDGET, OTHERS, LOANS)) {
            result.put(g, data.accountsOf(b.id).stream()
                    .filter(a -> a.status.equals(status) && group(a.type).equals(g))
                    .sorted(Comparator.comparingInt(a -> a.order)).map(AccountRoutes::view).toList());
        }
        result.put("closedAccountsExists", data.accountsOf(b.id).stream().anyMatch(a -> a.status.equals("Closed")));
        return ok("Accounts", result);
    }

    /** ?accountId=: the budget's other open accounts, which can take this one's balance, by group. */
    private Reply transferOptions(Call call) {
        Account from = account(call, call.query.get("accountId"));
        Map<String, Object> result = new LinkedHashMap<>();
        for (String g : List.of(BUDGET, OTHERS, LOANS)) {
            result.put(g.equals(BUDGET) ? "Budget" : g, data.accountsOf(from.budgetId).stream()
                    .filter(a -> a != from && a.status.equals("Active") && group(a.type).equals(g))
                    .sorted(Comparator.comparingInt(a -> a.order))
                    .map(a -> obj("accountId", a.id, "accountName", a.name)).toList());
        }
        return ok("Transfer options", result);
    }

    /** {accountId, accountIdToAdd?}: moves the balance to the other open account when one is named, then closes. */
    private Reply close(Call call) {
        Account a = account(call, call.required("accountId"));
        if (!a.status.equals("Active")) throw fail(422, "The account is already closed");
        String toId = call.str("accountIdToAdd");
        if (toId != null) {
            Account to = account(call, toId);
            if (to == a || !to.budgetId.equals(a.budgetId) || !to.status.equals("Active")) {
                throw fail(422, "The balance can only move to another open account of this budget");
            }
            to.balance += a.balance;
            a.balance = 0;
        }
        a.status = "Closed";
        String message = "Account \u201c" + a.name + "\u201d closed";
        return ok(message, message); // the app reads either
    }

    /** {accountId}: the closed account is open again, last in its group. */
    private Reply reopen(Call call) {
        Account a = account(call, call.required("accountId"));
        if (!a.status.equals("Closed")) throw fail(422, "The account is not closed");
        a.status = "Active";
        a.order = (int) data.accountsOf(a.budgetId).stream().filter(o -> group(o.type).equals(group(a.type))).count();
        return ok("Account reopened", view(a));
    }

    /** ReorderAccountReq: each list gives its group's accounts in their new order (an empty list keeps the group's). */
    private Reply reorder(Call call) {
        Map<String, List<String>> lists = Map.of(BUDGET, call.strings("budgetAccountIds"),
                OTHERS, call.strings("nonBudgetAccountIds"), LOANS, call.strings("mortgageAccountIds"));
        List<Runnable> moves = new ArrayList<>();
        lists.forEach((g, ids) -> {
            for (int i = 0; i < ids.size(); i++) {
                Account a = account(call, ids.get(i));
                if (!group(a.type).equals(g)) throw fail(422, a.name + " is not in " + g);
                int order = i;
                moves.add(() -> a.order = order);
            }
        });
        moves.forEach(Runnable::run);
        return ok("Accounts Rearranged Successfully", obj());
    }

    static String group(String type) {
        return TYPES.entrySet().stream().filter(e -> e.getValue().contains(type)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** response.UserAccounts. */
    static Map<String, Object> view(Account a) {
        return obj("accountId", a.id, "accountName", a.name, "accountType", a.type, "accountCategory", group(a.type),
                "accountBalance", a.balance, "balanceType", a.balance < 0 ? "Negative" : "Positive",
                "principalAmount", a.principal, "interestRate", a.interestRate, "monthlyEMI", a.monthlyEMI,
                "accountNotes", a.notes, "status", a.status);
    }

    /** A budget the caller owns or shares, while its owner's plan is paid: 410 deleted, 409 not theirs, 403 unpaid. */
    Budget budget(Call call, String budgetId) {
        Budget b = budgetId == null ? null : data.budgets.get(budgetId);
        if (b == null) throw fail(410, "Budget deleted:This budget no longer exists.");
        if (!b.ownerId.equals(call.user.id) && !b.memberIds.contains(call.user.id)) {
            throw fail(409, "Access denied:You are no longer a member of this budget.");
        }
        if (!DashboardRoutes.paid(data.subscriptions.get(b.ownerId))) throw fail(403, "Subscription required");
        return b;
    }

    /** An account of a budget the caller may use; 422 for an unknown id. */
    Account account(Call call, String id) {
        Account a = id == null ? null : data.accounts.get(id);
        if (a == null) throw fail(422, "Unknown account");
        budget(call, a.budgetId);
        return a;
    }

    private static double number(Call call, String key, double fallback) {
        String v = call.str(key);
        try {
            return v == null ? fallback : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail(422, key + " must be a number");
        }
    }
}
