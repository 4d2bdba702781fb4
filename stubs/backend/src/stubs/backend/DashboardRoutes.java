// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Subscription;

/** The dashboard of a budget (UserApi "dashboard/..."). */
final class DashboardRoutes {
    private final Data data;

    DashboardRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("GET dashboard/getdashboardmobile", new Route(true, this::dashboard));
    }

    /**
     * ?budgetId=: DashboardStats of the current month for a budget the caller owns or shares, while
     * its owner's plan is paid (else 403). A budget that no longer exists answers 410, one the
     * caller has no part in 409. Everything is summed from what the budget holds: it has no
     * category groups, accounts or transactions here yet, so every figure is 0 and the lists empty.
     */
    private Reply dashboard(Call call) {
        Budget b = data.budgets.get(call.query.get("budgetId"));
        if (b == null) throw fail(410, "Budget deleted:This budget no longer exists.");
        if (!b.ownerId.equals(call.user.id) && !b.memberIds.contains(call.user.id)) {
            throw fail(409, "Access denied:You are no longer a member of this budget.");
        }
        if (!paid(data.subscriptions.get(b.ownerId))) throw fail(403, "Subscription required");
        double allocated = 0, spent = 0, income = 0, assets = 0, liabilities = 0;
        Map<String, Object> summary = obj(
                "availableToSpend", allocated,
                "totalAllocations", allocated,
                "availableToBudget", income - allocated,
                "spentAlready", spent,
                "leftToSpend", allocated - spent,
                "totalAssets", assets,
                "totalLiabilities", liabilities,
                "netWorth", assets - liabilities,
                "insights", List.of());
        return ok("Dashboard", obj(
                "topCharts", obj("top_spent_categories", List.of(), "top_spent_payees", List.of()),
                "allocations", obj("allocated", allocated, "categoryGroups", List.of()),
                "summary", summary,
                "upcoming", List.of()));
    }

    /** A plan is paid while it is active or in its free trial and not past its period's end. */
    static boolean paid(Subscription s) {
        return s != null && Set.of("active", "free_trial").contains(s.status)
                && (s.expiry == null || ZonedDateTime.parse(s.expiry).isAfter(ZonedDateTime.now()));
    }
}
