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

    /** Stations near the sent position (nearest first), narrowed by search key and status. */
    static JsonObject search(JsonObject state, JsonObject request) {
        String lat = BackendStub.text(request, "lat");
        String lon = BackendStub.text(request, "lon");
        String key = BackendStub.text(request, "searchKey");
        String open = BackendStub.text(request, "stationStatus");
        String distanceLimit = BackendStub.text(request, "distanceSearch");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject().deepCopy();
            if (key != null && !key.isEmpty()
                    && !BackendStub.text(station, "stationName").contains(key) && !BackendStub.text(station, "address").contains(key)) {
                continue;
            }
            if (open != null && !open.isEmpty() && !open.equals(BackendStub.text(station, "isOpen"))) {
                continue;
            }
            long distance = -1;
            if (lat != null && lon != null && station.has("lat") && station.has("lon")) {
                distance = Math.round(meters(Double.parseDouble(lat), Double.parseDouble(lon),
                        station.get("lat").getAsDouble(), station.get("lon").getAsDouble()));
                if (distanceLimit != null && !distanceLimit.isEmpty()
                        && distance > Double.parseDouble(distanceLimit) * 1000) {
                    continue;
                }
            }
            if (distance >= 0) {
                station.addProperty("distance", distance);
            }
            station.addProperty("pileCount", station.getAsJsonArray("piles").size());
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
