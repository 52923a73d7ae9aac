/*
 * Drives the country dialog against the shared backend singleton m5, whose countries and error
 * decide the answer that m5.d posts to the main looper. Each test resets that state, opens the
 * dialog from MainActivity, and checks the list, the selection, closing on error or early, the
 * delayed snackbar and the banner.
 */
package vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.superfast.vpn.ultra.secure.unlimitted.free.vpn.R;

import d.a.f.a.f.d_2;
import d.a.i.m5;
import d.a.l.l.m;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import vpn.ui.ads.AdManager;
import vpn.ui.dialog.ServerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ServerDialogTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // m5.c() returns one static instance, so a country list or error left by another test
        // would leak in; reset it before the activity exists.
        m5.c().countries.clear();
        m5.c().error = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ServerDialogFragment open() {
        activity.findViewById(R.id.choose_country_button).performClick();
        // Runs the show transaction and any answer already posted to the main looper; the tests
        // expect the list to be loaded when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return (ServerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ServerDialogFragment.TAG);
    }

    @Test
    public void tappedCountryReachesTheActivityAndClosesTheDialog() {
        m5.c().countries.add(new d_2("DE"));
        m5.c().countries.add(new d_2("JP"));
        ServerDialogFragment dialog = open();
        RecyclerView list = dialog.binding.regionsRecyclerView;
        assertEquals(View.GONE, dialog.binding.loadingProgress.getVisibility());
        // Two countries yield three rows. The first row's text is empty and the countries follow
        // in order, so JP sits at position 2 and reads Japan under the default English locale.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Japan", ((TextView) list.getChildAt(2)).getText().toString());

        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("JP", ((TextView) activity.findViewById(R.id.selected_server)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ServerDialogFragment.TAG));
    }

    @Test
    public void backendErrorClosesTheDialog() {
        // With an error set, m5.d answers through the failure callback instead of sending a list.
        m5.c().error = new m("no servers");
        open();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ServerDialogFragment.TAG));
    }

    @Test
    public void closingBeforeTheListArrivesDoesNotCrash() {
        activity.findViewById(R.id.choose_country_button).performClick();
        // executePendingTransactions commits the show without running the main looper, so the
        // posted backend answer is still pending when the toolbar is clicked; the final idle then
        // delivers it to a closed dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        ((ServerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ServerDialogFragment.TAG)).binding.toolbar.getChildAt(1).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ServerDialogFragment.TAG));
    }

    @Test
    public void menuItemShowsTheSnackbarAfterThreeSeconds() {
        ServerDialogFragment dialog = open();
        dialog.binding.toolbar.getMenu().performIdentifierAction(R.id.refresh, 0);
        // The snackbar must be absent at 2999 ms and present one millisecond later, which pins its
        // delay to exactly 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(dialog.rootView.getRootView().findViewById(com.google.android.material.R.id.snackbar_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        TextView text = dialog.rootView.getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Loaded Successfully", text.getText().toString());
    }

    @Test
    public void bannerTakesTheContainerWidthUnlessAdFree() {
        FrameLayout container = open().adContainer;
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner width is the container width in dp, truncated: for example, 720 px at density
        // 2.0 gives 360.
        assertEquals((int) (container.getWidth() / density), banner.getAdSize().getWidth());

        ((PrefsProvider) activity.getApplication()).getPrefs().edit()
                .putBoolean(AdManager.AD_FREE_KEY, true).commit();
        // commit() above wrote the flag synchronously. commitNow removes the old dialog at once,
        // so open() builds a new one that reads the flag and adds no banner.
        activity.getSupportFragmentManager().beginTransaction().remove(
                activity.getSupportFragmentManager().findFragmentByTag(ServerDialogFragment.TAG)).commitNow();
        assertEquals(0, open().adContainer.getChildCount());
    }
}
