// Part of the backend stand-in (see BackendStub): the station endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Function;

final class Stations {

    private Stations() {
    }

    /** The filter labels the map screen offers as tips (column and value of the station search). */
    private static final String[][] LABELS = {{"pileInfoStatus", "只看空闲", "1"}, {"isAct", "活动优惠", "1"}};

    /** The filter's charge speeds: velocity, name and the least pile power (kW) of each. */
    private static final Object[][] VELOCITIES = {{1, "Slow (under 30 kW)", 0}, {2, "Fast (30 to 100 kW)", 30},
            {3, "Super fast (100 kW and up)", 100}};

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
            // the filter's rows, comma-joined; empty: all. Charge types ("0" AC, "1" DC), speeds and
            // voltages of the piles, open attributes (isPublic), state (isOpen 1: operating), parking
            if (!allowed(request, "chargeTypes", ofPiles(station, p -> 2 - p.get("chargeType").getAsInt()))
                    || !allowed(request, "chargeVelocitys", ofPiles(station, Stations::velocity))
                    || !allowed(request, "maxVoltages", ofPiles(station, p -> p.get("voltage").getAsInt()))
                    || !allowed(request, "isPublicBuf", BackendStub.text(station, "isPublic"))
                    || !allowed(request, "isOperateBuf", BackendStub.text(station, "isOpen"))
                    || !allowed(request, "isParkingFree", parking(station))) {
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
            found.add(item(station));
        }
        // stations with no position come last, without a distance
        found.sort((a, b) -> Long.compare(a.has("distance") ? a.get("distance").getAsLong() : Long.MAX_VALUE,
                b.has("distance") ? b.get("distance").getAsLong() : Long.MAX_VALUE));
        // none found: result "1" (the search screen's "no stations" tip), with the empty list
        return found.isEmpty() ? BackendStub.result("1", "no stations match", stationList(found).get("data")) : stationList(found);
    }

    /** A station as the lists show it: its piles counted per charge type, without piles and prices. */
    private static JsonObject item(JsonObject station) {
        station.addProperty("pileCount", station.getAsJsonArray("piles").size());
        // guns free and in all per charge type ("0" AC, "1" DC: the piles' chargeType 2 and 1);
        // pileInfoStatus2 1: a gun is free, 2: every gun is busy (green and blue markers)
        JsonObject types = new JsonObject();
        int free = 0;
        for (JsonElement e2 : station.getAsJsonArray("piles")) {
            JsonObject pile = e2.getAsJsonObject();
            String code = String.valueOf(2 - pile.get("chargeType").getAsInt());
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
        station.remove("pictures");
        return station;
    }

    private static JsonObject stationList(List<JsonObject> found) {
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
    /** One value of each of the station's piles, as text. */
    private static List<String> ofPiles(JsonObject station, Function<JsonObject, Object> value) {
        List<String> values = new ArrayList<>();
        for (JsonElement pile : station.getAsJsonArray("piles")) {
            values.add(String.valueOf(value.apply(pile.getAsJsonObject())));
        }
        return values;
    }

    /** The numbers that the piles of all stations have, lowest first. */
    private static TreeSet<Integer> ofAllPiles(JsonObject state, Function<JsonObject, Object> value) {
        TreeSet<Integer> used = new TreeSet<>();
        for (JsonElement station : state.getAsJsonArray("stations")) {
            ofPiles(station.getAsJsonObject(), value).forEach(v -> used.add(Integer.parseInt(v)));
        }
        return used;
    }

    /** A pile's charge speed: the velocity of the fastest speed its power reaches. */
    private static int velocity(JsonObject pile) {
        int code = 0;
        for (Object[] speed : VELOCITIES) {
            code = pile.get("power").getAsInt() >= (int) speed[2] ? (int) speed[0] : code;
        }
        return code;
    }

    /**
     * A station's parking as the filter names it: "1" free, "0" paid, "2" free for a while (the
     * station's parkingType 0, 1, 2), "4" other.
     */
    private static String parking(JsonObject station) {
        String type = BackendStub.text(station, "parkingType");
        return type == null ? "4" : new String[]{"1", "0", "2"}[Integer.parseInt(type)];
    }

    /** Whether a comma-joined filter field of the request is empty or names one of the values. */
    private static boolean allowed(JsonObject request, String field, Object values) {
        String wanted = BackendStub.text(request, field);
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (String value : wanted.split(",")) {
            if (values instanceof List ? ((List<?>) values).contains(value) : value.equals(values)) {
                return true;
            }
        }
        return false;
    }

    /** Every city, for the city picker. */
    static JsonObject cityList(JsonObject state, JsonObject request) {
        return cities(state, new JsonObject());
    }

    /** Places matching the search key in the city: the addresses of its stations. */
    static JsonObject addresses(JsonObject state, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement e : search(state, request).getAsJsonObject("data").getAsJsonArray("stationList")) {
            JsonObject station = e.getAsJsonObject();
            JsonObject place = new JsonObject();
            place.addProperty("name", BackendStub.text(station, "address"));
            place.addProperty("address", BackendStub.text(station, "stationName"));
            place.add("lat", station.get("lat"));
            place.add("lon", station.get("lon"));
            place.add("distance", station.get("distance"));
            list.add(place);
        }
        JsonObject data = new JsonObject();
        data.add("addressList", list);
        return BackendStub.result("0", "ok", data);
    }

    static JsonObject station(JsonObject state, String stationId) {
        for (JsonElement e : state.getAsJsonArray("stations")) {
            if (e.getAsJsonObject().get("stationId").getAsString().equals(stationId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The filter's charge types (the piles' charge types as the lists count them). */
    static JsonObject chargeTypes(JsonObject state, JsonObject request) {
        JsonObject data = new JsonObject();
        data.add("chargeTypes", state.getAsJsonArray("chargeTypes").deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** The filter's charge speeds: those that the piles have. */
    static JsonObject velocities(JsonObject state, JsonObject request) {
        TreeSet<Integer> used = ofAllPiles(state, Stations::velocity);
        JsonArray list = new JsonArray();
        for (Object[] speed : VELOCITIES) {
            if (used.contains((Integer) speed[0])) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(speed[0]));
                item.addProperty("desc", (String) speed[1]);
                item.addProperty("velocity", (Integer) speed[0]);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("chargeVelocitys", list);
        return BackendStub.result("0", "ok", data);
    }

    /** The filter's voltages: those of the piles, lowest first. */
    static JsonObject voltages(JsonObject state, JsonObject request) {
        JsonArray list = new JsonArray();
        ofAllPiles(state, p -> p.get("voltage").getAsInt()).forEach(v -> list.add(String.valueOf(v)));
        JsonObject data = new JsonObject();
        data.add("voltages", list);
        return BackendStub.result("0", "ok", data);
    }

    /** A station's details: prices from its periods, pictures, and whether the token's user keeps it (0: kept). */
    static JsonObject info(BackendStub stub, JsonObject state, JsonObject request) {
        JsonObject station = station(state, BackendStub.text(request, "stationId"));
        if (station == null) {
            return BackendStub.result("1", "no such station", null);
        }
        JsonObject info = item(station.deepCopy());
        double[] ele = {Double.MAX_VALUE, 0}, ser = {Double.MAX_VALUE, 0};
        for (JsonElement e : station.getAsJsonArray("prices")) {
            double fee = e.getAsJsonObject().get("electricityFee").getAsDouble(), service = e.getAsJsonObject().get("serviceFee").getAsDouble();
            ele[0] = Math.min(ele[0], fee);
            ele[1] = Math.max(ele[1], fee);
            ser[0] = Math.min(ser[0], service);
            ser[1] = Math.max(ser[1], service);
        }
        info.addProperty("ele_min", ele[0] == Double.MAX_VALUE ? 0 : ele[0]);
        info.addProperty("ele_max", ele[1]);
        info.addProperty("ser_min", ser[0] == Double.MAX_VALUE ? 0 : ser[0]);
        info.addProperty("ser_max", ser[1]);
        info.addProperty("height", 0);
        // no overstay fees (as periods answers: no stay strategy)
        info.addProperty("stayMin", "0");
        info.addProperty("stayMax", "0");
        // metres from the sent position; 0 when the request sends none
        String lat = BackendStub.text(request, "lat"), lon = BackendStub.text(request, "lon");
        info.addProperty("distance", lat == null || lat.isEmpty() || lon == null || lon.isEmpty() || !station.has("lat") ? 0
                : Math.round(meters(Double.parseDouble(lat), Double.parseDouble(lon), station.get("lat").getAsDouble(), station.get("lon").getAsDouble())));
        info.remove("chargeTypes");
        info.addProperty("isThirdParty", "2");
        info.addProperty("collectionStatus", favourite(stub, state, request, station) == null ? 1 : 0);
        JsonArray pictures = new JsonArray();
        if (station.has("pictures")) {
            for (JsonElement url : station.getAsJsonArray("pictures")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("imgUrl", stub.baseUrl() + url.getAsString());
                pictures.add(picture);
            }
        }
        JsonObject data = new JsonObject();
        data.add("stationInfo", info);
        data.add("stationPics", pictures);
        data.add("stationActs", new JsonArray());
        return BackendStub.result("0", "ok", data);
    }

    /**
     * A station's guns, one entry each with its pile's serial, power and charge type; the app's gun
     * states: 1 charging, 2 free, 4 offline (the seed's gun status 0 free, 1 charging, other offline).
     */
    static JsonObject guns(JsonObject state, JsonObject request) {
        JsonObject station = station(state, BackendStub.text(request, "stationId"));
        if (station == null) {
            return BackendStub.result("1", "no such station", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement p : station.getAsJsonArray("piles")) {
            JsonObject pile = p.getAsJsonObject();
            int chargeType = 2 - pile.get("chargeType").getAsInt();
            for (JsonElement g : pile.getAsJsonArray("guns")) {
                JsonObject gun = g.getAsJsonObject();
                int status = gun.get("status").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("status", status == 0 ? 2 : status == 1 ? 1 : 4);
                item.addProperty("serialInStation", BackendStub.text(pile, "serialNumber"));
                item.addProperty("chargeType", String.valueOf(chargeType));
                for (JsonElement type : state.getAsJsonArray("chargeTypes")) {
                    if (type.getAsJsonObject().get("chargeType").getAsInt() == chargeType) {
                        item.add("chargeTypeName", type.getAsJsonObject().get("desc"));
                    }
                }
                item.addProperty("maxPower", pile.get("power").getAsInt());
                item.addProperty("platNum", BackendStub.text(station, "stationId"));
                item.addProperty("platNumStr", BackendStub.text(pile, "serialNumber") + "-" + BackendStub.text(gun, "gunNo"));
                item.addProperty("gunNum", BackendStub.text(pile, "serialNumber") + BackendStub.text(gun, "gunNo"));
                item.addProperty("gunNo", BackendStub.text(gun, "gunNo"));
                item.addProperty("gunName", "gun " + BackendStub.text(gun, "gunNo"));
                item.addProperty("maxToAppointment", status == 0 ? 60 : 0);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("piles", list);
        data.addProperty("minDuration", 10);
        data.addProperty("defaultDuration", 30);
        return BackendStub.result("0", "ok", data);
    }

    /** Whether a station takes charges: the app reads isOpen 0 as open (the seed's isOpen 1). */
    static JsonObject status(JsonObject state, JsonObject request) {
        JsonObject station = station(state, BackendStub.text(request, "stationId"));
        if (station == null) {
            return BackendStub.result("1", "no such station", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isOpen", station.get("isOpen").getAsInt() == 1 ? 0 : 1);
        return BackendStub.result("0", "ok", data);
    }

    /** The token user's favourite entry for the station, or null. */
    private static JsonObject favourite(BackendStub stub, JsonObject state, JsonObject request, JsonObject station) {
        JsonObject user = stub.user(request);
        for (JsonElement e : state.getAsJsonArray("favourites")) {
            JsonObject kept = e.getAsJsonObject();
            if (user != null && station != null && BackendStub.text(kept, "userId").equals(BackendStub.text(user, "userId"))
                    && BackendStub.text(kept, "stationId").equals(BackendStub.text(station, "stationId"))) {
                return kept;
            }
        }
        return null;
    }

    /** Keeps (keep) or drops a station in the token user's favourites. */
    static JsonObject favour(BackendStub stub, JsonObject state, JsonObject request, boolean keep) {
        JsonObject user = stub.user(request);
        JsonObject station = station(state, BackendStub.text(request, "stationId"));
        if (user == null || station == null) {
            return BackendStub.result("1", user == null ? "please log in" : "no such station", null);
        }
        JsonObject kept = favourite(stub, state, request, station);
        if (keep && kept == null) {
            kept = new JsonObject();
            kept.add("userId", user.get("userId"));
            kept.add("stationId", station.get("stationId"));
            state.getAsJsonArray("favourites").add(kept);
        } else if (!keep && kept != null) {
            state.getAsJsonArray("favourites").remove(kept);
        }
        return BackendStub.result("0", "ok", new JsonObject());
    }

    /** The token user's favourite stations. */
    static JsonObject favourites(BackendStub stub, JsonObject state, JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return BackendStub.result("1", "please log in", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("favourites")) {
            if (BackendStub.text(e.getAsJsonObject(), "userId").equals(BackendStub.text(user, "userId"))) {
                found.add(item(station(state, BackendStub.text(e.getAsJsonObject(), "stationId")).deepCopy()));
            }
        }
        return stationList(found);
    }
    /** A station's prices by period (ele_ser_rate), the current period marked "now"; no overstay fees. */
    static JsonObject periods(JsonObject state, JsonObject request) {
        JsonObject station = station(state, BackendStub.text(request, "stationId"));
        if (station == null) {
            return BackendStub.result("1", "no such station", null);
        }
        String now = java.time.LocalTime.now().toString();
        JsonArray rates = new JsonArray();
        for (JsonElement e : station.getAsJsonArray("prices")) {
            JsonObject price = e.getAsJsonObject();
            double ele = price.get("electricityFee").getAsDouble(), ser = price.get("serviceFee").getAsDouble();
            JsonObject rate = new JsonObject();
            rate.add("begin", price.get("start"));
            rate.add("end", price.get("end"));
            rate.addProperty("ele", ele);
            rate.addProperty("ser", ser);
            rate.addProperty("rate", ele + ser);
            rate.addProperty("eleReal", ele);
            rate.addProperty("serReal", ser);
            rate.addProperty("rateReal", ele + ser);
            rate.addProperty("now", now.compareTo(BackendStub.text(price, "start")) >= 0 && now.compareTo(BackendStub.text(price, "end")) < 0);
            rates.add(rate);
        }
        JsonObject data = new JsonObject();
        data.add("ele_ser_rate", rates);
        data.add("stay_strategy", new JsonArray());
        return BackendStub.result("0", "ok", data);
    }
}
