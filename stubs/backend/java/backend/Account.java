// Part of the backend stand-in (see BackendStub): the account endpoints. The verification codes
// that it "sends" by SMS are kept here, one per phone, for the user (a test) to read.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public final class Account {
    private final BackendStub stub;
    private final JsonObject state;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Account(BackendStub stub, JsonObject state) {
        this.stub = stub;
        this.state = state;
    }

    /** A route for the token's user only. */
    Function<JsonObject, JsonObject> signedIn(Function<JsonObject, JsonObject> route) {
        return request -> stub.user(request) == null ? BackendStub.result("403", "please log in", null) : route.apply(request);
    }

    /** The last verification code sent to a phone, or null: what its owner reads in the SMS. */
    public String code(String phone) {
        synchronized (state) {
            return codes.get(phone);
        }
    }

    /** Whether the code is the one sent to the phone; a matching code is used up. */
    boolean takeCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    JsonObject sendCode(JsonObject request) {
        String phone = BackendStub.text(request, "phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendStub.result("1", "invalid phone number", null);
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return BackendStub.result("0", "verification code sent", null);
    }

    JsonObject resetPassword(JsonObject request) {
        String phone = BackendStub.text(request, "phoneNum");
        JsonObject user = stub.findUser(phone);
        if (user == null) {
            return BackendStub.result("1", "account does not exist", null);
        }
        if (!takeCode(phone, BackendStub.text(request, "verificationCode"))) {
            return BackendStub.result("4", "wrong verification code", null);
        }
        user.addProperty("password", BackendStub.text(request, "newPassword"));
        return BackendStub.result("0", "password reset", null);
    }

    /** The token's user under the names of the app's UserInfoItem. */
    JsonObject userInfo(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.add("nikeName", user.get("nickname"));
        info.add("username", user.get("userName"));
        info.add("auth_status", user.get("authStatus"));
        info.add("birthday", user.get("birthdate"));
        // the coupons that the user has not used yet
        int coupons = 0;
        for (JsonObject coupon : Records.mine(state, "coupons", request)) {
            coupons += coupon.get("unUse").getAsInt();
        }
        info.addProperty("couponCount", coupons);
        // an uploaded picture is kept under its path on this server; the app is given its address
        String head = BackendStub.text(user, "headPicUrl");
        if (head != null && !head.isEmpty() && !head.startsWith("http")) {
            info.addProperty("headPicUrl", stub.baseUrl() + head);
        }
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        return BackendStub.result("0", "ok", data);
    }

    JsonObject modifyUserInfo(JsonObject request) {
        JsonObject user = stub.user(request);
        for (String name : new String[] {"nickname", "sex", "birthdate", "headPicUrl"}) {
            user.add(name, request.get(name));
        }
        return BackendStub.result("0", "profile saved", null);
    }

    /** Logging out: the user's device no longer gets pushed messages. */
    JsonObject removeRegisterId(JsonObject request) {
        stub.user(request).remove("registerId");
        return BackendStub.result("0", "ok", null);
    }

    JsonObject setChargeMode(JsonObject request) {
        stub.user(request).add("appChargeMode", request.get("appChargeMode"));
        return BackendStub.result("0", "charge mode saved", null);
    }

    /** Result 1: nothing submitted yet; 0: the submitted identity with the review's state. */
    JsonObject authentication(JsonObject request) {
        JsonObject auth = stub.user(request).getAsJsonObject("authentication");
        if (auth == null) {
            return BackendStub.result("1", "identity not submitted", null);
        }
        JsonObject data = new JsonObject();
        data.add("userAuthentication", auth);
        return BackendStub.result("0", "ok", data);
    }

    /** Reviews the identity at once: an 18-character ID number is certified (status 3), another refused. */
    JsonObject saveAuthentication(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject auth = new JsonObject();
        for (String name : new String[] {"realName", "idCardNum", "idCardType", "img", "type"}) {
            auth.add(name, request.get(name));
        }
        boolean valid = String.valueOf(BackendStub.text(request, "idCardNum")).matches("\\d{17}[\\dXx]");
        auth.addProperty("userId", BackendStub.text(user, "userId"));
        auth.addProperty("status", valid ? 3 : 2);
        auth.addProperty("reviewedReason", valid ? "certified" : "the ID card number is not valid");
        user.add("authentication", auth);
        user.addProperty("authStatus", valid ? 3 : 2);
        return BackendStub.result("0", "identity submitted", null);
    }

    /** The newest app version that the backend offers. */
    JsonObject newVersion(JsonObject request) {
        if (!state.has("versionInfo")) {
            return BackendStub.result("1", "no version published", null);
        }
        JsonObject version = state.getAsJsonObject("versionInfo").deepCopy();
        version.addProperty("aosUrl", stub.baseUrl() + BackendStub.text(version, "aosUrl"));
        JsonObject data = new JsonObject();
        data.add("versionInfo", version);
        return BackendStub.result("0", "ok", data);
    }
}
