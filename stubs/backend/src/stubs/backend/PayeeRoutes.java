// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Category;
import stubs.backend.Model.Payee;

/**
 * Managing payees (UserApi "payee/", "payee/get", "payee/update"; the pickers' "payee/getpayeeoptions" is with the
 * transaction routes). A payee has a name that is unique in its budget, a direction (Inflow or Outflow) and may
 * have a default category of its budget. System payees are the app's own: listed only when asked for, never changed.
 * A refusal's message reads "title,message", as the payee editor splits it.
 */
final class PayeeRoutes {
    private final Data data;
    private final AccountRoutes accounts;

    PayeeRoutes(Data data) {
        this.data = data;
        this.accounts = new AccountRoutes(data);
    }

    void register(Map<String, Route> routes) {
        routes.put("GET payee/get", new Route(true, this::list));
        routes.put("POST payee/", new Route(true, this::create));
        routes.put("POST payee/update", new Route(true, this::update));
    }

    /** ?budgetId&includeDefaultPayees: the budget's payees in creation order, System ones only when included. */
    private Reply list(Call call) {
        Budget b = accounts.budget(call, call.query.get("budgetId"));
        boolean system = "true".equalsIgnoreCase(call.query.get("includeDefaultPayees"));
        List<Object> result = new ArrayList<>();
        for (Payee p : data.payees.values()) {
            if (p.budgetId.equals(b.id) && (system || !"System".equals(p.payeeType))) result.add(view(data, p));
        }
        return ok("Payees", result);
    }

    /** AddPayeeReq {budgetId, payeeName, directionType, categoryId}: the new Manual payee. */
    private Reply create(Call call) {
        Budget b = accounts.budget(call, call.required("budgetId"));
        Payee p = new Payee();
        p.id = data.newId();
        p.budgetId = b.id;
        p.createdAt = java.time.Instant.now().toString();
        read(call, b, p);
        data.payees.put(p.id, p);
        return ok("Payee added", view(data, p));
    }

    /** EditPayeeReq {payeeId, budgetId, payeeName, directionType, categoryId}: renamed, redirected, recategorised. */
    private Reply update(Call call) {
        Payee p = data.payees.get(call.required("payeeId"));
        if (p == null) throw fail(422, "Payee not found,This payee no longer exists.");
        Budget b = accounts.budget(call, p.budgetId);
        if ("System".equals(p.payeeType)) throw fail(422, "System payee,This payee belongs to the app and cannot be edited.");
        read(call, b, p);
        return ok("Payee " + p.name + " updated", view(data, p));
    }

    private void read(Call call, Budget b, Payee p) {
        String name = call.str("payeeName") == null ? "" : call.str("payeeName").trim();
        if (name.isEmpty()) throw fail(422, "Payee name required,Enter a name for the payee.");
        for (Payee other : data.payees.values()) {
            if (other != p && other.budgetId.equals(b.id) && other.name.equalsIgnoreCase(name)) {
                throw fail(422, "Payee exists,A payee named " + other.name + " is already in this budget.");
            }
        }
        String direction = call.str("directionType");
        if (!"Inflow".equals(direction) && !"Outflow".equals(direction)) {
            throw fail(422, "Direction required,Choose whether money goes out to this payee or comes in from it.");
        }
        String categoryId = call.str("categoryId");
        if (categoryId != null && !categoryId.isEmpty() && category(b, categoryId) == null) {
            throw fail(422, "Unknown category,The chosen category is not in this budget.");
        }
        p.name = name;
        p.directionType = direction;
        p.categoryId = categoryId == null || categoryId.isEmpty() ? null : categoryId;
    }

    private Category category(Budget b, String id) {
        return data.categoryGroups.values().stream().filter(g -> g.budgetId.equals(b.id)).flatMap(g -> g.categories.stream())
                .filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** PayeesData: the payee with its default category's name (budgetCategory). */
    static Map<String, Object> view(Data data, Payee p) {
        Map<String, Object> v = TransactionRoutes.payeeView(p);
        data.categoryGroups.values().stream().flatMap(g -> g.categories.stream())
                .filter(c -> c.id.equals(p.categoryId)).findFirst().ifPresent(c -> v.put("budgetCategory", c.name));
        return v;
    }
}
