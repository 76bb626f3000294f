/*
 * Click handler that opens MenuActivity from a UIActivity with an explicit intent, leaving the
 * calling screen on the back stack underneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velterel.xprofreevpnapp.activities.MenuActivity;
import com.velterel.xprofreevpnapp.activities.UIActivity;

public class MenuClickListener implements View.OnClickListener {

    public final UIActivity activity;

    public MenuClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }
}
