package ad.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import app.webbridge.GameWebBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startAddsTheBridgeAndLoadsThePage () {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup gameView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webview = (WebView) gameView.getChildAt(0);

        assertTrue(shadowOf(webview).getJavascriptInterface("GameWebBridge") instanceof GameWebBridge);
        assertEquals(activity.getString(R.string.xm_sdk_config), shadowOf(webview).getLastLoadedUrl());
    }
}
