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

    private Backend(HttpServer server) {
        this.server = server;
        new UserRoutes(data).register(routes);
        new BudgetRoutes(data).register(routes);
        new SubscriptionRoutes(data).register(routes);
        new AuthRoutes(data).register(routes);
        new LinkRoutes(data).register(routes);
        new GroupRoutes(data).register(routes);
        new DashboardRoutes(data).register(routes);
        new CategoryRoutes(data).register(routes);
        new DeviceRoutes(data).register(routes);
        new AccountRoutes(data).register(routes);
        new PlaidRoutes(data).register(routes);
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

    /** The push token the app last sent for this user (user/updatefcmtoken), or null. */
    public String fcmTokenOf(String email) {
        synchronized (data) {
            Model.User user = data.userByEmail(Data.normaliseEmail(email));
            return user == null ? null : user.fcmToken;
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
                if (route.auth()) authenticate(call);
                reply = route.handler().handle(call);
            }
            envelope = Api.obj("status", 200, "message", reply.message(), "result", reply.result());
        } catch (Failure f) {
            code = f.inBody ? 200 : f.code;
            envelope = Api.obj("status", f.code, "message", f.getMessage());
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
