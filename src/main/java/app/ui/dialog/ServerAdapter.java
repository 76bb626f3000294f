/*
 * Feeds the country list to a RecyclerView and sends taps to ServerActivity.onServerPicked.
 * setServers replaces every row and fixes each row's locked flag from the premium value given at
 * construction. Binding renders the code as an English country name and shows or hides the lock
 * marker.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.Country;
import com.velterel.xprofreevpnapp.activities.ServerActivity;
import com.vpn.unblocker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of countries; a premium-only country is locked for a user without premium.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.Row> {
    public final ServerActivity activity;
    public final boolean premium;
    public final List<ServerItem> servers = new ArrayList<>();

    public ServerAdapter(ServerActivity activity, boolean premium) {
        this.activity = activity;
        this.premium = premium;
    }

    public void setServers(List<Country> countries) {
        servers.clear();
        for (Country country : countries) {
            // For example, a premium country shows the lock when premium is false and shows none
            // when premium is true; a free country is never locked.
            servers.add(new ServerItem(country.getCode(), country.isPremium() && !premium));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        ServerItem item = servers.get(position);
        // A Locale with an empty language and the code as region gives the country's display name;
        // an unknown code is shown as the code itself.
        row.name.setText(new Locale("", item.getCountry()).getDisplayCountry(Locale.ENGLISH));
        row.locked.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        // The listener captures this row's item, so it is set again on every bind as rows are
        // recycled.
        row.itemView.setOnClickListener(view -> activity.onServerPicked(item));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView name, locked;

        public Row(View view) {
            super(view);
            name = view.findViewById(R.id.country_name);
            locked = view.findViewById(R.id.locked);
        }
    }
}
