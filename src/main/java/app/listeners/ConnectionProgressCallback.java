package app.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.e_2;
import c.b.n.d.r;

import com.velterel.xprofreevpnapp.activities.MainActivity;

/**
 * Reports the end of a connect attempt back to MainActivity.
 */
public class ConnectionProgressCallback implements e_2 {

    public final MainActivity activity;

    public ConnectionProgressCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading view is hidden and the state reset before the error is shown.
     */
    @Override
    public void a(@NonNull r e) {
        activity.hideLoading();
        activity.resetState();
        activity.showError(e);
    }

    @Override
    public void complete() {
        // Both transfer animations get h() before the connected and idle views are applied.
        activity.uploading_state_animation.h();
        activity.downloading_state_animation.h();
        activity.hideLoading();
        activity.updateConnectedUi();
        activity.showIdleState();
    }
}
