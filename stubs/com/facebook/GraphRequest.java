// Stand-in for the Facebook SDK's GraphRequest: the me-request answers from the local identity (system properties facebook.user.<field>).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private static final String DEFAULT_FIELDS = "id,name";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread, after the caller's code has run, as a network answer would. */
    public void executeAsync() {
        // Returns nothing, where the SDK's executeAsync returns a GraphRequestAsyncTask.
        final JSONObject me = readMe();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(me, new GraphResponse(me));
                }
            }
        });
    }

    private JSONObject readMe() {
        JSONObject me = new JSONObject();
        // Fields come from system properties instead of the Graph API, and a field without a
        // property is left out of the answer.
        String fields = parameters.getString("fields", DEFAULT_FIELDS);
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                String value = "id".equals(field) && accessToken != null
                        ? accessToken.getUserId() : System.getProperty("facebook.user." + field);
                if (value != null) {
                    me.put(field, value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return me;
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
