/*
 * Turns native ad, login and pay outcomes into JavaScript calls on the page. Each notify or result
 * method picks an event name and passes the ad unit or callback id, plus its extra fields, to
 * sendEvent. sendEvent builds one JSON object and runs onNativeEvent with it on the web view's
 * thread.
 */
package app.webbridge;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventAdapter implements AdEventListener {
    public WebView webview;

    public AdEventAdapter (WebView webview) {
        this.webview = webview;
    }

    public void notifyLoaded (String adUnitId) {
        sendEvent("loaded", adUnitId);
    }

    public void notifyShown (String adUnitId) {
        sendEvent("shown", adUnitId);
    }

    public void notifyClicked (String adUnitId) {
        sendEvent("clicked", adUnitId);
    }

    public void notifyClosed (String adUnitId, boolean rewarded) {
        sendEvent("closed", adUnitId, "rewarded", rewarded);
    }

    public void notifyError (String adUnitId, int code, String message) {
        sendEvent("error", adUnitId, "code", code, "message", message);
    }

    public void notifyResized (String adUnitId, int width, int height) {
        sendEvent("resized", adUnitId, "width", width, "height", height);
    }

    @Override
    public void onPayResult (String callbackId, boolean success, String message) {
        sendEvent("pay", callbackId, "success", success, "message", message);
    }

    @Override
    public void onLoginResult (String callbackId, boolean success, String message) {
        sendEvent("login", callbackId, "success", success, "message", message);
    }

    // Sends {"event": event, "id": id, name: value, ...} to the page's onNativeEvent, on the web view's thread.
    public void sendEvent (String event, String id, Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("id", id);
            // Extra arguments must come in name-then-value pairs. For example, notifyClosed("r1",
            // true) yields onNativeEvent({"event":"closed","id":"r1","rewarded":true}).
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
        }
        final String script = "onNativeEvent(" + json.toString() + ")";
        // Posting lets callers on any thread, such as JavaScript bridge calls, send events,
        // because evaluateJavascript must run on the view's thread. The page receives events in
        // the order they were posted.
        this.webview.post(new Runnable() {
            @Override
            public void run () {
                webview.evaluateJavascript(script, null);
            }
        });
    }
}
