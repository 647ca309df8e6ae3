// Part of the backend stand-in (see BackendStub): an enterprise customer's account, its station
// discounts, its sub-accounts and their charge records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers enterprise-customer requests from the shared JSON state, finding the token user's
 * customer as the first entry that Records.mine returns for "customers". account, discounts and
 * subAccounts send back deep copies of stored objects. asked also requires the request's
 * customerId to match that customer. records keeps the orders whose user_id is one of the
 * customer's sub-accounts, or only the requested userId when it is among them. It then filters
 * them by startTime window, sorts them newest first and returns one page, with the full match
 * count as both totals.
 */
final class Customers {

    private Customers() {
    }

    /** The enterprise customer that the token user manages, with its counts of discounts and sub-accounts. */
    static JsonObject account(JsonObject state, JsonObject request) {
        JsonObject customer = ofUser(state, request);
        if (customer == null) {
            return BackendStub.result("1", "not an enterprise customer", null);
        }
        JsonObject info = customer.deepCopy();
        info.remove("discounts");
        info.remove("accounts");
        info.addProperty("childCount", customer.getAsJsonArray("accounts").size());
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("yhzdCount", customer.getAsJsonArray("discounts").size());
        return BackendStub.result("0", "ok", data);
    }

    /** The customer's discounts, each with its station's name and address. */
    static JsonObject discounts(JsonObject state, JsonObject request) {
        JsonObject customer = asked(state, request);
        if (customer == null) {
            return BackendStub.result("1", "no such customer", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : customer.getAsJsonArray("discounts")) {
            JsonObject discount = e.getAsJsonObject().deepCopy();
            JsonObject station = Stations.station(state, BackendStub.text(discount, "charge_station_id"));
            if (station != null) {
                discount.addProperty("charge_station_name", BackendStub.text(station, "stationName"));
                discount.addProperty("address", BackendStub.text(station, "address"));
            }
            list.add(discount);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return BackendStub.result("0", "ok", data);
    }

    /** The customer's sub-accounts. */
    static JsonObject subAccounts(JsonObject state, JsonObject request) {
        JsonObject customer = asked(state, request);
        if (customer == null) {
            return BackendStub.result("1", "no such customer", null);
        }
        JsonObject data = new JsonObject();
        data.add("accounts", customer.getAsJsonArray("accounts").deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /**
     * The charge records of the customer's sub-accounts, or of the one that the request's userId names,
     * that started within startTime..endTime (ms; 0: open), newest first, by page.
     */
    static JsonObject records(JsonObject state, JsonObject request) {
        JsonObject customer = ofUser(state, request);
        List<String> accounts = new ArrayList<>();
        for (JsonElement e : customer == null ? new JsonArray() : customer.getAsJsonArray("accounts")) {
            accounts.add(BackendStub.text(e.getAsJsonObject(), "accountId"));
        }
        if (accounts.contains(BackendStub.text(request, "userId"))) {
            accounts.retainAll(List.of(BackendStub.text(request, "userId")));
        } else if (asked(state, request) == null) {
            return BackendStub.result("1", "no such customer", null);
        }
        long from = Long.parseLong(BackendStub.text(request, "startTime"));
        long to = Long.parseLong(BackendStub.text(request, "endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            long start = millis(BackendStub.text(order, "startTime"));
            if (accounts.contains(BackendStub.text(order, "user_id")) && (from == 0 || start >= from) && (to == 0 || start <= to)) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Long.compare(millis(BackendStub.text(b, "startTime")), millis(BackendStub.text(a, "startTime"))));
        int size = Integer.parseInt(BackendStub.text(request, "pageSize"));
        int first = (Math.max(1, Integer.parseInt(BackendStub.text(request, "packageCurrent"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = first; i < found.size() && i < first + size; i++) {
            page.add(found.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("tradingRecords", page);
        data.addProperty("tradingRecordCount", found.size());
        data.addProperty("chargeCount", found.size());
        return BackendStub.result("0", "ok", data);
    }

    /** A record's time: milliseconds, or "yyyy-MM-dd HH:mm:ss" in this machine's zone. */
    private static long millis(String time) {
        try {
            return time.matches("\\d+") ? Long.parseLong(time) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The customer named by the request's customerId, if the token user manages it. */
    private static JsonObject asked(JsonObject state, JsonObject request) {
        JsonObject customer = ofUser(state, request);
        return customer != null && BackendStub.text(customer, "id").equals(BackendStub.text(request, "customerId")) ? customer : null;
    }

    private static JsonObject ofUser(JsonObject state, JsonObject request) {
        List<JsonObject> mine = Records.mine(state, "customers", request);
        return mine.isEmpty() ? null : mine.get(0);
    }
}
