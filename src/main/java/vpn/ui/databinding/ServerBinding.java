/*
 * Holds the country dialog's views in final fields; the banner area comes wrapped in its own
 * AdContainer.
 */
package vpn.ui.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/** Views of show_server_dialog. */
public class ServerBinding {

    public final LinearLayout rootView;
    public final AdContainer adContainer;
    /**
     * The tests expect this to be hidden, View.GONE, once the country list has arrived.
     */
    public final LinearLayout loadingProgress;
    public final RecyclerView regionsRecyclerView;
    /**
     * The tests close the dialog by clicking this toolbar's second child.
     */
    public final Toolbar toolbar;

    public ServerBinding(LinearLayout rootView, AdContainer adContainer, LinearLayout loadingProgress,
            RecyclerView regionsRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.loadingProgress = loadingProgress;
        this.regionsRecyclerView = regionsRecyclerView;
        this.toolbar = toolbar;
    }
}
