/*
 * Checks the page's non-ad requests (privacy page, store page, login and pay) through the intent
 * the activity starts or the events sent back. Tests adjust the shared Xiaomi platform singleton,
 * and Page resets its pay code each time.
 */
package ad.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {
    public Page page = new Page();

    @Test
    public void privacyPageOpensThePrivacyUrl () throws Exception {
        page.call("show_privacy_page", "{}");

        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(page.activity.getString(R.string.privacy_url), intent.getDataString());
    }

    @Test
    public void storePageOpensTheGamesMiStorePage () throws Exception {
        // pageUrl is expected to be ignored: the intent opens the Mi store details page built from
        // the package name.
        page.call("open_store_page", "{packageName:'com.game.one',pageUrl:'https://example.com'}");

        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.mi.com/details?id=com.game.one", intent.getDataString());
    }

    @Test
    public void loginSendsTheUidOrAFailure () throws Exception {
        page.call("login", "{callbackId:'c1',funcId:'f'}");
        // The first login runs while the platform counts the user as agreed, so it yields the uid;
        // clearing agreed makes the second login fail.
        MiCommplatform.getInstance().agreed = false;
        page.call("login", "{callbackId:'c2',funcId:'f'}");

        assertEquals(Arrays.asList(
            "event:login,id:c1,success:true,message:" + MiCommplatform.getInstance().uid,
            "event:login,id:c2,success:false,message:fail: login"), page.events());
    }

    @Test
    public void payIsRefusedUnpaid () throws Exception {
        page.call("pay", "{callbackId:'gold100',funcId:'f'}");

        // Page sets the pay code to -18003, which maps to the generic pay failure.
        assertEquals(Arrays.asList("event:pay,id:gold100,success:false,message:fail: pay"), page.events());
    }

    @Test
    public void payFailsWhenTheLoginFails () throws Exception {
        MiCommplatform.getInstance().agreed = false;
        page.call("pay", "{callbackId:'gold100',funcId:'f'}");

        // With login refused, pay reports the login failure rather than a pay failure.
        assertEquals(Arrays.asList("event:pay,id:gold100,success:false,message:fail: login"), page.events());
    }

    @Test
    public void payMapsTheResultCodes () throws Exception {
        // Each code maps to its own message: -18004 to user cancel, -18001 to pay failure, and 0
        // to success with message succ. Each callback id carries its code.
        for (int code : new int[] {-18004, -18001, 0}) {
            MiCommplatform.getInstance().payResultCode = code;
            page.call("pay", "{callbackId:'p" + code + "',funcId:'f'}");
        }

        assertEquals(Arrays.asList(
            "event:pay,id:p-18004,success:false,message:fail: user cancel",
            "event:pay,id:p-18001,success:false,message:fail: pay",
            "event:pay,id:p0,success:true,message:succ"), page.events());
    }
}
