// Part of the backend stand-in (see BackendStub): the invoicing operators and the charges of the
// token's user that can still be invoiced.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class Invoices {

    private Invoices() {
    }

    /** The operators that issue invoices, with their limits and postage rules. */
    static JsonObject settings(JsonObject state, JsonObject request) {
        JsonObject data = new JsonObject();
        data.add("invoiceSetting", state.getAsJsonArray("invoiceSettings").deepCopy());
        return BackendStub.result("0", "ok", data);
    }

    /** The user's paid charges started within startDate..endDate (ms) that are on no invoice yet. */
    static JsonObject invoiceable(JsonObject state, JsonObject request) {
        long start = Long.parseLong(BackendStub.text(request, "startDate"));
        long end = Long.parseLong(BackendStub.text(request, "endDate"));
        JsonArray books = new JsonArray();
        for (JsonObject order : Records.finished(state, request)) {
            long time = order.get("startTime").getAsLong();
            if (time >= start && time <= end && order.get("accountStatus").getAsInt() == 2 && !order.has("invoiceId")) {
                JsonObject book = order.deepCopy();
                book.addProperty("startDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time)));
                book.addProperty("mins", order.get("duration").getAsInt());
                books.add(book);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("bookCount", books.size());
        data.add("invoiceBooks", books);
        return BackendStub.result("0", "ok", data);
    }
}
