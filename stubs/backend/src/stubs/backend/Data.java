// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubs.backend.Model.Budget;
import stubs.backend.Model.Device;
import stubs.backend.Model.Category;
import stubs.backend.Model.CategoryGroup;
import stubs.backend.Model.Otp;
import stubs.backend.Model.Session;
import stubs.backend.Model.Subscription;
import stubs.backend.Model.User;

/**
 * Everything the backend knows, in memory, keyed by id. Callers hold the lock on this object
 * (Backend does it for each request). Later areas add their maps here: groups, categories,
 * accounts, payees, transactions, invitations, notifications.
 */
final class Data {
    String url; // the server's own address (Backend.url()), under which it mails its links
    final Map<String, User> users = new LinkedHashMap<>(); // by user id
    final Map<String, Session> sessions = new LinkedHashMap<>(); // by bearer token
    final Map<String, Otp> otps = new HashMap<>(); // by normalised email
    final Map<String, Budget> budgets = new LinkedHashMap<>(); // by budget id, in creation order
    final Map<String, Subscription> subscriptions = new HashMap<>(); // by user id
    final List<Device> devices = new ArrayList<>(); // the devices accounts are set up on, in setup order
    final Map<String, Otp> mailedCodes = new HashMap<>(); // restore-device and MPIN codes, by email
    final Map<String, CategoryGroup> categoryGroups = new LinkedHashMap<>(); // by group id, in order
    final Map<String, String> externalLinks = new HashMap<>(Map.of(
            "youtube", "https://www.youtube.com/watch?v=BestBudgetGuide")); // by link name
    final Map<String, Map<String, Double>> allocations = new HashMap<>(); // category id -> month (yyyy-MM) -> amount
    final List<Model.Transaction> transactions = new java.util.ArrayList<>();
    final Map<String, Model.Invitation> invitations = new HashMap<>(); // by link token
    final Map<String, Model.Payee> payees = new LinkedHashMap<>(); // by payee id, in creation order

    private final SecureRandom random = new SecureRandom();

    static String normaliseEmail(String email) { return email.trim().toLowerCase(); }

    String newId() { return UUID.randomUUID().toString(); }

    String newToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private int lastNumericId;

    /** Category and group ids: numeric strings, as the app's toInt() parsing needs. */
    String newNumericId() { return String.valueOf(++lastNumericId); }

    /** The groups a new budget starts with: its inflow category and a few everyday ones. */
    void addDefaultCategoryGroups(String budgetId) {
        addGroup(budgetId, "Inflow", "Inflow", "To be Budgeted");
        addGroup(budgetId, "Outflow", "Bills", "Rent", "Utilities");
        addGroup(budgetId, "Outflow", "Everyday", "Groceries", "Transport");
    }

    private void addGroup(String budgetId, String directionType, String name, String... categoryNames) {
        CategoryGroup g = new CategoryGroup();
        g.id = newNumericId();
        g.budgetId = budgetId;
        g.name = name;
        for (String categoryName : categoryNames) {
            Category c = new Category();
            c.id = newNumericId();
            c.groupId = g.id;
            c.name = categoryName;
            c.directionType = directionType;
            g.categories.add(c);
        }
        categoryGroups.put(g.id, g);
    }

    String newOtpCode() { return String.format("%06d", random.nextInt(1_000_000)); }

    User userByEmail(String email) {
        String wanted = normaliseEmail(email);
        return users.values().stream().filter(u -> u.email.equals(wanted)).findFirst().orElse(null);
    }

    /** A new user starts as a first-time user without a subscription ("enrolled"). */
    User createUser(String email) {
        User user = new User();
        user.id = newId();
        user.email = normaliseEmail(email);
        users.put(user.id, user);
        Subscription sub = new Subscription();
        sub.userId = user.id;
        sub.status = "enrolled";
        sub.userRole = "organizer";
        subscriptions.put(user.id, sub);
        return user;
    }

    boolean hasSessionOnOtherDevice(String userId, String deviceId) {
        return sessions.values().stream()
                .anyMatch(s -> s.userId.equals(userId) && !s.deviceId.equals(deviceId));
    }

    List<Budget> budgetsOwnedBy(String userId) {
        return budgets.values().stream().filter(b -> b.ownerId.equals(userId)).toList();
    }

    List<Budget> budgetsSharedWith(String userId) {
        return budgets.values().stream().filter(b -> b.memberIds.contains(userId)).toList();
    }

    final Map<String, Model.Account> accounts = new LinkedHashMap<>(); // by account id, in creation order
    final Map<String, String> plaidLinkTokens = new HashMap<>(); // link token -> user id (plaid/create_link_token)

    List<Model.Account> accountsOf(String budgetId) {
        return accounts.values().stream().filter(a -> a.budgetId.equals(budgetId)).toList();
    }
}
