/*
 * Click handler that opens the Faq screen from the MenuActivity with an explicit intent. The menu
 * is not finished, so it stays on the back stack underneath.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velterel.xprofreevpnapp.activities.Faq;
import com.velterel.xprofreevpnapp.activities.MenuActivity;

public class FaqClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public FaqClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Faq.class));
    }
}
