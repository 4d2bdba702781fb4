// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Account;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Transaction;

/**
 * The transaction register (UserApi "transaction/getbasedonfiltersdatewise", the status changes, reconcile and
 * the bulk update). An account's list holds its own transactions and the transfers into it (as money in). Its
 * balances: working is the accounts' balance, pending the sum of its pending transactions, cleared the rest (cleared
 * and reconciled). Without a status every one is listed (scheduled ones too, which move nothing). Reconciling
 * to a statement balance that differs from the cleared balance adds a cleared adjustment for the difference.
 */
final class RegisterRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private final Data data;
    private final AccountRoutes accounts;
    private final TransactionRoutes transactions;

    RegisterRoutes(Data data) {
        this.data = data;
        this.accounts = new AccountRoutes(data);
        this.transactions = new TransactionRoutes(data);
    }

    void register(Map<String, Route> routes) {
        routes.put("POST transaction/getbasedonfiltersdatewise", new Route(true, this::filtered));
        routes.put("POST transaction/updateaccountrelatedtransactionstatus", new Route(true, this::accountStatus));
        routes.put("POST transaction/reconcileaccount", new Route(true, this::reconcile));
        routes.put("POST transaction/updatemultiple", new Route(true, this::updateMultiple));
    }

    /**
     * FilterTransactionReq: {budgetId?, startDate?, endDate? (dd/MM/yyyy), timeFrame?, directionType[]?, status[]?,
     * accountId[]?, categoryId[]?, payeeId[]?}; the budget is the named one, else the first account's or category's.
     * TransactionResponse: the matches by day (newest first) and the balances of the accounts asked for (all when none).
     */
    private Reply filtered(Call call) {
        List<String> accountIds = call.strings("accountId"), categoryIds = call.strings("categoryId");
        List<String> payeeIds = call.strings("payeeId"), directions = call.strings("directionType");
        List<String> statuses = call.strings("status");
        Budget b = budgetOf(call, accountIds, categoryIds);
        LocalDate[] range = range(call);
        Map<String, List<Object>> days = new TreeMap<>(Comparator.reverseOrder());
        boolean hiddenReconciled = false;
        for (Transaction t : data.transactions) {
            if (!t.budgetId.equals(b.id)) continue;
            boolean incoming = "Transfer".equals(t.directionType) && accountIds.contains(t.payeeId);
            if (!accountIds.isEmpty() && !accountIds.contains(t.accountId) && !incoming) continue;
            LocalDate day = LocalDate.parse(t.date);
            if (day.isBefore(range[0]) || day.isAfter(range[1])) continue;
            if (!categoryIds.isEmpty() && !categoryIds.contains(t.categoryId)) continue;
            if (!payeeIds.isEmpty() && !payeeIds.contains(t.payeeId)) continue;
            if (!directions.isEmpty() && !directions.contains(t.directionType)) continue;
            if (!statuses.isEmpty() && !statuses.contains(t.status)) { // no status: all of them
                hiddenReconciled |= "Reconciled".equals(t.status);
                continue;
            }
            Map<String, Object> row = transactions.view(t);
            row.put("directionType", t.directionType);
            if (incoming && !accountIds.contains(t.accountId)) { // the destination's side of a transfer: money in
                Account from = data.accounts.get(t.accountId);
                row.put("amount", t.amount);
                row.put("payee", " from : " + (from == null ? "" : from.name));
            }
            days.computeIfAbsent(t.date, d -> new ArrayList<>()).add(row);
        }
        List<Object> result = new ArrayList<>();
        days.forEach((day, list) -> result.add(obj("date", day, "transactions", list)));
        double working = 0, pending = 0;
        for (Account a : data.accountsOf(b.id)) {
            if (!accountIds.isEmpty() ? !accountIds.contains(a.id) : !"Active".equals(a.status)) continue;
            working += a.balance;
            pending += pendingOf(a);
        }
        return ok("Transactions", obj("transactionResult", result, "clearedBalance", text(working - pending),
                "pendingBalance", text(pending), "workingBalance", text(working), "isReconciled", hiddenReconciled));
    }

    /** {budgetId, accountId, status}: Cleared clears the account's pending transactions; Reconciled locks its cleared ones. */
    private Reply accountStatus(Call call) {
        Account a = accounts.account(call, call.required("accountId"));
        String status = call.required("status");
        String from = switch (status) {
            case "Cleared" -> "Pending";
            case "Reconciled" -> "Cleared";
            default -> throw fail(422, "Unknown status " + status);
        };
        int n = 0;
        for (Transaction t : data.transactions) {
            if (a.id.equals(t.accountId) && from.equals(t.status)) {
                t.status = status;
                n++;
            }
        }
        String message = n + " transaction(s) " + status.toLowerCase();
        return ok(message, message);
    }

    /** {budgetId, accountId, amount}: the statement balance; a difference from the cleared balance is adjusted. */
    private Reply reconcile(Call call) {
        Account a = accounts.account(call, call.required("accountId"));
        double statement;
        try {
            statement = Double.parseDouble(call.required("amount"));
        } catch (NumberFormatException e) {
            throw fail(422, "amount must be a number");
        }
        double difference = Math.round((statement - (a.balance - pendingOf(a))) * 100) / 100.0;
        if (difference != 0) {
            Transaction t = new Transaction();
            t.id = data.newId();
            t.budgetId = a.budgetId;
            t.accountId = a.id;
            t.createdAt = java.time.Instant.now().toString();
            t.date = LocalDate.now().toString();
            t.directionType = difference > 0 ? "Inflow" : "Outflow";
            t.amount = Math.abs(difference);
            t.memo = "Reconciliation balance adjustment";
            t.status = "Cleared";
            transactions.apply(t, 1);
            data.transactions.add(t);
        }
        return ok("Account reconciled", obj("accountId", a.id, "adjustment", difference));
    }

    /** {transactionIds, status}: Cleared or Pending sets each one's status (a reconciled one stays); Reverted deletes them. */
    private Reply updateMultiple(Call call) {
        List<String> ids = call.strings("transactionIds");
        String status = call.required("status");
        if (ids.isEmpty()) throw fail(422, "transactionIds is required");
        if (!List.of("Cleared", "Pending", "Reverted").contains(status)) throw fail(422, "Unknown status " + status);
        for (String id : ids) {
            Transaction t = transactions.transaction(call, id);
            if ("Reverted".equals(status)) {
                transactions.apply(t, -1);
                data.transactions.remove(t);
            } else if (!"Reconciled".equals(t.status) && !"Scheduled".equals(t.status)) {
                t.status = status;
            }
        }
        String message = "Reverted".equals(status) ? "Transactions deleted" : "Transactions updated";
        return ok(message, message);
    }

    // --- helpers ---

    private Budget budgetOf(Call call, List<String> accountIds, List<String> categoryIds) {
        if (call.str("budgetId") != null) return accounts.budget(call, call.str("budgetId"));
        if (!accountIds.isEmpty()) return accounts.budget(call, accounts.account(call, accountIds.get(0)).budgetId);
        if (!categoryIds.isEmpty()) {
            String groupId = data.categoryGroups.values().stream().flatMap(g -> g.categories.stream())
                    .filter(c -> c.id.equals(categoryIds.get(0))).map(c -> c.groupId).findFirst()
                    .orElseThrow(() -> fail(422, "Unknown category: " + categoryIds.get(0)));
            return accounts.budget(call, data.categoryGroups.get(groupId).budgetId);
        }
        // All transactions: the caller's budgets' (the one they own, else the first shared with them).
        return data.budgets.values().stream()
                .filter(x -> x.ownerId.equals(call.user.id) || x.memberIds.contains(call.user.id))
                .findFirst().map(x -> accounts.budget(call, x.id)).orElseThrow(() -> fail(410, "Budget deleted:No budget"));
    }

    /** [start, end] from startDate/endDate, else the timeFrame ("Current Month".."YTD", "All Dates"), else all. */
    private static LocalDate[] range(Call call) {
        LocalDate today = LocalDate.now();
        if (call.str("startDate") != null || call.str("endDate") != null) {
            return new LocalDate[] {
                    call.str("startDate") == null ? LocalDate.MIN : LocalDate.parse(call.str("startDate"), DAY),
                    call.str("endDate") == null ? LocalDate.MAX : LocalDate.parse(call.str("endDate"), DAY)};
        }
        LocalDate month = today.withDayOfMonth(1);
        String frame = call.str("timeFrame");
        return switch (frame == null ? "All Dates" : frame) {
            case "Current Month" -> new LocalDate[] {month, month.plusMonths(1).minusDays(1)};
            case "Last Month" -> new LocalDate[] {month.minusMonths(1), month.minusDays(1)};
            case "Last 3 Months" -> new LocalDate[] {month.minusMonths(3), month.minusDays(1)};
            case "Last 6 Months" -> new LocalDate[] {month.minusMonths(6), month.minusDays(1)};
            case "Last Year" -> new LocalDate[] {today.minusYears(1).withDayOfYear(1), today.withDayOfYear(1).minusDays(1)};
            case "YTD" -> new LocalDate[] {today.withDayOfYear(1), today};
            default -> new LocalDate[] {LocalDate.MIN, LocalDate.MAX};
        };
    }

    /** What the account's pending transactions add to its balance (money in positive). */
    private double pendingOf(Account a) {
        double sum = 0;
        for (Transaction t : data.transactions) {
            if (!"Pending".equals(t.status)) continue;
            if (a.id.equals(t.accountId)) sum += "Inflow".equals(t.directionType) ? t.amount : -t.amount;
            else if ("Transfer".equals(t.directionType) && a.id.equals(t.payeeId)) sum += t.amount;
        }
        return sum;
    }

    private static String text(double amount) {
        return String.valueOf(Math.round(amount * 100) / 100.0);
    }
}
