/*
 * Assigns ServerActivity's region list and progress bar from regions_recycler_view and
 * regions_progress, and fails if either view is missing or has another type. unbind nulls both
 * fields and releases the activity reference, and it can succeed only once.
 */
package com.velterel.xprofreevpnapp.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.vpn.unblocker.R;

public class ServerActivity_ViewBinding implements Unbinder {
    public ServerActivity target;

    @UiThread
    public ServerActivity_ViewBinding(ServerActivity target) {
        // The activity's decor view is the root searched for both views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerActivity_ViewBinding(ServerActivity target, View source) {
        this.target = target;
        target.regionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.regions_recycler_view, "field 'regionsRecyclerView'", RecyclerView.class);
        target.regionsProgressBar = Utils.findRequiredViewAsType(source, R.id.regions_progress, "field 'regionsProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerActivity target = this.target;
        if (target != null) {
            // target is cleared before the fields, so a repeated call reaches the
            // IllegalStateException below instead of clearing again.
            this.target = null;
            target.regionsRecyclerView = null;
            target.regionsProgressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
