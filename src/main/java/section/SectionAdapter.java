/*
 * Turns home-page section JSON objects into RecyclerView rows built entirely in code: each row is
 * a vertical LinearLayout that onBindViewHolder clears and fills with TextViews. A row gets its
 * title, one view per SectionChildList entry and one line per entry of the "schemes" array that
 * SchemeResponseListener adds. Codes in TILES get their view id and the shared listener. A
 * "DashboardMaincard" child shows figures read from AppApplication.portfolioSummaryResponse, plus
 * a refresh view that uses the same listener.
 */
package section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lorvabex.activity.AppApplication;

/**
 * The home's sections in the order given: each shows its name and its children. A child whose
 * code has a screen is a tile with that screen's id, tapped through the listener; the portfolio
 * card shows the summary's figures with a refresh, and "Popular Funds" lists its schemes.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.Row> {

    /**
     * Maps a ChildCode to the view id its tile gets, so the single listener can tell tiles apart
     * by id. Three scheme codes share textView46, so their taps look the same to it.
     */
    private static final Map<String, Integer> TILES = new HashMap<>();
    static {
        TILES.put("MyJourney", R.id.cvjouney);
        TILES.put("TopELSSSchemes", R.id.imageView23);
        TILES.put("TopLiquidSchemes", R.id.imageView24);
        TILES.put("TopSectorBetSchemes", R.id.imageView25);
        TILES.put("TopMultiCapSchemes", R.id.iv_tax_saving);
        TILES.put("TopLargeCapSchemes", R.id.iv_high_return);
        TILES.put("TopMidCapSchemes", R.id.iv_fd);
        TILES.put("TopSmallCapSchemes", R.id.textView46);
        TILES.put("TopGlobalSchemes", R.id.textView46);
        TILES.put("TopGoldSchemes", R.id.textView46);
        TILES.put("SIPCalculator", R.id.sip_cal);
        TILES.put("CostofDelay", R.id.cost_cal);
        TILES.put("SIPTenure", R.id.sip_tenure);
        TILES.put("SIPStepUpCalc", R.id.tvStepUpCal);
        TILES.put("LumpsumCalc", R.id.lumpsum_cal);
        TILES.put("EducationCalc", R.id.education_cal);
        TILES.put("MarriageCalc", R.id.marriage_cal);
        TILES.put("RetireCalc", R.id.retirement_cal);
        TILES.put("EMICalc", R.id.tvEmiCal);
        TILES.put("SIPPlanner", R.id.tvSipPlanner);
        TILES.put("STPPlanner", R.id.tvStpPlanner);
        TILES.put("SWPPlanner", R.id.tvSwpPlanner);
    }

    private final Context context;
    private final View.OnClickListener listener;
    /**
     * This list is never null: it starts empty, and setSections replaces it with a copy.
     */
    private ArrayList<JSONObject> sections = new ArrayList<>();

    public SectionAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSections(ArrayList<JSONObject> sections) {
        // Because of the copy, later changes to the caller's list show only after the next
        // setSections call.
        this.sections = new ArrayList<>(sections);
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has the same view type, and its views are added at bind time, so nothing is
        // inflated here.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(layout);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        JSONObject section = sections.get(position);
        LinearLayout layout = (LinearLayout) row.itemView;
        // Rows are recycled, so earlier children are removed first; without this step, a reused
        // row would stack views from its previous section.
        layout.removeAllViews();
        text(layout, R.id.tvSectionTitle, section.optString("SectionName"));
        JSONArray children = section.optJSONArray("SectionChildList");
        // A section without SectionChildList gets only its title and any schemes.
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            String code = child.optString("ChildCode");
            if (code.equals("DashboardMaincard")) {
                JSONObject summary = summary();
                // Missing figures fall back to 0, so an absent or unparsable summary shows zeros
                // instead of failing.
                text(layout, R.id.tvCurrentValue, context.getString(R.string.home5_current_value, summary.optDouble("currentValue", 0)));
                text(layout, R.id.tvPurchaseValue, context.getString(R.string.home5_purchase_value, summary.optDouble("purchaseValue", 0)));
                text(layout, R.id.ivRefresh, context.getString(R.string.home5_refresh)).setOnClickListener(listener);
            } else {
                // An unknown code still shows as text, with View.NO_ID and no click listener.
                // ChildName falls back to the code when it is absent.
                TextView tile = text(layout, TILES.containsKey(code) ? TILES.get(code) : View.NO_ID, child.optString("ChildName", code));
                if (TILES.containsKey(code)) {
                    tile.setOnClickListener(listener);
                }
            }
        }
        JSONArray schemes = section.optJSONArray("schemes");
        for (int i = 0; schemes != null && i < schemes.length(); i++) {
            JSONObject scheme = schemes.optJSONObject(i);
            // Each line is the name, two spaces, then the 1-year figure with two decimals and a
            // percent sign. For example, schemeName "Alpha" with 1Year 12.5 gives "Alpha  12.50%",
            // and a missing 1Year is NaN and prints "NaN%".
            text(layout, View.NO_ID, String.format(Locale.US, "%s  %.2f%%", scheme.optString("schemeName"), scheme.optDouble("1Year")));
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /** The result of the cached portfolio summary, empty when there is none. */
    private static JSONObject summary() {
        // Text that is not JSON, or JSON without a result object, yields an empty object.
        try {
            JSONObject result = new JSONObject(AppApplication.portfolioSummaryResponse).optJSONObject("result");
            return result == null ? new JSONObject() : result;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private TextView text(LinearLayout layout, int id, String text) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        // These padding values are raw pixels.
        view.setPadding(16, 8, 16, 8);
        layout.addView(view);
        return view;
    }

    static final class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }
}
