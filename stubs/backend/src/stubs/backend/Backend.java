// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Failure;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Otp;
import stubs.backend.Model.Session;

/**
 * An HTTP server on 127.0.0.1 that answers the app's endpoints from data it keeps in memory. Every
 * answer is the envelope the app's BaseResponse reads: {"status":..,"message":..,"result":..}, with
 * the same code as HTTP status. Paths are relative to {@link #url()}, as the app's Retrofit paths are.
 */
public final class Backend {
    private final HttpServer server;
    private final Data data = new Data();
    private final Map<String, Route> routes = new HashMap<>(); // key "METHOD path"
    private final Gson gson = new Gson();
    private final SubscriptionRoutes subscriptions = new SubscriptionRoutes(data);

    private Backend(HttpServer server) {
        this.server = server;
        data.url = url();
        new UserRoutes(data).register(routes);
        new BudgetRoutes(data).register(routes);
        subscriptions.register(routes);
        new AuthRoutes(data).register(routes);
        new LinkRoutes(data).register(routes);
        new GroupRoutes(data).register(routes);
        new DashboardRoutes(data).register(routes);
        new CategoryRoutes(data).register(routes);
        new DeviceRoutes(data).register(routes);
        new AccountRoutes(data).register(routes);
        new PlaidRoutes(data).register(routes);
        new ManageCategoryRoutes(data).register(routes);
        new TransactionRoutes(data).register(routes);
        new PayeeRoutes(data).register(routes);
        new RegisterRoutes(data).register(routes);
        new ReportRoutes(data).register(routes);
        server.createContext("/", this::handle);
    }

    /** Starts a backend on 127.0.0.1:port; port 0 picks a free port. */
    public static Backend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            Backend backend = new Backend(server);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app should use, ending in "/". */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The last login code sent to this email, or null; tests read it as a user reads their mail. */
    public String otpFor(String email) {
        synchronized (data) {
            Otp otp = data.otps.get(Data.normaliseEmail(email));
            return otp == null ? null : otp.code;
        }
    }

    /** The last device-restore or MPIN code mailed to this email, or null. */
    public String mailedCodeFor(String email) {
        synchronized (data) {
            Otp otp = data.mailedCodes.get(Data.normaliseEmail(email));
            return otp == null ? null : otp.code;
        }
    }

    /** The verification link last mailed to this email ("{url}email-verification?userId=..&token=.."), or null. */
    public String verificationLinkFor(String email) {
        synchronized (data) {
            Model.User user = data.userByEmail(Data.normaliseEmail(email));
            return user == null || user.verifyToken == null ? null
                    : AuthRoutes.link(data, user);
        }
    }

    /** An invitation from the organizer to join their group, as user/sendinvite would mail it: the link "{url}verifyclique?userId=..&groupId=..&token=..". */
    public String invite(String organizerEmail, String email) {
        synchronized (data) {
            Model.Invitation invitation = new Model.Invitation();
            invitation.token = data.newToken();
            invitation.groupId = data.userByEmail(Data.normaliseEmail(organizerEmail)).id;
            invitation.email = Data.normaliseEmail(email);
            data.invitations.put(invitation.token, invitation);
            return GroupRoutes.link(data, invitation);
        }
    }

    /** Lets the open invitation to this email lapse (its expiry a day ago), as time passing would. */
    public void expireInvitation(String email) {
        synchronized (data) {
            data.invitations.values().stream().filter(i -> i.email.equals(Data.normaliseEmail(email)) && !i.accepted)
                    .forEach(i -> i.expiry = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).minusDays(1).format(GroupRoutes.ISO));
        }
    }

    /** The names of the budgets shared with this user. */
    public java.util.List<String> budgetsSharedWith(String email) {
        synchronized (data) {
            return data.budgetsSharedWith(data.userByEmail(Data.normaliseEmail(email)).id).stream().map(b -> b.name).toList();
        }
    }

    /**
     * A change Play reports to the server for the user's plan (a renewal notice that did not reach it:
     * "expired", its end in the past; the user cancelled in the store: "canceled", access to the end).
     */
    public void setPlanStatus(String email, String status) {
        synchronized (data) {
            Model.Subscription s = data.subscriptions.get(data.userByEmail(Data.normaliseEmail(email)).id);
            s.status = status;
            if (status.equals("expired")) s.expiry = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).minusDays(1).toString();
        }
    }

    /** How many sessions this user holds (one per signed-in device). */
    public long sessionsOf(String email) {
        synchronized (data) {
            Model.User user = data.userByEmail(Data.normaliseEmail(email));
            return user == null ? 0 : data.sessions.values().stream().filter(s -> s.userId.equals(user.id)).count();
        }
    }

    /** The push token the app last sent for this user (user/updatefcmtoken), or null. */
    public String fcmTokenOf(String email) {
        synchronized (data) {
            Model.User user = data.userByEmail(Data.normaliseEmail(email));
            return user == null ? null : user.fcmToken;
        }
    }

    /** A payee of a budget, as the payees screens enter one; its id. */
    public String addPayee(String budgetId, String name, String directionType) {
        return addPayee(budgetId, name, directionType, "Manual");
    }

    /** A payee of the given type ("System" for the app's own payees); its id. */
    public String addPayee(String budgetId, String name, String directionType, String payeeType) {
        synchronized (data) {
            Model.Payee p = new Model.Payee();
            p.id = data.newId();
            p.budgetId = budgetId;
            p.name = name;
            p.directionType = directionType;
            p.payeeType = payeeType;
            p.createdAt = java.time.Instant.now().toString();
            data.payees.put(p.id, p);
            return p.id;
        }
    }

    /** Runs on the port of -Dbackend.url (e.g. http://127.0.0.1:8089/) until the process is stopped. */
    public static void main(String[] args) {
        String url = System.getProperty("backend.url");
        int port = url == null ? -1 : URI.create(url).getPort();
        if (port < 0) {
            System.err.println("usage: java -Dbackend.url=http://127.0.0.1:PORT/ stubs.backend.Backend");
            System.exit(2);
        }
        Backend backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        int code = 200;
        Object envelope;
        try {
            Route route = routes.get(method + " " + path);
            String prefix = path;
            // Paths with ids in them ("user/verify/{id}/{token}") are registered as "prefix/*".
            while (route == null && prefix.lastIndexOf('/') > 0) {
                prefix = prefix.substring(0, prefix.lastIndexOf('/'));
                route = routes.get(method + " " + prefix + "/*");
            }
            if (route == null) throw Api.fail(404, "Not found: " + method + " /" + path);
            Call call = new Call(readBody(exchange), readQuery(exchange), exchange.getRequestHeaders());
            call.pathParams = route == routes.get(method + " " + path) ? new String[0]
                    : path.substring(prefix.length() + 1).split("/");
            Reply reply;
            synchronized (data) {
                if (route.auth()) {
                    authenticate(call);
                    subscriptions.checkAccess(call, path);
                }
                reply = route.handler().handle(call);
            }
            envelope = Api.obj("status", 200, "message", reply.message(), "result", reply.result());
        } catch (Failure f) {
            code = f.inBody ? 200 : f.code;
            envelope = Api.obj("status", f.code, "message", f.getMessage(), "result", f.result);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            envelope = Api.obj("status", 500, "message", "Internal error: " + e);
        }
        byte[] bytes = gson.toJson(envelope).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(method + " /" + path + " -> " + code);
    }

    /** Finds the session of "Authorization: Bearer <token>", or answers 401. */
    private void authenticate(Call call) {
        String token = call.bearerToken();
        Session session = token == null ? null : data.sessions.get(token);
        // "Title:Message", as the app splits it for its session dialog
        if (session == null) throw Api.fail(401, "Session Expired:Your session has ended (signed out, or signed in on another device). Log in again to continue.");
        call.session = session;
        call.user = data.users.get(session.userId);
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        if (text.isBlank()) return new JsonObject();
        JsonElement json = null;
        try {
            json = JsonParser.parseString(text);
        } catch (JsonParseException e) { /* answered below */ }
        if (json != null && json.isJsonArray()) { // a list body (the category reorder) is read as {"list": [..]}
            JsonObject wrapped = new JsonObject();
            wrapped.add("list", json);
            return wrapped;
        }
        if (json == null || !json.isJsonObject()) throw Api.fail(422, "The body must be a JSON object");
        return json.getAsJsonObject();
    }

    private static Map<String, String> readQuery(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return query;
    }
}
