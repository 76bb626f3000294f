/*
 * Opens an email composer through a chooser, prefilled with a recipient, subject and body taken
 * from string resources. A toast is shown if no app can take the intent or if launching it throws.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.vpn.unblocker.R;
import com.velterel.xprofreevpnapp.activities.MenuActivity;

public class FeedbackClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public FeedbackClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits matches to apps that handle email. The
        // address itself travels in EXTRA_EMAIL as a one-element array, which is the form that
        // extra expects.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.dev_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.improve_us_body));

        try {
            activity.startActivity(Intent.createChooser(intent, "send mail"));
        } catch (android.content.ActivityNotFoundException ex) {

            // ActivityNotFoundException is caught before the general Exception, so the case where
            // no app can send mail gets its own message.
            Toast.makeText(activity, "No mail app found!!!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "Unexpected Error!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
