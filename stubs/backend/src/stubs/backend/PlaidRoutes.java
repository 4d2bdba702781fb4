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
import stubs.backend.Model.Account;
import stubs.backend.Model.Budget;

/**
 * The bank link (PlaidApiService "plaid/..."). Plaid itself can't be reached: a link token is issued here,
 * and a public token is accepted when it is the Plaid Link stand-in's "public-standin-&lt;link token&gt;" for a
 * link token issued to the caller. The linked accounts are the ones Link's metadata lists.
 */
final class PlaidRoutes {
    private final Data data;
    private final AccountRoutes accounts;

    PlaidRoutes(Data data) {
        this.data = data;
        this.accounts = new AccountRoutes(data);
    }

    void register(Map<String, Route> routes) {
        routes.put("POST plaid/create_link_token", new Route(true, this::createLinkToken));
        routes.put("POST plaid/exchange_public_token", new Route(true, this::exchange));
    }

    /** {userId}: a new link token for the caller (LinkTokenDTO). */
    private Reply createLinkToken(Call call) {
        call.required("userId");
        call.ownUserId();
        String token = "link-standin-" + data.newToken();
        data.plaidLinkTokens.put(token, call.user.id);
        return ok("Link token created", obj("link_token", token));
    }

    /** Link's metadata JSON plus budgetId: each account of the linked bank becomes an account of the budget. */
    private Reply exchange(Call call) {
        Budget b = accounts.budget(call, call.str("budgetId"));
        String publicToken = call.required("public_token");
        String linkToken = publicToken.startsWith("public-standin-") ? publicToken.substring("public-standin-".length()) : null;
        if (linkToken == null || !call.user.id.equals(data.plaidLinkTokens.remove(linkToken))) {
            throw fail(422, "Invalid public token");
        }
        String item = data.newId();
        List<String> names = new ArrayList<>();
        for (JsonElement e : call.body.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = new Account();
            acc.id = data.newId();
            acc.budgetId = b.id;
            acc.name = a.get("name").getAsString();
            acc.type = appType(a.get("type").getAsString(), a.get("subtype").getAsString());
            double current = a.getAsJsonObject("balances").get("current").getAsDouble();
            // what a credit card or loan reports is owed
            acc.balance = List.of("credit", "loan").contains(a.get("type").getAsString()) ? -current : current;
            if (AccountRoutes.group(acc.type).equals(AccountRoutes.LOANS)) acc.principal = current;
            acc.plaidItemId = item;
            acc.order = (int) data.accountsOf(b.id).stream().filter(o -> AccountRoutes.group(o.type).equals(AccountRoutes.group(acc.type))).count();
            data.accounts.put(acc.id, acc);
            names.add(acc.name);
        }
        String bank = call.body.getAsJsonObject("institution").get("name").getAsString();
        return ok(names.size() + " accounts linked from " + bank, obj("accounts", names));
    }

    /** The app's account type for a Plaid account type and subtype. */
    static String appType(String type, String subtype) {
        return switch (type) {
            case "depository" -> subtype.equals("savings") ? "Savings" : subtype.equals("checking") ? "Checking" : "Cash";
            case "credit" -> "CreditCard";
            case "investment" -> "Investment";
            case "loan" -> switch (subtype) {
                case "mortgage" -> "Mortgage";
                case "student" -> "EducationLoan";
                case "auto" -> "VehicleLoan";
                default -> "OtherLoans";
            };
            default -> "Asset";
        };
    }
}
