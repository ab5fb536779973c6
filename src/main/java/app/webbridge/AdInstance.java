/*
 * Base for one ad unit that the bridge drives. It holds the activity, game view, event adapter and
 * placement, and subclasses implement load, show and destroy. Hiding and container handling do
 * nothing by default, so only types that need them override those methods.
 */
package app.webbridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AdInstance {
    public Activity activity;
    public View gameView;
    public AdEventAdapter eventAdapter;
    public String type;
    public String platform;
    public String adUnitId;
    public String platformAdId;
    public int stageId;
    public int left;
    public int top;
    public int widthOffset;
    public int width = 0;
    public int height = 0;
    public Object adObject = null;
    /**
     * Bound to the main looper, so subclasses can post work onto the UI thread from any thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdInstance (Activity activity, View gameView, AdEventAdapter eventAdapter, String type, String platform, String adUnitId, int stageId, int left, int top, int widthOffset) {
        // Placement is set after the shared constructor runs, so the six-argument form leaves
        // stage id, left, top and width offset at 0.
        this(activity, gameView, eventAdapter, type, platform, adUnitId);
        this.stageId = stageId;
        this.left = left;
        this.top = top;
        this.widthOffset = widthOffset;
    }

    public AdInstance (Activity activity, View gameView, AdEventAdapter eventAdapter, String type, String platform, String adUnitId) {
        this.activity = activity;
        this.gameView = gameView;
        this.eventAdapter = eventAdapter;
        this.type = type;
        this.platform = platform;
        this.adUnitId = adUnitId;
        // The platform ad id starts out equal to the unit id.
        this.platformAdId = adUnitId;
    }

    public void setAdObject (Object adObject) {
        this.adObject = adObject;
    }

    public abstract void load ();

    public abstract void show ();

    public abstract void destroy ();

    public void hide () {
    }

    public void setContainer (FrameLayout frameLayout) {
    }

    public void clearContainer (FrameLayout frameLayout) {
    }
}
