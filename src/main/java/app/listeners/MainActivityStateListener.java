package app.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.j;
import c.b.n.d.r;

import com.velterel.xprofreevpnapp.activities.MainActivity;

/**
 * Both callbacks hide progress; only the error path also passes the error to handleError.
 */
public class MainActivityStateListener implements c.b.n.a.c_2<j> {
    public final MainActivity activity;

    public MainActivityStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull j result) {

        this.activity.hideProgress();
    }

    @Override
    public void a(@NonNull r error) {
        this.activity.hideProgress();
        activity.handleError(error);
    }
}
