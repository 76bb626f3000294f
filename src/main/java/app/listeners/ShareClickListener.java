/*
 * Shares a plain-text message through a chooser. The message is the app name framed by blank
 * lines, followed by a Play Store link built from the application's package name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.MenuActivity;

public class ShareClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public ShareClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        String shareBody = "\n" + activity.getResources().getString(R.string.app_name) + "\n\n";
        // The link uses the running package name, so it points at the store listing for whichever
        // build is installed.
        share.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName());
        activity.startActivity(Intent.createChooser(share, "choose one"));
    }
}
