package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphResponse (sign-in service, not rebuilt here): the answer to
 * a Graph request, shown in the app's log.
 */
public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + jsonObject + (jsonObject == null ? ", error: no signed-in account}" : "}");
    }
}
