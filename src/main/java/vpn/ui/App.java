/*
 * Supplies the app's settings as one private SharedPreferences file, reached by casting the
 * Application to PrefsProvider.
 */
package vpn.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class App extends Application implements PrefsProvider {

    @Override
    public SharedPreferences getPrefs() {
        return getSharedPreferences("vpn_prefs", Context.MODE_PRIVATE);
    }
}
