// Part of the backend stand-in (see BackendStub): coupons, a promotion's detail with its
// sub-activities, and the red packet waiting for a user. A user's data is the token's user's.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Promotions {

    private final BackendStub stub;
    private final JsonObject state;

    Promotions(BackendStub stub, JsonObject state) {
        this.stub = stub;
        this.state = state;
    }

    /** The entries of a state list whose field has the given value. */
    private JsonArray where(String list, String field, String value) {
        JsonArray found = new JsonArray();
        JsonArray all = state.getAsJsonArray(list);
        for (int i = 0; all != null && i < all.size(); i++) {
            if (value != null && value.equals(BackendStub.text(all.get(i).getAsJsonObject(), field))) {
                found.add(all.get(i).getAsJsonObject());
            }
        }
        return found;
    }

    /** The user's coupons with their counts (activityUser/getActivityUserList). */
    JsonObject coupons(JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return BackendStub.result("-1", "not logged in", null);
        }
        JsonArray coupons = where("coupons", "userId", BackendStub.text(user, "userId")).deepCopy();
        if (coupons.size() == 0) {
            return BackendStub.result("1", "no coupons", null);
        }
        for (JsonElement e : coupons) {
            e.getAsJsonObject().addProperty("currTime", System.currentTimeMillis());
        }
        JsonObject data = new JsonObject();
        data.add("activityUsers", coupons);
        return BackendStub.result("0", "ok", data);
    }

    /** A coupon activity's rules (activityUser/activityInfo). */
    JsonObject couponActivity(JsonObject request) {
        JsonArray found = where("couponActivities", "activityId", BackendStub.text(request, "activityId"));
        if (found.size() == 0) {
            return BackendStub.result("1", "no such activity", null);
        }
        JsonObject data = new JsonObject();
        data.add("activityInfoDate", found.get(0).deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** A promotion and its sub-activities (activity/getMriDetail). */
    JsonObject promotion(JsonObject request) {
        JsonArray found = where("promotions", "id", BackendStub.text(request, "id"));
        if (found.size() == 0) {
            return BackendStub.result("1", "no such promotion", null);
        }
        JsonObject data = new JsonObject();
        data.add("mriInfo", found.get(0).deepCopy());
        data.add("activityList", where("promotionActivities", "promotionId", BackendStub.text(request, "id")).deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /**
     * The red packet waiting for the user (activityUser/getRedEnvelopes): clickFlag 0 asks for its
     * pictures (none when nothing waits), 1 opens it, and it no longer waits.
     */
    JsonObject redPacket(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject waiting = null;
        for (JsonElement e : where("redPackets", "userId", user == null ? null : BackendStub.text(user, "userId"))) {
            if (!e.getAsJsonObject().has("openedTime")) {
                waiting = e.getAsJsonObject();
            }
        }
        JsonObject data = new JsonObject();
        if (!"1".equals(BackendStub.text(request, "clickFlag"))) {
            data.add("info", waiting == null ? new JsonArray() : state.getAsJsonArray("redPacketPics").deepCopy());
            return BackendStub.result("0", "ok", data);
        }
        if (waiting == null) {
            return BackendStub.result("1", "no red packet", null);
        }
        waiting.addProperty("openedTime", System.currentTimeMillis());
        data.add("info", waiting.deepCopy());
        return BackendStub.result("0", "ok", data);
    }
}
