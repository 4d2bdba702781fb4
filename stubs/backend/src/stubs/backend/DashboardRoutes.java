// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Category;
import stubs.backend.Model.CategoryGroup;
import stubs.backend.Model.Subscription;

/** The dashboard of a budget (UserApi "dashboard/..."). */
final class DashboardRoutes {
    private final Data data;

    private final TransactionRoutes transactions;

    DashboardRoutes(Data data) {
        this.data = data;
        this.transactions = new TransactionRoutes(data);
    }

    void register(Map<String, Route> routes) {
        routes.put("GET dashboard/getdashboardmobile", new Route(true, this::dashboard));
    }

    /**
     * ?budgetId=: DashboardStats of the current month for a budget the caller owns or shares, while
     * its owner's plan is paid (else 403). A budget that no longer exists answers 410, one the
     * caller has no part in 409. Everything is summed from what the budget holds: allocated and spent
     * from its (outflow) categories' allocations and transactions of the month, available to budget
     * from the inflows and allocations up to the month, assets and liabilities from its open
     * accounts' signed balances. Allocations list the groups (and their categories) with money
     * allocated this month, each with its share of the allocated (0-100); the top spent categories
     * and payees are the month's spending (outflows, by category and by payee), most first.
     * Upcoming: the budget's scheduled transactions from today to the month's end, by day (earliest
     * first), each as the transaction lists show it. Insights: money left to budget (global
     * allocation) and overspent categories.
     */
    private Reply dashboard(Call call) {
        Budget b = data.budgets.get(call.query.get("budgetId"));
        if (b == null) throw fail(410, "Budget deleted:This budget no longer exists.");
        if (!b.ownerId.equals(call.user.id) && !b.memberIds.contains(call.user.id)) {
            throw fail(409, "Access denied:You are no longer a member of this budget.");
        }
        if (!paid(data.subscriptions.get(b.ownerId))) throw fail(403, "Subscription required");
        YearMonth month = YearMonth.now();
        double allocated = 0, spent = 0, assets = 0, liabilities = 0, allocatedUpToMonth = 0;
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> topCategories = new ArrayList<>();
        int overspent = 0;
        for (CategoryGroup g : data.categoryGroups.values()) {
            if (!g.budgetId.equals(b.id)) continue;
            double groupAllocated = 0;
            List<Object[]> categories = new ArrayList<>();
            for (Category c : g.categories) {
                Map<String, Double> byMonth = data.allocations.getOrDefault(c.id, Map.of());
                for (Map.Entry<String, Double> a : byMonth.entrySet()) {
                    if (!YearMonth.parse(a.getKey()).isAfter(month)) allocatedUpToMonth += a.getValue();
                }
                if ("Inflow".equals(c.directionType)) continue;
                double a = byMonth.getOrDefault(month.toString(), 0.0), s = spent(c.id, month);
                groupAllocated += a;
                spent += s;
                if (s > a) overspent++;
                if (a > 0) categories.add(new Object[] {c.name, a});
                if (s > 0) topCategories.add(obj("categoryId", c.id, "categoryName", c.name, "amountAllocated", a,
                        "amountSpent", s, "percent", a > 0 ? s * 100 / a : 100.0));
            }
            allocated += groupAllocated;
            if (groupAllocated <= 0) continue;
            List<Map<String, Object>> shares = new ArrayList<>();
            for (Object[] c : categories) {
                shares.add(obj("name", c[0], "amountAllocated", c[1], "percent", (double) c[1] * 100 / groupAllocated));
            }
            groups.add(obj("id", g.id, "name", g.name, "amountAllocated", groupAllocated, "categories", shares));
        }
        for (Map<String, Object> g : groups) g.put("percent", (double) g.get("amountAllocated") * 100 / allocated);
        topCategories.sort(Comparator.comparingDouble((Map<String, Object> c) -> (double) c.get("amountSpent")).reversed());
        Map<Model.Payee, Double> byPayee = new LinkedHashMap<>();
        for (Model.Transaction t : data.transactions) {
            Model.Payee p = t.payeeId == null ? null : data.payees.get(t.payeeId);
            if (p != null && t.budgetId.equals(b.id) && "Outflow".equals(t.directionType)
                    && YearMonth.from(LocalDate.parse(t.date)).equals(month)) byPayee.merge(p, t.amount, Double::sum);
        }
        List<Map<String, Object>> topPayees = new ArrayList<>();
        byPayee.forEach((p, s) -> topPayees.add(obj("payeeId", p.id, "payeeName", p.name, "amountSpent", s)));
        topPayees.sort(Comparator.comparingDouble((Map<String, Object> p) -> (double) p.get("amountSpent")).reversed());
        for (Model.Account a : data.accountsOf(b.id)) {
            if (!"Active".equals(a.status)) continue;
            if (a.balance >= 0) assets += a.balance; else liabilities -= a.balance;
        }
        double income = data.transactions.stream().filter(t -> t.budgetId.equals(b.id) && "Inflow".equals(t.directionType)
                && !YearMonth.from(LocalDate.parse(t.date)).isAfter(month)).mapToDouble(t -> t.amount).sum();
        double availableToBudget = income - allocatedUpToMonth;
        List<Map<String, Object>> insights = new ArrayList<>();
        if (availableToBudget > 0) {
            insights.add(obj("insight", String.format(Locale.US, "You have \u20b9%,.2f left to budget this month", availableToBudget),
                    "colorCode", "#43A047", "action", "global_allocation", "actionId", null));
        }
        if (overspent > 0) {
            insights.add(obj("insight", overspent + (overspent == 1 ? " category is" : " categories are") + " overspent this month",
                    "colorCode", "#E53935", "action", "over_spent_categories", "actionId", null));
        }
        Map<String, Object> summary = obj(
                "availableToSpend", allocated,
                "totalAllocations", allocated,
                "availableToBudget", availableToBudget,
                "spentAlready", spent,
                "leftToSpend", allocated - spent,
                "totalAssets", assets,
                "totalLiabilities", liabilities,
                "netWorth", assets - liabilities,
                "insights", insights);
        return ok("Dashboard", obj(
                "topCharts", obj("top_spent_categories", topCategories, "top_spent_payees", topPayees),
                "allocations", obj("allocated", allocated, "categoryGroups", groups),
                "summary", summary,
                "upcoming", upcoming(b, month)));
    }

    /**
     * The budget's scheduled transactions from today to the end of [month]: [{date, transactions}] by day. A
     * repeating one is due on its scheduled day and every period after it (a weekly one each week of the month).
     */
    private List<Map<String, Object>> upcoming(Budget b, YearMonth month) {
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Model.Transaction t : data.transactions) {
            if (!t.budgetId.equals(b.id) || !"Scheduled".equals(t.status)) continue;
            for (LocalDate day = LocalDate.parse(t.date); !day.isAfter(month.atEndOfMonth());
                    day = t.repeatFrequency == null ? month.atEndOfMonth().plusDays(1) : day.plus(TransactionRoutes.REPEAT.get(t.repeatFrequency))) {
                if (day.isBefore(LocalDate.now())) continue;
                Map<String, Object> due = transactions.view(t);
                due.put("transactionDate", day.toString());
                byDay.computeIfAbsent(day.toString(), d -> new ArrayList<>()).add(due);
            }
        }
        List<Map<String, Object>> days = new ArrayList<>();
        byDay.forEach((day, list) -> days.add(obj("date", day, "transactions", list)));
        return days;
    }

    /** What a category's outflows of [month] add up to. */
    private double spent(String categoryId, YearMonth month) {
        return data.transactions.stream().filter(t -> categoryId.equals(t.categoryId) && "Outflow".equals(t.directionType)
                && YearMonth.from(LocalDate.parse(t.date)).equals(month)).mapToDouble(t -> t.amount).sum();
    }

    /** A plan is paid while it is active or in its free trial and not past its period's end. */
    static boolean paid(Subscription s) {
        return s != null && Set.of("active", "free_trial").contains(s.status)
                && (s.expiry == null || ZonedDateTime.parse(s.expiry).isAfter(ZonedDateTime.now()));
    }
}
