/*
 * Builds the game screen as a frame layout holding one web view, and opens the privacy URL
 * resource in an external viewer when asked.
 */
package ad.xiaomi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements PrivacyPageHandler {
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout gameView = new FrameLayout(this);
        WebView webview = new WebView(this);
        gameView.addView(webview);
        setContentView(gameView);

        // The bridge is not stored in a field. The web view keeps it, because the bridge registers
        // itself as the view's JavaScript interface, and the activity passes itself in as the
        // privacy handler.
        new XiaomiWebBridge(this, webview, gameView, this, getString(R.string.channel_id), getString(R.string.xm_sdk_config));
    }

    @Override
    public void showPrivacyPage () {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
    }
}
