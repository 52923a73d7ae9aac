/*
 * Shows a login dialog with a host URL field and a carrier ID field, filled from the application's
 * SharedPreferences and submitted to the hosting activity through LoginListener. onAttach picks up
 * the listener. onCreateView builds the binding and wires the button, and onViewCreated then fills
 * the fields, which relies on the binding already existing. onDestroyView clears the binding and
 * onDetach clears the listener, so neither outlives the view or the attachment.
 */
package vpn.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import com.superfast.vpn.ultra.secure.unlimitted.free.vpn.R;

import vpn.ui.PrefsProvider;
import vpn.ui.databinding.LoginBinding;

public class LoginDialogFragment extends DialogFragment {

    public static final String TAG = LoginDialogFragment.class.getSimpleName();
    public LoginBinding binding;
    public LoginListener listener;

    // Keeps the host as listener when it implements LoginListener.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginListener) {
            listener = (LoginListener) context;
        }
    }

    // Inflates the layout, binds its views and wires the login button.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.show_login_dialog, container, false);
        // missingId follows each lookup in turn, so the exception at the end names the first
        // required view that was not found; if the host field is absent, for example, it names
        // hostUrlEditText.
        int missingId = R.id.carrierIdEditText;
        AppCompatEditText carrierIdEditText = root.findViewById(R.id.carrierIdEditText);
        if (carrierIdEditText != null) {
            missingId = R.id.hostUrlEditText;
            AppCompatEditText hostUrlEditText = root.findViewById(R.id.hostUrlEditText);
            if (hostUrlEditText != null) {
                missingId = R.id.login_btn;
                TextView loginButton = root.findViewById(R.id.login_btn);
                if (loginButton != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one,
                    // or a ClassCastException is thrown.
                    binding = new LoginBinding((LinearLayout) root, carrierIdEditText,
                            hostUrlEditText, loginButton);

                    binding.loginButton.setOnClickListener(view -> {
                        // Only an exactly empty field falls back to the default; nothing is
                        // trimmed, so a lone space is submitted as typed.
                        String host = binding.hostUrlEditText.getText().toString();
                        if (host.equals("")) {
                            host = "https://backend.northghost.com";
                        }

                        String carrierId = binding.carrierIdEditText.getText().toString();
                        if (carrierId.equals("")) {
                            carrierId = "YOUR_CARRIER_ID";
                        }

                        // This needs a non-null listener, which is set in onAttach and cleared in onDetach. The
                        // submitted values go out before the dismissal notice.
                        listener.onLoginSubmitted(host, carrierId);
                        listener.onLoginDismissed();
                        dismiss();
                    });

                    return binding.rootView;
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName gives the
        // package-qualified name of that ID.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Fills the fields from the stored settings and shows the keyboard.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // The application object must implement PrefsProvider or this cast throws
        // ClassCastException, and getActivity must be non-null here.
        SharedPreferences prefs = ((PrefsProvider) getActivity()
                .getApplication()).getPrefs();
        // Stored values are shown when present; otherwise the same defaults that the click handler
        // substitutes for empty input appear.
        binding.hostUrlEditText.setText(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY",
                "https://backend.northghost.com"));
        binding.carrierIdEditText.setText(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY",
                "YOUR_CARRIER_ID"));
        binding.hostUrlEditText.requestFocus();
        // getDialog is non-null only while the fragment is shown as a dialog;
        // SOFT_INPUT_STATE_VISIBLE asks the window to open the keyboard for the focused host
        // field.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    // Drops the view binding.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, so nothing may touch the views until onCreateView runs again.
        binding = null;
    }

    // Drops the listener.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    // Creates the dialog without a title bar.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window's content is set, which is why it is done
        // here, before the dialog is shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Implemented by the hosting activity; onAttach only takes it from the attaching context.
     */
    public interface LoginListener {
        void onLoginSubmitted(String host, String carrierId);
        void onLoginDismissed();
    }
}
