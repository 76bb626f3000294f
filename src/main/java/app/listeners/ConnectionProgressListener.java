/*
 * Reports the result of a VPN connect request to the UIActivity reached through the
 * ConnectVpnCallback holder. On failure it refreshes the UI, hides the progress indicator and
 * handles the error. On completion it starts the speed animations and signals that the VPN has
 * started.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.CompletableCallback;
import com.anchorfree.sdk.VpnException;

public class ConnectionProgressListener implements CompletableCallback {
    public final ConnectVpnCallback holder;

    public ConnectionProgressListener(ConnectVpnCallback holder) {
        this.holder = holder;
    }

    @Override
    public void failure(@NonNull VpnException error) {
        // The error handler runs last, after the UI has been refreshed and the progress indicator
        // hidden.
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
