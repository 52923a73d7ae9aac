/*
 * Opens the login and country dialogs from two buttons and takes their results through listener
 * callbacks. Login values go into the shared settings, and a chosen country's code is shown on
 * screen. Each tap builds a new dialog and shows it under its class's TAG, which is how the tests
 * find it again.
 */
package vpn.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.superfast.vpn.ultra.secure.unlimitted.free.vpn.R;

import d.a.f.a.f.d_2;
import vpn.ui.dialog.LoginDialogFragment;
import vpn.ui.dialog.ServerDialogFragment;

/** The start: opens the login and server-list dialogs and receives what they pass on. */
public class MainActivity extends FragmentActivity implements LoginDialogFragment.LoginListener,
        ServerDialogFragment.ServerSelectListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.login_button).setOnClickListener(v -> new LoginDialogFragment()
                .show(getSupportFragmentManager(), LoginDialogFragment.TAG));
        findViewById(R.id.choose_country_button).setOnClickListener(v -> new ServerDialogFragment()
                .show(getSupportFragmentManager(), ServerDialogFragment.TAG));
    }

    // Stored under the keys that LoginDialogFragment prefills from.
    @Override
    public void onLoginSubmitted(String host, String carrierId) {
        ((PrefsProvider) getApplication()).getPrefs().edit()
                .putString("com.northghost.afvclient.STORED_HOST_KEY", host)
                .putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId)
                .apply();
    }

    @Override
    public void onLoginDismissed() {
    }

    /**
     * Shows the raw country code, such as JP, not the country name that the list rows display.
     */
    @Override
    public void onServerSelected(d_2 server) {
        ((TextView) findViewById(R.id.selected_server)).setText(server.countryCode);
    }
}
