/*
 * Handles the result of a User request for MainActivity. Success only hides the progress indicator
 * and ignores the returned User. Failure hides the indicator and then passes the error to
 * handleError.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.User;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.MainActivity;

public class MainActivityStateListener implements Callback<User> {
    public final MainActivity activity;

    public MainActivityStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull User result) {

        this.activity.hideProgress();
    }

    @Override
    public void failure(@NonNull VpnException error) {
        this.activity.hideProgress();
        activity.handleError(error);
    }
}
