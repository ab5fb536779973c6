/*
 * Drives each ad type through the bridge as the page would, then checks the events sent back and
 * the views left in the game frame. JUnit builds a fresh Page, and so a fresh activity, for each
 * test.
 */
package ad.xiaomi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    public Page page = new Page();

    @Test
    public void bannerLoadsIntoItsContainerShowsHidesAndIsDestroyed () throws Exception {
        page.call("create_ad", "{type:'banner',adUnitId:'b1',stageId:1,left:5,top:7,widthOffset:9}");
        // Creating a banner also loads it: the page first hears its 320 by 128 size, then the
        // loaded event.
        assertEquals(Arrays.asList("event:resized,id:b1,width:320,height:128", "event:loaded,id:b1"), page.events());
        // Child 0 is the web view, so the banner frame added by create_ad is child 1.
        ViewGroup container = (ViewGroup) page.gameView.getChildAt(1);

        // the container spans the game view less left and widthOffset: 320 - 5 - 9
        page.call("show_ad", "{adUnitId:'b1'}");
        assertEquals(Arrays.asList("event:resized,id:b1,width:306,height:0", "event:shown,id:b1"), page.events());
        assertEquals(View.VISIBLE, container.getVisibility());
        // Showing places one ad view in the frame.
        assertEquals(1, container.getChildCount());

        page.call("hide_ad", "{adUnitId:'b1'}");
        page.events();
        // Hiding keeps the frame's place in the layout but makes it invisible.
        assertEquals(View.INVISIBLE, container.getVisibility());

        page.call("destroy_ad", "{adUnitId:'b1'}");
        page.events();
        assertEquals(0, container.getChildCount());
        // Destroying empties the banner frame and removes it, leaving only the web view.
        assertEquals(1, page.gameView.getChildCount());
    }

    @Test
    public void interstitialLoadsOnCreateShowsThroughAndIsDestroyed () throws Exception {
        page.call("create_ad", "{type:'interstitial',adUnitId:'video>i1'}");
        // Interstitials load on create, without any load_ad call.
        assertEquals(Arrays.asList("event:loaded,id:video>i1"), page.events());

        page.call("show_ad", "{adUnitId:'video>i1'}");
        // A show plays through at once and closes with rewarded true.
        assertEquals(Arrays.asList("event:shown,id:video>i1", "event:closed,id:video>i1,rewarded:true"), page.events());

        page.call("destroy_ad", "{adUnitId:'video>i1'}");
        page.call("show_ad", "{adUnitId:'video>i1'}");
        // After destroy_ad the bridge no longer knows the id, so show_ad sends no event.
        assertEquals(Collections.emptyList(), page.events());
    }

    @Test
    public void rewardVideoLoadsWhenAskedAndRewardsThePlayedVideo () throws Exception {
        page.call("create_ad", "{type:'reward',adUnitId:'r1'}");
        // Reward ads wait for load_ad before loading.
        assertEquals(Collections.emptyList(), page.events());

        page.call("load_ad", "{adUnitId:'r1'}");
        assertEquals(Arrays.asList("event:loaded,id:r1"), page.events());

        page.call("show_ad", "{adUnitId:'r1'}");
        assertEquals(Arrays.asList("event:shown,id:r1", "event:closed,id:r1,rewarded:true"), page.events());
    }

    @Test
    public void emptyAdIdGivesTheErrorEvent () throws Exception {
        page.call("create_ad", "{type:'banner',adUnitId:''}");
        assertEquals(Arrays.asList("event:error,id:,code:-1,message:empty ad id"), page.events());

        page.call("create_ad", "{type:'reward',adUnitId:''}");
        page.call("load_ad", "{adUnitId:''}");
        // An empty id fails at load time, which is on create for banners and on load_ad for reward
        // ads; both report code -1.
        assertEquals(Arrays.asList("event:error,id:,code:-1,message:empty ad id"), page.events());
    }
}
