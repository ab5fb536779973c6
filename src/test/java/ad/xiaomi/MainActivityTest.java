/*
 * Checks that starting MainActivity registers the bridge on the web view and loads a page.
 */
package ad.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startAddsTheBridgeAndLoadsThePage () {
        Page page = new Page();

        assertNotNull(page.bridge);
        // The loaded page is expected to be the xm_sdk_config string resource.
        assertEquals(page.activity.getString(R.string.xm_sdk_config), shadowOf(page.webview).getLastLoadedUrl());
    }
}
