/*
 * Closes the Faq screen by calling finish on it, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import com.velterel.xprofreevpnapp.activities.Faq;

public class FaqFinishListener implements View.OnClickListener {
    public final Faq faq;

    public FaqFinishListener(Faq faq) {
        this.faq = faq;
    }

    @Override
    public void onClick(View view) {
        faq.finish();
    }
}
