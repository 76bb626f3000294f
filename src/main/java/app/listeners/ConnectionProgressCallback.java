/*
 * Completion handler for a VPN start on MainActivity. Failure hides the progress indicator, resets
 * the activity's state and passes the exception to handleError. Completion stops both transfer
 * animations, hides progress, then shows the connected UI followed by the idle state.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.CompletableCallback;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public class ConnectionProgressCallback implements CompletableCallback {

    public final MainActivity activity;

    public ConnectionProgressCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failure(@NonNull VpnException e) {
        activity.hideProgress();
        activity.resetState();
        activity.handleError(e);
    }

    @Override
    public void complete() {
        // Both transfer animations get cancelAnimation() before the connected and idle views are applied.
        activity.uploading_state_animation.cancelAnimation();
        activity.downloading_state_animation.cancelAnimation();
        activity.hideProgress();
        activity.updateConnectedUi();
        activity.showIdleState();
    }
}
