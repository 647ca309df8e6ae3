// Part of the backend stand-in (see BackendStub): the wallet endpoints. Pay settings, recharges by Alipay (credited when Alipay's notification reports the trade paid), paying
// a finished charge order from the balance, and balance refunds. A user's data is the token's user's.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class Wallet {

    private final BackendStub stub;
    private final JsonObject state;

    Wallet(BackendStub stub, JsonObject state) {
        this.stub = stub;
        this.state = state;
    }

    private static JsonObject notLoggedIn() {
        return BackendStub.result("-1", "not logged in", null);
    }

    private static BigDecimal money(JsonObject o, String name) {
        String text = BackendStub.text(o, name);
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static void addMoney(JsonObject user, BigDecimal amount) {
        user.addProperty("balance", money(user, "balance").add(amount).doubleValue());
    }

    /** The pay channels on offer (pay/getPaySetting). */
    JsonObject paySetting(JsonObject request) {
        return BackendStub.result("0", "ok", state.getAsJsonObject("paySetting").deepCopy());
    }

    /** A recharge by Alipay (cash/aliPay): an unpaid recharge and the Alipay order string for it. */
    JsonObject rechargeByAlipay(JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return notLoggedIn();
        }
        BigDecimal amount = money(request, "total_amount");
        if (amount.signum() <= 0) {
            return BackendStub.result("1", "invalid amount", null);
        }
        JsonArray recharges = state.getAsJsonArray("recharges");
        JsonObject recharge = new JsonObject();
        recharge.addProperty("outTradeNo", "R" + (10001 + recharges.size()));
        recharge.addProperty("userId", BackendStub.text(user, "userId"));
        recharge.addProperty("amount", amount.doubleValue());
        recharge.addProperty("status", "unpaid");
        recharges.add(recharge);
        JsonObject data = new JsonObject();
        data.addProperty("pay", "out_trade_no=" + BackendStub.text(recharge, "outTradeNo") + "&total_amount="
                + amount.toPlainString() + "&notify_url=" + stub.baseUrl() + "alipay/notify");
        return BackendStub.result("0", "ok", data);
    }

    /** Alipay's notification of a trade's end (alipay/notify): a paid recharge is credited once. */
    JsonObject alipayNotify(JsonObject request) {
        String outTradeNo = BackendStub.text(request, "out_trade_no");
        for (JsonElement e : state.getAsJsonArray("recharges")) {
            JsonObject recharge = e.getAsJsonObject();
            if (recharge.get("outTradeNo").getAsString().equals(outTradeNo)
                    && "unpaid".equals(BackendStub.text(recharge, "status"))
                    && "TRADE_SUCCESS".equals(BackendStub.text(request, "trade_status"))) {
                recharge.addProperty("status", "paid");
                for (JsonElement u : state.getAsJsonArray("users")) {
                    if (u.getAsJsonObject().get("userId").equals(recharge.get("userId"))) {
                        addMoney(u.getAsJsonObject(), money(recharge, "amount"));
                    }
                }
                return BackendStub.result("0", "success", null);
            }
        }
        return BackendStub.result("1", "no such unpaid trade", null);
    }

    /** The user's charge order by its serial number, or null. */
    private JsonObject order(JsonObject user, String serialNumber) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("serialnum").getAsString().equals(serialNumber) && user.get("userId").equals(order.get("userId"))) {
                return order;
            }
        }
        return null;
    }

    /** Pays a finished, unpaid charge order from the balance (cash/balance). */
    JsonObject payByBalance(JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject order = order(user, BackendStub.text(request, "serialNumber"));
        if (order == null || order.get("accountStatus").getAsInt() != 0) {
            return BackendStub.result("1", "订单不存在或已支付", null);
        }
        BigDecimal amount = money(order, "totalAmount").subtract(money(order, "discountAmount"));
        if (money(user, "balance").compareTo(amount) < 0) {
            return BackendStub.result("1", "余额不足，请先充值", null);
        }
        addMoney(user, amount.negate());
        order.addProperty("accountStatus", 2);
        return BackendStub.result("0", "支付成功", null);
    }

    /** What the user may have refunded (appRefund/getRefundMoney): the whole balance. */
    JsonObject refundMoney(JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return notLoggedIn();
        }
        String balance = money(user, "balance").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        JsonObject info = new JsonObject();
        info.addProperty("balance_amount", balance);
        info.addProperty("refund_amount", balance);
        info.addProperty("frozen_amount", "0.00");
        info.add("reasons", state.getAsJsonArray("refundReasons").deepCopy());
        JsonObject data = new JsonObject();
        data.add("map", info);
        return BackendStub.result("0", "ok", data);
    }

    /** Checks a refund amount against the balance (appRefund/checkRefund). */
    JsonObject checkRefund(JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return notLoggedIn();
        }
        BigDecimal amount = money(request, "refund_amount");
        if (amount.signum() <= 0 || amount.compareTo(money(user, "balance")) > 0) {
            return BackendStub.result("1", "退款金额不能超过余额", null);
        }
        return BackendStub.result("0", "ok", null);
    }

    /** Applies for a refund (appRefund/applyRefund): the amount leaves the balance, to be checked. */
    JsonObject applyRefund(JsonObject request) {
        JsonObject checked = checkRefund(request);
        if (!"0".equals(BackendStub.text(checked, "result"))) {
            return checked;
        }
        JsonObject user = stub.user(request);
        BigDecimal amount = money(request, "refund_amount");
        addMoney(user, amount.negate());
        JsonObject refund = new JsonObject();
        refund.addProperty("userId", BackendStub.text(user, "userId"));
        refund.addProperty("application_time", LocalDate.now().toString());
        refund.addProperty("refund_time", LocalDate.now().toString());
        refund.addProperty("refund_amount", amount.toPlainString());
        refund.addProperty("type", "余额退款");
        refund.addProperty("status", "审核中");
        refund.addProperty("reason", BackendStub.text(request, "reason"));
        state.getAsJsonArray("refunds").add(refund);
        return BackendStub.result("0", "ok", new JsonObject());
    }

    /** The user's refunds grouped by the day they were applied for (appRefund/queryRefundInformation). */
    JsonObject refunds(JsonObject request) {
        JsonObject user = stub.user(request);
        if (user == null) {
            return notLoggedIn();
        }
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        JsonArray all = state.getAsJsonArray("refunds");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject refund = all.get(i).getAsJsonObject();
            if (refund.get("userId").equals(user.get("userId"))) {
                byDay.computeIfAbsent(BackendStub.text(refund, "application_time"), day -> new JsonArray()).add(refund.deepCopy());
            }
        }
        JsonArray map = new JsonArray();
        byDay.forEach((day, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("application_time", day);
            group.add("list", list);
            map.add(group);
        });
        JsonObject data = new JsonObject();
        data.add("map", map);
        return BackendStub.result("0", "ok", data);
    }
}
