/*
 * Checks the login dialog through MainActivity: its fields start with defaults, a submit closes it
 * and stores the values, and the next opening prefills them. JUnit builds a new test instance, and
 * so a new activity, for each test.
 */
package vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.superfast.vpn.ultra.secure.unlimitted.free.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vpn.ui.dialog.LoginDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private LoginDialogFragment open() {
        activity.findViewById(R.id.login_button).performClick();
        // show() commits its transaction later; idling the main looper runs it, and without that
        // findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LoginDialogFragment.TAG);
    }

    private void submit(LoginDialogFragment dialog, String host, String carrierId) {
        ((EditText) dialog.binding.hostUrlEditText).setText(host);
        ((EditText) dialog.binding.carrierIdEditText).setText(carrierId);
        dialog.binding.loginButton.performClick();
        // Lets the dismissal that the button triggers run before the caller checks the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submittedValuesAreStoredAndPrefillTheNextOpening() {
        LoginDialogFragment dialog = open();
        assertEquals("https://backend.northghost.com", dialog.binding.hostUrlEditText.getText().toString());
        assertEquals("YOUR_CARRIER_ID", dialog.binding.carrierIdEditText.getText().toString());

        submit(dialog, "https://example.test", "carrier-7");
        // A null lookup means the dialog was removed after submitting.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG));

        dialog = open();
        assertEquals("https://example.test", dialog.binding.hostUrlEditText.getText().toString());
        assertEquals("carrier-7", dialog.binding.carrierIdEditText.getText().toString());
    }

    @Test
    public void anEmptiedFieldStoresItsDefault() {
        // Submitting an empty host does not store the empty string: the next opening shows the
        // default host again.
        submit(open(), "", "carrier-7");
        assertEquals("https://backend.northghost.com", open().binding.hostUrlEditText.getText().toString());
    }
}
