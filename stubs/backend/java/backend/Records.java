// Part of the backend stand-in (see BackendStub): the records of the token's user (charge orders,
// recharges, bookings, points), a charge's detail and evaluation, and the monthly consumption.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Records {

    private static final int PAGE_SIZE = 20;

    private Records() {
    }

    /** The items of a state list that belong to the request's user, newest first. */
    static List<JsonObject> mine(JsonObject state, String key, JsonObject request) {
        String userId = BackendStub.text(request, BackendStub.AUTH_USER);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(key)) {
            if (userId != null && userId.equals(BackendStub.text(e.getAsJsonObject(), "userId"))) {
                found.add(0, e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Page packageCurrent (from 1) of the list, pageSize (default 20) to a page. */
    static JsonArray page(List<JsonObject> items, JsonObject request) {
        String current = BackendStub.text(request, "packageCurrent");
        String size = BackendStub.text(request, "pageSize");
        int pageSize = size == null || size.equals("0") ? PAGE_SIZE : Integer.parseInt(size);
        int from = (Math.max(1, current == null ? 1 : Integer.parseInt(current)) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + pageSize); i++) {
            page.add(items.get(i).deepCopy());
        }
        return page;
    }

    private static JsonObject answer(String key, JsonElement list) {
        JsonObject data = new JsonObject();
        data.add(key, list);
        return BackendStub.result("0", "ok", data);
    }

    /** The user's finished charge orders (those with an end time). */
    static List<JsonObject> finished(JsonObject state, JsonObject request) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : mine(state, "orders", request)) {
            if (BackendStub.text(order, "endTime") != null) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The user's charge records, within startTime..endTime (ms) when those are set. */
    static JsonObject charges(JsonObject state, JsonObject request) {
        long start = request.has("startTime") ? request.get("startTime").getAsLong() : 0;
        long end = request.has("endTime") ? request.get("endTime").getAsLong() : 0;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : finished(state, request)) {
            long time = order.get("startTime").getAsLong();
            if ((start == 0 || time >= start) && (end == 0 || time <= end)) {
                orders.add(order);
            }
        }
        // the list shows its start time as sent: the date, not the milliseconds the detail reads
        JsonArray page = page(orders, request);
        for (JsonElement e : page) {
            e.getAsJsonObject().addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    .format(new Date(e.getAsJsonObject().get("startTime").getAsLong())));
        }
        JsonObject answer = answer("tradingRecords", page);
        answer.getAsJsonObject("data").addProperty("tradingRecordCount", orders.size());
        answer.getAsJsonObject("data").addProperty("chargeCount", orders.size());
        return answer;
    }

    static JsonObject recharges(JsonObject state, JsonObject request) {
        return answer("payLogs", page(mine(state, "recharges", request), request));
    }

    static JsonObject bookings(JsonObject state, JsonObject request) {
        return answer("bookRecords", page(mine(state, "bookings", request), request));
    }

    static JsonObject points(JsonObject state, JsonObject request) {
        return answer("IntegralList", page(mine(state, "pointRecords", request), request));
    }

    /** A charge of the user's by its serial number, or null. */
    static JsonObject order(JsonObject state, JsonObject request) {
        for (JsonObject order : mine(state, "orders", request)) {
            if (order.get("serialnum").getAsString().equals(BackendStub.text(request, "serialNumber"))) {
                return order;
            }
        }
        return null;
    }

    static JsonObject detail(JsonObject state, JsonObject request) {
        JsonObject order = order(state, request);
        if (order == null) {
            return BackendStub.result("1", "no such charge", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("bookIngStatus", 0);
        data.add("chargeLogDetail", order.deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** Keeps the stars, text and picture keys (uploaded before) of an evaluation on the user's charge. */
    static JsonObject evaluate(JsonObject state, JsonObject request) {
        JsonObject order = order(state, request);
        if (order == null) {
            return BackendStub.result("1", "no such charge", null);
        }
        order.addProperty("star", Integer.parseInt(BackendStub.text(request, "star")));
        order.addProperty("evaluation", BackendStub.text(request, "evaluation"));
        order.addProperty("pictures", BackendStub.text(request, "pictures"));
        return BackendStub.result("0", "evaluation saved", null);
    }
}
