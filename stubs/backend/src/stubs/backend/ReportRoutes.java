// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Account;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Category;
import stubs.backend.Model.CategoryGroup;
import stubs.backend.Model.Transaction;

/**
 * The reports (UserApi "reports/..."): spending per category group and category over a period, net
 * worth per month; and a loan's summary ("account/mortgage"). All computed from the stored
 * accounts, categories and transactions.
 */
final class ReportRoutes {
    private final Data data;

    ReportRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST reports/getspendanalysis", new Route(true, this::spendAnalysis));
        routes.put("POST reports/getincomevsexpense", new Route(true, this::netWorth));
        routes.put("POST account/mortgage", new Route(true, this::mortgage));
    }

    /** The request's budget, as the dashboard checks it: 410 gone, 409 not the caller's, 403 unpaid. */
    private Budget budget(Call call) {
        Budget b = data.budgets.get(call.required("budgetId"));
        if (b == null) throw fail(410, "Budget deleted:This budget no longer exists.");
        if (!b.ownerId.equals(call.user.id) && !b.memberIds.contains(call.user.id)) {
            throw fail(409, "Access denied:You are no longer a member of this budget.");
        }
        if (!DashboardRoutes.paid(data.subscriptions.get(b.ownerId))) throw fail(403, "Subscription required");
        return b;
    }

    /**
     * The days a ReportsReq asks for: its timeFrame ("Current Month", "Last Month", "Last 3 Months"
     * and "Last 6 Months" counting this month, "Last Year" the last 12 months, "YTD", "All Dates"),
     * else its startDate/endDate (yyyy-MM-dd or dd/MM/yyyy); with neither, every day up to today.
     * [0] is null for "since the first transaction".
     */
    private LocalDate[] period(Call call) {
        LocalDate today = LocalDate.now();
        YearMonth now = YearMonth.now();
        String frame = call.str("timeFrame");
        if (frame != null) {
            return switch (frame) {
                case "Current Month" -> new LocalDate[] {now.atDay(1), now.atEndOfMonth()};
                case "Last Month" -> new LocalDate[] {now.minusMonths(1).atDay(1), now.minusMonths(1).atEndOfMonth()};
                case "Last 3 Months" -> new LocalDate[] {now.minusMonths(2).atDay(1), now.atEndOfMonth()};
                case "Last 6 Months" -> new LocalDate[] {now.minusMonths(5).atDay(1), now.atEndOfMonth()};
                case "Last Year" -> new LocalDate[] {now.minusMonths(11).atDay(1), now.atEndOfMonth()};
                case "YTD" -> new LocalDate[] {LocalDate.of(today.getYear(), 1, 1), today};
                case "All Dates" -> new LocalDate[] {null, now.atEndOfMonth()};
                default -> throw fail(422, "Unknown timeFrame: " + frame);
            };
        }
        String start = call.str("startDate"), end = call.str("endDate");
        return new LocalDate[] {start == null ? null : day(start), end == null ? now.atEndOfMonth() : day(end)};
    }

    private static LocalDate day(String text) {
        try {
            return text.contains("/") ? LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw fail(422, "Dates are yyyy-MM-dd or dd/MM/yyyy: " + text);
        }
    }

    /** The first month of [b] with a transaction (this month without any). */
    private YearMonth firstMonth(Budget b) {
        return data.transactions.stream().filter(t -> t.budgetId.equals(b.id)).map(t -> YearMonth.from(LocalDate.parse(t.date)))
                .min(YearMonth::compareTo).filter(m -> m.isBefore(YearMonth.now())).orElse(YearMonth.now());
    }

    /**
     * ReportsReq {budgetId, accounts, categories, categoryGroups, timeFrame, startDate, endDate}: the
     * outflows of the period per category group (only the groups and categories asked for, when
     * any are), most spent first: amount (= totalSpent), averageSpent per month of the period,
     * percent of all the spending, and its categories' amounts and shares of the group; only the
     * asked accounts' transactions count, when any accounts are asked for.
     */
    private Reply spendAnalysis(Call call) {
        Budget b = budget(call);
        LocalDate[] p = period(call);
        LocalDate from = p[0] == null ? firstMonth(b).atDay(1) : p[0], to = p[1];
        long months = Math.max(1, ChronoUnit.MONTHS.between(YearMonth.from(from), YearMonth.from(to)) + 1);
        List<String> groupIds = call.strings("categoryGroups"), categoryIds = call.strings("categories"), accountIds = call.strings("accounts");
        List<Map<String, Object>> groups = new ArrayList<>();
        double total = 0;
        for (CategoryGroup g : data.categoryGroups.values()) {
            if (!g.budgetId.equals(b.id) || (!groupIds.isEmpty() && !groupIds.contains(g.id))) continue;
            List<Object[]> spent = new ArrayList<>();
            double groupTotal = 0;
            for (Category c : g.categories) {
                if (!"Outflow".equals(c.directionType) || (!categoryIds.isEmpty() && !categoryIds.contains(c.id))) continue;
                double s = 0;
                for (Transaction t : data.transactions) {
                    LocalDate d = LocalDate.parse(t.date);
                    if (c.id.equals(t.categoryId) && "Outflow".equals(t.directionType) && !d.isBefore(from) && !d.isAfter(to)
                            && (accountIds.isEmpty() || accountIds.contains(t.accountId))) s += t.amount;
                }
                if (s > 0) spent.add(new Object[] {c.name, s});
                groupTotal += s;
            }
            if (groupTotal <= 0) continue;
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Object[] c : spent) categories.add(obj("name", c[0], "amount", c[1], "percent", (double) c[1] * 100 / groupTotal));
            groups.add(obj("id", g.id, "name", g.name, "amount", groupTotal, "totalSpent", groupTotal,
                    "averageSpent", groupTotal / months, "categories", categories));
            total += groupTotal;
        }
        for (Map<String, Object> g : groups) g.put("percent", (double) g.get("amount") * 100 / total);
        groups.sort((x, y) -> Double.compare((double) y.get("amount"), (double) x.get("amount")));
        return ok("Spend analysis", obj("spendAnalysis", obj("finalResult", groups, "totalSpent", total, "averageSpent", total / months)));
    }

    /**
     * ReportsReq: one FinancialRecord per month of the period, oldest first ("MMM-yy"): the open
     * accounts' (or the asked accounts') positive balances as assets, what they owe as liabilities,
     * net worth, and its change from the month before in percent. Balances have no history here,
     * so every month shows today's balances.
     */
    private Reply netWorth(Call call) {
        Budget b = budget(call);
        LocalDate[] p = period(call);
        YearMonth first = p[0] == null ? firstMonth(b) : YearMonth.from(p[0]), last = YearMonth.from(p[1]);
        if (last.isAfter(YearMonth.now())) last = YearMonth.now();
        List<String> accountIds = call.strings("accounts");
        double assets = 0, liabilities = 0;
        for (Account a : data.accountsOf(b.id)) {
            if (!"Active".equals(a.status) || (!accountIds.isEmpty() && !accountIds.contains(a.id))) continue;
            if (a.balance >= 0) assets += a.balance; else liabilities -= a.balance;
        }
        List<Map<String, Object>> records = new ArrayList<>();
        Double before = null;
        for (YearMonth m = first; !m.isAfter(last); m = m.plusMonths(1)) {
            double net = assets - liabilities;
            double change = before == null || before == 0 ? 0 : (net - before) * 100 / Math.abs(before);
            records.add(obj("assets", assets, "liabilities", liabilities, "netWorth", net,
                    "date", m.format(DateTimeFormatter.ofPattern("MMM-yy", Locale.ENGLISH)), "percentageChange", change));
            before = net;
        }
        return ok("Income vs expense", records);
    }

    /**
     * {accountId}: a loan's summary. Its principal and what it still owes (the negative balance)
     * give the principal paid; the remaining schedule pays the monthly EMI on the monthly rate
     * (interest = owed x rate / 12, the rest of the EMI reduces the principal) until nothing is
     * owed: its months, interest, and pay-off date. Payments are not kept here, so the loan's
     * planned pay-off date is the same as the actual one; the interest paid is what the whole
     * principal's schedule would have charged up to what is owed now. An EMI that does not cover
     * the interest never pays off (no dates).
     */
    private Reply mortgage(Call call) {
        Account a = data.accounts.get(call.required("accountId"));
        if (a == null) throw fail(422, "Account not found");
        Budget b = data.budgets.get(a.budgetId);
        if (b == null || (!b.ownerId.equals(call.user.id) && !b.memberIds.contains(call.user.id))) throw fail(409, "Access denied");
        double owed = Math.max(0, -a.balance), principal = a.principal == null ? owed : Math.max(a.principal, owed);
        double rate = a.interestRate == null ? 0 : a.interestRate / 1200.0, emi = a.monthlyEMI == null ? 0 : a.monthlyEMI;
        double[] rest = schedule(owed, rate, emi), whole = schedule(principal, rate, emi);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> summary = new ArrayList<>();
        double left = owed;
        for (int k = 1; !Double.isNaN(rest[0]) && k <= rest[0]; k++) {
            left = Math.max(0, left - (emi - left * rate));
            summary.add(obj("date", today.plusMonths(k).toString(), "outstandingPrincipalBalance", left));
        }
        boolean paysOff = !Double.isNaN(rest[0]);
        return ok("Mortgage summary", obj(
                "emiPaidSummary", summary,
                "cummulativeInterest", paysOff ? rest[1] : null,
                "cummulativePrincipal", owed,
                "outstandingPrincipalAmount", owed,
                "totalAmount", paysOff ? owed + rest[1] : null,
                "monthlyEMI", emi,
                "interestRate", a.interestRate == null ? 0f : a.interestRate,
                "payOffPeriod", paysOff ? rest[0] : null,
                "loanPayOffDate", paysOff ? today.plusMonths((long) rest[0]).toString() : null,
                "actualPayOffDate", paysOff ? today.plusMonths((long) rest[0]).toString() : null,
                "principalPaid", principal - owed,
                "interestPaid", Double.isNaN(whole[1]) || Double.isNaN(rest[1]) ? 0 : whole[1] - rest[1],
                "interestPayable", paysOff ? rest[1] : null,
                "interestPayment", "Monthly"));
    }

    /** [months, interest] to pay [owed] back at [emi] a month on the monthly [rate]; NaN months when it never ends. */
    private static double[] schedule(double owed, double rate, double emi) {
        int months = 0;
        double interest = 0;
        while (owed > 0.005) {
            double i = owed * rate;
            if (emi <= i || months > 1200) return new double[] {Double.NaN, Double.NaN};
            interest += i;
            owed -= emi - i;
            months++;
        }
        return new double[] {months, interest};
    }
}
