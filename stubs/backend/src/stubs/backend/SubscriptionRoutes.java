// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.ok;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Subscription;

/**
 * The user's plan (UserApi "subscription/..."). A new user is "enrolled" (not subscribed) and
 * "organizer"; only a purchase token issued by the billing stand-in, verified here, makes the plan
 * active. The token rule is the billing stand-in's: "bbtok.&lt;payload&gt;.&lt;signature&gt;",
 * payload = base64url("productId|basePlanId|accountId|orderId"), signature = hex HMAC-SHA256 of the
 * payload under the key both stand-ins share.
 */
final class SubscriptionRoutes {
    static final String SIGNING_KEY = "bestbudget-billing-stand-in";

    private final Data data;

    SubscriptionRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST subscription/getusersubscriptiondetails", new Route(true, this::details));
        routes.put("POST subscription/verifysubscription", new Route(true, this::verify));
        routes.put("POST subscription/resubscribe", new Route(true, this::resubscribe));
    }

    /** Where the paywall stands: the budget data (budgets, accounts, categories, transactions, dashboard, bank link). */
    private static final java.util.List<String> GATED = java.util.List.of("budget/", "account/", "category/", "categorygroup/",
            "transaction/", "dashboard/", "plaid/");
    /** The plan states that open the app (the app's hasAccess). */
    private static final java.util.Set<String> ACCESS = java.util.Set.of("active", "free_trial", "grace_period", "canceled");

    /**
     * The forced gate: HTTP 403 for a data request of a signed-in user whose own plan gives no access
     * and who shares no budget of an organizer whose plan does; HTTP 402 when their organizer pays
     * only for Lite, which shares no budgets.
     */
    void checkAccess(Call call, String path) {
        if (GATED.stream().noneMatch(path::startsWith) || hasAccess(call.user.id)) return;
        java.util.List<Model.Budget> shared = data.budgetsSharedWith(call.user.id);
        if (shared.stream().anyMatch(b -> hasAccess(b.ownerId) && !isLite(b.ownerId))) return;
        if (shared.stream().anyMatch(b -> hasAccess(b.ownerId))) {
            throw fail(402, "Organizer on Lite:Your organizer's plan no longer shares budgets.");
        }
        throw fail(403, "Subscription required:Choose a plan to keep using BestBudget.");
    }

    private boolean isLite(String userId) {
        return "bestbudget_lite".equals(data.subscriptions.get(userId).subscriptionId);
    }

    /** A user without a plan of their own who shares an organizer's budgets is that group's member. */
    private boolean isMember(String userId) {
        return !hasAccess(userId) && !data.budgetsSharedWith(userId).isEmpty();
    }

    private boolean hasAccess(String userId) {
        Subscription s = data.subscriptions.get(userId);
        return s != null && ACCESS.contains(s.status);
    }

    /**
     * {userId}: answers SubscriptionsDTO; userRole "member" for a group member without a plan of their own,
     * who is shown the plan of an organizer sharing Essential with them (their access), else their own.
     */
    private Reply details(Call call) {
        call.ownUserId();
        Subscription own = data.subscriptions.get(call.user.id);
        if (!isMember(call.user.id)) return ok("Subscription details", Views.subscription(own));
        Subscription shown = data.budgetsSharedWith(call.user.id).stream().filter(b -> hasAccess(b.ownerId) && !isLite(b.ownerId))
                .findFirst().map(b -> data.subscriptions.get(b.ownerId)).orElse(own);
        Map<String, Object> view = Views.subscription(shown);
        view.put("userId", call.user.id);
        view.put("userRole", "member");
        return ok("Subscription details", view);
    }

    /**
     * AddPurchaseReq {purchaseToken, subscriptionId, basePlanId, packageName, purchaseState, offerId,
     * priceCurrencyCode, priceAmountMicros, isFreeTrial, userId}: the token must be one the billing
     * stand-in issued to this user for this product and base plan (when the app names one). Then the plan is active
     * until one period from now, or free_trial for 21 days for a trial offer (isFreeTrial) bought by a user who never
     * had a plan (one who had pays the base plan).
     */
    private Reply verify(Call call) {
        call.ownUserId();
        String[] purchase = verifiedToken(call.required("purchaseToken"), call.user.id);
        // A restored purchase comes without the offer the app chose; the token names its base plan, as Play would.
        String basePlanId = call.str("basePlanId");
        if (!purchase[0].equals(call.str("subscriptionId")) || (basePlanId != null && !purchase[1].equals(basePlanId))) {
            throw fail(422, "The purchase is not for this plan");
        }
        Subscription s = data.subscriptions.get(call.user.id);
        activate(s, purchase, call.str("purchaseToken"), call.flag("isFreeTrial"));
        s.priceCurrencyCode = call.str("priceCurrencyCode");
        s.priceAmountMicros = call.str("priceAmountMicros");
        return ok("Subscription verified", Views.subscription(s));
    }

    /** ReconcilePurchaseReq {purchaseToken, packageName, subscriptionId, userId, isFreeTrial}: an existing purchase again. */
    private Reply resubscribe(Call call) {
        call.ownUserId();
        String[] purchase = verifiedToken(call.required("purchaseToken"), call.user.id);
        if (!purchase[0].equals(call.str("subscriptionId"))) throw fail(422, "The purchase is not for this plan");
        Subscription s = data.subscriptions.get(call.user.id);
        activate(s, purchase, call.str("purchaseToken"), call.flag("isFreeTrial"));
        return ok("Subscription restored", Views.subscription(s));
    }

    private static void activate(Subscription s, String[] purchase, String token, boolean trial) {
        boolean yearly = purchase[1].contains("-yearly-");
        trial &= s.subscriptionId == null; // a trial only for a user who never had a plan
        s.status = trial ? "free_trial" : "active";
        s.subscriptionId = purchase[0];
        s.basePlanId = purchase[1];
        s.recurringFrequency = yearly ? "yearly" : "monthly";
        s.purchaseToken = token;
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        s.expiry = (trial ? now.plusDays(21) : yearly ? now.plusYears(1) : now.plusMonths(1)).toString();
    }

    /** {productId, basePlanId, accountId, orderId} of a token the billing stand-in signed for this user; else 422. */
    static String[] verifiedToken(String token, String userId) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !parts[0].equals("bbtok")
                || !MessageDigest.isEqual(sign(parts[1]).getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) {
            throw fail(422, "Invalid purchase token");
        }
        String[] purchase = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8).split("\\|", -1);
        if (purchase.length != 4 || !purchase[2].equals(userId)) throw fail(422, "The purchase belongs to another account");
        return purchase;
    }

    private static String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
