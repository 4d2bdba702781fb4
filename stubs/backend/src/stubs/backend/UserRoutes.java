// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Otp;
import stubs.backend.Model.Session;
import stubs.backend.Model.User;

/** Sign-in by email OTP, the session token, and the user's own profile (AuthApi, UserApi "user/..."). */
final class UserRoutes {
    private final Data data;

    UserRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST user/get-otp", new Route(false, this::getOtp));
        routes.put("POST user/verify/otp", new Route(false, this::verifyOtp));
        routes.put("GET user/getuserdetails", new Route(true, this::getUserDetails));
        routes.put("POST user/updatefirsttimeuser", new Route(true, this::updateFirstTimeUser));
        routes.put("POST user/updatefcmtoken", new Route(true, this::updateFcmToken));
        routes.put("POST user/logout", new Route(true, this::logout));
    }

    /**
     * LoginOtpReq {email, restoreSession}. Sends (prints) a fresh 6-digit code. A user signed in
     * on another device gets 409 unless restoreSession is true.
     */
    private Reply getOtp(Call call) {
        String email = Data.normaliseEmail(call.required("email"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "Enter a valid email address");
        boolean restore = call.flag("restoreSession");
        User user = data.userByEmail(email);
        if (user != null && !user.emailVerified) {
            throw Api.failInBody(403, "Verify your email:Open the link we sent to " + email + " before signing in.");
        }
        if (user != null && !restore && data.hasSessionOnOtherDevice(user.id, deviceId(call))) {
            throw fail(409, "Active session:You are signed in on another device. Continue to sign out there and sign in here.");
        }
        Otp otp = new Otp();
        otp.code = data.newOtpCode();
        otp.restoreSession = restore;
        data.otps.put(email, otp);
        System.out.println("OTP for " + email + ": " + otp.code);
        return ok("OTP sent to " + email, obj("email", email));
    }

    /**
     * LoginReq {email, otp, platform, device, deviceId}. Checks the code, creates the user on first
     * login, starts a session and answers UserDataModel. Signing in ends the user's earlier session
     * on the same device, and with restoreSession all of their sessions.
     */
    private Reply verifyOtp(Call call) {
        String email = Data.normaliseEmail(call.required("email"));
        String code = call.required("otp");
        Otp otp = data.otps.get(email);
        if (otp == null || otp.used || !otp.code.equals(code)) throw fail(422, "Invalid OTP");
        otp.used = true;
        User user = data.userByEmail(email);
        if (user == null) user = data.createUser(email);
        String userId = user.id;
        String deviceId = deviceId(call);
        data.sessions.values().removeIf(s -> s.userId.equals(userId) && (otp.restoreSession || s.deviceId.equals(deviceId)));
        Session session = new Session();
        session.token = data.newToken();
        session.userId = userId;
        session.deviceId = deviceId;
        session.deviceName = call.str("device");
        session.platform = call.str("platform");
        data.sessions.put(session.token, session);
        return ok("Login successful", Views.userDataModel(data, user, session.token));
    }

    /** GET ?userId= (own id for now; other members' details need groups). Answers UserData. */
    private Reply getUserDetails(Call call) {
        call.ownUserId();
        return ok("User details", Views.userData(call.user));
    }

    /** {userId}: the user finished the first-time setup. Answers UserDataModel. */
    private Reply updateFirstTimeUser(Call call) {
        call.ownUserId();
        call.user.isFirstTimeUser = false;
        return ok("First-time setup complete", Views.userDataModel(data, call.user, call.session.token));
    }

    /** {userId, fcmToken}: the device's push token, kept on the user. */
    private Reply updateFcmToken(Call call) {
        call.ownUserId();
        call.user.fcmToken = call.required("fcmToken");
        return ok("FCM token updated", obj("userId", call.user.id, "fcmToken", call.user.fcmToken));
    }

    /** {userId, platform, token}: ends the session of the bearer token. */
    private Reply logout(Call call) {
        call.ownUserId();
        data.sessions.remove(call.session.token);
        return ok("Logged out", obj("userId", call.user.id));
    }

    /** The device id from the body (LoginReq) or else the "deviceId" header every app request has. */
    private static String deviceId(Call call) {
        String id = call.str("deviceId");
        if (id == null || id.isEmpty()) id = call.headers.getFirst("deviceId");
        return id == null ? "" : id;
    }
}
