// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Failure;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Account;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Category;
import stubs.backend.Model.CategoryGroup;
import stubs.backend.Model.Payee;
import stubs.backend.Model.Transaction;

/**
 * Entering transactions (UserApi "transaction/..." and the pickers' "account/getaccountslistfortransactions",
 * "payee/getpayeeoptions"). An expense takes its amount out of its account and counts as its category's
 * activity; an income adds to its account and to Available to budget (or, given to a spending category, gives
 * back to that category); a transfer moves money from its account to the account named as its payee, and a
 * categorised one (out of the budget) counts as that category's activity. A loan payment of type EMI also lowers
 * the loan's principal. A repeating transaction also lists its next occurrence as Scheduled, which moves nothing
 * until it happens. Requests carry dates as dd/MM/yyyy; answers as yyyy-MM-dd.
 */
final class TransactionRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final Map<String, Period> REPEAT = Map.of("Daily", Period.ofDays(1), "Weekly", Period.ofWeeks(1),
            "Monthly", Period.ofMonths(1), "Quarterly", Period.ofMonths(3), "Half-Yearly", Period.ofMonths(6),
            "Yearly", Period.ofYears(1));
    private final Data data;
    private final AccountRoutes accounts;

    TransactionRoutes(Data data) {
        this.data = data;
        this.accounts = new AccountRoutes(data);
    }

    void register(Map<String, Route> routes) {
        routes.put("POST transaction/", new Route(true, this::create));
        routes.put("POST transaction/update", new Route(true, this::update));
        routes.put("POST transaction/updatescheduledtransaction", new Route(true, this::updateScheduled));
        routes.put("POST transaction/delete", new Route(true, this::delete));
        routes.put("POST transaction/gettransactionbyid", new Route(true, c -> ok("Transaction", view(transaction(c, c.required("transactionId"))))));
        routes.put("POST transaction/getrecenttransaction", new Route(true, this::recent));
        routes.put("POST account/getaccountslistfortransactions", new Route(true, this::accountOptions));
        routes.put("POST payee/getpayeeoptions", new Route(true, this::payeeOptions));
    }

    /**
     * AddTransactionReq: a new transaction. An income to a category other than Available to budget is answered
     * with body status 422 and both category ids, unless categoryVerified says the user meant it.
     */
    private Reply create(Call call) {
        Budget b = accounts.budget(call, call.required("budgetId"));
        Transaction t = new Transaction();
        t.id = data.newId();
        t.budgetId = b.id;
        t.createdAt = java.time.Instant.now().toString();
        read(call, b, t);
        if ("Inflow".equals(t.directionType) && t.categoryId != null) {
            Category available = availableToBudget(b);
            if (available != null && !available.id.equals(t.categoryId) && !call.flag("categoryVerified")) {
                Failure f = Api.failInBody(422, "This income is not going to Available to budget");
                f.result = obj("availableToSpendCategoryId", available.id, "selectedCategoryId", t.categoryId);
                throw f;
            }
        }
        apply(t, 1);
        data.transactions.add(t);
        if (t.repeatFrequency != null) data.transactions.add(nextOccurrence(t));
        return ok(t.repeatFrequency == null ? "Transaction added" : "Recurring transaction added",
                obj("selectedCategoryId", t.categoryId));
    }

    /**
     * AddTransactionReq with transactionId: changed in place and rebalanced; a reconciled one stays reconciled. The
     * forms send a status or repeat only when the user changes it: one the request lacks keeps the stored value.
     */
    private Reply update(Call call) {
        Transaction t = transaction(call, call.required("transactionId"));
        String status = t.status, repeat = t.repeatFrequency;
        apply(t, -1);
        read(call, accounts.budget(call, t.budgetId), t);
        if ("Reconciled".equals(status) || call.str("status") == null) t.status = status;
        if (call.str("repeatFrequency") == null) t.repeatFrequency = repeat;
        apply(t, 1);
        return ok("Transaction updated", obj("transactionId", t.id));
    }

    /** AddTransactionReq of a scheduled transaction: the series' next occurrence changes (it stays Scheduled; as in update, a repeat the request lacks stays). */
    private Reply updateScheduled(Call call) {
        Transaction t = transaction(call, call.required("transactionId"));
        if (!"Scheduled".equals(t.status)) throw fail(422, "Not a scheduled transaction");
        String repeat = t.repeatFrequency;
        read(call, accounts.budget(call, t.budgetId), t);
        t.status = "Scheduled";
        if (call.str("repeatFrequency") == null) t.repeatFrequency = repeat;
        return ok("Scheduled transaction updated", "Scheduled transaction updated");
    }

    /** {transactionId}: removed and its amounts moved back (both legs of a transfer). */
    private Reply delete(Call call) {
        Transaction t = transaction(call, call.required("transactionId"));
        apply(t, -1);
        data.transactions.remove(t);
        return ok("Transaction deleted", obj("transactionId", t.id));
    }

    /** {budgetId, directionType, accountId?}: the latest transaction of that direction (in that account); null when none. */
    private Reply recent(Call call) {
        Budget b = accounts.budget(call, call.required("budgetId"));
        String direction = call.required("directionType"), accountId = call.str("accountId");
        Transaction latest = data.transactions.stream()
                .filter(t -> t.budgetId.equals(b.id) && direction.equals(t.directionType) && !"Scheduled".equals(t.status)
                        && (accountId == null || accountId.equals(t.accountId)))
                .max(Comparator.comparing((Transaction t) -> t.date).thenComparing(t -> t.createdAt == null ? "" : t.createdAt))
                .orElse(null);
        return ok(latest == null ? "No transaction yet" : "Recent transaction", latest == null ? null : view(latest));
    }

    /** {budgetId, directionType}: TransactionAccountType, the budget's open accounts by group. */
    private Reply accountOptions(Call call) {
        Budget b = accounts.budget(call, call.required("budgetId"));
        return ok("Accounts", accountGroups(b, null));
    }

    /**
     * {budgetId, directionType, accountId?}. For a transfer, TransactionAccountType: every other open account; one on
     * the same side of the budget as the source needs no category ("Category NA"), one across it asks for one.
     * Otherwise the payee picker's list: the budget's payees (both directions; the picker marks each).
     */
    private Reply payeeOptions(Call call) {
        Budget b = accounts.budget(call, call.required("budgetId"));
        String direction = call.str("directionType") == null ? "Outflow" : call.str("directionType");
        if ("Transfer".equals(direction)) {
            Account from = call.str("accountId") == null ? null : accounts.account(call, call.str("accountId"));
            return ok("Transfer accounts", accountGroups(b, from));
        }
        List<Object> result = new ArrayList<>();
        for (Payee p : data.payees.values()) {
            if (!p.budgetId.equals(b.id)) continue;
            result.add(PayeeRoutes.view(data, p)); // with its default category's name
        }
        return ok("Payees", result);
    }

    // --- reading a request and applying a transaction ---

    private void read(Call call, Budget b, Transaction t) {
        t.directionType = call.required("directionType");
        if (!List.of("Inflow", "Outflow", "Transfer").contains(t.directionType)) {
            throw fail(422, "Unsupported directionType: " + t.directionType);
        }
        t.amount = Math.abs(number(call.required("amount")));
        try {
            t.date = LocalDate.parse(call.required("transactionDate"), DAY).toString();
        } catch (DateTimeParseException e) {
            throw fail(422, "transactionDate must be dd/MM/yyyy");
        }
        t.memo = call.str("memo");
        t.accountId = call.str("accountId") == null ? null : openAccount(call, b, call.str("accountId")).id;
        t.payeeId = call.str("payeeId");
        String categoryId = call.str("categoryId");
        t.categoryId = categoryId == null || categoryId.equals("NA") ? null : category(b, categoryId).id;
        t.refund = "Inflow".equals(t.directionType) && t.categoryId != null && !"Inflow".equals(category(b, t.categoryId).directionType);
        if ("Transfer".equals(t.directionType)) {
            if (t.accountId == null || t.payeeId == null) throw fail(422, "A transfer needs both accounts");
            if (openAccount(call, b, t.payeeId).id.equals(t.accountId)) throw fail(422, "A transfer needs two different accounts");
        } else if (t.categoryId == null) {
            throw fail(422, "categoryId is required");
        }
        t.status = call.str("status") == null ? "Pending" : call.str("status");
        t.repeatFrequency = call.str("repeatFrequency");
        if ("Once".equals(t.repeatFrequency)) t.repeatFrequency = null; // the forms' "Once" (RepeatFreq.NEVER) repeats nothing
        if (t.repeatFrequency != null && !REPEAT.containsKey(t.repeatFrequency)) throw fail(422, "Unknown repeatFrequency");
        t.reminderType = call.str("reminderType") == null ? "None" : call.str("reminderType");
        t.mortgageType = call.str("mortgageType");
    }

    /** Moves the transaction's amounts in (sign 1) or back out (-1) of its accounts; a scheduled one moves nothing. */
    void apply(Transaction t, int sign) {
        if ("Scheduled".equals(t.status) || t.accountId == null) return;
        Account a = data.accounts.get(t.accountId);
        double amount = sign * t.amount;
        switch (t.directionType) {
            case "Inflow" -> a.balance += amount;
            case "Outflow" -> a.balance -= amount;
            default -> {
                Account to = data.accounts.get(t.payeeId);
                a.balance -= amount;
                to.balance += amount;
                if ("EMI".equals(t.mortgageType) && to.principal != null) to.principal -= amount;
            }
        }
    }

    private Transaction nextOccurrence(Transaction t) {
        Transaction next = new Transaction();
        next.id = data.newId();
        next.budgetId = t.budgetId;
        next.createdAt = t.createdAt;
        next.directionType = t.directionType;
        next.amount = t.amount;
        next.date = LocalDate.parse(t.date).plus(REPEAT.get(t.repeatFrequency)).toString();
        next.memo = t.memo;
        next.accountId = t.accountId;
        next.payeeId = t.payeeId;
        next.categoryId = t.categoryId;
        next.refund = t.refund;
        next.status = "Scheduled";
        next.repeatFrequency = t.repeatFrequency;
        next.reminderType = t.reminderType;
        next.mortgageType = t.mortgageType;
        return next;
    }

    // --- answers ---

    /** response.Transactions: outflows (and transfers out) negative. */
    Map<String, Object> view(Transaction t) {
        Account a = t.accountId == null ? null : data.accounts.get(t.accountId);
        Category c = t.categoryId == null ? null : findCategory(t.categoryId);
        String payee;
        if ("Transfer".equals(t.directionType)) {
            Account to = data.accounts.get(t.payeeId);
            payee = " to : " + (to == null ? "" : to.name);
        } else {
            Payee p = t.payeeId == null ? null : data.payees.get(t.payeeId);
            payee = p == null ? null : p.name;
        }
        return obj("transactionId", t.id, "amount", "Inflow".equals(t.directionType) ? t.amount : -t.amount,
                "accountId", t.accountId, "accountName", a == null ? null : a.name,
                "categoryId", t.categoryId == null && "Transfer".equals(t.directionType) ? "NA" : t.categoryId, // as accountGroups gives it
                "category", c == null ? "Category NA" : c.name, "payeeId", t.payeeId, "payee", payee,
                "transactionDate", t.date, "status", t.status, "type", t.directionType, "transactionType", "Normal",
                "createdAt", t.createdAt, "isEditable", !"Reconciled".equals(t.status), "memo", t.memo,
                "repeatFrequency", t.repeatFrequency, "mortgageType", t.mortgageType, "isrepeat", t.repeatFrequency != null,
                "reminderType", t.reminderType);
    }

    /** TransactionAccountType of the budget's open accounts, less [from]; with [from], whether each needs a category. */
    private Map<String, Object> accountGroups(Budget b, Account from) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String g : List.of(AccountRoutes.BUDGET, AccountRoutes.OTHERS, AccountRoutes.LOANS)) {
            result.put(g, data.accountsOf(b.id).stream()
                    .filter(a -> a != from && "Active".equals(a.status) && g.equals(AccountRoutes.group(a.type)))
                    .sorted(Comparator.comparingInt(a -> a.order))
                    .map(a -> {
                        boolean sameSide = from != null
                                && AccountRoutes.BUDGET.equals(g) == AccountRoutes.BUDGET.equals(AccountRoutes.group(from.type));
                        return (Object) obj("accountId", a.id, "accountName", a.name, "accountCategory", g,
                                "accountBalance", a.balance, "balanceType", a.balance < 0 ? "Negative" : "Positive",
                                "monthlyEMI", a.monthlyEMI, "categoryEditable", !sameSide,
                                "categoryName", sameSide ? "Category NA" : null, "categoryId", sameSide ? "NA" : null);
                    }).toList());
        }
        return result;
    }

    static Map<String, Object> payeeView(Payee p) {
        return obj("_id", p.id, "payeeId", p.id, "payeeName", p.name, "directionType", p.directionType,
                "categoryId", p.categoryId, "payeeType", p.payeeType,
                "directionIcon", "System".equals(p.payeeType) ? "System_Payee" : p.directionType, "createdAt", p.createdAt);
    }

    // --- look-ups ---

    Transaction transaction(Call call, String id) {
        Transaction t = data.transactions.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        if (t == null) throw fail(422, "Unknown transaction");
        accounts.budget(call, t.budgetId);
        return t;
    }

    private Account openAccount(Call call, Budget b, String id) {
        Account a = accounts.account(call, id);
        if (!a.budgetId.equals(b.id) || !"Active".equals(a.status)) throw fail(422, "The account is not an open account of this budget");
        return a;
    }

    private Category category(Budget b, String id) {
        Category c = findCategory(id);
        if (c == null || !data.categoryGroups.get(c.groupId).budgetId.equals(b.id)) throw fail(422, "Unknown category: " + id);
        return c;
    }

    private Category findCategory(String id) {
        return data.categoryGroups.values().stream().flatMap(g -> g.categories.stream())
                .filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** The budget's inflow category (Available to budget, "To be Budgeted"). */
    private Category availableToBudget(Budget b) {
        for (CategoryGroup g : data.categoryGroups.values()) {
            if (!g.budgetId.equals(b.id)) continue;
            for (Category c : g.categories) if ("Inflow".equals(c.directionType)) return c;
        }
        return null;
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw fail(422, "amount must be a number");
        }
    }
}
