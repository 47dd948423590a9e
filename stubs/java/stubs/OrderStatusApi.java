/*
 * Stand-in endpoints of the orders: the signed-in client's orders of a date range and type, and
 * the BSE order status, payment link, payment page (PurchaseRedirectPage.aspx) and payment status.
 * Every order is kept in data "orders" ({uid, date yyyy-MM-dd, type, schemeName, amount, status,
 * ...}), where the purchases of the purchase screens are stored too.
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

final class OrderStatusApi {

    private OrderStatusApi() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        boolean broker = path.startsWith("/api/broker/bse/");
        String endpoint = path.substring(broker ? "/api/broker/bse/".length() : Math.min(path.length(), "/api/bse/".length()));
        if (!path.equals("/api/orders") && !(path.startsWith(broker ? "/api/broker/bse/" : "/api/bse/")
                && Arrays.asList("PurchaseRedirectPage.aspx", "authorize", "payment-link", "order-status", "payment-status").contains(endpoint))) {
            return null;
        }
        JSONArray orders = api.data.getJSONArray("orders");
        boolean paid = path.equals("/api/bse/PurchaseRedirectPage.aspx");
        if (paid || endpoint.equals("authorize")) {
            // pages that open in the app's web view, which sends no app token: the gateway's last
            // page (the order's payment is done) and the authorise page
            JSONObject order = ApiServer.first(orders, "orderNo", query.optString(paid ? "orderid" : "orderNo"));
            if (order == null) {
                return ApiServer.error("Order not found");
            }
            order.put(paid ? "paymentPageReached" : "authorized", true);
            return ApiServer.ok(paid ? "Payment received" : "Order authorized");
        }
        JSONObject user = api.signedIn(query, headers);
        if (user == null) {
            return ApiServer.error("Session expired").put("httpStatus", 401);
        }
        // a client's own orders; a broker's of the client it selected ("uid" or "selectedUser" {uid}),
        // or of any client on the broker paths
        String uid = !user.optString("userType").equals("broker") ? user.optString("uid") : broker ? ""
                : query.optString("uid", new JSONObject(request.optString("selectedUser", query.optString("selectedUser", "{}"))).optString("uid"));
        String host = "https://" + headers.getFirst("Host") + "/api/bse/";
        if (path.equals("/api/orders")) {
            return ApiServer.ok(list(orders, uid, query.optString("type"), query.optString("fromDate"), query.optString("toDate")));
        }
        if (endpoint.equals("payment-link")) {
            // BSE orders are kept under "orderNo", MFU ones (OrdersApi) under "orderid" and paid on their own page
            JSONObject order = ApiServer.first(orders, "orderNo", request.optString("orderid"));
            JSONObject mfu = ApiServer.first(orders, "orderid", request.optString("orderid"));
            order = order != null ? order : mfu;
            if (order == null || !(uid.isEmpty() || uid.equals(order.optString("uid")))) {
                return ApiServer.error("Order not found");
            }
            return ApiServer.ok(order == mfu ? "https://" + headers.getFirst("Host") + "/api/mfu/pay?orderid=" + order.getString("orderid")
                    : host + "PurchaseRedirectPage.aspx?orderid=" + order.getString("orderNo"));
        }
        String bseid = query.optString("bseid");
        JSONArray result = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if ((!uid.isEmpty() && !uid.equals(order.optString("uid"))) || (!bseid.isEmpty() && !bseid.equals(order.optString("bseid")))) {
                continue;
            }
            if (endpoint.equals("order-status") && !bseid.isEmpty()) {
                JSONObject row = new JSONObject().put("orderNo", order.optString("orderNo")).put("schemeName", order.optString("schemeName"))
                        .put("amount", order.optString("amount")).put("status", order.optString("status"));
                row.put("authUrl", order.optBoolean("authorized", true) ? "" : host + "authorize?orderNo=" + order.optString("orderNo"));
                result.put(row);
            } else if (endpoint.equals("payment-status") && order.optBoolean("paymentPageReached")) {
                order.put("status", "paid");
                result.put(new JSONObject().put("orderNo", order.optString("orderNo")).put("status", "paid"));
            }
        }
        return ApiServer.ok(result);
    }

    /** The user's orders from fromDate to toDate (yyyy-MM-dd, either may be empty), of the type, in its row shape. */
    private static JSONArray list(JSONArray orders, String uid, String type, String fromDate, String toDate) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            String date = order.optString("date");
            if (!uid.equals(order.optString("uid")) || (!fromDate.isEmpty() && date.compareTo(fromDate) < 0)
                    || (!toDate.isEmpty() && date.compareTo(toDate) > 0)
                    || !(type.equals("all_orders") || type.equalsIgnoreCase(order.optString("type")))) {
                continue;
            }
            JSONObject row = new JSONObject().put("iinNo", order.optString("iinNo")).put("investorName", order.optString("investorName"))
                    .put("schemeName", order.optString("schemeName")).put("amount", order.optString("amount"))
                    // what an order's details read
                    .put("bseid", order.optString("bseid")).put("orderid", order.optString("orderNo")).put("subType", order.optString("type")).put("createdAt", date);
            if (type.equals("all_orders")) {
                row.put("trxnStatus", order.optString("status")).put("trxnType", order.optString("type"))
                        .put("userTrxnno", order.optString("orderNo", "null")).put("remarks", order.optString("remarks"))
                        .put("allUnits", order.optString("allUnits", "No")).put("units", order.optString("units"));
                try {
                    row.put("entryDate", new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.US)
                            .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)));
                } catch (ParseException e) {
                    row.put("entryDate", date);
                }
            } else {
                row.put("status", order.optString("status"))
                        .put("uniqueNo", order.optString("orderNo", "null")).put("remark", order.optString("remarks"))
                        .put("unit", order.optString("units"));
            }
            rows.put(row);
        }
        return rows;
    }
}
