// Part of the backend stand-in (see BackendStub): charging. A charge order (data.json "orders") is
// made when a gun is verified for the token's user, starts, and grows in energy and amount with time
// at the pile's power and the station's price of the hour; stopping it finishes the order, unpaid,
// and a charge for a set time (a user's timed charge setting) stops itself when the time is up.
// Its state is pushed over a TLS WebSocket on loopback (the served Java-WebSocket server), as the
// app's WebSocketWorker expects; the device (the tests' JVM, pom.xml's argLine) trusts its certificate (push.p12).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.CustomSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Charging {

    private static final File KEYSTORE = new File("stubs/backend/push.p12");
    private static final String KEYSTORE_PASSWORD = "standin";

    private final BackendStub stub;
    private final JsonObject state;
    private final Push push;
    /** What each open socket asked to be told (its last request), pushed every second. */
    private final Map<WebSocket, JsonObject> watching = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pusher = Executors.newSingleThreadScheduledExecutor();

    Charging(BackendStub stub, JsonObject state) throws IOException {
        this.stub = stub;
        this.state = state;
        for (String key : new String[]{"orders", "bookings"}) {
            if (!state.has(key)) {
                state.add(key, new com.google.gson.JsonArray());
            }
        }
        push = new Push();
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keys.load(in, KEYSTORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, KEYSTORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLSv1.2");
            tls.init(factory.getKeyManagers(), null, null);
            // TLS 1.2 only: under TLS 1.3 the client's request can come in the read that ends the
            // handshake, which this library's server drops, and the socket then never opens
            push.setWebSocketFactory(new CustomSSLWebSocketServerFactory(tls, new String[] {"TLSv1.2"}, null));
            push.start();
            push.started.await(10, TimeUnit.SECONDS);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        pusher.scheduleAtFixedRate(() -> watching.forEach((socket, ask) -> answer(socket, ask, true, false)), 1, 1, TimeUnit.SECONDS);
    }

    /** The push socket's address, handed to the app as the app-URL setting's chargeStatePushUrl. */
    String pushUrl() {
        return "wss://127.0.0.1:" + push.getPort() + "/push";
    }

    void stop() {
        pusher.shutdownNow();
        try {
            push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- the station's piles, guns and prices

    /**
     * The station, pile and gun of a gun string, or null: "pileSerialNumber_gunNo" as a scanned or
     * typed code gives it, or the two run together as the station's gun list hands it on.
     */
    private JsonObject[] gun(String gunNum) {
        if (gunNum == null) {
            return null;
        }
        for (JsonElement s : state.getAsJsonArray("stations")) {
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray("piles")) {
                String serial = BackendStub.text(p.getAsJsonObject(), "serialNumber");
                if (gunNum.startsWith(serial)) {
                    for (JsonElement g : p.getAsJsonObject().getAsJsonArray("guns")) {
                        String gunNo = BackendStub.text(g.getAsJsonObject(), "gunNo");
                        if (gunNum.equals(serial + "_" + gunNo) || gunNum.equals(serial + gunNo)) {
                            return new JsonObject[]{s.getAsJsonObject(), p.getAsJsonObject(), g.getAsJsonObject()};
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The station's electricity and service fee per kWh at the given time of day ("HH:mm"). */
    private static double[] price(JsonObject station, String hhmm) {
        for (JsonElement e : station.getAsJsonArray("prices")) {
            JsonObject range = e.getAsJsonObject();
            if (hhmm.compareTo(BackendStub.text(range, "start")) >= 0 && hhmm.compareTo(BackendStub.text(range, "end")) < 0) {
                return new double[]{range.get("electricityFee").getAsDouble(), range.get("serviceFee").getAsDouble()};
            }
        }
        return new double[]{0, 0};
    }

    /** pile/getPileDetailInfo: the pile and gun of a gun string, with the gun's state (1 free, 2 in use). */
    JsonObject pileDetail(JsonObject request) {
        JsonObject[] where = gun(BackendStub.text(request, "gunNum"));
        if (where == null) {
            return BackendStub.result("1", "没有找到该充电桩或充电枪", null);
        }
        boolean dc = where[1].get("chargeType").getAsInt() == 1;
        JsonObject info = new JsonObject();
        info.addProperty("pileId", BackendStub.text(where[1], "pileId"));
        info.addProperty("stationName", BackendStub.text(where[0], "stationName"));
        info.addProperty("platNum", BackendStub.text(where[0], "stationId"));
        info.addProperty("serialInStation", BackendStub.text(where[1], "serialNumber"));
        info.addProperty("gunNo", BackendStub.text(where[2], "gunNo"));
        info.addProperty("gunName", BackendStub.text(where[2], "gunNo") + "号枪");
        info.addProperty("chargeType", String.valueOf(where[1].get("chargeType").getAsInt()));
        info.addProperty("chargeTypeName", dc ? "直流快充" : "交流慢充");
        info.addProperty("pileTypeName", where[1].get("power").getAsInt() + "kW " + (dc ? "直流桩" : "交流桩"));
        info.addProperty("maxPower", String.valueOf(where[1].get("power").getAsInt()));
        info.addProperty("pileStatus", where[2].get("status").getAsInt() == 0 ? 1 : 2);
        JsonObject data = new JsonObject();
        data.add("pileInfo", info);
        return BackendStub.result("0", "ok", data);
    }

    /** pileOsgy/getPileOsgy: the station's electricity and service fees per half hour (p00000030 ... p23300000). */
    JsonObject strategy(JsonObject request) {
        JsonObject station = Stations.station(state, String.valueOf(BackendStub.text(request, "stationId")));
        if (station == null) {
            return BackendStub.result("1", "没有找到该充电站", null);
        }
        JsonObject ele = new JsonObject();
        JsonObject ser = new JsonObject();
        for (int slot = 0; slot < 48; slot++) {
            String from = String.format("%02d%02d", slot / 2, slot % 2 * 30);
            String to = String.format("%02d%02d", (slot + 1) / 2 % 24, (slot + 1) % 2 * 30);
            double[] fee = price(station, from.substring(0, 2) + ":" + from.substring(2));
            ele.addProperty("p" + from + to, fee[0]);
            ser.addProperty("p" + from + to, fee[1]);
        }
        JsonObject data = new JsonObject();
        data.add("ele_strategy", ele);
        data.add("ser_strategy", ser);
        data.add("stay_strategy", new com.google.gson.JsonArray());
        return BackendStub.result("0", "ok", data);
    }

    /** Gives a new order or booking its user and the gun's station, pile and gun, as the records read them. */
    private static void place(JsonObject item, JsonObject user, JsonObject request, JsonObject[] where) {
        item.addProperty("userId", BackendStub.text(user, "userId"));
        item.addProperty("gunNum", BackendStub.text(request, "gunNum"));
        item.addProperty("stationId", BackendStub.text(where[0], "stationId"));
        item.addProperty("stationName", BackendStub.text(where[0], "stationName"));
        item.addProperty("address", BackendStub.text(where[0], "address"));
        item.addProperty("serialInStation", BackendStub.text(where[1], "serialNumber"));
        item.addProperty("gunName", BackendStub.text(where[2], "gunNo") + "号枪");
    }

    // ---- bookings (data.json "bookings", named as the booking records read them)

    /** The user's booking that is still waiting (status 1), or null. */
    private JsonObject openBooking(String userId) {
        for (JsonElement e : state.getAsJsonArray("bookings")) {
            JsonObject booking = e.getAsJsonObject();
            if (String.valueOf(userId).equals(BackendStub.text(booking, "userId")) && booking.get("status").getAsInt() == 1) {
                return booking;
            }
        }
        return null;
    }

    /** appointment/submitAppointment: books a free gun for the token's user from a start time for some minutes. */
    JsonObject book(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject[] where = gun(BackendStub.text(request, "gunNum"));
        if (user == null || where == null) {
            return BackendStub.result(user == null ? "-1" : "1", user == null ? "请先登录" : "没有找到该充电桩或充电枪", null);
        }
        String userId = BackendStub.text(user, "userId");
        if (openBooking(userId) != null || openOrder(userId) != null) {
            return BackendStub.result("1", "您已有预约或进行中的订单", null);
        }
        if (where[2].get("status").getAsInt() != 0) {
            return BackendStub.result("1", "该充电枪已被占用", null);
        }
        long start = Long.parseLong(BackendStub.text(request, "startTimeAppointment"));
        JsonObject booking = new JsonObject();
        booking.addProperty("id", "B" + (10001 + state.getAsJsonArray("bookings").size()));
        place(booking, user, request, where);
        booking.addProperty("gunNo", BackendStub.text(where[2], "gunId"));
        booking.addProperty("orderMins", Integer.parseInt(BackendStub.text(request, "durationAppointment")));
        booking.addProperty("startMillis", start);
        booking.addProperty("orderStartTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(start)));
        booking.addProperty("createTime", now());
        booking.addProperty("status", 1);
        booking.addProperty("statusName", "Booked");
        state.getAsJsonArray("bookings").add(booking);
        where[2].addProperty("status", 1);
        return BackendStub.result("0", "预约成功", null);
    }

    /** appointment/cancelAppointment: cancels the user's waiting booking; the gun is free again. */
    JsonObject cancelBooking(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject booking = user == null ? null : openBooking(BackendStub.text(user, "userId"));
        if (booking == null || !BackendStub.text(booking, "id").equals(BackendStub.text(request, "serialNumber"))) {
            return BackendStub.result("1", "没有该预约", null);
        }
        booking.addProperty("status", 3);
        booking.addProperty("statusName", "Cancelled");
        gun(BackendStub.text(booking, "gunNum"))[2].addProperty("status", 0);
        return BackendStub.result("0", "预约已取消", null);
    }

    // ---- orders

    private JsonObject order(String serialnum) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("serialnum").getAsString().equals(serialnum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's order that is not finished yet (booked or charging, its set time not yet up), or null. */
    private JsonObject openOrder(String userId) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (String.valueOf(userId).equals(BackendStub.text(order, "userId")) && !order.has("endTime")) {
                meter(order);
                if (!order.has("endTime")) {
                    return order;
                }
            }
        }
        return null;
    }

    /**
     * Brings a charging order's energy, time and amounts up to now; a charge for a set time
     * (durationAppointment, in minutes) is stopped by the pile once that time is up.
     */
    private void meter(JsonObject order) {
        if (!order.has("startMillis")) {
            return;
        }
        long start = order.get("startMillis").getAsLong();
        long end = order.has("endMillis") ? order.get("endMillis").getAsLong() : System.currentTimeMillis();
        if (!order.has("endMillis") && order.has("durationAppointment")
                && end - start >= order.get("durationAppointment").getAsLong() * 60000) {
            end = start + order.get("durationAppointment").getAsLong() * 60000;
            finish(order, end);
        }
        long millis = end - start;
        JsonObject[] where = gun(BackendStub.text(order, "gunNum"));
        double energy = where[1].get("power").getAsDouble() * millis / 3600000.0;
        double[] fee = price(where[0], new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(end)));
        double electricity = round(energy * fee[0]);
        double service = round(energy * fee[1]);
        order.addProperty("chargeElctricity", Math.round(energy * 1000) / 1000.0);
        order.addProperty("duration", (int) (millis / 60000));
        order.addProperty("chargeAmount", electricity);
        order.addProperty("serviceCharge", service);
        order.addProperty("totalAmount", round(electricity + service));
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** Ends a charge at that time: the order is unpaid until paid, the gun free again. */
    private void finish(JsonObject order, long endMillis) {
        order.addProperty("endMillis", endMillis);
        order.addProperty("endTime", endMillis);
        order.addProperty("accountStatus", 0);
        gun(BackendStub.text(order, "gunNum"))[2].addProperty("status", 0);
    }

    /** chargingProcess/verifyOperation: books the gun for a charge of the token's user. */
    JsonObject verify(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject[] where = gun(BackendStub.text(request, "gunNum"));
        if (user == null || where == null) {
            return BackendStub.result(user == null ? "-1" : "1", user == null ? "请先登录" : "没有找到该充电桩或充电枪", null);
        }
        JsonObject open = openOrder(BackendStub.text(user, "userId"));
        if (open != null) {
            return BackendStub.result("1", "您有未结束的充电订单", null);
        }
        if (where[2].get("status").getAsInt() != 0) {
            return BackendStub.result("1", "该充电枪正在使用中", null);
        }
        double balance = user.get("balance").getAsDouble();
        if (balance <= 0) {
            return BackendStub.result("-2", "余额不足，请先充值", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("serialnum", "C" + (10001 + state.getAsJsonArray("orders").size()));
        order.addProperty("style", 1); // a charge session, as the records bind it
        place(order, user, request, where);
        order.addProperty("gunNo", BackendStub.text(where[2], "gunNo"));
        order.addProperty("pileTypeName", where[1].get("chargeType").getAsInt() == 1 ? "快充" : "慢充");
        order.addProperty("chargeTypeName", "APP充电");
        order.addProperty("createTime", now());
        order.addProperty("accountStatus", 1);
        state.getAsJsonArray("orders").add(order);
        where[2].addProperty("status", 2);
        JsonObject data = new JsonObject();
        // a pile with a parking lock lowers it first (advance 0); any other waits for the gun (2);
        // a user who charges for a set time (the charge setting) is asked for it first (1, 3),
        // from 10 minutes up to what the balance pays for at the pile's power and this hour's price
        boolean timed = user.has("appChargeMode") && user.get("appChargeMode").getAsInt() != 0;
        data.addProperty("advance", (where[1].has("lock") ? 0 : 2) + (timed ? 1 : 0));
        data.addProperty("flagDuration", timed ? 0 : 1);
        order.add("flagDuration", data.get("flagDuration"));
        double[] fee = price(where[0], new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()));
        data.addProperty("minDuration", 10);
        data.addProperty("maxduration", (int) Math.min(24 * 60, balance / (where[1].get("power").getAsDouble() * (fee[0] + fee[1]) / 60)));
        data.addProperty("orderNo", BackendStub.text(order, "serialnum"));
        data.addProperty("gunNum", BackendStub.text(request, "gunNum"));
        data.addProperty("isRelief", 0);
        return BackendStub.result("0", "请插好充电枪", data);
    }

    /** chargingProcess/directStartCharge: the user's booked order starts charging. */
    JsonObject start(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject order = user == null ? null : openOrder(BackendStub.text(user, "userId"));
        if (order == null) {
            return BackendStub.result("1", "没有待充电的订单", null);
        }
        if (!order.has("startMillis")) {
            order.addProperty("startMillis", System.currentTimeMillis());
            order.addProperty("startTime", order.get("startMillis").getAsLong());
            meter(order);
        }
        return BackendStub.result("0", "开始充电", null);
    }

    /** chargingProcess/modifyReservation: the time (minutes) that the user's booked order is to charge for. */
    JsonObject setDuration(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject order = user == null ? null : openOrder(BackendStub.text(user, "userId"));
        if (order == null || order.has("startMillis")) {
            return BackendStub.result("1", "没有待充电的订单", null);
        }
        order.addProperty("durationAppointment", Integer.parseInt(BackendStub.text(request, "durationAppointment")));
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", BackendStub.text(order, "serialnum"));
        data.addProperty("gunNum", BackendStub.text(order, "gunNum"));
        data.addProperty("isRelief", 0);
        return BackendStub.result("0", "请插好充电枪", data);
    }

    /** chargeStick/stopCharge: finishes the user's charging order; it is unpaid until paid. */
    JsonObject stopCharge(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject order = user == null ? null : openOrder(BackendStub.text(user, "userId"));
        if (order == null || !order.has("startMillis")) {
            return BackendStub.result("1", "没有正在充电的订单", null);
        }
        finish(order, System.currentTimeMillis());
        meter(order);
        JsonObject data = new JsonObject();
        data.addProperty("thirdParty", "0");
        return BackendStub.result("0", "充电已结束", data);
    }

    /** appointment/getUserAppointment: the user's open order (the given one, or the current one). */
    JsonObject appointment(JsonObject request) {
        JsonObject user = stub.user(request);
        String orderNo = BackendStub.text(request, "orderNo");
        JsonObject order = user == null ? null
                : orderNo == null || orderNo.isEmpty() ? openOrder(BackendStub.text(user, "userId")) : order(orderNo);
        JsonObject booking = user == null ? null : openBooking(BackendStub.text(user, "userId"));
        if (order == null && booking != null) {
            return appointmentInfo(booking, BackendStub.text(booking, "id"));
        }
        if (order == null || !BackendStub.text(order, "userId").equals(BackendStub.text(user, "userId"))) {
            return BackendStub.result("1", "没有进行中的订单", null);
        }
        return appointmentInfo(order, BackendStub.text(order, "serialnum"));
    }

    /** user/getCurrentStatus: the user's open order (1 booked, 2 charging) or 0, and an unpaid one. */
    JsonObject currentStatus(JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return BackendStub.result("-1", "请先登录", null);
        }
        String userId = BackendStub.text(user, "userId");
        JsonObject info = new JsonObject();
        info.addProperty("userStatus", 0);
        info.addProperty("isMultipe", "0");
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (userId.equals(BackendStub.text(order, "userId")) && order.has("endTime")
                    && order.get("accountStatus").getAsInt() == 0) {
                info.addProperty("orderPayStatus", 1);
            }
        }
        JsonObject order = openOrder(userId);
        JsonObject booking = openBooking(userId);
        if (order == null && booking != null) {
            info.addProperty("userStatus", 1);
            info.addProperty("serialNumber", BackendStub.text(booking, "id"));
            info.addProperty("gunNum", BackendStub.text(booking, "gunNum"));
            info.addProperty("stationName", BackendStub.text(booking, "stationName"));
            info.addProperty("lockState", gun(BackendStub.text(booking, "gunNum"))[1].has("lock") ? 1 : -1);
        }
        if (order != null) {
            meter(order);
            JsonObject[] where = gun(BackendStub.text(order, "gunNum"));
            info.addProperty("userStatus", order.has("startMillis") ? 2 : 1);
            info.addProperty("serialNumber", BackendStub.text(order, "serialnum"));
            info.addProperty("gunNum", BackendStub.text(order, "gunNum"));
            info.addProperty("stationId", BackendStub.text(order, "stationId"));
            info.addProperty("stationName", BackendStub.text(order, "stationName"));
            info.addProperty("serialInStation", BackendStub.text(order, "serialInStation"));
            info.addProperty("lockState", where[1].has("lock") ? 1 : -1);
            if (order.has("startMillis")) {
                info.addProperty("power", String.valueOf(order.get("chargeElctricity").getAsDouble()));
                info.addProperty("durationCharge", order.get("duration").getAsInt());
                info.addProperty("startTime", String.valueOf(order.get("startMillis").getAsLong()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("userStateInfo", info);
        return BackendStub.result("0", "ok", data);
    }

    /** chargeLog/getUnpaidChargeLog: "1" with the serial number of the user's finished, unpaid order; "0" if none. */
    JsonObject unpaid(JsonObject request) {
        JsonObject user = stub.user(request);
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (user != null && BackendStub.text(user, "userId").equals(BackendStub.text(order, "userId"))
                    && order.has("endTime") && order.get("accountStatus").getAsInt() == 0) {
                JsonObject data = new JsonObject();
                data.addProperty("serialNumber", BackendStub.text(order, "serialnum"));
                return BackendStub.result("1", "您有未支付的充电订单", data);
            }
        }
        return BackendStub.result("0", "ok", null);
    }

    /** chargeLog/getChargeLogDetail: one of the user's orders, by its serial number. */
    JsonObject detail(JsonObject request) {
        JsonObject user = stub.user(request);
        JsonObject order = order(String.valueOf(BackendStub.text(request, "serialNumber")));
        if (user == null || order == null || !BackendStub.text(order, "userId").equals(BackendStub.text(user, "userId"))) {
            return BackendStub.result("1", "没有找到该订单", null);
        }
        meter(order);
        JsonObject data = new JsonObject();
        // 4: finished; 2: charging
        data.addProperty("bookIngStatus", order.has("endTime") ? 4 : 2);
        data.add("chargeLogDetail", order.deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** An order or a waiting booking as the order screens read it (AppointmentInfo). */
    private JsonObject appointmentInfo(JsonObject item, String serialNumber) {
        JsonObject[] where = gun(BackendStub.text(item, "gunNum"));
        if (where == null) {
            return BackendStub.result("1", "没有找到该充电桩或充电枪", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("serialNumber", serialNumber);
        info.addProperty("gunNum", BackendStub.text(item, "gunNum"));
        info.addProperty("gunNo", BackendStub.text(where[2], "gunNo"));
        info.addProperty("gunName", BackendStub.text(item, "gunName"));
        info.addProperty("pileNumber", BackendStub.text(where[1], "serialNumber"));
        info.addProperty("pileId", BackendStub.text(where[1], "pileId"));
        info.addProperty("stationId", BackendStub.text(where[0], "stationId"));
        info.addProperty("stationName", BackendStub.text(where[0], "stationName"));
        info.addProperty("address", BackendStub.text(where[0], "address"));
        info.addProperty("maxPower", where[1].get("power").getAsInt());
        info.addProperty("chargeTypeName", where[1].get("chargeType").getAsInt() == 1 ? "直流快充" : "交流慢充");
        info.addProperty("lockState", where[1].has("lock") ? 1 : -1);
        if (item.has("orderMins") && item.has("startMillis")) {
            info.addProperty("startTimeAppointment", String.valueOf(item.get("startMillis").getAsLong()));
            info.addProperty("durationAppointment", item.get("orderMins").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.add("appointmentInfo", info);
        data.addProperty("isRelief", 0);
        return BackendStub.result("0", "ok", data);
    }

    // ---- the push socket

    /**
     * Answers one socket's request: one message for each data type that it asked for; the gun's
     * and the lock's states once, the order's and the user's charge again every second. A socket's
     * first request (it has just opened) is told its order's state as well, as a push server tells
     * it: the gun's, unasked, of an order that waits for its gun (booked at a pile without a lock,
     * its minutes set where the user charges for a set time).
     */
    private void answer(WebSocket socket, JsonObject ask, boolean again, boolean opened) {
        JsonObject param = ask.has("param") && ask.get("param").isJsonObject() ? ask.getAsJsonObject("param") : new JsonObject();
        String userId = stub.tokenUser(BackendStub.text(ask, "token"));
        if (userId == null || !userId.equals(BackendStub.text(ask, "userId"))) {
            send(socket, "userStateInfo", "403", "invalid session token", null);
            return;
        }
        synchronized (state) {
            String orderNo = BackendStub.text(param, "orderNo");
            JsonObject order = orderNo == null || orderNo.isEmpty() ? openOrder(userId) : order(orderNo);
            if (order != null && !userId.equals(BackendStub.text(order, "userId"))) {
                order = null;
            }
            JsonObject[] where = gun(order != null ? BackendStub.text(order, "gunNum") : BackendStub.text(param, "gunStr"));
            String types = String.valueOf(BackendStub.text(ask, "dataType"));
            if (opened && order != null && !order.has("startMillis") && !order.has("endTime") && !where[1].has("lock")
                    && (order.get("flagDuration").getAsInt() == 1 || order.has("durationAppointment")) && !types.contains("physStateInfo")) {
                types += "|physStateInfo";
            }
            for (String type : types.split("\\|")) {
                JsonObject data = new JsonObject();
                if (type.equals("orderInfoState")) {
                    data.addProperty("orderNo", order == null ? orderNo : BackendStub.text(order, "serialnum"));
                    data.addProperty("userState", order == null || order.has("endTime") ? -1 : 1);
                } else if (again && !type.equals("userStateInfo")) {
                    continue;
                } else if (type.equals("physStateInfo")) {
                    // 2: the gun is in the car, ready to charge
                    data.addProperty("physState", where == null ? 0 : 2);
                } else if (type.equals("gunConnectStateInfo")) {
                    data.addProperty("connectState", where == null ? 1 : 2);
                } else if (type.equals("lockStateInfo")) {
                    // 1: lowered; -2: the lock reports a fault
                    data.addProperty("lockState", where == null || !where[1].has("lock") ? -1
                            : "fault".equals(BackendStub.text(where[1], "lock")) ? -2 : 1);
                } else if (type.equals("userStateInfo")) {
                    if (order == null) {
                        send(socket, type, "0", "没有进行中的订单", null);
                        continue;
                    }
                    data = status(order, where);
                } else {
                    continue;
                }
                send(socket, type, "1", "ok", data);
            }
        }
    }

    /** The running charge as the charging screen reads it (PileStatusInfo). */
    private JsonObject status(JsonObject order, JsonObject[] where) {
        meter(order);
        JsonObject data = new JsonObject();
        boolean charging = order.has("startMillis");
        // 0 idle (booked), 1 charging, 3 finished before full
        data.addProperty("userStatus", order.has("endTime") ? 3 : charging ? 1 : 0);
        data.addProperty("orderNo", BackendStub.text(order, "serialnum"));
        data.addProperty("stationName", BackendStub.text(order, "stationName"));
        data.addProperty("serialInStation", BackendStub.text(order, "serialInStation"));
        data.addProperty("gunNo", BackendStub.text(order, "gunNo"));
        data.addProperty("gunName", BackendStub.text(order, "gunName"));
        data.addProperty("chargeType", where[1].get("chargeType").getAsInt());
        data.addProperty("chargeTypeName", BackendStub.text(order, "pileTypeName"));
        data.addProperty("lockState", where[1].has("lock") ? 1 : -1);
        if (charging) {
            double kw = where[1].get("power").getAsDouble();
            double volts = where[1].get("chargeType").getAsInt() == 1 ? 400 : 220;
            data.addProperty("startTime", String.valueOf(order.get("startMillis").getAsLong()));
            data.addProperty("durationCharge", order.get("duration").getAsInt());
            if (order.has("durationAppointment")) {
                data.addProperty("durationRemain", order.get("durationAppointment").getAsInt() - order.get("duration").getAsInt());
            }
            data.addProperty("power", String.valueOf(order.get("chargeElctricity").getAsDouble()));
            data.addProperty("voltate", volts);
            data.addProperty("current", Math.round(kw * 1000 / volts * 10) / 10.0);
            data.addProperty("chargeCost", String.valueOf(order.get("chargeAmount").getAsDouble()));
            data.addProperty("serviceCost", String.valueOf(order.get("serviceCharge").getAsDouble()));
            data.addProperty("totalCost", String.valueOf(order.get("totalAmount").getAsDouble()));
            data.addProperty("soc", String.valueOf(Math.min(100, 20 + (int) order.get("chargeElctricity").getAsDouble())));
        }
        return data;
    }

    private static void send(WebSocket socket, String type, String result, String message, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("dataType", type);
        out.addProperty("result", result);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data);
        }
        if (socket.isOpen()) {
            socket.send(out.toString());
        }
    }

    private final class Push extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Push() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            watching.remove(socket);
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
            JsonElement ask = JsonParser.parseString(message);
            if (ask.isJsonObject() && !"cleanAll".equals(BackendStub.text(ask.getAsJsonObject(), "dataType"))) {
                answer(socket, ask.getAsJsonObject(), false, watching.put(socket, ask.getAsJsonObject()) == null);
            } else {
                watching.remove(socket);
            }
        }

        @Override
        public void onError(WebSocket socket, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
