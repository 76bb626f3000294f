package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.d.r;

public class ConnectionProgressListener implements c.b.n.a.e_2 {
    public final ConnectVpnCallback holder;

    public ConnectionProgressListener(ConnectVpnCallback holder) {
        this.holder = holder;
    }

    /**
     * Refreshes the UI and hides progress before handing the error on.
     */
    @Override
    public void a(@NonNull r error) {
        holder.activity.updateUI();
        holder.activity.hideProgress();
        holder.activity.handleError(error);
    }

    @Override
    public void complete() {
        // Calls playAnimation() on both speed animations and updateUI before onVpnStarted runs last.
        holder.activity.uploading_state_animation.playAnimation();
        holder.activity.downloading_state_animation.playAnimation();
        holder.activity.updateUI();
        holder.activity.onVpnStarted();
    }
}
