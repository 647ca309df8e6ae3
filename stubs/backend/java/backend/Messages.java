// Part of the backend stand-in (see BackendStub): the notices of the message screen and the home
// screen's banner.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Messages {
    private static final int PAGE_SIZE = 20;

    private Messages() {
    }

    /** The notices for everyone (no userId) and for the token's user, newest first, 20 a page (packageCurrent from 1). */
    static JsonObject notices(JsonObject state, JsonObject request) {
        String userId = BackendStub.text(request, BackendStub.AUTH_USER);
        String pageText = BackendStub.text(request, "packageCurrent");
        int page = pageText == null ? 1 : Math.max(1, Integer.parseInt(pageText));
        JsonArray mine = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("messages")) {
            String to = BackendStub.text(e.getAsJsonObject(), "userId");
            if (to == null || to.equals(userId)) {
                mine.add(e);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && list.size() < PAGE_SIZE; i--) {
            list.add(mine.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("appNoticeList", list);
        return BackendStub.result("0", "ok", data);
    }
}
