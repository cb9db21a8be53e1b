/*
 * Checks the access rule on a game's detail page and the play screen's progress timer. openGame
 * starts the app signed in or out and walks from the games tab to the chosen game's detail page. A
 * signed-out user gets a login button and a game without access gets a buy-package button, neither
 * with the play button. After leaving the play screen, its handler must hold no pending progress
 * callback and no time must reach the backend.
 */
package ir.cyverio.kanape.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.ui.auth.LoginActivity;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.main.game.GameDetailActivity;
import ir.cyverio.kanape.ui.main.game.PlayGameActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.Seed;
import stubs.device.Device;

/** Game detail's access rule (no token -> login, has_access false -> buy package) and the play screen's progress timer. */
@RunWith(RobolectricTestRunner.class)
public class GameAccessRuleTest {
    private Device d;

    @After
    public void stop() {
        d.stop();
    }

    /**
     * The tap on the title takes the detail screen only after the category list has loaded, hence
     * the pauses between steps.
     */
    private void openGame(boolean loggedIn, String title) throws Exception {
        d = Device.start(loggedIn);
        d.pass(4000);
        d.step("tap lytGames");
        d.pass(3000);
        d.step("tap txt_view_game_all");
        d.pass(2000);
        d.step("tap " + title);
        d.pass(2000);
        assertEquals(GameDetailActivity.class, d.activity().getClass());
    }

    @Test
    public void loggedOutGameLeadsToLogin() throws Exception {
        openGame(false, "پازل رنگ");
        assertEquals(d.activity().getString(R.string.play_login), ((TextView) d.find("btnState")).getText().toString());
        // The play button is absent, so btnState is the only way forward.
        assertFalse(d.screen(), d.screen().contains("#imgPlay"));
        d.step("tap btnState");
        d.pass(1000);
        assertEquals(LoginActivity.class, d.activity().getClass());
    }

    @Test
    public void gameWithoutAccessLeadsToBuyPackage() throws Exception {
        openGame(true, "حافظه");
        assertEquals(d.activity().getString(R.string.play_game_buy), ((TextView) d.find("btnState")).getText().toString());
        assertFalse(d.screen(), d.screen().contains("#imgPlay"));
        d.step("tap btnState");
        d.pass(1000);
        assertEquals(BuyPackageActivity.class, d.activity().getClass());
    }

    @Test
    public void closingThePlayScreenCancelsItsProgressTimer() throws Exception {
        openGame(true, "پازل رنگ");
        d.step("tap imgPlay");
        d.pass(1000);
        PlayGameActivity play = (PlayGameActivity) d.activity();
        d.step("back");
        // 31 s is more than the 30 s after which a running timer reports time, so a leftover timer
        // would have reached the backend.
        d.pass(31000);
        assertTrue(d.screen(), d.activity() instanceof GameDetailActivity);
        // Checks the closed activity's own handler and runnable directly, beyond the backend
        // count.
        assertFalse(play.getHandler().hasCallbacks(play.getWatchUpdateRunnable()));
        assertEquals(0, Seed.gamePlayedSeconds(d.backend(), 501));
    }
}
