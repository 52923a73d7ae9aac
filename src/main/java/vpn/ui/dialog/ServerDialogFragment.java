/*
 * Shows a list of servers in a dialog, fills it from an asynchronous load, and reports the chosen
 * entry to the hosting activity through ServerSelectListener. onCreateView builds the binding and
 * toolbar and, unless AdManager reports ad-free, sets up an adaptive banner. onViewCreated
 * attaches a ServerAdapter and calls loadServers, whose success callback gives the adapter a
 * leading empty entry followed by the loaded countries. selectServer, the
 * ServerAdapter.ServerListener method, forwards a choice and closes the dialog. The binding and
 * listener are set during creation and attachment and cleared in onDestroyView and onDetach, and
 * the banner follows onPause, onResume and onDestroy.
 */
package vpn.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.superfast.vpn.ultra.secure.unlimitted.free.vpn.R;

import d.a.f.a.f.d_2;
import d.a.i.m5;
import d.a.l.l.m;
import vpn.ui.adapter.ServerAdapter;
import vpn.ui.ads.AdManager;
import vpn.ui.databinding.AdContainer;
import vpn.ui.databinding.ServerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerDialogFragment extends DialogFragment implements
        ServerAdapter.ServerListener {

    public static final String TAG = ServerDialogFragment.class.getSimpleName();
    public ServerSelectListener listener;
    public ServerBinding binding;
    public ServerAdapter adapter;
    public View rootView;
    /**
     * Stays null when ads are off or before the posted setup in onCreateView has run, which is why
     * each lifecycle method checks it.
     */
    public AdView adView;
    public FrameLayout adContainer;
    public AdManager adManager;

    // Keeps the host as listener when it implements ServerSelectListener.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ServerSelectListener) {
            listener = (ServerSelectListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    // Normal style with the dark app theme.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppThemeDark);
    }

    // Inflates the layout, sets up the toolbar and loads the banner unless ads are off.
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.show_server_dialog, container, false);
        // missingId follows each lookup, so the exception at the end names the first absent view.
        int missingId = R.id.ad_ContainerView;
        View adContainerView = root.findViewById(R.id.ad_ContainerView);
        if (adContainerView != null) {
            // The ad container is wrapped in its own binding here and later found again by ID into
            // the adContainer field.
            AdContainer adContainerBinding = new AdContainer((FrameLayout) adContainerView);
            missingId = R.id.loadingProgress;
            LinearLayout loadingProgress = root.findViewById(R.id.loadingProgress);
            if (loadingProgress != null) {
                missingId = R.id.regionsRecyclerView;
                RecyclerView regionsRecyclerView = root.findViewById(R.id.regionsRecyclerView);
                if (regionsRecyclerView != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = root.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        binding = new ServerBinding((LinearLayout) root, adContainerBinding,
                                loadingProgress, regionsRecyclerView, toolbar);
                        rootView = binding.rootView;

                        binding.toolbar.setTitle("Choose Country");
                        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow);
                        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
                        binding.toolbar.inflateMenu(R.menu.dialog_menu);
                        binding.toolbar.setOnMenuItemClickListener(item -> {
                            // Shows an indeterminate progress dialog over the activity; a Handler
                            // on the current thread's looper cancels it after 3000 ms and shows a
                            // short Snackbar on rootView. Returning true marks the menu click as
                            // handled.
                            ProgressDialog progress = ProgressDialog.show(getActivity(),
                                    "Fetching latest servers", "Please wait...",
                                    true);
                            progress.setIcon(R.drawable.ic_vpn);
                            Runnable progressRunnable = () -> {
                                progress.cancel();
                                Snackbar.make(rootView, "Loaded " +
                                        "Successfully", Snackbar.LENGTH_SHORT).show();
                            };

                            Handler pdCanceller = new Handler();
                            pdCanceller.postDelayed(progressRunnable, 3000L);

                            return true;
                        });

                        // The completion listener is empty, so the banner request below does not
                        // wait for initialization to finish.
                        MobileAds.initialize(requireHostActivity(), new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {
                            }
                        });

                        adManager = new AdManager(requireHostActivity());
                        adContainer = rootView.findViewById(R.id.ad_ContainerView);
                        if (!adManager.isAdFree()) {
                            // Posting runs the setup in a later message on the container's queue,
                            // giving layout a chance to give adContainer a width, which getAdSize
                            // prefers over the screen width.
                            adContainer.post(() -> {
                                adView = new AdView(requireHostActivity());
                                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                                // Any earlier child is removed first, so the container holds only
                                // this banner.
                                adContainer.removeAllViews();
                                adContainer.addView(adView);
                                AdSize adSize = getAdSize();
                                adView.setAdSize(adSize);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                adView.loadAd(adRequest);
                            });
                        }

                        return rootView;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Converts a pixel width to dp by dividing by density: 1080 px at density 2.75 gives 392.7,
     * which the int cast truncates to 392 dp. That width picks the adaptive banner size for the
     * current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = requireHostActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The container's width wins once it has been laid out.
        if (adContainer.getWidth() != 0) {
            widthPixels = adContainer.getWidth();
        }

        int adWidth = (int) (widthPixels / density);

        // Ad size for the computed width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireHostActivity(), adWidth);
    }

    // Forwards this lifecycle step to the banner, if any.
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and destroyed before super.onDestroy, but
        // resumed only after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    // Forwards this lifecycle step to the banner, if any.
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // Forwards this lifecycle step to the banner, if any.
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Sets up the server list and starts loading it.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setHasFixedSize tells the RecyclerView that adapter changes never change its own size,
        // so it can skip a full relayout.
        binding.regionsRecyclerView.setHasFixedSize(true);
        binding.regionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false));

        // The adapter must exist before loadServers, because the success callback writes into it.
        adapter = new ServerAdapter(this, requireHostActivity());
        binding.regionsRecyclerView.setAdapter(adapter);

        loadServers();

    }

    public final void loadServers() {
        // The progress view replaces the list while loading; INVISIBLE keeps the list's space in
        // the layout, so nothing shifts when it reappears.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        binding.regionsRecyclerView.setVisibility(View.INVISIBLE);

        // Both callbacks use binding, which onDestroyView sets to null; one that arrives after the dialog is
        // closed does nothing.
        m5.c().b().d(new d.a.l.j.a() {
            @Override
            public void a(m error) {
                if (binding == null) {
                    return;
                }
                // On failure the list is shown again and the dialog closes without any message to
                // the user.
                binding.loadingProgress.setVisibility(View.GONE);
                binding.regionsRecyclerView.setVisibility(View.VISIBLE);
                dismiss();
            }

            @Override
            public void b(Object result) {
                if (binding == null) {
                    return;
                }
                d.a.f.a.i.a response = (d.a.f.a.i.a) result;
                binding.loadingProgress.setVisibility(View.GONE);
                binding.regionsRecyclerView.setVisibility(View.VISIBLE);
                binding.toolbar.setVisibility(View.VISIBLE);
                List<d_2> countries = response.a_4;
                // A null list becomes empty, so the adapter then holds only the leading empty
                // entry; with three loaded countries it holds four items.
                List<d_2> regions = countries == null ? new ArrayList<>() : Collections.unmodifiableList(countries);
                // The list starts with an empty entry, followed by the loaded countries.
                ArrayList<d_2> items = new ArrayList<>();
                // A new list is assigned on each success rather than the old one being cleared, so
                // repeated loads never stack duplicate entries.
                adapter.servers = items;
                items.add(new d_2(""));
                adapter.servers.addAll(regions);
                // Tells the adapter's observers that the data changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void selectServer(d_2 server) {
        // Requires the listener that onAttach set; it is null if the context is not a
        // ServerSelectListener.
        listener.onServerSelected(server);
        // The listener is called before dismiss, so it receives the choice while the dialog is
        // still showing.
        dismiss();
    }

    // Drops the view binding.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null; loadServers must not run past this point, and its callbacks
        // return early.
        binding = null;
    }

    // Drops the listener.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Unlike getActivity, this throws a RuntimeException when the fragment has no activity, so
     * callers such as the posted banner setup fail at once instead of passing null.
     */
    public final FragmentActivity requireHostActivity() {
        if (getActivity() == null) {
            throw new RuntimeException("null returned from getActivity()");
        }

        return getActivity();
    }

    /**
     * Implemented by the hosting activity to receive the server picked from the list.
     */
    public interface ServerSelectListener {
        void onServerSelected(d_2 server);
    }
}
