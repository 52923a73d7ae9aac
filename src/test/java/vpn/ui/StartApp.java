/*
 * Walks the app once in Robolectric and prints what each screen shows instead of asserting: the
 * chosen server, the prefilled login values, the country rows, then the chosen server after a tap.
 */
package vpn.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.superfast.vpn.ultra.secure.unlimitted.free.vpn.R;

import d.a.f.a.f.d_2;
import d.a.i.m5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vpn.ui.dialog.LoginDialogFragment;
import vpn.ui.dialog.ServerDialogFragment;

/** Starts the app in Robolectric and goes through its screens: mvn -B test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The countries go into the shared backend list before the activity and the dialog exist,
        // so the dialog's list can show them.
        m5.c().countries.add(new d_2("FR"));
        m5.c().countries.add(new d_2("US"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView chosen = activity.findViewById(R.id.selected_server);
        System.out.println("Main screen: " + chosen.getText());

        activity.findViewById(R.id.login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialogFragment login = (LoginDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LoginDialogFragment.TAG);
        System.out.println("Login: host " + login.binding.hostUrlEditText.getText()
                + ", carrier id " + login.binding.carrierIdEditText.getText());
        // There is no idle here; the dismissal this click triggers runs with the next idle below.
        login.binding.loginButton.performClick();

        activity.findViewById(R.id.choose_country_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((ServerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ServerDialogFragment.TAG)).binding.regionsRecyclerView;
        // getChildCount counts only the rows laid out on screen, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Country " + i + ": " + ((TextView) list.getChildAt(i)).getText());
        }
        // Row 1 is the first country, FR, because row 0 has empty text, as ServerDialogTest
        // checks; the last line should then print FR.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Main screen: " + chosen.getText());
    }
}
