// Part of the backend stand-in (see BackendStub): a user's cars, the brand and model lists, and
// parking relief on a charge order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class Cars {

    private Cars() {
    }

    /** The model with the given id, with its brand's name added, or null. */
    private static JsonObject model(JsonObject state, String modelId) {
        for (JsonElement b : state.getAsJsonArray("vehicleBrands")) {
            for (JsonElement m : b.getAsJsonObject().getAsJsonArray("modelList")) {
                if (m.getAsJsonObject().get("modelId").getAsString().equals(modelId)) {
                    JsonObject found = m.getAsJsonObject().deepCopy();
                    found.addProperty("brandName", BackendStub.text(b.getAsJsonObject(), "brandName"));
                    return found;
                }
            }
        }
        return null;
    }

    /** The user's car with the given id, or null. */
    private static JsonObject car(JsonObject state, JsonObject user, String carId) {
        for (JsonElement e : state.getAsJsonArray("vehicles")) {
            JsonObject car = e.getAsJsonObject();
            if (BackendStub.text(car, "id").equals(carId) && BackendStub.text(car, "userId").equals(BackendStub.text(user, "userId"))) {
                return car;
            }
        }
        return null;
    }

    private static JsonObject notLoggedIn() {
        return BackendStub.result("1", "请先登录", null);
    }

    /** The logged-in user's cars, each with its model's brand, name and charge type. */
    static JsonObject list(JsonObject state, JsonObject user) {
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("vehicles")) {
            JsonObject car = e.getAsJsonObject().deepCopy();
            if (BackendStub.text(car, "userId").equals(BackendStub.text(user, "userId"))) {
                JsonObject model = model(state, BackendStub.text(car, "vehicleModeId"));
                if (model != null) {
                    car.add("brandName", model.get("brandName"));
                    car.add("modelName", model.get("modelName"));
                    car.add("chargeType", model.get("chargeType"));
                }
                list.add(car);
            }
        }
        JsonObject data = new JsonObject();
        data.add("vehicles", list);
        return BackendStub.result("0", "ok", data);
    }

    static JsonObject brands(JsonObject state) {
        JsonObject data = new JsonObject();
        data.add("vehicles", state.getAsJsonArray("vehicleBrands").deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** Adds a car (no id sent) or edits the user's car with the sent id. A user's first car is the default. */
    static JsonObject save(JsonObject state, JsonObject user, JsonObject request) {
        if (user == null) {
            return notLoggedIn();
        }
        String plate = BackendStub.text(request, "plateNumber");
        if (plate == null || plate.length() < 3 || model(state, BackendStub.text(request, "modelId")) == null) {
            return BackendStub.result("2", "车牌或车型有误", null);
        }
        String id = BackendStub.text(request, "id");
        JsonObject car = id == null || id.isEmpty() ? null : car(state, user, id);
        if (car == null) {
            if (id != null && !id.isEmpty()) {
                return BackendStub.result("3", "车辆不存在", null);
            }
            JsonArray vehicles = state.getAsJsonArray("vehicles");
            car = new JsonObject();
            car.addProperty("id", "v" + UUID.randomUUID().toString().substring(0, 8));
            car.addProperty("userId", BackendStub.text(user, "userId"));
            car.addProperty("defaultCar", list(state, user).getAsJsonObject("data").getAsJsonArray("vehicles").size() == 0 ? 1 : 0);
            vehicles.add(car);
        }
        car.addProperty("carName", BackendStub.text(request, "carName"));
        car.addProperty("plateNumber", plate);
        car.addProperty("vehicleModeId", BackendStub.text(request, "modelId"));
        return BackendStub.result("0", "ok", new JsonObject());
    }

    static JsonObject setDefault(JsonObject state, JsonObject user, JsonObject request) {
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject chosen = car(state, user, BackendStub.text(request, "carId"));
        if (chosen == null) {
            return BackendStub.result("3", "车辆不存在", null);
        }
        for (JsonElement e : state.getAsJsonArray("vehicles")) {
            JsonObject car = e.getAsJsonObject();
            if (BackendStub.text(car, "userId").equals(BackendStub.text(user, "userId"))) {
                car.addProperty("defaultCar", car == chosen ? 1 : 0);
            }
        }
        return BackendStub.result("0", "ok", new JsonObject());
    }

    static JsonObject remove(JsonObject state, JsonObject user, JsonObject request) {
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject car = car(state, user, BackendStub.text(request, "carId"));
        if (car == null) {
            return BackendStub.result("3", "车辆不存在", null);
        }
        state.getAsJsonArray("vehicles").remove(car);
        return BackendStub.result("0", "ok", new JsonObject());
    }

    /** The user's charge order with the given serial number, or null. */
    private static JsonObject order(JsonObject state, JsonObject user, String serialnum) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (BackendStub.text(order, "serialnum").equals(serialnum) && BackendStub.text(order, "userId").equals(BackendStub.text(user, "userId"))) {
                return order;
            }
        }
        return null;
    }

    /** The parking relief that the order's station grants, or null. */
    private static JsonObject stationRelief(JsonObject state, JsonObject order) {
        for (JsonElement e : state.getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject();
            if (BackendStub.text(station, "stationName").equals(BackendStub.text(order, "stationName"))) {
                return station.getAsJsonObject("parkingRelief");
            }
        }
        return null;
    }

    /** The relief applied for on the order (plate, uploaded, prints), made empty on first use. */
    private static JsonObject applied(JsonObject state, String serialnum) {
        if (!state.has("parkingReliefs")) {
            state.add("parkingReliefs", new JsonArray());
        }
        for (JsonElement e : state.getAsJsonArray("parkingReliefs")) {
            if (BackendStub.text(e.getAsJsonObject(), "orderNo").equals(serialnum)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject applied = new JsonObject();
        applied.addProperty("orderNo", serialnum);
        applied.addProperty("uploaded", 0);
        applied.addProperty("printCount", 0);
        state.getAsJsonArray("parkingReliefs").add(applied);
        return applied;
    }

    /** The order's parking relief: the station's terms and its state (1 to apply, 2 uploaded, 5 printed, 7 both). */
    static JsonObject parkingInfo(JsonObject state, JsonObject user, JsonObject request) {
        JsonObject order = user == null ? null : order(state, user, BackendStub.text(request, "orderNo"));
        JsonObject terms = order == null ? null : stationRelief(state, order);
        if (terms == null) {
            return BackendStub.result("2", order == null ? "订单不存在" : "该站点无停车减免", null);
        }
        JsonObject applied = applied(state, BackendStub.text(order, "serialnum"));
        JsonObject info = terms.deepCopy();
        int prints = applied.get("printCount").getAsInt();
        boolean uploaded = applied.get("uploaded").getAsInt() == 1;
        info.add("plateNum", applied.get("plateNum"));
        info.addProperty("printCount", prints);
        info.addProperty("printCountRemain", terms.get("printCountLimit").getAsInt() - prints);
        info.addProperty("status", prints > 0 ? (uploaded ? 7 : 5) : (uploaded ? 2 : 1));
        JsonObject data = new JsonObject();
        data.add("parkingInfo", info);
        return BackendStub.result("0", "ok", data);
    }

    /** Applies for the order's relief with a plate: type 1 prints a ticket (up to the limit), type 2 uploads the plate once. */
    static JsonObject relief(JsonObject state, JsonObject user, JsonObject request) {
        JsonObject order = user == null ? null : order(state, user, BackendStub.text(request, "orderNo"));
        JsonObject terms = order == null ? null : stationRelief(state, order);
        String plate = BackendStub.text(request, "plateNum");
        if (terms == null || plate == null || plate.isEmpty()) {
            return BackendStub.result("2", order == null ? "订单不存在" : "无法申请停车减免", null);
        }
        JsonObject applied = applied(state, BackendStub.text(order, "serialnum"));
        int prints = applied.get("printCount").getAsInt();
        if ("1".equals(BackendStub.text(request, "type"))) {
            if (terms.get("canPrint").getAsInt() != 1 || prints >= terms.get("printCountLimit").getAsInt()) {
                return BackendStub.result("-5", "打印次数已用完", null);
            }
            applied.addProperty("printCount", prints + 1);
        } else {
            if (terms.get("canUpload").getAsInt() != 1 || applied.get("uploaded").getAsInt() == 1) {
                return BackendStub.result("-5", "车牌已上传", null);
            }
            applied.addProperty("uploaded", 1);
        }
        applied.addProperty("plateNum", plate);
        return BackendStub.result("0", "申请成功", new JsonObject());
    }
}
