/*
 * Holds the login dialog's views in final fields, set once by the constructor, so the dialog and
 * the tests reach them directly.
 */
package vpn.ui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/** Views of show_login_dialog. */
public class LoginBinding {

    public final LinearLayout rootView;
    public final AppCompatEditText carrierIdEditText;
    public final AppCompatEditText hostUrlEditText;
    /**
     * A TextView acting as the button; the tests trigger it with performClick.
     */
    public final TextView loginButton;

    public LoginBinding(LinearLayout rootView, AppCompatEditText carrierIdEditText,
            AppCompatEditText hostUrlEditText, TextView loginButton) {
        this.rootView = rootView;
        this.carrierIdEditText = carrierIdEditText;
        this.hostUrlEditText = hostUrlEditText;
        this.loginButton = loginButton;
    }
}
