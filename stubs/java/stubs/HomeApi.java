/*
 * The stand-in's client home: the portfolio summary, the investment summary (net gain, XIRR), the
 * assets by group and the valuation and performance reports (PDF), all computed from the
 * holdings in seed-home.json.
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        if (!path.startsWith("/api/portfolio/") && !path.startsWith("/api/reports/portfolio-")) {
            return null;
        }
        JSONObject user = api.signedIn(query, headers);
        if (user == null) {
            return ApiServer.error("Not signed in").put("httpStatus", 400);
        }
        // a broker asks for the client that it selected; a client for itself
        String uid = user.optString("userType").equals("broker")
                ? ApiServer.selectedUid(query, "") : user.optString("uid");
        JSONObject filters = ApiServer.filters(query);
        String start = filters.optString("startDate"), end = filters.optString("endDate", LocalDate.now().toString());
        List<JSONObject> holdings = holdings(api, uid, start, end);
        switch (path) {
            case "/api/portfolio/summary":
                return ApiServer.ok(summary(holdings));
            case "/api/portfolio/investment-summary": {
                JSONObject summary = summary(holdings);
                return ApiServer.ok(new JSONObject()
                        .put("netGain", summary.getDouble("currentValue") - summary.getDouble("purchaseValue"))
                        .put("XIRR", xirr(holdings, summary.getDouble("currentValue"))));
            }
            case "/api/portfolio/all-assets": {
                JSONObject groups = new JSONObject();
                for (String group : new String[]{"product", "assetClass", "category", "investor", "scheme"}) {
                    groups.put(group, group(holdings, group));
                }
                return ApiServer.ok(groups);
            }
            case "/api/reports/portfolio-valuation":
                // a domain whose reports go unnamed ("namedReports": false) sends them without a file name
                return report("Portfolio Valuation as on " + end, holdings, api.data.optBoolean("namedReports", true) ? "Portfolio_Valuation_" + end + ".pdf" : "");
            case "/api/reports/portfolio-performance":
                return report("Portfolio Performance " + (start.isEmpty() ? "since inception" : "from " + start) + " to " + end,
                        holdings, "Portfolio_Performance_" + (start.isEmpty() ? "SI" : start) + "_" + end + ".pdf");
            default:
                return null;
        }
    }

    /** The user's holdings bought within the period (from its start, if any, to its end). */
    private static List<JSONObject> holdings(ApiServer api, String uid, String start, String end) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        JSONArray all = api.data.getJSONArray("holdings");
        for (int i = 0; i < all.length(); i++) {
            JSONObject holding = all.getJSONObject(i);
            String bought = holding.getString("purchaseDate");
            if (holding.getString("investorUid").equals(uid) && bought.compareTo(end) <= 0 && bought.compareTo(start) >= 0) {
                mine.add(holding);
            }
        }
        return mine;
    }

    private static double value(JSONObject holding) throws JSONException {
        return holding.getDouble("units") * holding.getDouble("nav");
    }

    private static JSONObject summary(List<JSONObject> holdings) throws JSONException {
        double current = 0, invested = 0, change = 0;
        boolean underProcess = false;
        for (JSONObject holding : holdings) {
            current += value(holding);
            invested += holding.getDouble("purchaseValue");
            change += holding.getDouble("units") * (holding.getDouble("nav") - holding.getDouble("previousNav"));
            underProcess |= holding.optBoolean("underProcess");
        }
        double yesterday = current - change;
        return new JSONObject().put("currentValue", current).put("purchaseValue", invested).put("oneDayChange", change)
                .put("changePercent", yesterday == 0 ? 0 : change * 100 / yesterday).put("foliosUnderProcess", underProcess);
    }

    /** The yearly rate (%) at which the purchases grow to today's value (Newton's method). */
    private static double xirr(List<JSONObject> holdings, double current) throws JSONException {
        double rate = 0.1;
        for (int step = 0; step < 100 && current > 0; step++) {
            double f = -current, slope = 0;
            for (JSONObject holding : holdings) {
                double years = ChronoUnit.DAYS.between(LocalDate.parse(holding.getString("purchaseDate")), LocalDate.now()) / 365.0;
                f += holding.getDouble("purchaseValue") * Math.pow(1 + rate, years);
                slope += holding.getDouble("purchaseValue") * years * Math.pow(1 + rate, years - 1);
            }
            double next = rate - f / slope;
            if (Math.abs(next - rate) < 1e-9) {
                break;
            }
            rate = next;
        }
        return current > 0 ? rate * 100 : 0;
    }

    /** The current value by the holdings' field, with each one's share (%). */
    private static JSONArray group(List<JSONObject> holdings, String field) throws JSONException {
        Map<String, Double> values = new LinkedHashMap<>();
        double total = 0;
        for (JSONObject holding : holdings) {
            values.merge(holding.getString(field), value(holding), Double::sum);
            total += value(holding);
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, Double> entry : values.entrySet()) {
            groups.put(new JSONObject().put("name", entry.getKey()).put("value", entry.getValue())
                    .put("percent", entry.getValue() * 100 / total));
        }
        return groups;
    }

    /** A PDF report: one line for each holding (invested, current value, gain), then the totals. */
    private static JSONObject report(String title, List<JSONObject> holdings, String fileName) throws JSONException {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        for (JSONObject holding : holdings) {
            lines.add(String.format(Locale.US, "%s: invested %.2f, value %.2f, gain %.2f", holding.getString("scheme"),
                    holding.getDouble("purchaseValue"), value(holding), value(holding) - holding.getDouble("purchaseValue")));
        }
        JSONObject total = summary(holdings);
        lines.add(String.format(Locale.US, "Total: invested %.2f, value %.2f, gain %.2f", total.getDouble("purchaseValue"),
                total.getDouble("currentValue"), total.getDouble("currentValue") - total.getDouble("purchaseValue")));
        return new JSONObject().put("file", Base64.getEncoder().encodeToString(pdf(lines)))
                .put("fileName", fileName).put("contentType", "application/pdf");
    }

    /** A one-page PDF that shows the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
