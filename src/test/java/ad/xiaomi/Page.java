package ad.xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.webbridge.GameWebBridge;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

// The game page's side of the bridge: launches MainActivity, calls native functions, reads the events sent back.
public class Page {
    /**
     * setupActivity runs MainActivity through onCreate, so the bridge exists before any call.
     */
    public MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * The first child of the content view is the FrameLayout that MainActivity set as its content.
     */
    public FrameLayout gameView = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    public WebView webview = (WebView) gameView.getChildAt(0);
    /**
     * Looks the bridge up by the name it registered under.
     */
    public GameWebBridge bridge = (GameWebBridge) shadowOf(webview).getJavascriptInterface("GameWebBridge");

    public Page () {
        // the stand-in outlives a test: start each one unpaid
        MiCommplatform.getInstance().payResultCode = -18003;
    }

    public void call (String functionName, String jsonText) throws JSONException {
        this.bridge.callNative(functionName, jsonText);
    }

    // Runs the main looper until idle; returns each onNativeEvent({...}) sent meanwhile as "event:E,id:ID,...".
    public List<String> events () {
        List<String> events = new ArrayList<String>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Starts from the script already seen, so events from an earlier call are not reported
        // again.
        String last = shadowOf(this.webview).getLastEvaluatedJavascript();
        while (!looper.isIdle()) {
            looper.runOneTask();
            String script = shadowOf(this.webview).getLastEvaluatedJavascript();
            if (script != last) { // each event's script is a new string
                // For example, onNativeEvent({"event":"loaded","id":"b1"}) becomes
                // event:loaded,id:b1.
                events.add(script.replaceAll("^onNativeEvent\\(|\\)$|[{}\"]", ""));
                last = script;
            }
        }
        return events;
    }
}
