/*
 * Holds a named platform's activity and result listener. Subclasses implement onInit and login,
 * and GameWebBridge routes both its login and pay requests to login.
 */
package app.webbridge;

import android.app.Activity;

import org.json.JSONObject;

public abstract class BasePlatform {
    public String name;
    public Activity activity;
    public AdEventListener eventListener;

    public BasePlatform (String name, Activity activity, AdEventListener eventListener) {
        this.name = name;
        this.activity = activity;
        this.eventListener = eventListener;
    }

    public abstract void onInit (JSONObject config);

    public abstract void login (String callbackId, String funcId);
}
