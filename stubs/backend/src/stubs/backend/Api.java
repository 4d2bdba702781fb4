// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Model.Session;
import stubs.backend.Model.User;

/** The small types every endpoint uses: a request, a reply, an error and the route table entry. */
final class Api {
    private Api() {}

    /** One endpoint: computes a reply from the request and the data, or throws {@link Failure}. */
    interface Handler {
        Reply handle(Call call);
    }

    /** auth = the endpoint needs a known "Authorization: Bearer <token>". */
    record Route(boolean auth, Handler handler) {}

    /** What goes into the success envelope next to status 200. */
    record Reply(String message, Object result) {}

    /** An answer with any HTTP code and a message; the envelope's status repeats the code. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        boolean inBody; // HTTP 200 with the code only in the envelope's status, as some endpoints answer
        Object result; // the envelope's result, for the few answers that carry one

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer the app reads from the envelope's status under HTTP 200. */
    static Failure failInBody(int code, String message) {
        Failure f = new Failure(code, message);
        f.inBody = true;
        return f;
    }

    static Reply ok(String message, Object result) { return new Reply(message, result); }

    static Failure fail(int code, String message) { return new Failure(code, message); }

    /** Builds a JSON object from key/value pairs, keeping their order; null values are left out. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A parsed request. The app's Map<String,String> bodies send every value as text. */
    static final class Call {
        final JsonObject body;
        final Map<String, String> query;
        final Headers headers; // names are case-insensitive
        Session session; // set for authenticated endpoints
        User user; // the session's user
        String[] pathParams = new String[0]; // the segments after a "prefix/*" route's prefix

        Call(JsonObject body, Map<String, String> query, Headers headers) {
            this.body = body;
            this.query = query;
            this.headers = headers;
        }

        /** A body field as text (numbers and booleans too), or null when missing. */
        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        /** A body field that must be present and not blank; otherwise 422. */
        String required(String key) {
            String value = str(key);
            if (value == null || value.isBlank()) throw fail(422, key + " is required");
            return value.trim();
        }

        boolean flag(String key) { return "true".equalsIgnoreCase(str(key)); }

        /** A body field holding an array of strings; empty when missing. */
        List<String> strings(String key) {
            List<String> list = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return list;
            if (!e.isJsonArray()) throw fail(422, key + " must be a list");
            for (JsonElement item : (JsonArray) e) list.add(item.getAsString());
            return list;
        }

        String bearerToken() {
            String auth = headers.getFirst("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        /**
         * The userId a request names (body, else query) must be the caller's own; a missing one
         * means the caller. Requests about other users need groups, which come later.
         */
        String ownUserId() {
            String id = str("userId") != null ? str("userId") : query.get("userId");
            if (id != null && !id.isEmpty() && !id.equals(user.id)) {
                throw fail(422, "userId does not match the signed-in user");
            }
            return user.id;
        }
    }
}
