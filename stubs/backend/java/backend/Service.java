// Part of the backend stand-in (see BackendStub): feedback, identity state and the pile-operator
// (alliance) applications of the token's user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Service {

    private static final String[] ALLIANCE_FIELDS = {"name", "contacts", "contactPhone", "allianceNature",
            "stationAddress", "email", "parkingSpaceType", "pileInstall"};

    private Service() {
    }

    static JsonObject feedbackTypes(JsonObject state, JsonObject request) {
        JsonObject data = new JsonObject();
        data.add("feedbackTypes", state.getAsJsonArray("feedbackTypes").deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** Keeps the feedback of the token's user: content, type, contacts, station and uploaded pictures. */
    static JsonObject sendFeedback(BackendStub stub, JsonObject state, JsonObject request) {
        JsonObject user = stub.user(request);
        String content = BackendStub.text(request, "content");
        if (user == null) {
            return BackendStub.result("-1", "please log in", null);
        }
        if (content == null || content.trim().isEmpty()) {
            return BackendStub.result("1", "feedback content is required", null);
        }
        JsonObject feedback = request.deepCopy();
        feedback.remove(BackendStub.AUTH_USER);
        feedback.addProperty("userId", BackendStub.text(user, "userId"));
        state.getAsJsonArray("feedbacks").add(feedback);
        return BackendStub.result("0", "Thank you for your feedback", null);
    }

    /** The latest application of the token's user with its review state; none: an empty answer. */
    static JsonObject allianceInfo(BackendStub stub, JsonObject state, JsonObject request) {
        if (stub.user(request) == null) {
            return BackendStub.result("-1", "please log in", null);
        }
        JsonObject data = new JsonObject();
        List<JsonObject> found = Records.mine(state, "alliances", request);
        if (!found.isEmpty()) {
            data.add("allianceInfo", found.get(0).deepCopy());
        }
        return BackendStub.result("0", "ok", data);
    }

    /** A new application, pending review (status 0). */
    static JsonObject applyAlliance(BackendStub stub, JsonObject state, JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return BackendStub.result("-1", "please log in", null);
        }
        JsonArray alliances = state.getAsJsonArray("alliances");
        JsonObject alliance = new JsonObject();
        alliance.addProperty("id", "a" + (alliances.size() + 1));
        alliance.addProperty("userId", BackendStub.text(user, "userId"));
        for (String field : ALLIANCE_FIELDS) {
            alliance.add(field, request.get(field));
        }
        alliance.addProperty("status", 0);
        alliances.add(alliance);
        return BackendStub.result("0", "Application submitted", null);
    }
}
