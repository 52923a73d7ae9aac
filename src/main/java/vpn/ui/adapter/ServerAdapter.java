/*
 * Binds a list of countries to rows whose text is the country's name in the default locale, and
 * hands the tapped country to the listener given at construction. The list is a public field that
 * starts empty; the adapter only reads it.
 */
package vpn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.superfast.vpn.ultra.secure.unlimitted.free.vpn.R;

import d.a.f.a.f.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Rows of countries, each named from its code; a tapped row goes to the listener. */
public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<d_2> servers = new ArrayList<>();
    private final ServerListener listener;
    private final LayoutInflater inflater;

    public ServerAdapter(ServerListener listener, Context context) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.server_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row layout's root must be a TextView for the cast below. A code such as JP becomes
        // Japan under an English locale, and an empty code gives empty text.
        d_2 server = servers.get(position);
        ((TextView) holder.itemView).setText(new Locale("", server.countryCode).getDisplayCountry());
        holder.itemView.setOnClickListener(v -> listener.selectServer(server));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public interface ServerListener {
        void selectServer(d_2 server);
    }
}
