// Part of the backend stand-in (see BackendStub): the records of the token's user (charge orders,
// recharges, bookings, points), a charge's evaluation, and the monthly consumption.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
        // a userId other than the token user's names a sub-account, whose records its customer's manager sees
        if (!String.valueOf(BackendStub.text(request, "userId")).equals(BackendStub.text(request, BackendStub.AUTH_USER))) {
            return Customers.records(state, request);
        }
        long start = request.has("startTime") ? request.get("startTime").getAsLong() : 0;
        long end = request.has("endTime") ? request.get("endTime").getAsLong() : 0;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : finished(state, request)) {
            long time = order.get("startTime").getAsLong();
            if ((start == 0 || time >= start) && (end == 0 || time <= end)) {
                orders.add(order);
            }
        }
        // the list (and the parking relief that it opens) shows its start and end times as sent:
        // the date, not the milliseconds the detail reads
        JsonArray page = page(orders, request);
        for (JsonElement e : page) {
            for (String time : new String[]{"startTime", "endTime"}) {
                e.getAsJsonObject().addProperty(time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                        .format(new Date(e.getAsJsonObject().get(time).getAsLong())));
            }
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

    private static String format(JsonObject order, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(order.get("startTime").getAsLong()));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** A figure of the order, 0 where it has none (a charge that the app ran has no discount or actual amount). */
    private static double figure(JsonObject order, String name) {
        return order.has(name) ? order.get(name).getAsDouble() : 0;
    }

    /** What the order costs the user: its actual amount, else its total less its discount (as the wallet takes it). */
    private static double paid(JsonObject order) {
        return order.has("actualAmount") ? figure(order, "actualAmount") : figure(order, "totalAmount") - figure(order, "discountAmount");
    }

    /** The month's (yyyy-MM) charges of the user: their count, discounts, amount, energy and minutes. */
    static JsonObject monthTotals(JsonObject state, JsonObject request) {
        String month = BackendStub.text(request, "month");
        int count = 0;
        int discounts = 0;
        double amount = 0;
        double discount = 0;
        double energy = 0;
        int minutes = 0;
        for (JsonObject order : finished(state, request)) {
            if (format(order, "yyyy-MM").equals(month)) {
                count++;
                discounts += figure(order, "discountAmount") > 0 ? 1 : 0;
                amount += paid(order);
                discount += figure(order, "discountAmount");
                energy += figure(order, "chargeElctricity");
                minutes += (int) figure(order, "duration");
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("chargeCount", count);
        totals.addProperty("discountCount", discounts);
        totals.addProperty("actualAmount", round(amount));
        totals.addProperty("discountAmount", round(discount));
        totals.addProperty("chargeElctricity", round(energy));
        totals.addProperty("duration", minutes);
        JsonObject data = new JsonObject();
        data.add("monthCharge", totals);
        return BackendStub.result("0", "ok", data);
    }

    /** The amounts paid by the user in each of the given dates (as the pattern formats a charge's start). */
    private static JsonObject amounts(JsonObject state, JsonObject request, List<String> dates, String pattern) {
        JsonArray list = new JsonArray();
        for (String date : dates) {
            double amount = 0;
            for (JsonObject order : finished(state, request)) {
                amount += format(order, pattern).equals(date) ? paid(order) : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", date);
            item.addProperty("amount", round(amount));
            list.add(item);
        }
        return answer("list", list);
    }

    /** The asked month (yyyy-MM) at its first day, or null. */
    private static Calendar month(JsonObject request) {
        Calendar month = Calendar.getInstance();
        try {
            month.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(BackendStub.text(request, "month")));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
        return month;
    }

    /** The six months up to the asked one, each with the amount paid. */
    static JsonObject months(JsonObject state, JsonObject request) {
        Calendar month = month(request);
        if (month == null) {
            return BackendStub.result("1", "no month given", null);
        }
        month.add(Calendar.MONTH, -5);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 6; i++, month.add(Calendar.MONTH, 1)) {
            dates.add(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
        }
        return amounts(state, request, dates, "yyyy-MM");
    }

    /** Each day (M-d) of the asked month, with the amount paid. */
    static JsonObject days(JsonObject state, JsonObject request) {
        Calendar day = month(request);
        if (day == null) {
            return BackendStub.result("1", "no month given", null);
        }
        List<String> dates = new ArrayList<>();
        for (int i = 1; i <= day.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            dates.add(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + i);
        }
        JsonObject answer = amounts(state, request, dates, "yyyy-M-d");
        for (JsonElement item : answer.getAsJsonObject("data").getAsJsonArray("list")) {
            String date = BackendStub.text(item.getAsJsonObject(), "date");
            item.getAsJsonObject().addProperty("date", date.substring(date.indexOf('-') + 1));
        }
        return answer;
    }
}
