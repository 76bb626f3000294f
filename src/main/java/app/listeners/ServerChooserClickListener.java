package app.listeners;

import android.view.View;

import b.a.c_2;

import com.velterel.xprofreevpnapp.activities.UIActivity;
import com.velterel.xprofreevpnapp.activities.UIActivity_ViewBinding;

/**
 * Adapter that hands the clicked view straight to UIActivity.onServerChooserClick, with no checks
 * of its own.
 */
public class ServerChooserClickListener extends c_2 {
    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;

    public ServerChooserClickListener(UIActivity_ViewBinding binding, UIActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onServerChooserClick(view);
    }
}
