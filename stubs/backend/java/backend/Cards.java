// Part of the backend stand-in (see BackendStub): charge cards (apply, bind, cancel a binding), the
// card's verification codes, which it "sends" by SMS and keeps, one per phone, for the user (a test)
// to read, and the charge orders whose gun is still connected (the card charging order tabs).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Cards {
    /** Card states as the card status screen reads them: under review, in use, binding cancelled (a stock card). */
    private static final int REVIEWING = 0;
    private static final int IN_USE = 1;
    private static final int CANCELLED = 2;

    private final JsonObject state;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Cards(JsonObject state) {
        this.state = state;
    }

    /** The last card verification code sent to a phone, or null: what its owner reads in the SMS. */
    public String code(String phone) {
        synchronized (state) {
            return codes.get(phone);
        }
    }

    private JsonObject userCard(JsonObject user) {
        for (JsonElement e : state.getAsJsonArray("cards")) {
            if (BackendStub.text(user, "userId").equals(BackendStub.text(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's card; none (result 1) sends the user to the application. */
    JsonObject card(JsonObject user) {
        JsonObject card = user == null ? null : userCard(user);
        if (card == null) {
            return BackendStub.result("1", "未申请充电卡", null);
        }
        JsonObject data = new JsonObject();
        data.add("cardInfo", card.deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    JsonObject sendCode(JsonObject request) {
        String phone = BackendStub.text(request, "phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendStub.result("1", "手机号有误", null);
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return BackendStub.result("0", "验证码已发送", new JsonObject());
    }

    private boolean takeCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    /** Applies for a new card (obtain type 0 or 1), or binds a stock card by its number with a code (type 2). */
    JsonObject apply(JsonObject user, JsonObject request) {
        if (user == null) {
            return BackendStub.result("403", "请先登录", null);
        }
        if (userCard(user) != null) {
            return BackendStub.result("3", "已有充电卡", null);
        }
        JsonObject card;
        if ("2".equals(BackendStub.text(request, "obtainType"))) {
            if (!takeCode(BackendStub.text(request, "phone"), BackendStub.text(request, "vaildCode"))) {
                return BackendStub.result("4", "验证码错误", null);
            }
            card = null;
            for (JsonElement e : state.getAsJsonArray("cards")) {
                JsonObject stock = e.getAsJsonObject();
                if (stock.get("cardNumber").getAsString().equals(BackendStub.text(request, "cardNumber"))
                        && BackendStub.text(stock, "userId") == null) {
                    card = stock;
                }
            }
            if (card == null) {
                return BackendStub.result("5", "卡号不存在或已绑定", null);
            }
            card.addProperty("status", IN_USE);
        } else {
            card = new JsonObject();
            card.addProperty("id", "card-" + UUID.randomUUID().toString().substring(0, 8));
            card.addProperty("cardNumber", "");
            card.addProperty("status", REVIEWING);
            card.addProperty("type", BackendStub.text(request, "obtainType").equals("1") ? 1 : 0);
            for (String field : new String[]{"idCardNum", "sendMan", "address", "zipcode"}) {
                card.add(field, request.get(field));
            }
            state.getAsJsonArray("cards").add(card);
        }
        card.add("obtainType", request.get("obtainType"));
        card.add("phone", request.get("phone"));
        card.addProperty("userId", BackendStub.text(user, "userId"));
        return BackendStub.result("0", "申请已提交", new JsonObject());
    }

    /** Cancels the binding of the user's card in use, with the code sent to the account's phone. */
    JsonObject cancel(JsonObject user, JsonObject request) {
        JsonObject card = user == null ? null : userCard(user);
        if (card == null || card.get("status").getAsInt() != IN_USE) {
            return BackendStub.result("2", "没有已绑定的充电卡", null);
        }
        if (!takeCode(BackendStub.text(request, "phoneNum"), BackendStub.text(request, "vaildCode"))) {
            return BackendStub.result("4", "验证码错误", null);
        }
        // the card goes back to stock, to be bound again
        card.addProperty("status", CANCELLED);
        card.remove("userId");
        return BackendStub.result("0", "已解除绑定", new JsonObject());
    }

    /**
     * The user's charge orders whose gun is still connected, as the charge order tabs list them:
     * physState "2" charging, any other waiting to unplug; an order still open counts as charging.
     * searchKey "1" lists those charging, "2" those waiting to unplug, any other all of them.
     */
    JsonObject chargeList(JsonObject user, JsonObject request) {
        if (user == null) {
            return BackendStub.result("403", "请先登录", null);
        }
        String key = BackendStub.text(request, "searchKey");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            String phys = order.has("physState") ? BackendStub.text(order, "physState") : order.has("endTime") ? null : "2";
            if (phys == null || !BackendStub.text(user, "userId").equals(BackendStub.text(order, "userId"))
                    || "1".equals(key) && !phys.equals("2") || "2".equals(key) && phys.equals("2")) {
                continue;
            }
            JsonObject item = order.deepCopy();
            item.addProperty("orderNo", BackendStub.text(order, "serialnum"));
            item.addProperty("physState", phys);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("chargeList", list);
        return BackendStub.result("0", "ok", data);
    }
}
