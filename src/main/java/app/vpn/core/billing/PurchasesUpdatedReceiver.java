/*
 * Broadcast receiver that ignores the intent's contents and forwards every broadcast it receives
 * to a single listener; which broadcasts arrive depends on how it is registered.
 */
package app.vpn.core.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PurchasesUpdatedReceiver extends BroadcastReceiver {

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated();
    }

    private final PurchasesUpdatedListener listener;

    public PurchasesUpdatedReceiver(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPurchasesUpdated();
    }
}
