package vpn.ui.databinding;

import android.widget.FrameLayout;

/** The banner's container in show_server_dialog. */
public class AdContainer {

    /**
     * The banner AdView is added here at runtime. For an ad-free user this stays empty.
     */
    public final FrameLayout rootView;

    public AdContainer(FrameLayout rootView) {
        this.rootView = rootView;
    }
}
