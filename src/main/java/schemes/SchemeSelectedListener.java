package schemes;

import org.json.JSONObject;

/** A screen that lists schemes: a scheme was chosen, or its fact sheet asked for. */
public interface SchemeSelectedListener {

    void onSchemeSelected(JSONObject scheme);

    void openFactSheet(JSONObject scheme);
}
