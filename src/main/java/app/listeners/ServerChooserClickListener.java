/*
 * Passes a click on the server chooser to UIActivity's onServerChooserClick with the same view.
 * ButterKnife's debouncing base class filters rapid repeat clicks before doClick runs.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velterel.xprofreevpnapp.activities.UIActivity;
import com.velterel.xprofreevpnapp.activities.UIActivity_ViewBinding;

public class ServerChooserClickListener extends DebouncingOnClickListener {
    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;

    public ServerChooserClickListener(UIActivity_ViewBinding binding, UIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onServerChooserClick(view);
    }
}
