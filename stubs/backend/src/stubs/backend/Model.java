// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The records the backend keeps in memory. They are storage, not wire format: {@link Views} turns
 * them into the JSON shapes the app's Gson models read.
 */
final class Model {
    private Model() {}

    static final class User {
        String id;
        String email;
        String displayName; // null until the user sets a name
        boolean isFirstTimeUser = true;
        String currency, dateFormat, numberFormat; // user-level preferences; null until set
        String fcmToken;
        boolean emailVerified = true; // false from sign-up until the emailed link is opened
        String verifyToken; // the token of the last verification link sent
    }

    /** A signed-in device: one bearer token. */
    static final class Session {
        String token, userId, deviceId, deviceName, platform;
    }

    /** A device an account is set up on (user/registernewdevice); token is its session's. */
    static final class Device {
        String id, userId, deviceId, deviceName, modelName, platform, token, createdAt, updatedAt;
    }

    /** The last login code sent to an email. */
    static final class Otp {
        String code;
        boolean restoreSession; // the user chose to end their sessions on other devices
        boolean used;
        String newEmail; // a change-email code: the address it confirms
    }

    static final class Budget {
        String id, name, currency, dateFormat, numberFormat, ownerId;
        List<String> memberIds = new ArrayList<>(); // users it is shared with, owner excluded
    }

    /** An invitation to join an organizer's group (the group id is the organizer's user id); the emailed link carries its token. */
    static final class Invitation {
        String token, groupId, email;
        boolean accepted;
        String name, expiry; // user/sendinvite: the invitee's name; when the link lapses (ISO-8601, null: never)
    }

    /** Money in (Inflow, to be budgeted) or out (Outflow, spent from its category) of a budget on a day. */
    static final class Transaction {
        String id, budgetId, categoryId, directionType, date, memo; // date yyyy-MM-dd
        double amount; // positive
        // Entry (transaction routes): the account, the payee (a transfer's destination account), Pending, Cleared,
        // Reconciled or Scheduled, the repeat and reminder, a loan payment's type, when it was entered.
        String accountId, payeeId, status = "Cleared", repeatFrequency, reminderType = "None", mortgageType, createdAt;
        boolean refund; // an inflow into a spending category: it gives back to that category, not to Available to budget

        /** What it adds to its category's activity: outflows and categorised transfers; a refund gives back; a scheduled one nothing yet. */
        double spending() {
            if ("Scheduled".equals(status) || categoryId == null) return 0;
            if ("Outflow".equals(directionType) || "Transfer".equals(directionType)) return amount;
            return refund ? -amount : 0;
        }

        /** Whether it is money to be budgeted: an inflow that is not a refund and has happened. */
        boolean income() {
            return "Inflow".equals(directionType) && !refund && !"Scheduled".equals(status);
        }
    }

    /** A payee of a budget (who money goes to or comes from); System payees are the app's own. */
    static final class Payee {
        String id, budgetId, name, directionType, categoryId, payeeType = "Manual", createdAt;
    }

    static final class Subscription {
        String userId;
        String status; // "enrolled" = not subscribed; "active", "expired", ... after purchases
        String userRole; // "organizer" for a user who pays for their own plan
        // set by a verified purchase: product, base plan, period end (ISO-8601), token, price
        String subscriptionId, basePlanId, recurringFrequency, expiry, purchaseToken;
        String priceCurrencyCode, priceAmountMicros;
    }

    /** A category group of a budget; ids are numeric strings (the app parses them with toInt). */
    static final class CategoryGroup {
        String id, budgetId, name, status = "Open";
        List<Category> categories = new ArrayList<>();
    }

    static final class Category {
        String id, groupId, name, directionType, status = "Open";
    }

    /** An account of a budget. balance is signed (what is owed is negative); order sorts its group. */
    static final class Account {
        String id, budgetId, name, type, notes, status = "Active";
        double balance;
        Double principal, monthlyEMI; // loans
        Float interestRate;
        int order;
        String plaidItemId; // set for accounts a bank link created
    }
}
