package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN for Play Billing's BillingClient (com.android.billingclient:billing 7.1.1, whose client
 * talks to the Play Store service, which can't run here). It replaces only this class and the members
 * the app calls; the library's data classes (ProductDetails, Purchase, BillingResult, the params) are
 * the real ones. It keeps a store in the process: the app's two subscription products with their base
 * plans and trial offers, the purchases held and the account's purchase history (a trial offer is
 * listed only to an account that never had a subscription). It answers unpaid: no purchases, and a purchase flow
 * that does not complete, unless a test's own call sets a purchase ({@link Store#addPurchase}) or
 * lets the next purchase flow complete ({@link Store#completeNextPurchase}). Every purchase token is
 * issued here in the form the backend stand-in verifies: "bbtok.&lt;payload&gt;.&lt;signature&gt;",
 * the payload being base64url("productId|basePlanId|accountId|orderId") and the signature its
 * HMAC-SHA256 under {@link Store#SIGNING_KEY}, hex.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The store the clients share: the catalogue and the purchases a test set. */
    public static final class Store {
        /** The key both stand-ins sign and verify purchase tokens with. */
        public static final String SIGNING_KEY = "bestbudget-billing-stand-in";

        static final List<Purchase> purchases = new ArrayList<>();
        /** Every purchase this Play account made (Play's eligibility for a trial offer). */
        static final List<Purchase> history = new ArrayList<>();
        static boolean completeNext = false;
        static int orders = 0;

        private Store() {
        }

        /** A purchase the user already holds (queryPurchasesAsync returns it). */
        public static synchronized Purchase addPurchase(String productId, String basePlanId, String accountId) {
            Purchase purchase = newPurchase(productId, basePlanId, accountId);
            purchases.add(purchase);
            history.add(purchase);
            return purchase;
        }

        /** Lets the next purchase flow complete (the user pays) instead of staying open. */
        public static synchronized void completeNextPurchase() {
            completeNext = true;
        }

        /** Back to unpaid: no purchases, purchase flows don't complete. */
        public static synchronized void reset() {
            purchases.clear();
            history.clear();
            completeNext = false;
        }

        public static synchronized List<Purchase> purchases() {
            return new ArrayList<>(purchases);
        }

        static Purchase newPurchase(String productId, String basePlanId, String accountId) {
            String orderId = "GPA.stand-in." + (++orders);
            String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
                (productId + "|" + basePlanId + "|" + accountId + "|" + orderId).getBytes(StandardCharsets.UTF_8));
            String token = "bbtok." + payload + "." + sign(payload);
            try {
                JSONObject json = new JSONObject()
                    .put("orderId", orderId)
                    .put("packageName", "com.garnedor.bestbudget")
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("obfuscatedAccountId", accountId)
                    .put("quantity", 1)
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
                return new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        static String sign(String payload) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                StringBuilder hex = new StringBuilder();
                for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The catalogue: Lite and Essential, each monthly and yearly. As Play lists the offers this user
         * may buy, Essential's 21-day trial offers come first, and only while the account never had a
         * subscription; a user who had one is offered the base plans alone.
         */
        static synchronized ProductDetails product(String productId) throws JSONException {
            boolean essential = productId.equals("bestbudget_essential");
            if (!essential && !productId.equals("bestbudget_lite")) {
                return null;
            }
            String plan = essential ? "essential" : "lite";
            long monthly = essential ? 4_990_000L : 2_990_000L;
            long yearly = essential ? 49_990_000L : 29_990_000L;
            JSONArray offers = new JSONArray();
            if (essential && history.isEmpty()) {
                offers.put(offer("essential-monthly-autorenew", "essentials-monthly-freetrial", monthly, "P1M", true));
                offers.put(offer("essential-yearly-autorenew", "essential-yearly-freetrial", yearly, "P1Y", true));
            }
            offers.put(offer(plan + "-monthly-autorenew", null, monthly, "P1M", false))
                .put(offer(plan + "-yearly-autorenew", null, yearly, "P1Y", false));
            JSONObject json = new JSONObject()
                .put("productId", productId)
                .put("type", ProductType.SUBS)
                .put("title", (essential ? "Essential" : "Lite") + " (Best Budget)")
                .put("name", essential ? "Essential" : "Lite")
                .put("description", "Best Budget " + plan)
                .put("skuDetailsToken", "stand-in")
                .put("subscriptionOfferDetails", offers);
            return new ProductDetails(json.toString());
        }

        private static JSONObject offer(String basePlanId, String offerId, long micros, String period, boolean trial)
                throws JSONException {
            JSONArray phases = new JSONArray();
            if (trial) {
                phases.put(phase(0, "P21D", 2));
            }
            phases.put(phase(micros, period, 1));
            JSONObject offer = new JSONObject()
                .put("basePlanId", basePlanId)
                .put("offerIdToken", "offer:" + basePlanId + ":" + (offerId == null ? "base" : offerId))
                .put("offerTags", new JSONArray())
                .put("pricingPhases", phases);
            if (offerId != null) {
                offer.put("offerId", offerId);
            }
            return offer;
        }

        private static JSONObject phase(long micros, String period, int recurrenceMode) throws JSONException {
            return new JSONObject()
                .put("priceAmountMicros", micros)
                .put("priceCurrencyCode", "USD")
                .put("formattedPrice", micros == 0 ? "Free" : String.format(java.util.Locale.US, "$%.2f", micros / 1_000_000.0))
                .put("billingPeriod", period)
                .put("recurrenceMode", recurrenceMode)
                .put("billingCycleCount", recurrenceMode == 2 ? 1 : 0);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("stand-in").build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        try {
            for (Object item : params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
                ProductDetails details = ProductType.SUBS.equals(product.zzb()) ? Store.product(product.zza()) : null;
                if (details != null) {
                    found.add(details);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> held = ProductType.SUBS.equals(params.zza()) ? Store.purchases() : new ArrayList<>();
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean held = false;
        for (Purchase purchase : Store.purchases()) {
            held |= purchase.getPurchaseToken().equals(params.getPurchaseToken());
        }
        int code = held ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(code)));
    }

    /**
     * Opens the purchase flow for the first product of the params. Unless a test let it complete, the
     * flow stays open: nothing is bought and the listener hears nothing. A completed flow holds the
     * new purchase (replacing the held one of an update) and reports it to the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<BillingFlowParams.ProductDetailsParams> products = params.zzh();
        if (products == null || products.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        BillingFlowParams.ProductDetailsParams chosen = products.get(0);
        String basePlanId = null;
        for (ProductDetails.SubscriptionOfferDetails offer : chosen.zza().getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(chosen.zzb())) {
                basePlanId = offer.getBasePlanId();
            }
        }
        if (basePlanId == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        Purchase purchase;
        synchronized (Store.class) {
            if (!Store.completeNext) {
                return result(BillingResponseCode.OK);
            }
            Store.completeNext = false;
            Store.purchases.clear();
            purchase = Store.addPurchase(chosen.zza().getProductId(), basePlanId, params.zzc());
        }
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        if (listener != null) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought));
        }
        return result(BillingResponseCode.OK);
    }
}
