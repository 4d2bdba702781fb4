// Stand-in for the app's REST backend (the real one does not exist); used by the tests and the run command.
package stubs.backend;

import static stubs.backend.Api.fail;
import static stubs.backend.Api.obj;
import static stubs.backend.Api.ok;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import stubs.backend.Api.Call;
import stubs.backend.Api.Reply;
import stubs.backend.Api.Route;
import stubs.backend.Model.Device;
import stubs.backend.Model.Otp;

/**
 * The devices an account is set up on (UserApi "user/..."): device setup after a sign-in, registering this
 * device, restoring onto it the place of an earlier one by an emailed code, the device list; and the emailed
 * code that lets a user set a new MPIN. A device is known by the "deviceId" the app sends (its ANDROID_ID).
 */
final class DeviceRoutes {
    /** How many devices an account can be set up on. */
    static final int MAX_DEVICES = 4;

    private final Data data;

    DeviceRoutes(Data data) { this.data = data; }

    void register(Map<String, Route> routes) {
        routes.put("POST user/devicesetupnavigation", new Route(true, this::setupNavigation));
        routes.put("POST user/registernewdevice", new Route(true, this::registerDevice));
        routes.put("POST user/getdevicelist", new Route(true, this::deviceList));
        routes.put("POST user/updatedevicename", new Route(true, this::renameDevice));
        routes.put("POST user/endsession", new Route(true, this::endSession));
        routes.put("POST user/restoreexistingdevicegetotp", new Route(true, this::restoreCode));
        routes.put("POST user/verifyotpandrestoreexistingdevice", new Route(true, this::restore));
        routes.put("POST user/updatempingetotp", new Route(true, this::mpinCode));
        routes.put("POST user/verifympinotp", new Route(true, this::verifyMpinCode));
    }

    /**
     * {userId, token}: DeviceSetupNavigationDTO. This device already set up: "redirectTODashboard"; no device
     * yet: "registerDevice"; all places taken: "restoreDevice"; otherwise "registerOrRestore".
     */
    private Reply setupNavigation(Call call) {
        String userId = call.ownUserId();
        List<Device> devices = devicesOf(userId);
        String screen = deviceOf(userId, deviceId(call)) != null ? "redirectTODashboard"
                : devices.isEmpty() ? "registerDevice"
                : devices.size() >= MAX_DEVICES ? "restoreDevice" : "registerOrRestore";
        return ok("Device setup", obj("deviceSetupNavigation", screen));
    }

    /** {userId, token, deviceName, deviceId, modelName}: sets this device up for the account. */
    private Reply registerDevice(Call call) {
        String userId = call.ownUserId();
        String deviceId = deviceId(call);
        if (deviceOf(userId, deviceId) != null) throw fail(422, "This device is already set up");
        if (devicesOf(userId).size() >= MAX_DEVICES) {
            throw fail(422, "You have set up the maximum of " + MAX_DEVICES + " devices. Restore one of them instead.");
        }
        Device device = new Device();
        device.id = data.newId();
        device.userId = userId;
        device.createdAt = now();
        place(device, call, deviceId, call.required("deviceName"), call.str("modelName"));
        data.devices.add(device);
        return ok("Device registered successfully", null);
    }

    /** {userId, token}: [DeviceDTO] of the account, in the order they were set up. */
    private Reply deviceList(Call call) {
        return ok("Devices", devicesOf(call.ownUserId()).stream().map(d -> obj("deviceId", d.deviceId,
                "deviceName", d.deviceName, "modelName", d.modelName, "_id", d.id, "userId", d.userId,
                "platform", d.platform, "token", d.token, "status", "Active", "createdAt", d.createdAt,
                "updatedAt", d.updatedAt, "__v", 0)).toList());
    }

    /** {userId, deviceName, deviceId}: renames one of the account's devices. */
    private Reply renameDevice(Call call) {
        String userId = call.ownUserId();
        Device device = deviceOf(userId, call.required("deviceId"));
        if (device == null) throw fail(422, "No such device");
        device.deviceName = call.required("deviceName");
        device.updatedAt = now();
        return ok("Device name updated", null);
    }

    /**
     * {userId, platform, token}: ends the session of the account's device holding that token; the device leaves
     * the account's list and is set up again at its next sign-in.
     */
    private Reply endSession(Call call) {
        String userId = call.ownUserId();
        String token = call.required("token");
        Device device = devicesOf(userId).stream().filter(d -> token.equals(d.token)).findFirst().orElse(null);
        if (device == null) throw fail(422, "No device with this session");
        data.sessions.remove(token);
        data.devices.remove(device);
        return ok("Session ended on " + device.deviceName, null);
    }

    /** RestoreDeviceOtpReq {emailId, userId, fromDeviceName, toDeviceName}: mails (prints) a code. */
    private Reply restoreCode(Call call) {
        String userId = call.ownUserId();
        String from = call.required("fromDeviceName");
        if (devicesOf(userId).stream().noneMatch(d -> d.deviceName.equals(from))) throw fail(422, "No device named " + from);
        mail(call, "Code to restore " + from + " onto " + call.str("toDeviceName"));
        return ok("Authorisation Code sent to " + call.user.email, null);
    }

    /**
     * VerifyRestoreDeviceOtpReq {userId, newDeviceId, oldDeviceId, newToken, deviceName, modelName, otp}: with
     * the mailed code, this device takes the old device's place; the old device is signed out.
     */
    private Reply restore(Call call) {
        String userId = call.ownUserId();
        checkCode(call, call.required("otp"));
        Device old = deviceOf(userId, call.required("oldDeviceId"));
        if (old == null) throw fail(422, "Choose one of your devices to restore");
        String newDeviceId = call.required("newDeviceId");
        data.sessions.values().removeIf(s -> s.userId.equals(userId) && s.deviceId.equals(old.deviceId));
        place(old, call, newDeviceId, call.required("deviceName"), call.str("modelName"));
        return ok("Device restored successfully", null);
    }

    /** {userId, emailId}: mails (prints) a code for setting a new MPIN. */
    private Reply mpinCode(Call call) {
        call.ownUserId();
        mail(call, "MPIN reset code");
        return ok("Code sent to " + call.user.email, null);
    }

    /** {userId, otp}: checks the MPIN code. */
    private Reply verifyMpinCode(Call call) {
        call.ownUserId();
        checkCode(call, call.required("otp"));
        return ok("Code verified", null);
    }

    private void mail(Call call, String what) {
        Otp otp = new Otp();
        otp.code = data.newOtpCode();
        data.mailedCodes.put(call.user.email, otp);
        System.out.println(what + " for " + call.user.email + ": " + otp.code);
    }

    private void checkCode(Call call, String code) {
        Otp otp = data.mailedCodes.get(call.user.email);
        if (otp == null || otp.used || !otp.code.equals(code)) throw fail(422, "Invalid code");
        otp.used = true;
    }

    private void place(Device device, Call call, String deviceId, String name, String model) {
        device.deviceId = deviceId;
        device.deviceName = name;
        device.modelName = model;
        device.platform = "android";
        device.token = call.session.token;
        device.updatedAt = now();
    }

    private List<Device> devicesOf(String userId) {
        return data.devices.stream().filter(d -> d.userId.equals(userId)).toList();
    }

    private Device deviceOf(String userId, String deviceId) {
        return devicesOf(userId).stream().filter(d -> d.deviceId.equals(deviceId)).findFirst().orElse(null);
    }

    /** The "deviceId" the body names (registration), else the header every app request has. */
    private static String deviceId(Call call) {
        String id = call.str("deviceId");
        if (id == null || id.isEmpty()) id = call.headers.getFirst("deviceId");
        return id == null ? "" : id;
    }

    private static String now() { return TIME.format(Instant.now()); }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
}
