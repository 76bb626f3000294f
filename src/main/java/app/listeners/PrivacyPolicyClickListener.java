/*
 * Opens the privacy policy address stored in a string resource with an ACTION_VIEW intent. The
 * system picks the app, typically a browser, that handles that URI.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.MenuActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public PrivacyPolicyClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(activity.getResources().getString(R.string.privacy_policy_link));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
