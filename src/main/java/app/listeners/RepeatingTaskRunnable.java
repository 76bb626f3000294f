/*
 * Periodic refresh for UIActivity. Each run updates the status, reloads the server IP, then
 * reposts the activity's refreshRunnable on its handler to run again after 10 seconds.
 */
package app.listeners;

import com.velterel.xprofreevpnapp.activities.UIActivity;

public class RepeatingTaskRunnable implements Runnable {
    public final UIActivity activity;

    public RepeatingTaskRunnable(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateStatus();
        activity.loadServerIp();
        UIActivity.getHandler(activity).postDelayed(activity.refreshRunnable, 10000L);
    }
}
