package app.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.j;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.google.android.material.snackbar.Snackbar;
import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.SplashActivity;

public class AuthCallback implements c_2<j> {

    public final SplashActivity activity;

    public AuthCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull j session) {
        // Success only marks the activity subscribed; the session value is not used.
        SplashActivity.setSubscribed(activity, true);

    }

    @Override
    public void a(@NonNull r e) {
        // The snackbar stays until acted on; its action restarts through the ad consent flow.
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.parent), "Authentication Error, Please try again.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Try again", view -> SplashActivity.triggerAdConsent(activity));
        snackbar.show();
    }
}
