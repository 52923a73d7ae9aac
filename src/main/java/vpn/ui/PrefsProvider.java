package vpn.ui;

import android.content.SharedPreferences;

/** Gives the app's stored settings; the Application implements it. */
public interface PrefsProvider {
    /**
     * App backs this with the private "vpn_prefs" settings file.
     */
    SharedPreferences getPrefs();
}
