// Part of the backend stand-in (see BackendStub): the invoicing operators and the charges of the
// token's user that can still be invoiced.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves invoice requests against the shared JSON state, reading the user's orders through
 * Records.finished and the invoices through Records.mine. book only mints an "inv"-prefixed id and
 * stores nothing. apply reuses that id when the request carries one, or mints another, and then
 * adds the invoice to "invoices". It also stamps each picked order not yet on an invoice with that
 * id, so the order drops out of later invoiceable results. The invoice amount is the sum of those
 * orders' actualAmount, rounded to cents. history formats applyTime and pages through
 * Records.page. detail names the first invoiceSettings entry's orgName as issuer.
 */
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

    /** The fields of an application that the user's invoice keeps. */
    private static final String[] APPLIED = {"invoiceType", "titleType", "invoiceTitle", "ratepayerNum", "invoiceContent",
            "bankName", "bankAccount", "remark", "address", "name", "email", "phone", "registAddr", "registPhone", "postage"};

    /** Opens an invoice for the charges the apply screen picked: its id goes with the application. */
    static JsonObject book(JsonObject state, JsonObject request) {
        JsonObject data = new JsonObject();
        data.addProperty("invoiceId", "inv" + System.nanoTime());
        return BackendStub.result("0", "ok", data);
    }

    /** The user's invoices, newest first. */
    static List<JsonObject> invoices(JsonObject state, JsonObject request) {
        return Records.mine(state, "invoices", request);
    }

    /** The title and delivery of the user's last application, offered on the next one. */
    static JsonObject last(JsonObject state, JsonObject request) {
        List<JsonObject> invoices = invoices(state, request);
        if (invoices.isEmpty()) {
            return BackendStub.result("1", "no invoice yet", null);
        }
        JsonObject invoice = invoices.get(0);
        JsonObject userInfo = invoice.deepCopy();
        userInfo.addProperty("id", BackendStub.text(invoice, "invoiceId"));
        JsonObject kept = new JsonObject();
        kept.addProperty("id", BackendStub.text(invoice, "invoiceId"));
        kept.addProperty("remark", BackendStub.text(invoice, "remark"));
        JsonObject data = new JsonObject();
        data.add("userInfo", userInfo);
        data.add("invoice", kept);
        return BackendStub.result("0", "ok", data);
    }

    /** An application: the picked charges of the user go on one invoice, whose amount is theirs. */
    static JsonObject apply(JsonObject state, JsonObject request) {
        String title = BackendStub.text(request, "invoiceTitle");
        String serials = BackendStub.text(request, "serialnums");
        if (title == null || title.isEmpty() || serials == null || serials.isEmpty()) {
            return BackendStub.result("1", "an invoice needs a title and charges", null);
        }
        String id = BackendStub.text(request, "invoiceId");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceId", id == null || id.isEmpty() ? "inv" + System.nanoTime() : id);
        invoice.addProperty("userId", BackendStub.text(request, BackendStub.AUTH_USER));
        for (String field : APPLIED) {
            if (request.has(field)) {
                invoice.add(field, request.get(field));
            }
        }
        double amount = 0;
        List<String> picked = Arrays.asList(serials.split(","));
        for (JsonObject order : Records.finished(state, request)) {
            if (picked.contains(BackendStub.text(order, "serialnum")) && !order.has("invoiceId")) {
                order.addProperty("invoiceId", BackendStub.text(invoice, "invoiceId"));
                amount += order.get("actualAmount").getAsDouble();
            }
        }
        invoice.addProperty("serialnums", serials);
        invoice.addProperty("invoiceAmount", Math.round(amount * 100) / 100.0);
        invoice.addProperty("invoiceStatus", 1);
        invoice.addProperty("applyTime", System.currentTimeMillis());
        state.getAsJsonArray("invoices").add(invoice);
        return BackendStub.result("0", "invoice applied for", new JsonObject());
    }

    /** The user's invoices of a status (0: all), as the history lists them. */
    static JsonObject history(JsonObject state, JsonObject request) {
        int status = request.has("status") ? request.get("status").getAsInt() : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invoice : invoices(state, request)) {
            if (status == 0 || invoice.get("invoiceStatus").getAsInt() == status) {
                JsonObject item = invoice.deepCopy();
                item.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                        .format(new Date(invoice.get("applyTime").getAsLong())));
                found.add(item);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("packageCurrent", BackendStub.text(request, "currentPage"));
        page.addProperty("pageSize", BackendStub.text(request, "pageSize"));
        JsonObject data = new JsonObject();
        data.add("invoiceList", Records.page(found, page));
        return BackendStub.result("0", "ok", data);
    }

    /** One invoice of the user: its title, operator, amount and charges. */
    static JsonObject detail(JsonObject state, JsonObject request) {
        for (JsonObject invoice : invoices(state, request)) {
            if (BackendStub.text(invoice, "invoiceId").equals(BackendStub.text(request, "invoiceId"))) {
                JsonArray books = new JsonArray();
                for (JsonObject order : Records.finished(state, request)) {
                    if (BackendStub.text(invoice, "invoiceId").equals(BackendStub.text(order, "invoiceId"))) {
                        books.add(order.deepCopy());
                    }
                }
                JsonObject detail = new JsonObject();
                detail.add("invoice", invoice.deepCopy());
                detail.add("userInfo", invoice.deepCopy());
                detail.add("invoiceBooks", books);
                detail.add("invoiceAmount", invoice.get("invoiceAmount"));
                detail.addProperty("invoiceMain", BackendStub.text(state.getAsJsonArray("invoiceSettings").get(0).getAsJsonObject(), "orgName"));
                JsonObject data = new JsonObject();
                data.add("invoiceDetail", detail);
                return BackendStub.result("0", "ok", data);
            }
        }
        return BackendStub.result("1", "no such invoice", null);
    }
}
