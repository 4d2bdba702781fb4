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
        routes.put("POST user/updateemailget-otp", new Route(true, this::changeEmailCode));
        routes.put("POST user/verifyotpandupdateemail", new Route(true, this::changeEmail));
        routes.put("POST user/verifyuserdeletion", new Route(true, this::checkDeletion));
        routes.put("POST user/deleteaccountgetotp", new Route(true, this::deletionCode));
        routes.put("POST user/verifydeleteuserotpanddeleteaccount", new Route(true, this::deleteAccount));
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

    /** {userId, platform, token}: ends the session of the bearer token (also right after the account was deleted). */
    private Reply logout(Call call) {
        if (call.user != null) call.ownUserId();
        data.sessions.remove(call.session.token);
        return ok("Logged out", obj("userId", call.session.userId));
    }

    /** {newEmailId, userId}: mails (prints) a code to the new address, which no other account may use. */
    private Reply changeEmailCode(Call call) {
        call.ownUserId();
        String email = Data.normaliseEmail(call.required("newEmailId"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "Enter a valid email address");
        if (email.equals(call.user.email)) throw fail(422, "This is already your email address");
        if (data.userByEmail(email) != null) throw fail(422, "This email address is already in use");
        Otp otp = new Otp();
        otp.code = data.newOtpCode();
        otp.newEmail = email;
        data.mailedCodes.put(email, otp);
        System.out.println("Email change code for " + email + ": " + otp.code);
        return ok("Verification code sent to " + email, null);
    }

    /** {email, userId, otp}: with the code mailed to that address, it becomes the account's email. Answers UserData. */
    private Reply changeEmail(Call call) {
        call.ownUserId();
        String email = Data.normaliseEmail(call.required("email"));
        Otp otp = data.mailedCodes.get(email);
        if (otp == null || otp.used || !otp.code.equals(call.required("otp")) || !email.equals(otp.newEmail)) {
            throw fail(422, "Invalid OTP");
        }
        if (data.userByEmail(email) != null) throw fail(422, "This email address is already in use");
        otp.used = true;
        call.user.email = email;
        return ok("Email updated", Views.userData(call.user));
    }

    /**
     * {userId}: PurgeAccountDTO. DENIED while the user owns a budget shared with others; ACCEPTED_ON_CONFIRMATION
     * while a paid plan is active (the store keeps billing until it is cancelled there); otherwise ACCEPTED.
     */
    private Reply checkDeletion(Call call) {
        String userId = call.ownUserId();
        boolean sharedBudget = data.budgets.values().stream().anyMatch(b -> b.ownerId.equals(userId) && !b.memberIds.isEmpty());
        if (sharedBudget) {
            return ok("Deletion check", obj("action", "DENIED", "message", "You own budgets shared with others. Transfer their ownership before deleting your account."));
        }
        Model.Subscription sub = data.subscriptions.get(userId);
        if (sub != null && "active".equals(sub.status)) {
            return ok("Deletion check", obj("action", "ACCEPTED_ON_CONFIRMATION", "message", "Your subscription stays active in Google Play until you cancel it there."));
        }
        return ok("Deletion check", obj("action", "ACCEPTED", "message", null));
    }

    /** {userId, emailId}: mails (prints) the code that confirms deleting the account. */
    private Reply deletionCode(Call call) {
        call.ownUserId();
        Otp otp = new Otp();
        otp.code = data.newOtpCode();
        data.mailedCodes.put(call.user.email, otp);
        System.out.println("Account deletion code for " + call.user.email + ": " + otp.code);
        return ok("Verification code sent to " + call.user.email, null);
    }

    /**
     * {userId, otp}: deletes the account with its devices, subscription and own budgets, and ends its other
     * sessions; the calling session stays until the app logs out right after.
     */
    private Reply deleteAccount(Call call) {
        String userId = call.ownUserId();
        Otp otp = data.mailedCodes.get(call.user.email);
        if (otp == null || otp.used || !otp.code.equals(call.required("otp"))) throw fail(422, "Invalid OTP");
        otp.used = true;
        data.users.remove(userId);
        data.subscriptions.remove(userId);
        data.devices.removeIf(d -> d.userId.equals(userId));
        data.budgets.values().removeIf(b -> b.ownerId.equals(userId));
        data.budgets.values().forEach(b -> b.memberIds.remove(userId));
        data.sessions.values().removeIf(s -> s.userId.equals(userId) && s != call.session);
        return ok("Your account has been deleted", null);
    }

    /** The device id from the body (LoginReq) or else the "deviceId" header every app request has. */
    private static String deviceId(Call call) {
        String id = call.str("deviceId");
        if (id == null || id.isEmpty()) id = call.headers.getFirst("deviceId");
        return id == null ? "" : id;
    }
}
