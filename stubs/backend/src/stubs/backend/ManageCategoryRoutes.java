// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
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
 * Managing a budget's categories and groups: create, hide ("Hide"), show ("Open"), delete ("Delete"),
 * move a category to another group, reorder, rename and add in one batch. A hidden category or group
 * keeps its money; it only leaves the month's open list (CategoryRoutes lists it under hide_res).
 * Deleting takes the category (or group) away for good: a category that holds money or transactions
 * first hands them to the category named by categoryIdToAdd, and without one it cannot be deleted;
 * a group is deleted only when none of its categories holds money or transactions.
 */
final class ManageCategoryRoutes {
    private static final List<String> STATUSES = List.of("Open", "Hide", "Delete");
    private final Data data;

    ManageCategoryRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST categorygroup", new Route(true, this::createGroup));
        routes.put("POST category", new Route(true, this::createCategory));
        routes.put("POST category/updatestatus", new Route(true, this::categoryStatus));
        routes.put("POST categorygroup/updatestatus", new Route(true, this::groupStatus));
        routes.put("POST categorygroup/unhideall", new Route(true, this::unhideAll));
        routes.put("POST category/transfercategory", new Route(true, this::moveCategory));
        routes.put("POST category/reordercategoriesandcategorygroups", new Route(true, this::reorder));
        routes.put("POST categorygroup/updatemultiplecategorygroupandcategoryNames", new Route(true, this::updateMultiple));
    }

    /** {budgetId, categoryGroupName}: the new (empty) group, as CategoryGroup. */
    private Reply createGroup(Call call) {
        Budget b = budget(call.required("budgetId"), call);
        CategoryGroup g = newGroup(b, call.required("categoryGroupName"));
        return ok("Category group created", groupJson(g));
    }

    /** {budgetId, categoryGroupId, categoryName}: the new category, as CategoryData. */
    private Reply createCategory(Call call) {
        Budget b = budget(call.required("budgetId"), call);
        CategoryGroup g = group(call.required("categoryGroupId"), call);
        if (!g.budgetId.equals(b.id)) throw fail(422, "The group is not in this budget");
        Category c = newCategory(g, call.required("categoryName"));
        return ok("Category created", categoryJson(c));
    }

    /** {categoryId, status Open|Hide|Delete, categoryIdToAdd?}. */
    private Reply categoryStatus(Call call) {
        Category c = category(call.required("categoryId"), call);
        String status = status(call);
        if (!"Delete".equals(status)) {
            c.status = status;
            return ok("Hide".equals(status) ? "Category hidden" : "Category shown", obj("categoryId", c.id));
        }
        String targetId = call.str("categoryIdToAdd");
        if (targetId == null || targetId.isBlank()) {
            if (holdsMoney(c)) throw fail(422, "This category has money or transactions: pick a category to move them to");
        } else {
            Category target = category(targetId, call);
            if (target == c) throw fail(422, "Pick another category to move the money to");
            if (!data.categoryGroups.get(target.groupId).budgetId.equals(data.categoryGroups.get(c.groupId).budgetId)) {
                throw fail(422, "The category is not in this budget");
            }
            Map<String, Double> from = data.allocations.remove(c.id);
            if (from != null) {
                Map<String, Double> to = data.allocations.computeIfAbsent(target.id, k -> new java.util.HashMap<>());
                from.forEach((month, amount) -> to.merge(month, amount, Double::sum));
            }
            for (Transaction t : data.transactions) {
                if (c.id.equals(t.categoryId)) t.categoryId = target.id;
            }
        }
        data.categoryGroups.get(c.groupId).categories.remove(c);
        return ok("Category deleted", obj("categoryId", c.id));
    }

    /** {categoryGroupId, status Open|Hide|Delete}: the group, as CategoryGroup. */
    private Reply groupStatus(Call call) {
        CategoryGroup g = group(call.required("categoryGroupId"), call);
        String status = status(call);
        if ("Delete".equals(status)) {
            if (g.categories.stream().anyMatch(this::holdsMoney)) {
                throw fail(422, "This group can't be deleted: its categories hold money or transactions");
            }
            data.categoryGroups.remove(g.id);
            return ok("Category group deleted", groupJson(g));
        }
        g.status = status;
        // Showing a group shows its categories too (they were hidden with it or before it).
        if ("Open".equals(status)) g.categories.forEach(c -> c.status = "Open");
        return ok("Hide".equals(status) ? "Category group hidden" : "Category group shown", groupJson(g));
    }

    /** {budgetId, status "Open"}: every hidden group and category of the budget shows again. */
    private Reply unhideAll(Call call) {
        Budget b = budget(call.required("budgetId"), call);
        if (!"Open".equals(call.required("status"))) throw fail(422, "status must be Open");
        for (CategoryGroup g : groupsOf(b)) {
            g.status = "Open";
            g.categories.forEach(c -> c.status = "Open");
        }
        return ok("All categories shown", obj("budgetId", b.id));
    }

    /** {categoryId, categoryGroupId}: the category moves to the end of that group. */
    private Reply moveCategory(Call call) {
        Category c = category(call.required("categoryId"), call);
        CategoryGroup to = group(call.required("categoryGroupId"), call);
        CategoryGroup from = data.categoryGroups.get(c.groupId);
        if (!to.budgetId.equals(from.budgetId)) throw fail(422, "The group is not in this budget");
        from.categories.remove(c);
        to.categories.add(c);
        c.groupId = to.id;
        return ok("Category moved", obj("categoryId", c.id, "categoryGroupId", to.id));
    }

    /** [{groupId: [categoryId, ...]}, ...] in display order: groups and their categories take that order. */
    private Reply reorder(Call call) {
        JsonElement list = call.body.get("list");
        if (list == null || !list.isJsonArray()) throw fail(422, "A list of groups is required");
        Map<String, CategoryGroup> ordered = new java.util.LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                CategoryGroup g = group(entry.getKey(), call);
                List<Category> categories = new ArrayList<>();
                for (JsonElement id : entry.getValue().getAsJsonArray()) {
                    Category c = category(id.getAsString(), call);
                    if (!c.groupId.equals(g.id)) throw fail(422, "Category " + c.id + " is not in group " + g.id);
                    categories.add(c);
                }
                g.categories.stream().filter(c -> !categories.contains(c)).forEach(categories::add);
                g.categories = categories;
                ordered.put(g.id, g);
            }
        }
        // The listed groups take the places the budget's groups had, in the new order.
        List<CategoryGroup> all = new ArrayList<>(data.categoryGroups.values());
        List<CategoryGroup> rest = new ArrayList<>(ordered.values());
        data.categoryGroups.clear();
        for (CategoryGroup g : all) {
            CategoryGroup next = ordered.containsKey(g.id) ? rest.remove(0) : g;
            data.categoryGroups.put(next.id, next);
        }
        return ok("Categories reordered", obj("groups", ordered.size()));
    }

    /**
     * UpdateMultipleCategoryAndGroupReq {budgetId, categoryGroupToUpdate {groupId: name},
     * categoryToUpdate {categoryId: name}, categoryToCreate {groupId: [names]}, newCategoryGroups
     * [{groupName: [categoryNames]}]}: renames, new categories in existing groups, new groups.
     */
    private Reply updateMultiple(Call call) {
        Budget b = budget(call.required("budgetId"), call);
        JsonObject body = call.body;
        for (Map.Entry<String, JsonElement> e : entries(body, "categoryGroupToUpdate")) {
            CategoryGroup g = group(e.getKey(), call);
            g.name = name(e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : entries(body, "categoryToUpdate")) {
            category(e.getKey(), call).name = name(e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : entries(body, "categoryToCreate")) {
            CategoryGroup g = group(e.getKey(), call);
            for (JsonElement n : e.getValue().getAsJsonArray()) newCategory(g, n.getAsString());
        }
        JsonElement groups = body.get("newCategoryGroups");
        if (groups != null && groups.isJsonArray()) {
            for (JsonElement e : groups.getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                    CategoryGroup g = newGroup(b, entry.getKey());
                    for (JsonElement n : entry.getValue().getAsJsonArray()) newCategory(g, n.getAsString());
                }
            }
        }
        return ok("Changes saved", obj("budgetId", b.id));
    }

    // --- helpers ---

    private CategoryGroup newGroup(Budget b, String name) {
        String wanted = name(name);
        if (groupsOf(b).stream().anyMatch(g -> g.name.equalsIgnoreCase(wanted))) {
            throw fail(422, "A category group with this name already exists");
        }
        CategoryGroup g = new CategoryGroup();
        g.id = data.newNumericId();
        g.budgetId = b.id;
        g.name = wanted;
        data.categoryGroups.put(g.id, g);
        return g;
    }

    private Category newCategory(CategoryGroup g, String name) {
        String wanted = name(name);
        if (g.categories.stream().anyMatch(c -> c.name.equalsIgnoreCase(wanted))) {
            throw fail(422, "A category with this name already exists in the group");
        }
        Category c = new Category();
        c.id = data.newNumericId();
        c.groupId = g.id;
        c.name = wanted;
        c.directionType = "Outflow";
        g.categories.add(c);
        return c;
    }

    private boolean holdsMoney(Category c) {
        return data.allocations.getOrDefault(c.id, Map.of()).values().stream().anyMatch(a -> a != 0)
                || data.transactions.stream().anyMatch(t -> c.id.equals(t.categoryId));
    }

    private static String name(String name) {
        if (name == null || name.isBlank()) throw fail(422, "A name is required");
        return name.trim();
    }

    private static String status(Call call) {
        String status = call.required("status");
        if (!STATUSES.contains(status)) throw fail(422, "Unknown status: " + status);
        return status;
    }

    private static Iterable<Map.Entry<String, JsonElement>> entries(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || !e.isJsonObject() ? List.of() : e.getAsJsonObject().entrySet();
    }

    private static Map<String, Object> groupJson(CategoryGroup g) {
        List<Object> categories = new ArrayList<>();
        g.categories.forEach(c -> categories.add(categoryJson(c)));
        return obj("categoryGroupId", g.id, "categoryGroupName", g.name, "budgetId", g.budgetId, "status", g.status,
                "categories", categories);
    }

    private static Map<String, Object> categoryJson(Category c) {
        return obj("categoryId", c.id, "categoryGroupId", c.groupId, "categoryName", c.name,
                "directionType", c.directionType, "status", c.status);
    }

    private List<CategoryGroup> groupsOf(Budget b) {
        return data.categoryGroups.values().stream().filter(g -> g.budgetId.equals(b.id)).toList();
    }

    private CategoryGroup group(String groupId, Call call) {
        CategoryGroup g = data.categoryGroups.get(groupId);
        if (g == null) throw fail(422, "Unknown category group: " + groupId);
        budget(g.budgetId, call);
        return g;
    }

    private Category category(String categoryId, Call call) {
        Category c = data.categoryGroups.values().stream().flatMap(g -> g.categories.stream())
                .filter(x -> x.id.equals(categoryId)).findFirst().orElse(null);
        if (c == null) throw fail(422, "Unknown category: " + categoryId);
        budget(data.categoryGroups.get(c.groupId).budgetId, call);
        return c;
    }

    /** As CategoryRoutes: 410 once deleted, 409 without a part in it, 403 while the owner's plan is not paid. */
    private Budget budget(String budgetId, Call call) {
        Budget b = data.budgets.get(budgetId);
        if (b == null) throw fail(410, "Budget deleted:This budget no longer exists.");
        if (!b.ownerId.equals(call.user.id) && !b.memberIds.contains(call.user.id)) {
            throw fail(409, "Access denied:You are no longer a member of this budget.");
        }
        if (!DashboardRoutes.paid(data.subscriptions.get(b.ownerId))) throw fail(403, "Subscription required");
        return b;
    }
}
