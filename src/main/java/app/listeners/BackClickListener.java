/*
 * Click handler that closes the MenuActivity it was built with by calling finish(), returning to
 * whatever screen lies below it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.velterel.xprofreevpnapp.activities.MenuActivity;

public class BackClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public BackClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
