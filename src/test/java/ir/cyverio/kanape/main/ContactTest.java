/*
 * Opens the contact screen from the drawer and checks what each row sends out. Intents leaving the
 * app are read from device.outside() in the order they were sent. The email row sends a SENDTO
 * with a mailto address, the agreement row opens an in-app web page and the invite row shares a
 * link under the backend's invite path. A signed-out user gets a login toast instead, and nothing
 * leaves the app.
 */
package ir.cyverio.kanape.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import ir.cyverio.kanape.WebViewActivity;
import ir.cyverio.kanape.ui.contact.ContactActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.device.Device;

/** J31: drawer -> contact: email to support, the agreement page, sharing the user's invitation link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContactTest {
    private Device device;

    @After
    public void stop() {
        device.stop();
    }

    /**
     * Only the drawer's title text is tapped, so the drawer must be open and laid out first.
     */
    private void openContact(boolean loggedIn) throws Exception {
        device = Device.start(loggedIn);
        device.pass(4000);
        Steps.openDrawer(device);
        device.step("tap تماس با ما");
        assertEquals(ContactActivity.class, device.activity().getClass());
    }

    @Test
    public void contactEmailsSupportShowsAgreementAndSharesInvitation() throws Exception {
        openContact(true);
        device.step("tap relative_layout_call_us");
        // The email intent sits inside the recorded intent's EXTRA_INTENT, as a chooser wraps it.
        Intent email = device.outside().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"support@app.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        device.step("tap relative_layout_agreement");
        assertEquals(WebViewActivity.class, device.activity().getClass());
        // The agreement WebView is the first child of the content view, since the activity has no
        // layout id to look it up by.
        WebView page = (WebView) ((ViewGroup) device.activity().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://app.example/agreement", shadowOf(page).getLastLoadedUrl());
        device.step("back");

        device.step("tap relative_layout_invite_friends");
        // Index 1 is the share because the agreement page opened in the app and added no outside
        // intent.
        Intent share = device.outside().get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        // The invitation link is built on the backend base URL, so the test compares a prefix
        // only.
        assertTrue(link, link.startsWith(device.backend().baseUrl() + "invite/"));
    }

    @Test
    public void inviteAsksToLogInFirstWhenLoggedOut() throws Exception {
        openContact(false);
        device.step("tap relative_layout_invite_friends");
        assertEquals("لطفا برای استفاده از این مورد، ابتدا وارد شوید", ShadowToast.getTextOfLatestToast());
        // The empty outside list shows that no share chooser was started.
        assertTrue(device.outside().isEmpty());
    }
}
