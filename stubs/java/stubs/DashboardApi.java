/*
 * The stand-in's dashboard endpoints (data: stubs/seed-dashboard.json, key "dashboard"): the
 * broker summary computed from the broker's clients' holdings and SIPs, the objectives, the top
 * funds (filtered, sorted, paged) and the market data; and what the domain tells the dashboard.
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class DashboardApi {

    private DashboardApi() {
    }

    /** Adds the dashboard's fields of the domain (broker details, policy links, flags) to its info. */
    static void addDomainInfo(ApiServer api, String domain, JSONObject info) throws JSONException {
        JSONObject more = api.data.getJSONObject("dashboard").getJSONObject("domainInfo").optJSONObject(domain);
        for (Iterator<String> keys = more == null ? new HashSet<String>().iterator() : more.keys(); keys.hasNext(); ) {
            String key = keys.next();
            info.put(key, more.get(key));
        }
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        JSONObject data = api.data.getJSONObject("dashboard");
        switch (path) {
            case "/api/objectives":
                return objectives(data, query);
            case "/api/top-funds":
                return topFunds(data, query);
            case "/api/market-data":
                return ApiServer.ok(data.getJSONObject("market"));
            case "/api/broker/objectives":
            case "/api/broker/top-funds":
            case "/api/broker/summary":
                break;
            default:
                return null;
        }
        JSONObject user = api.signedIn(query, headers);
        if (user == null || !user.getString("userType").equals("broker")) {
            return ApiServer.error("Please sign in as a broker");
        }
        if (path.equals("/api/broker/objectives")) {
            return objectives(data, query);
        }
        if (path.equals("/api/broker/top-funds")) {
            return topFunds(data, query);
        }
        return summary(data, user.getString("uid"));
    }

    /** AUM (equity and the rest), investors, SIPs and their monthly book, folios under process. */
    private static JSONObject summary(JSONObject data, String brokerUid) throws JSONException {
        double equity = 0;
        double nonEquity = 0;
        boolean underProcess = false;
        String asOnDate = "";
        Set<String> investors = new HashSet<>();
        JSONArray holdings = data.getJSONArray("holdings");
        for (int i = 0; i < holdings.length(); i++) {
            JSONObject holding = holdings.getJSONObject(i);
            if (!holding.getString("brokerUid").equals(brokerUid)) {
                continue;
            }
            JSONObject fund = fund(data, holding.getString("schid"));
            double value = holding.getDouble("units") * fund.getDouble("nav");
            if (fund.getString("objective").startsWith("Equity")) {
                equity += value;
            } else {
                nonEquity += value;
            }
            investors.add(holding.getString("clientUid"));
            underProcess |= holding.optString("folioStatus").equals("processing");
            asOnDate = fund.getString("navDate").compareTo(asOnDate) > 0 ? fund.getString("navDate") : asOnDate;
        }
        int sipCount = 0;
        double sipPerMonth = 0;
        JSONArray sips = data.getJSONArray("sips");
        for (int i = 0; i < sips.length(); i++) {
            JSONObject sip = sips.getJSONObject(i);
            if (sip.getString("brokerUid").equals(brokerUid) && sip.getString("status").equals("active")) {
                sipCount++;
                sipPerMonth += sip.getDouble("amount") * (sip.getString("frequency").equals("quarterly") ? 1.0 / 3 : 1);
                investors.add(sip.getString("clientUid"));
            }
        }
        if (investors.isEmpty()) {
            return ApiServer.error("No investors are mapped to you yet");
        }
        return ApiServer.ok(new JSONObject().put("AUMEquity", equity).put("AUMNonEquity", nonEquity)
                .put("noOfInvestors", investors.size()).put("noOfSIP", sipCount).put("amountOfSIPPerMonth", sipPerMonth)
                .put("foliosUnderProcess", underProcess).put("asOnDate", asOnDate));
    }

    private static JSONObject fund(JSONObject data, String schemeId) throws JSONException {
        JSONObject fund = ApiServer.first(data.getJSONArray("funds"), "schid", schemeId);
        if (fund == null) {
            throw new JSONException("No scheme " + schemeId);
        }
        return fund;
    }

    private static JSONObject objectives(JSONObject data, JSONObject query) throws JSONException {
        return new JSONObject().put("status", 0).put("data", ApiServer.sorted(data.getJSONArray("objectives"), query.optString("orderBy"), query.optBoolean("orderByDesc")));
    }

    /** The funds that the filters let through, sorted by the orderBy field, one page of them. */
    private static JSONObject topFunds(JSONObject data, JSONObject query) throws JSONException {
        JSONObject filter = ApiServer.filters(query);
        JSONArray funds = data.getJSONArray("funds");
        JSONArray passed = new JSONArray();
        for (int i = 0; i < funds.length(); i++) {
            JSONObject fund = funds.getJSONObject(i);
            boolean through = fund.getString("schemeName").toLowerCase().contains(filter.optString("schemeNameLike").toLowerCase())
                    && (filter.optString("objectiveid").isEmpty() || filter.optString("objectiveid").equals(fund.getString("objectiveid")))
                    && (!query.optString("isTransactionAllowed").equals("1") || fund.getInt("isTransactionAllowed") == 1);
            for (String exchange : new String[] {"hasNseCode", "hasBseCode", "hasMfuCode"}) {
                through &= !filter.optBoolean(exchange) || fund.optBoolean(exchange);
            }
            if (through) {
                passed.put(fund);
            }
        }
        JSONArray list = ApiServer.sorted(passed, query.optString("orderBy"), query.optBoolean("orderByDesc"));
        return new JSONObject().put("status", 0).put("totalCount", list.length()).put("data", ApiServer.page(list, query));
    }
}
