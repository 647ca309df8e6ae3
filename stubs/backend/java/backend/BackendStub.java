// Stand-in for the app's charging backend (which commands real charging piles and can't be had):
// a small HTTP server on loopback answering the EvChargeApi endpoints that the jobs call, from
// state kept in memory and seeded from stubs/backend/data.json. Every answer is computed from the
// request and that state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class BackendStub {

    /** Set on a request that carries a valid session token: the id of the token's user. */
    static final String AUTH_USER = "authUserId";

    /** The account endpoints, and the verification codes that they sent. */
    public final Account account;
    private final HttpServer server;
    private final JsonObject state;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** The charge cards' endpoints, with the verification codes that they send. */
    public final Cards cards;
    /** Files PUT by the app's image upload, served again by GET at the same path. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Charging charging;

    private BackendStub(int port, File data) throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        routes.put("config/getAppUrlSetting", this::appUrlSetting);
        routes.put("user/userLogin", this::login);
        routes.put("register/userRegister", this::register);
        account = new Account(this, state);
        routes.put("register/getVerificationCode", account::sendCode);
        routes.put("register/updatePwd", account::resetPassword);
        routes.put("user/getUserInfo", account.signedIn(account::userInfo));
        routes.put("user/modifyUserInfo", account.signedIn(account::modifyUserInfo));
        routes.put("joinpush/removeUserRegisterId", account.signedIn(account::removeRegisterId));
        routes.put("user/setAppChargeMode", account.signedIn(account::setChargeMode));
        routes.put("authentication/getUserAuthentication", account.signedIn(account::authentication));
        routes.put("authentication/saveUserAuthentication", account.signedIn(account::saveAuthentication));
        routes.put("config/getNewVersion", account::newVersion);
        routes.put("chargeStation/getStations", request -> Stations.search(state, request));
        routes.put("areaInfo/getCitysInfo", request -> Stations.cities(state, request));
        routes.put("chargeStation/v2/getStationSelectLabels", request -> Stations.labels(state, request));
        routes.put("activity/v2/getActivityPromoTionList", request -> Stations.promotions(state, request));
        routes.put("userVehicle/getUserVehicles", request -> Cars.list(state, user(request)));
        routes.put("vehicleModel/getAllVehicles", request -> Cars.brands(state));
        routes.put("userVehicle/addVehicle", request -> Cars.save(state, user(request), request));
        routes.put("userVehicle/editVehicle", request -> Cars.save(state, user(request), request));
        routes.put("userVehicle/setDefaultVehicle", request -> Cars.setDefault(state, user(request), request));
        routes.put("userVehicle/removeVehicle", request -> Cars.remove(state, user(request), request));
        routes.put("parking/getParkingInfo", request -> Cars.parkingInfo(state, user(request), request));
        routes.put("parking/relief", request -> Cars.relief(state, user(request), request));
        cards = new Cards(state);
        routes.put("card/getUserEntityCard", request -> cards.card(user(request)));
        routes.put("card/sendVaildCode", cards::sendCode);
        routes.put("card/applyCardToUser", request -> cards.apply(user(request), request));
        routes.put("card/cannelBindCard", request -> cards.cancel(user(request), request));
        routes.put("chargeStick/getChargeList", request -> cards.chargeList(user(request), request));
        routes.put("chargeLog/v2/getUserTradingRecords", request -> Records.charges(state, request));
        routes.put("payLog/getPayRecords", request -> Records.recharges(state, request));
        routes.put("booking/getBookingRecords", request -> Records.bookings(state, request));
        routes.put("integral/getIntegralDetail", request -> Records.points(state, request));
        routes.put("chargeLog/sendEvaluation", request -> Records.evaluate(state, request));
        routes.put("chargeLog/monthRecordStatistics", request -> Records.monthTotals(state, request));
        routes.put("chargeLog/monthRecoedList", request -> Records.months(state, request));
        routes.put("chargeLog/monthRecoedDayList", request -> Records.days(state, request));
        routes.put("invoice/getInvoiceSetting", request -> Invoices.settings(state, request));
        routes.put("invoice/getInvoiceBooks", request -> Invoices.invoiceable(state, request));
        routes.put("invoice/submitInvoiceBook", request -> Invoices.book(state, request));
        routes.put("invoice/getLastSuccessInvoiceInfo", request -> Invoices.last(state, request));
        routes.put("invoice/createNewInvoice", request -> Invoices.apply(state, request));
        routes.put("invoice/getInvoiceList", request -> Invoices.history(state, request));
        routes.put("invoice/getInvoiceDetail", request -> Invoices.detail(state, request));
        routes.put("feedBack/getFeedbackType", request -> Service.feedbackTypes(state, request));
        routes.put("feedBack/sendFeedback", request -> Service.sendFeedback(this, state, request));
        routes.put("alliance/getAllianceInfo", request -> Service.allianceInfo(this, state, request));
        routes.put("alliance/applyAlliance", request -> Service.applyAlliance(this, state, request));
        // the web pages (help, agreements, violation query) are served as stored files
        state.getAsJsonObject("pages").entrySet().forEach(page -> files.put(page.getKey(),
                page.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
        // the app-URL setting's pictures, stored beside the data file
        for (JsonElement e : state.getAsJsonArray("appUrlDetails")) {
            File picture = new File(data.getAbsoluteFile().getParentFile(), text(e.getAsJsonObject(), "imgUrl"));
            if (picture.exists()) {
                files.put(text(e.getAsJsonObject(), "imgUrl"), Files.readAllBytes(picture.toPath()));
            }
        }
        // the newest version's package (versionInfo's aosUrl), stored beside the data file
        if (state.has("versionInfo")) {
            String url = text(state.getAsJsonObject("versionInfo"), "aosUrl");
            File update = new File(data.getAbsoluteFile().getParentFile(), url);
            if (update.exists()) {
                files.put(url, Files.readAllBytes(update.toPath()));
            }
        }
        routes.put("areaInfo/getCityList", request -> Stations.cityList(state, request));
        routes.put("chargeStation/getAddress", request -> Stations.addresses(state, request));
        routes.put("chargeType/getChargeTypes", request -> Stations.chargeTypes(state, request));
        routes.put("chargeVelocity/getChargeVelocitys", request -> Stations.velocities(state, request));
        routes.put("pile/getVoltages", request -> Stations.voltages(state, request));
        routes.put("chargeStation/getStationInfo", request -> Stations.info(this, state, request));
        routes.put("appointment/getStationAppointmentInfo", request -> Stations.guns(state, request));
        routes.put("chargeStation/getStationStatusToUser", request -> Stations.status(state, request));
        routes.put("chargeStationMark/saveCollection", request -> Stations.favour(this, state, request, true));
        routes.put("chargeStationMark/deleteCollection", request -> Stations.favour(this, state, request, false));
        routes.put("chargeStationMark/getUserCollections", request -> Stations.favourites(this, state, request));
        routes.put("pileOsgy/v2/getPileOsgy", request -> Stations.periods(state, request));
        routes.put("appNotice/getAppNoticeList", request -> Messages.notices(state, request));
        routes.put("appNotice/getActiveAppNoticeList", request -> Messages.notices(state, request));
        routes.put("corporateCustomer/getCustomerAccountInfo", request -> Customers.account(state, request));
        routes.put("corporateCustomer/getcustomerDiscounts", request -> Customers.discounts(state, request));
        routes.put("corporateCustomer/getChildAccounts", request -> Customers.subAccounts(state, request));
        routes.put("corporateCustomer/v2/getChildAccountTradingRecords", request -> Customers.records(state, request));
        Wallet wallet = new Wallet(this, state);
        routes.put("pay/getPaySetting", wallet::paySetting);
        routes.put("cash/aliPay", wallet::rechargeByAlipay);
        routes.put("alipay/notify", wallet::alipayNotify);
        routes.put("cash/balance", wallet::payByBalance);
        routes.put("appRefund/getRefundMoney", wallet::refundMoney);
        routes.put("appRefund/checkRefund", wallet::checkRefund);
        routes.put("appRefund/applyRefund", wallet::applyRefund);
        routes.put("appRefund/queryRefundInformation", wallet::refunds);
        Promotions promotions = new Promotions(this, state);
        routes.put("activityUser/getActivityUserList", promotions::coupons);
        routes.put("activityUser/activityInfo", promotions::couponActivity);
        routes.put("activity/getMriDetail", promotions::promotion);
        routes.put("activityUser/getRedEnvelopes", promotions::redPacket);
        charging = new Charging(this, state);
        routes.put("chargingProcess/verifyOperation", charging::verify);
        routes.put("chargingProcess/directStartCharge", charging::start);
        routes.put("chargingProcess/modifyReservation", charging::setDuration);
        routes.put("chargeStick/stopCharge", charging::stopCharge);
        routes.put("appointment/getUserAppointment", charging::appointment);
        routes.put("chargeLog/getChargeLogDetail", charging::detail);
        routes.put("user/getCurrentStatus", charging::currentStatus);
        routes.put("pile/getPileDetailInfo", charging::pileDetail);
        routes.put("chargeLog/getUnpaidChargeLog", charging::unpaid);
        routes.put("appointment/submitAppointment", charging::book);
        routes.put("appointment/cancelAppointment", charging::cancelBooking);
        routes.put("pileOsgy/getPileOsgy", charging::strategy);
        // the stations' photos, as if uploaded: each a placeholder picture
        File photoFile = new File(data.getAbsoluteFile().getParentFile(), "station-photo.png");
        byte[] photo = photoFile.exists() ? Files.readAllBytes(photoFile.toPath()) : null;
        for (JsonElement station : state.getAsJsonArray("stations")) {
            if (photo != null && station.getAsJsonObject().has("pictures")) {
                station.getAsJsonObject().getAsJsonArray("pictures").forEach(path -> files.put(path.getAsString(), photo));
            }
        }
        server.createContext("/", this::handle);
        server.start();
        state.getAsJsonObject("appUrlSetting").addProperty("apiUrl", baseUrl());
        state.getAsJsonObject("appUrlSetting").addProperty("trafficViolationUrl", baseUrl() + "trafficQuery.html");
        state.getAsJsonObject("appUrlSetting").addProperty("chargeStatePushUrl", charging.pushUrl());
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) with the given data file. */
    public static BackendStub start(int port, File data) throws IOException {
        return new BackendStub(port, data);
    }

    /** Starts it with stubs/backend/data.json, found from the working directory. */
    public static BackendStub start(int port) throws IOException {
        return start(port, new File("stubs/backend/data.json"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        charging.stop();
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in on " + stub.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject request = new JsonObject();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (exchange.getRequestMethod().equals("PUT") || files.containsKey(path)) {
            serveFile(exchange, path, body);
            return;
        }
        if (body.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                request = parsed.getAsJsonObject();
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                request.addProperty(URLDecoder.decode(kv[0], "UTF-8"),
                        kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        Function<JsonObject, JsonObject> route = routes.get(path);
        // a session token this stand-in did not hand to that user is refused
        String token = exchange.getRequestHeaders().getFirst("token");
        boolean refused = token != null
                && !String.valueOf(tokens.get(token)).equals(exchange.getRequestHeaders().getFirst("userId"));
        if (token != null && !refused) {
            request.addProperty(AUTH_USER, tokens.get(token));
        }
        int status = route == null ? 404 : refused ? 403 : 200;
        JsonObject answer;
        synchronized (state) {
            answer = route == null ? result("404", "no such endpoint: " + path, null)
                    : refused ? result("403", "invalid session token", null) : route.apply(request);
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** Stores a PUT file; answers a GET of a stored one with its bytes. */
    private void serveFile(HttpExchange exchange, String path, byte[] body) throws IOException {
        byte[] out = new byte[0];
        synchronized (files) {
            if (exchange.getRequestMethod().equals("PUT")) {
                files.put(path, body);
            } else {
                out = files.get(path);
            }
        }
        exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The stored file at a path, or null: what the app uploaded there. */
    public byte[] file(String path) {
        synchronized (files) {
            return files.get(path.replaceFirst("^/+", ""));
        }
    }

    /** The user id of a session token this stand-in issued, or null. */
    String tokenUser(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** A copy of a list that the stand-in keeps (data.json's top-level key): what the app sent. */
    public JsonArray list(String key) {
        synchronized (state) {
            return state.getAsJsonArray(key).deepCopy();
        }
    }

    /** The logged-in user of a request (the user whose session token it carries), or null. */
    JsonObject user(JsonObject request) {
        String userId = text(request, AUTH_USER);
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (userId != null && userId.equals(text(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject result(String code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject appUrlSetting(JsonObject request) {
        JsonObject data = new JsonObject();
        data.add("appUrlSetting", state.getAsJsonObject("appUrlSetting").deepCopy());
        data.add("appUrlDetails", state.get("appUrlDetails").deepCopy());
        return result("0", "ok", data);
    }

    JsonObject findUser(String userName) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject login(JsonObject request) {
        JsonObject user = findUser(text(request, "userName"));
        if (user == null) {
            return result("1", "account does not exist", null);
        }
        if (!user.get("password").getAsString().equals(text(request, "password"))) {
            return result("2", "wrong password", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("userId").getAsString());
        JsonObject info = user.deepCopy();
        info.remove("password");
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("userInfo", info);
        return result("0", "ok", data);
    }

    private JsonObject register(JsonObject request) {
        String userName = text(request, "userName");
        String password = text(request, "password");
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            return result("1", "account and password are required", null);
        }
        if (findUser(userName) != null) {
            return result("3", "account already registered", null);
        }
        if (!account.takeCode(userName, text(request, "verificationCode"))) {
            return result("4", "wrong verification code", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u" + (1001 + state.getAsJsonArray("users").size()));
        user.addProperty("userName", userName);
        user.addProperty("password", password);
        user.addProperty("mobile", userName);
        user.addProperty("balance", 0.0);
        state.getAsJsonArray("users").add(user);
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.get("userId").getAsString());
        return result("0", "ok", data);
    }

}
