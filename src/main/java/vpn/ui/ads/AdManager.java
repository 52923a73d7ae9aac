package vpn.ui.ads;

import android.app.Activity;

import vpn.ui.PrefsProvider;

/** Tells whether the user has bought the ad-free purchase, as stored in the app's settings. */
public class AdManager {

    public static final String AD_FREE_KEY = "ad_free";
    private final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * A missing key counts as not ad-free. Only a stored true hides the banner.
     */
    public boolean isAdFree() {
        return ((PrefsProvider) activity.getApplication()).getPrefs().getBoolean(AD_FREE_KEY, false);
    }
}
