/*
 * Maps each VpnState reported by the SDK onto UIActivity's connection screen: the state icon, the
 * connect button animation, the progress display and the speed labels. The activity's connected
 * flag makes the button animation play only when the state changes between connected and not
 * connected. A failed state query resets the flag and server label to the select-country look.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.anchorfree.sdk.VpnState;
import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.UIActivity;

public class ConnectionStateListener implements Callback<VpnState> {

    public final UIActivity activity;

    public ConnectionStateListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull VpnState state) {
        switch(state) {
            case CONNECTED:
                Log.e(UIActivity.TAG, "success: CONNECTED");
                // With two CONNECTED reports in a row, the animation plays once, because the first
                // report sets connected to true.
                if (!activity.connected) {
                    activity.connected = true;
                    UIActivity.animateFrames(
                            activity,
                            activity.img_connect,
                            activity.connectedImage,
                            0,
                            false);
                }
                activity.connectionStateImageView.setImageResource(R.drawable.conne);
                activity.updateUI();
                break;

            // All three connecting phases share this branch, so each one shows the same icon and
            // progress.
            case CONNECTING_VPN:
            case CONNECTING_CREDENTIALS:
            case CONNECTING_PERMISSIONS:
                activity.connectionStateImageView.setImageResource(R.drawable.connecting);
                UIActivity.handleInactiveState(activity);
                activity.showConnectProgress();
                break;

            case IDLE:

                Log.e(UIActivity.TAG, "success: IDLE");
                activity.connectionStateImageView.setImageResource(R.drawable.disc);
                // Disconnected
                UIActivity.handleIdleState(activity);

                // The disconnected frames play only when leaving a connected state; an IDLE report
                // while connected is already false skips them.
                if(activity.connected){
                    activity.connected = false;
                    UIActivity.animateFrames(activity, activity.img_connect, activity.disconnectedImage, 0, false);
                }
                UIActivity.handleInactiveState(activity);
                // Both speed labels are emptied, so the last measured rates do not stay on screen
                // once the VPN is idle.
                activity.uploading_speed_textview.setText("");
                activity.downloading_speed_textview.setText("");

                activity.updateUI();
                break;

            case PAUSED:

                Log.e(UIActivity.TAG, "success: PAUSED");
                // PAUSED only runs the inactive handling; the icon and the connected flag keep
                // their previous values.
                UIActivity.handleInactiveState(activity);
                break;
        }

    }

    @Override
    public void failure(@NonNull VpnException error) {
        activity.country_flag.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_earth));
        activity.selectedServerTextView.setText(R.string.select_country);
    }
}
