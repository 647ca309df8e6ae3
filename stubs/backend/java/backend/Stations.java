// Part of the backend stand-in (see BackendStub): the station endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Stations {

    private Stations() {
    }

    /** The filter labels the map screen offers as tips (column and value of the station search). */
    private static final String[][] LABELS = {{"pileInfoStatus", "只看空闲", "1"}, {"isAct", "活动优惠", "1"}};

    /** Cities by name (areaName) or by code (areaCodes). */
    static JsonObject cities(JsonObject state, JsonObject request) {
        String name = BackendStub.text(request, "areaName");
        String code = BackendStub.text(request, "areaCodes");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (name != null && !name.isEmpty() ? name.equals(BackendStub.text(city, "name"))
                    : code == null || code.isEmpty() || code.equals(BackendStub.text(city, "cityId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("areaCode", BackendStub.text(city, "cityId"));
                item.addProperty("areaName", BackendStub.text(city, "name"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("areaList", list);
        return BackendStub.result("0", "ok", data);
    }

    static JsonObject labels(JsonObject state, JsonObject request) {
        JsonArray list = new JsonArray();
        for (String[] row : LABELS) {
            JsonObject label = new JsonObject();
            label.addProperty("col", row[0]);
            label.addProperty("name", row[1]);
            label.addProperty("value", row[2]);
            list.add(label);
        }
        JsonObject data = new JsonObject();
        data.add("labels", list);
        return BackendStub.result("0", "ok", data);
    }

    /** The promotions (the service tab's list and the home page's activities). */
    static JsonObject promotions(JsonObject state, JsonObject request) {
        JsonObject data = new JsonObject();
        data.add("activityPromotions", state.getAsJsonArray("promotions").deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** Stations near the sent position (nearest first), narrowed by city, search key and status. */
    static JsonObject search(JsonObject state, JsonObject request) {
        String lat = BackendStub.text(request, "lat");
        String lon = BackendStub.text(request, "lon");
        String key = BackendStub.text(request, "searchKey");
        String open = BackendStub.text(request, "stationStatus");
        String distanceLimit = BackendStub.text(request, "distanceSearch");
        String area = BackendStub.text(request, "area_code");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject().deepCopy();
            if (key != null && !key.isEmpty()
                    && !BackendStub.text(station, "stationName").contains(key) && !BackendStub.text(station, "address").contains(key)) {
                continue;
            }
            if (area != null && !area.isEmpty() && !area.equals(BackendStub.text(station, "cityId"))) {
                continue;
            }
            if (open != null && !open.isEmpty() && !open.equals(BackendStub.text(station, "isOpen"))) {
                continue;
            }
            long distance = -1;
            if (lat != null && lon != null && station.has("lat") && station.has("lon")) {
                distance = Math.round(meters(Double.parseDouble(lat), Double.parseDouble(lon),
                        station.get("lat").getAsDouble(), station.get("lon").getAsDouble()));
                // the limit comes in metres; "0" means no limit
                if (distanceLimit != null && !distanceLimit.isEmpty() && Double.parseDouble(distanceLimit) > 0
                        && distance > Double.parseDouble(distanceLimit)) {
                    continue;
                }
            }
            if (distance >= 0) {
                station.addProperty("distance", distance);
            }
            station.addProperty("pileCount", station.getAsJsonArray("piles").size());
            // guns free and in all per charge type ("0" DC, "1" AC: the piles' chargeType 1 and 2);
            // pileInfoStatus2 1: a gun is free, 2: every gun is busy (green and blue markers)
            JsonObject types = new JsonObject();
            int free = 0;
            for (JsonElement e2 : station.getAsJsonArray("piles")) {
                JsonObject pile = e2.getAsJsonObject();
                String code = String.valueOf(pile.get("chargeType").getAsInt() - 1);
                if (!types.has(code)) {
                    JsonObject type = new JsonObject();
                    type.addProperty("chargeType", code);
                    type.addProperty("feeCount", 0);
                    type.addProperty("totalCount", 0);
                    types.add(code, type);
                }
                JsonObject type = types.getAsJsonObject(code);
                for (JsonElement gun : pile.getAsJsonArray("guns")) {
                    boolean idle = gun.getAsJsonObject().get("status").getAsInt() == 0;
                    free += idle ? 1 : 0;
                    type.addProperty("feeCount", type.get("feeCount").getAsInt() + (idle ? 1 : 0));
                    type.addProperty("totalCount", type.get("totalCount").getAsInt() + 1);
                }
            }
            JsonArray chargeTypes = new JsonArray();
            types.entrySet().forEach(t -> chargeTypes.add(t.getValue()));
            station.add("chargeTypes", chargeTypes);
            station.addProperty("pileInfoStatus2", free > 0 ? 1 : 2);
            if (!station.has("height")) {
                station.addProperty("height", "未知");
            }
            station.addProperty("isDiscount", "false");
            station.addProperty("corDiscount", "0");
            station.remove("piles");
            station.remove("prices");
            found.add(station);
        }
        // stations with no position come last, without a distance
        found.sort((a, b) -> Long.compare(a.has("distance") ? a.get("distance").getAsLong() : Long.MAX_VALUE,
                b.has("distance") ? b.get("distance").getAsLong() : Long.MAX_VALUE));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("stationList", list);
        data.addProperty("size", list.size());
        return BackendStub.result("0", "ok", data);
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
