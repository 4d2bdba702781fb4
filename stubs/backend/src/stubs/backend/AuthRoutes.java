// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.failInBody;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Session;
import stubs.backend.Model.User;

/**
 * Sign-up with email verification and Google sign-in (AuthApi, UserApi "user/..."). Messages are
 * "title:message", as the app splits them. Verification links are printed, as a mail would carry them.
 */
final class AuthRoutes {
    /** The key the Google sign-in stand-in (stubs/google-signin) signs its ID tokens with. */
    static final String GOOGLE_SIGNING_KEY = "bestbudget-google-signin-stand-in";

    private final Data data;

    AuthRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST user/", new Route(false, this::signUp));
        routes.put("POST user//resendverificationemail", new Route(false, this::resendVerificationEmail));
        routes.put("GET user/verify/*", new Route(false, this::verifyEmail));
        routes.put("POST user/googlesignup", new Route(false, this::googleSignUp));
    }

    /**
     * {email, fullname}: a new, unverified user, and a verification link. The app reads the
     * envelope's status: 400 the account exists, 402 it waits for verification.
     */
    private Reply signUp(Call call) {
        String email = Data.normaliseEmail(call.required("email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "Enter a valid email address");
        User user = data.userByEmail(email);
        if (user != null && user.emailVerified) {
            throw failInBody(400, "Account exists:An account with " + email + " already exists. Please sign in.");
        }
        if (user != null) {
            throw failInBody(402, "Verification pending:Open the link we sent to " + email + " or ask for a new one.");
        }
        user = data.createUser(email);
        user.displayName = call.required("fullname");
        user.emailVerified = false;
        sendVerificationLink(user);
        return ok("Verify your email:We have sent a verification link to " + email + ".", obj("email", email));
    }

    /** {email}: a new link for a user who has not verified yet. */
    private Reply resendVerificationEmail(Call call) {
        User user = data.userByEmail(call.required("email"));
        if (user == null) throw fail(422, "No account uses this email address");
        if (user.emailVerified) throw fail(422, "This email address is already verified. Please sign in.");
        sendVerificationLink(user);
        return ok("Verification email sent to " + user.email, obj("email", user.email));
    }

    /** GET user/verify/{userId}/{token}: opens the link. Outcomes are in the envelope's status. */
    private Reply verifyEmail(Call call) {
        if (call.pathParams.length != 2) throw fail(404, "Not found");
        User user = data.users.get(call.pathParams[0]);
        if (user == null) throw failInBody(402, "Not registered:This link belongs to no account. Please sign up.");
        if (user.emailVerified) throw failInBody(400, "Already verified:Your email is already verified. Please sign in.");
        if (!call.pathParams[1].equals(user.verifyToken)) {
            throw failInBody(401, "Invalid link:This link is not valid. Ask for a new verification email.");
        }
        user.emailVerified = true;
        user.verifyToken = null;
        return ok("Email verified:Your email is verified. Sign in to continue.", obj("userId", user.id));
    }

    /**
     * OAuthLoginReq {idToken, isRegisterUser, restoreSession, removeInvite, platform}. The ID token's
     * payload names the Google account. 404 no account (unless isRegisterUser), 409 signed in on
     * another device (unless restoreSession); otherwise a session and UserDataModel.
     */
    private Reply googleSignUp(Call call) {
        JsonObject claims = claims(call.required("idToken"));
        String email = Data.normaliseEmail(claims.get("email").getAsString());
        User user = data.userByEmail(email);
        if (user == null && !call.flag("isRegisterUser")) {
            throw fail(404, "No account:You don't have a BestBudget account. Register and continue?");
        }
        if (user == null) {
            user = data.createUser(email);
            user.displayName = claims.has("name") ? claims.get("name").getAsString() : null;
        }
        user.emailVerified = true; // Google has verified the address
        String userId = user.id;
        String deviceId = call.headers.getFirst("deviceId") == null ? "" : call.headers.getFirst("deviceId");
        boolean restore = call.flag("restoreSession");
        if (!restore && data.hasSessionOnOtherDevice(userId, deviceId)) {
            throw fail(409, "Active session:You are signed in on another device. Continue to sign out there and sign in here.");
        }
        data.sessions.values().removeIf(s -> s.userId.equals(userId) && (restore || s.deviceId.equals(deviceId)));
        Session session = new Session();
        session.token = data.newToken();
        session.userId = userId;
        session.deviceId = deviceId;
        session.platform = call.str("platform");
        data.sessions.put(session.token, session);
        return ok("Login successful", Views.userDataModel(data, user, session.token));
    }

    private void sendVerificationLink(User user) {
        user.verifyToken = data.newToken();
        System.out.println("Verification link for " + user.email + ": " + link(data, user));
    }

    /** The user's email-verification link, mailed (printed to the log) under the server's own address. */
    static String link(Data data, User user) {
        return data.url + "email-verification?userId=" + user.id + "&token=" + user.verifyToken;
    }

    /**
     * The JSON payload (second part) of an ID token from the Google sign-in stand-in, or 422: its
     * signature (HMAC-SHA256 of "header.payload" under the stand-in's key) must hold and its audience
     * be the app's server client id (the setting google.server.client.id).
     */
    private static JsonObject claims(String idToken) {
        String[] parts = idToken.split("\\.");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(GOOGLE_SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] signature = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(signature, Base64.getUrlDecoder().decode(parts[2]))) {
                throw new IllegalArgumentException("bad signature");
            }
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (!claims.has("email")) throw new IllegalArgumentException("no email");
            if (!claims.get("aud").getAsString().equals(System.getProperty("google.server.client.id"))) {
                throw new IllegalArgumentException("other audience");
            }
            return claims;
        } catch (RuntimeException | GeneralSecurityException e) {
            throw fail(422, "Invalid Google ID token");
        }
    }
}
