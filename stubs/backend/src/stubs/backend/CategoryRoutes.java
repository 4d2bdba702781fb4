// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import com.google.gson.JsonElement;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Category;
import stubs.backend.Model.CategoryGroup;
import stubs.backend.Model.Transaction;

/**
 * A budget's month (UserApi "categorygroup/..." and "category/..." stats, allocation and transfers),
 * and the transactions its activity comes from (entered through TransactionRoutes' "transaction/"). Month arithmetic, per category:
 * allocated = what was allocated for the month; spent = the month's outflows; available = what was
 * left at the end of the month before + allocated - spent. Available to budget = inflows up to the
 * month's end - every allocation up to that month. Inflow categories are not budgeted.
 */
final class CategoryRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private final Data data;

    CategoryRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("GET categorygroup/get", new Route(true, this::month));
        routes.put("POST category/update", new Route(true, this::update));
        routes.put("POST category/getcategorystats", new Route(true, this::categoryStats));
        routes.put("POST categorygroup/getdetailstats", new Route(true, this::detailStats));
        routes.put("POST category/allocatebystats", new Route(true, this::allocateByStats));
        routes.put("POST category/transferamount", new Route(true, this::transferAmount));
        routes.put("GET category/getcategoriesoverspentlist", new Route(true, this::overSpent));
        routes.put("POST category/getcategoriesoverfundedlist", new Route(true, this::overFunded));
        routes.put("POST category/transferfundstooverspentcategory", new Route(true, this::coverOverSpent));
        routes.put("POST category/getcategoryoptions", new Route(true, this::categoryOptions));
        routes.put("GET categorygroup/getlabel", new Route(true, this::labels));
        routes.put("GET categorygroup/getpreviousstats", new Route(true, this::previousStats));
        routes.put("GET category/checkcategorystatsexists", new Route(true, this::statsExist));
    }

    /** ?budgetId&input_date=yyyy-MM: CategoryGroupRes of the month (hidden groups and categories under hide_res). */
    private Reply month(Call call) {
        Budget b = budget(call.query.get("budgetId"), call);
        String date = call.query.get("input_date");
        YearMonth m = date == null || date.isBlank() ? YearMonth.now() : month(date); // "" (the group pickers): this month
        List<Object> open = new ArrayList<>();
        List<Object> hidden = new ArrayList<>();
        double allocated = 0, spent = 0, available = 0, average = 0, allocatedBefore = 0, spentBefore = 0;
        int overSpent = 0;
        for (CategoryGroup g : groups(b)) {
            List<Object> shown = new ArrayList<>(), hid = new ArrayList<>();
            double[] sums = new double[3];
            for (Category c : g.categories) {
                boolean visible = "Open".equals(g.status) && "Open".equals(c.status);
                (visible ? shown : hid).add(categoryData(c, m));
                if (!visible) continue;
                sums[0] += allocated(c, m);
                sums[1] += spent(c, m);
                sums[2] += available(c, m);
                average += averageSpent(c, m);
                allocatedBefore += allocated(c, m.minusMonths(1));
                spentBefore += spent(c, m.minusMonths(1));
                if (available(c, m) < 0) overSpent++;
            }
            allocated += sums[0];
            spent += sums[1];
            available += sums[2];
            if (!shown.isEmpty() || "Open".equals(g.status)) open.add(group(g, shown, sums));
            if (!hid.isEmpty()) hidden.add(group(g, hid, null));
        }
        return ok("Category groups fetched", obj(
                "open_res", open,
                "hide_res", hidden,
                "available_stats", obj("all", obj("leftOver", available, "allocated", allocated, "spent", spent, "averageSpent", average)),
                "current", obj("totalBudget", allocated, "totalSpent", spent, "totalAvailable", available, "averageSpent", average),
                "availableToBudget", availableToBudget(b, m),
                "previousStatsExists", start(b).isBefore(m),
                "previousMonth_stats", obj("spent", spentBefore, "allocated", allocatedBefore, "averageSpent", average,
                        "totalSpentForOverView", spentBefore),
                "categoriesOverSpentCount", overSpent,
                "startDate", start(b).toString()));
    }

    /** {categoryId, amountAllocated, input_date} (all text): sets the category's allocation for the month. */
    private Reply update(Call call) {
        Category c = category(call.required("categoryId"), call);
        if (call.str("categoryName") != null) c.name = call.required("categoryName");
        if (call.str("amountAllocated") != null) {
            setAllocation(c, month(call.required("input_date")), amount(call.required("amountAllocated")));
        }
        return ok("Category updated", obj("categoryId", c.id));
    }

    /** {budgetId, categoryId, input_date}: CategoryStatsDatum of the month and the month before. */
    private Reply categoryStats(Call call) {
        budget(call.required("budgetId"), call);
        Category c = category(call.required("categoryId"), call);
        YearMonth m = month(call.required("input_date"));
        return ok("Category stats", obj("currentMonthStats", stats(c, m), "previousStats", stats(c, m.minusMonths(1))));
    }

    /**
     * AllocateStatsReq {budgetId, input_date, type}: per group and category the suggested allocation:
     * last month's allocation (lastAllocated), last month's spending (lastSpent) or the average
     * monthly spending before this month (averageSpent).
     */
    private Reply detailStats(Call call) {
        Budget b = budget(call.required("budgetId"), call);
        YearMonth m = month(call.required("input_date"));
        String type = call.required("type");
        List<Object> result = new ArrayList<>();
        for (CategoryGroup g : groups(b)) {
            if (!"Open".equals(g.status)) continue;
            List<Object> categories = new ArrayList<>();
            double sum = 0;
            for (Category c : g.categories) {
                if (!"Open".equals(c.status)) continue;
                double value = switch (type) {
                    case "lastAllocated" -> allocated(c, m.minusMonths(1));
                    case "lastSpent" -> spent(c, m.minusMonths(1));
                    case "averageSpent" -> averageSpent(c, m);
                    default -> throw fail(422, "Unknown type: " + type);
                };
                sum += value;
                categories.add(obj("categoryId", c.id, "categoryName", c.name, "value", value));
            }
            result.add(obj("categoryGroupId", g.id, "categoryGroupName", g.name, "value", sum, "categories", categories));
        }
        return ok("Allocation stats", result);
    }

    /** GlobalAllocationReq {budgetId, input_date, allocateStats}: every listed category's allocation becomes its value. */
    private Reply allocateByStats(Call call) {
        budget(call.required("budgetId"), call);
        YearMonth m = month(call.required("input_date"));
        JsonElement stats = call.body.get("allocateStats");
        if (stats == null || !stats.isJsonArray()) throw fail(422, "allocateStats is required");
        for (JsonElement group : stats.getAsJsonArray()) {
            for (JsonElement c : group.getAsJsonObject().getAsJsonArray("categories")) {
                setAllocation(category(c.getAsJsonObject().get("categoryId").getAsString(), call), m,
                        c.getAsJsonObject().get("value").getAsDouble());
            }
        }
        return ok("Budget allocated to all categories", obj("input_date", m.toString()));
    }

    /** {categoryId, categoryIdToAdd, amountToTransfer, input_date}: moves allocation from one category to another. */
    private Reply transferAmount(Call call) {
        Category from = category(call.required("categoryId"), call);
        Category to = category(call.required("categoryIdToAdd"), call);
        move(from, to, amount(call.required("amountToTransfer")), month(call.required("input_date")));
        return ok("Amount transferred to " + to.name, obj("categoryId", from.id, "categoryIdToAdd", to.id));
    }

    /** ?budgetId&input_date: the month's categories whose available is below zero (OverSpentCategory). */
    private Reply overSpent(Call call) {
        Budget b = budget(call.query.get("budgetId"), call);
        YearMonth m = month(call.query.get("input_date"));
        List<Object> result = new ArrayList<>();
        for (CategoryGroup g : groups(b)) {
            for (Category c : g.categories) {
                if (visible(g, c) && available(c, m) < 0) {
                    result.add(obj("categoryId", c.id, "leftOver", available(c, m), "spent", spent(c, m), "allocated", allocated(c, m),
                            "averageSpent", averageSpent(c, m), "categoryGroupId", g.id, "categoryName", c.name));
                }
            }
        }
        return ok("Overspent categories", result);
    }

    /** {budgetId, amountAvailable, input_date}: per group, the categories with at least that much available. */
    private Reply overFunded(Call call) {
        Budget b = budget(call.required("budgetId"), call);
        YearMonth m = month(call.required("input_date"));
        double needed = amount(call.required("amountAvailable"));
        List<Object> result = new ArrayList<>();
        for (CategoryGroup g : groups(b)) {
            List<Object> categories = new ArrayList<>();
            for (Category c : g.categories) {
                if (visible(g, c) && available(c, m) >= needed && available(c, m) > 0) {
                    categories.add(obj("categoryId", c.id, "leftOver", available(c, m), "categoryName", c.name));
                }
            }
            if (!categories.isEmpty()) result.add(obj("categoryGroupName", g.name, "categories", categories));
        }
        return ok("Over-funded categories", result);
    }

    /** {budgetId, amountAvailable, fromCategoryId, toCategoryId, input_date}: covers an overspent category. */
    private Reply coverOverSpent(Call call) {
        budget(call.required("budgetId"), call);
        Category from = category(call.required("fromCategoryId"), call);
        Category to = category(call.required("toCategoryId"), call);
        YearMonth m = month(call.required("input_date"));
        double amount = amount(call.required("amountAvailable"));
        if (available(from, m) < amount) throw fail(422, from.name + " has not got that much available");
        move(from, to, amount, m);
        return ok(to.name + " covered from " + from.name, obj("fromCategoryId", from.id, "toCategoryId", to.id));
    }

    /** {budgetId, directionType?}: the budget's open groups with their categories of that direction (the category pickers). */
    private Reply categoryOptions(Call call) {
        Budget b = budget(call.required("budgetId"), call);
        // An income may go to any category (a refund); a transfer out of the budget to a spending category.
        String direction = "Inflow".equals(call.str("directionType")) ? null
                : "Transfer".equals(call.str("directionType")) ? "Outflow" : call.str("directionType");
        YearMonth m = call.str("transactionDate") == null ? YearMonth.now()
                : YearMonth.from(LocalDate.parse(call.str("transactionDate"), DAY));
        List<Object> result = new ArrayList<>();
        for (CategoryGroup g : data.categoryGroups.values()) {
            if (!g.budgetId.equals(b.id) || !"Open".equals(g.status)) continue;
            List<Object> categories = g.categories.stream().filter(c -> "Open".equals(c.status)
                    && (direction == null || direction.equals(c.directionType))).map(c -> (Object) obj("categoryId", c.id,
                    "categoryGroupId", g.id, "categoryName", c.name, "directionType", c.directionType,
                    "amountAvailable", available(c, m))).toList();
            if (!categories.isEmpty()) result.add(obj("categoryGroupId", g.id, "categoryGroupName", g.name, "categories", categories));
        }
        return ok("Category options", result);
    }

    /** ?budgetId&filterType: every open group with its open categories, for the transaction and report filters. */
    private Reply labels(Call call) {
        Budget b = budget(call.query.get("budgetId"), call);
        List<Object> result = new ArrayList<>();
        for (CategoryGroup g : data.categoryGroups.values()) {
            if (!g.budgetId.equals(b.id) || !"Open".equals(g.status)) continue;
            result.add(obj("categoryGroupId", g.id, "categoryGroupName", g.name, "categories", g.categories.stream()
                    .filter(c -> "Open".equals(c.status)).map(c -> (Object) obj("categoryId", c.id, "categoryName", c.name,
                            "categoryGroupId", g.id)).toList()));
        }
        return ok("Category labels", result);
    }

    /** ?budgetId&input_date: StatsResult, each budgeted category's figures of the month before, and their sums. */
    private Reply previousStats(Call call) {
        Budget b = budget(call.query.get("budgetId"), call);
        YearMonth m = month(call.query.get("input_date")).minusMonths(1);
        List<Object> categories = new ArrayList<>();
        double[] all = new double[4];
        for (CategoryGroup g : groups(b)) {
            for (Category c : g.categories) {
                double[] x = {available(c, m), spent(c, m), allocated(c, m), averageSpent(c, m)};
                for (int i = 0; i < 4; i++) all[i] += x[i];
                categories.add(obj("categoryId", c.id, "leftOver", x[0], "spent", x[1], "allocated", x[2], "averageSpent", x[3],
                        "categoryGroupId", g.id, "categoryName", c.name));
            }
        }
        return ok("Previous stats", obj("available_stats", obj("category", categories,
                "all", obj("leftOver", all[0], "spent", all[1], "allocated", all[2], "averageSpent", all[3]))));
    }

    /** ?categoryId: whether the category has any allocation or transaction (CategoryDeletable). */
    private Reply statsExist(Call call) {
        Category c = category(call.query.get("categoryId"), call);
        boolean exists = data.allocations.getOrDefault(c.id, Map.of()).values().stream().anyMatch(a -> a != 0)
                || data.transactions.stream().anyMatch(t -> c.id.equals(t.categoryId));
        return ok("Category stats", obj("categoryStatsExists", exists));
    }


    // --- the month arithmetic ---

    private double allocated(Category c, YearMonth m) {
        return data.allocations.getOrDefault(c.id, Map.of()).getOrDefault(m.toString(), 0.0);
    }

    private double spent(Category c, YearMonth m) {
        return data.transactions.stream().filter(t -> c.id.equals(t.categoryId)
                && YearMonth.from(LocalDate.parse(t.date)).equals(m)).mapToDouble(Transaction::spending).sum();
    }

    /** The sum of allocated - spent over every month up to [m]. */
    private double available(Category c, YearMonth m) {
        double sum = 0;
        for (YearMonth x = start(budgetOf(c)); !x.isAfter(m); x = x.plusMonths(1)) sum += allocated(c, x) - spent(c, x);
        return sum;
    }

    /** Mean monthly spending over the months before [m] since the budget's first month with data (0 if none). */
    private double averageSpent(Category c, YearMonth m) {
        int months = 0;
        double sum = 0;
        for (YearMonth x = start(budgetOf(c)); x.isBefore(m); x = x.plusMonths(1)) {
            sum += spent(c, x);
            months++;
        }
        return months == 0 ? 0 : sum / months;
    }

    private double availableToBudget(Budget b, YearMonth m) {
        double income = data.transactions.stream().filter(t -> t.budgetId.equals(b.id) && t.income()
                && !YearMonth.from(LocalDate.parse(t.date)).isAfter(m)).mapToDouble(t -> t.amount).sum();
        double allocated = 0;
        for (CategoryGroup g : groups(b)) {
            for (Category c : g.categories) {
                for (Map.Entry<String, Double> a : data.allocations.getOrDefault(c.id, Map.of()).entrySet()) {
                    if (!YearMonth.parse(a.getKey()).isAfter(m)) allocated += a.getValue();
                }
            }
        }
        return income - allocated;
    }

    /** The budget's first month with an allocation or a transaction; this month when it has none. */
    private YearMonth start(Budget b) {
        YearMonth first = YearMonth.now();
        for (Transaction t : data.transactions) {
            if (t.budgetId.equals(b.id) && YearMonth.from(LocalDate.parse(t.date)).isBefore(first)) first = YearMonth.from(LocalDate.parse(t.date));
        }
        for (CategoryGroup g : groups(b)) {
            for (Category c : g.categories) {
                for (String month : data.allocations.getOrDefault(c.id, Map.of()).keySet()) {
                    if (YearMonth.parse(month).isBefore(first)) first = YearMonth.parse(month);
                }
            }
        }
        return first;
    }

    private void setAllocation(Category c, YearMonth m, double amount) {
        data.allocations.computeIfAbsent(c.id, k -> new HashMap<>()).put(m.toString(), amount);
    }

    private void move(Category from, Category to, double amount, YearMonth m) {
        if (amount <= 0) throw fail(422, "The amount must be more than 0");
        setAllocation(from, m, allocated(from, m) - amount);
        setAllocation(to, m, allocated(to, m) + amount);
    }

    private Map<String, Object> stats(Category c, YearMonth m) {
        return obj("allocatedAmount", allocated(c, m), "spentAmount", spent(c, m), "availableAmount", available(c, m),
                "averageSpent", averageSpent(c, m));
    }

    private Map<String, Object> categoryData(Category c, YearMonth m) {
        return obj("categoryId", c.id, "categoryGroupId", c.groupId, "categoryName", c.name, "directionType", c.directionType,
                "status", c.status, "amountAllocated", allocated(c, m), "amountSpent", spent(c, m),
                "amountAvailable", available(c, m), "averageSpent", averageSpent(c, m));
    }

    private static Map<String, Object> group(CategoryGroup g, List<Object> categories, double[] sums) {
        return obj("categoryGroupId", g.id, "categoryGroupName", g.name, "budgetId", g.budgetId, "status", g.status,
                "amountAllocated", sums == null ? null : sums[0], "amountSpent", sums == null ? null : sums[1],
                "amountAvailable", sums == null ? null : sums[2], "categories", categories);
    }

    // --- look-ups and checks ---

    /** The budget's groups that are budgeted (not the inflow group), in order. */
    private List<CategoryGroup> groups(Budget b) {
        return data.categoryGroups.values().stream().filter(g -> g.budgetId.equals(b.id)
                && g.categories.stream().noneMatch(c -> "Inflow".equals(c.directionType))).toList();
    }

    private static boolean visible(CategoryGroup g, Category c) {
        return "Open".equals(g.status) && "Open".equals(c.status);
    }

    /**
     * A budget the caller owns or shares, while its owner's plan is paid: 410 once it is deleted, 409
     * when the caller has no part in it, 403 when the owner's plan is not paid.
     */
    private Budget budget(String budgetId, Call call) {
        Budget b = data.budgets.get(budgetId);
        if (b == null) throw fail(410, "Budget deleted:This budget no longer exists.");
        if (!b.ownerId.equals(call.user.id) && !b.memberIds.contains(call.user.id)) {
            throw fail(409, "Access denied:You are no longer a member of this budget.");
        }
        if (!DashboardRoutes.paid(data.subscriptions.get(b.ownerId))) throw fail(403, "Subscription required");
        return b;
    }

    private Category category(String categoryId, Call call) {
        Category c = findCategory(categoryId);
        if (c == null) throw fail(422, "Unknown category: " + categoryId);
        budget(budgetOf(c).id, call);
        return c;
    }

    private Category findCategory(String categoryId) {
        return data.categoryGroups.values().stream().flatMap(g -> g.categories.stream())
                .filter(c -> c.id.equals(categoryId)).findFirst().orElse(null);
    }

    private Budget budgetOf(Category c) {
        return data.budgets.get(data.categoryGroups.get(c.groupId).budgetId);
    }

    private static YearMonth month(String text) {
        try {
            return YearMonth.parse(text);
        } catch (RuntimeException e) {
            throw fail(422, "input_date must be yyyy-MM");
        }
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw fail(422, "Not an amount: " + text);
        }
    }
}
