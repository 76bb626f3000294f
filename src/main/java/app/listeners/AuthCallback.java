/*
 * Reacts to the result of a user login through the VPN SDK for a SplashActivity. Success marks the
 * activity as subscribed. Failure shows a snackbar that stays until the user acts, and its action
 * restarts the ad-consent step so the user can try again from there.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.User;
import com.anchorfree.sdk.VpnException;
import com.google.android.material.snackbar.Snackbar;
import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.SplashActivity;

public class AuthCallback implements Callback<User> {

    public final SplashActivity activity;

    public AuthCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull User session) {
        SplashActivity.setSubscribed(activity, true);

    }

    @Override
    public void failure(@NonNull VpnException e) {
        // The snackbar hangs on the view with id parent, so that view must be present in the
        // current layout.
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.parent), "Authentication Error, Please try again.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Try again", view -> SplashActivity.triggerAdConsent(activity));
        snackbar.show();
    }
}
