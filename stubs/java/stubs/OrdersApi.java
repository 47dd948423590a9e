/*
 * The stand-in's MFU additional purchases into a folio (with the ARN and scheme lists that the
 * purchase screen reads) and their payment page. Everything is kept in api.data: "folios",
 * "mfuSchemes", "arns" and "orders" (seed: stubs/seed-orders.json); OrderStatusApi lists the orders.
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

final class OrdersApi {

    private OrdersApi() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        if (path.equals("/api/mfu/pay")) {
            return payPage(api, query.optString("orderid"));
        }
        if (!path.startsWith("/api/mfu/") && !path.startsWith("/api/broker/arn-list")) {
            return null;
        }
        JSONObject user = api.signedIn(query, headers);
        if (user == null) {
            return ApiServer.error("Not signed in").put("httpStatus", 401);
        }
        switch (path) {
            case "/api/broker/arn-list":
                return ApiServer.ok(where(api.data.getJSONArray("arns"), "brokerUid", user.getString("uid")));
            case "/api/mfu/schemes":
                return ApiServer.ok(where(api.data.getJSONArray("mfuSchemes"), "fundid", query.optString("fundid")));
            case "/api/mfu/scheme-detail": {
                JSONObject found = ApiServer.first(api.data.getJSONArray("mfuSchemes"), "schid", query.optString("schid"));
                return found == null ? ApiServer.error("Scheme not found") : ApiServer.ok(found);
            }
            case "/api/mfu/additional-purchase":
                return purchase(api, user, request, headers.getFirst("Host"));
            default:
                return null;
        }
    }

    /** Checks the purchase (folio, scheme, amount), refuses a same-day duplicate, stores it as an order. */
    private static JSONObject purchase(ApiServer api, JSONObject user, JSONObject request, String host) throws JSONException {
        JSONObject item = request.optJSONObject("item");
        if (item == null) {
            return ApiServer.error("No scheme given");
        }
        JSONObject folio = ApiServer.first(api.data.getJSONArray("folios"), "folioid", item.optString("folioid"));
        if (folio == null || !folio.getString("uid").equals(request.optString("investorUid"))) {
            return ApiServer.error("Folio not found");
        }
        JSONObject scheme = ApiServer.first(api.data.getJSONArray("mfuSchemes"), "schid", item.optString("schid"));
        if (scheme == null || !scheme.getString("fundid").equals(folio.getString("fundid"))) {
            return ApiServer.error("Scheme not found in the folio's fund");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.optString("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < scheme.getDouble("minAmount")) {
            return ApiServer.error("The minimum amount for " + scheme.getString("schemeName") + " is " + scheme.get("minAmount"));
        }
        if (!scheme.getString("investmentType").equals("G") && request.optString("schemeType").isEmpty()) {
            return ApiServer.error("Please choose the scheme option");
        }
        JSONArray orders = api.data.getJSONArray("orders");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 0; i < orders.length() && !request.has("ignoreDuplicate"); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.optString("folioid").equals(folio.getString("folioid")) && order.optString("schid").equals(scheme.getString("schid"))
                    && order.optDouble("amount") == amount && order.optString("createdAt").startsWith(today)) {
                return new JSONObject().put("status", 3).put("message", "An order of this amount into this scheme was placed today");
            }
        }
        boolean payNow = request.optJSONObject("paymentDetails") != null && request.getJSONObject("paymentDetails").optBoolean("immediatePayment");
        String orderId = "MFU" + (100001 + orders.length());
        JSONObject order = new JSONObject()
                .put("orderid", orderId).put("uid", folio.getString("uid")).put("exchange", "MFU")
                .put("investorName", folio.getString("applicant_name")).put("iinNo", folio.getString("canNumber"))
                .put("folioid", folio.getString("folioid")).put("folioNo", folio.getString("folioNo"))
                .put("schid", scheme.getString("schid")).put("schemeName", scheme.getString("schemeName"))
                .put("subType", request.optString("subType")).put("amount", String.valueOf(amount)).put("unit", "")
                .put("schemeType", request.optString("schemeType")).put("arnid", request.optString("arnid"))
                .put("status", "PENDING").put("uniqueNo", orderId).put("remark", payNow ? "Awaiting payment" : "Payment link sent by email")
                .put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).put("date", today);
        orders.put(order);
        JSONObject result = new JSONObject().put("status", "success").put("orderNo", orderId).put("OrderId", orderId)
                .put("schemeName", scheme.getString("schemeName")).put("amount", order.getString("amount"))
                .put("date", order.getString("createdAt")).put("txnType", order.getString("subType")).put("email", user.optString("email"));
        if (payNow) {
            result.put("paymentLink", "<a href='https://" + host + "/api/mfu/pay?orderid=" + orderId + "'>Pay now</a>");
        }
        return ApiServer.ok(result);
    }

    /** The payment page: the order is paid, and the page goes on to the client's dashboard. */
    private static JSONObject payPage(ApiServer api, String orderId) throws JSONException {
        JSONObject found = ApiServer.first(api.data.getJSONArray("orders"), "orderid", orderId);
        if (found == null) {
            return ApiServer.error("Order not found");
        }
        found.put("status", "SUCCESS").put("remark", "Paid");
        String html = "<html><head><meta http-equiv='refresh' content='0; url=/app/#/client/dashboard'></head>"
                + "<body>Payment received for " + orderId + "</body></html>";
        return new JSONObject().put("file", Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)))
                .put("fileName", "pay.html").put("contentType", "text/html");
    }

    /** The objects of the list whose key holds the value. */
    static JSONArray where(JSONArray list, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            if (value.equals(list.getJSONObject(i).optString(key))) {
                found.put(list.getJSONObject(i));
            }
        }
        return found;
    }
}
