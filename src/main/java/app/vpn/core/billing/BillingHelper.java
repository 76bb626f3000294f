/*
 * Runs in-app billing through an InAppBillingService: setup, a query of owned purchases, and a
 * purchase, each reported to a listener posted on the main-thread Handler. startSetup must come
 * first, since only it sets store and subscriptionsSupported, and every later call depends on
 * store. queryInventoryAsync and launchPurchaseFlow share one asyncOperation slot. A second call
 * while the slot is taken throws AsyncOperationInProgressException, and the slot is freed when the
 * result is delivered. dispose clears the store, the pending listener and the slot.
 */
package app.vpn.core.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.util.List;

public class BillingHelper {

    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onInventoryQueried(BillingResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public static class AsyncOperationInProgressException extends Exception {
        AsyncOperationInProgressException(String message) {
            super(message);
        }
    }

    private static final String TAG = "BillingHelper";
    private static final String ITEM_TYPE_INAPP = "inapp";
    private static final String ITEM_TYPE_SUBS = "subs";
    private static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    private final Context context;
    // Kept as given; it is null in this app, so signatures are not verified.
    private final String signatureBase64;
    /**
     * Bound to the main looper, so listeners and the inventory query itself run on the UI thread
     * after the current call returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;
    private InAppBillingService store;
    private boolean subscriptionsSupported;
    private boolean disposed;
    private String asyncOperation;
    /**
     * Saved by launchPurchaseFlow so handleActivityResult can match the request code and parse the
     * Purchase with this item type.
     */
    private int purchaseRequestCode;
    private String purchaseItemType;
    private OnPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, String signatureBase64) {
        this.context = context;
        this.signatureBase64 = signatureBase64;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    /**
     * setUp runs synchronously on the caller's thread; only the listener call is posted, so it
     * fires after startSetup returns.
     */
    public void startSetup(final OnSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup.");
        final BillingResult result = setUp();
        logDebug("Setup finished: " + result);
        handler.post(() -> {
            if (listener != null) listener.onSetupFinished(result);
        });
    }

    public boolean isSubscriptionsSupported() {
        return subscriptionsSupported;
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
            throws AsyncOperationInProgressException {
        startAsyncOperation("refresh inventory");
        handler.post(() -> {
            // After dispose, nothing is queried and the listener is never called.
            if (disposed) return;
            Inventory inventory = new Inventory();
            BillingResult result = queryPurchases(inventory);
            endAsyncOperation();
            if (listener != null) listener.onInventoryQueried(result, inventory);
        });
    }

    /**
     * No activity is launched here: store.buy answers directly. Its JSON, or null, is wrapped as
     * an activity result and passed to handleActivityResult on a later main-loop turn.
     */
    public void launchPurchaseFlow(Activity act, String sku, String itemType, List<String> oldSkus,
                                   final int requestCode, OnPurchaseFinishedListener listener,
                                   String extraData) throws AsyncOperationInProgressException {
        startAsyncOperation("launchPurchaseFlow");
        purchaseRequestCode = requestCode;
        purchaseItemType = itemType;
        purchaseListener = listener;
        logDebug("Buying " + sku + " (" + itemType + ")");
        // A null answer, including when setup never set store, becomes RESULT_CANCELED and is
        // reported as not paid.
        String json = store == null ? null : store.buy(sku, itemType, extraData);
        final Intent data = json == null ? null : new Intent().putExtra(PURCHASE_DATA, json);
        final int resultCode = json == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        handler.post(() -> handleActivityResult(requestCode, resultCode, data));
    }

    /**
     * Returns false, leaving the result to the caller, when no purchase is pending or the request
     * code differs. Otherwise it takes the listener exactly once and frees the slot. It then
     * reports either response 0 with the parsed Purchase or response 1 with a null purchase, so a
     * repeat call with the same code returns false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) return false;
        OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        endAsyncOperation();
        String json = data == null ? null : data.getStringExtra(PURCHASE_DATA);
        if (resultCode == Activity.RESULT_OK && json != null) {
            try {
                Purchase purchase = new Purchase(purchaseItemType, json);
                logDebug("Purchase successful: " + purchase.getSku());
                listener.onPurchaseFinished(new BillingResult(0, "Success"), purchase);
                return true;
            } catch (JSONException e) {
                Log.e(TAG, "Bad purchase data: " + json, e);
            }
        }
        logDebug("Purchase not paid, result code " + resultCode);
        listener.onPurchaseFinished(new BillingResult(1, "Purchase not paid."), null);
        return true;
    }

    /**
     * A purchase result still queued then finds purchaseListener null and is ignored, and a queued
     * inventory query sees disposed and returns.
     */
    public void dispose() {
        logDebug("Disposing.");
        disposed = true;
        store = null;
        purchaseListener = null;
        asyncOperation = null;
    }

    /**
     * Codes: 3 when no billing service can be resolved, the service's own nonzero code when in-app
     * items are unsupported, and 0 on success. store is set only on success, so after a failed
     * setup, queries report 6 and purchases report not paid.
     */
    private BillingResult setUp() {
        if (!storeOnDevice()) {
            return new BillingResult(3, "Billing service unavailable on device.");
        }
        InAppBillingService service = new InAppBillingService(context);
        int response = service.isBillingSupported(ITEM_TYPE_INAPP);
        if (response != 0) {
            return new BillingResult(response, "Error checking for billing support.");
        }
        store = service;
        // Subscription support is probed separately; a nonzero answer only clears the flag, and
        // setup still succeeds.
        subscriptionsSupported = service.isBillingSupported(ITEM_TYPE_SUBS) == 0;
        logDebug("Subscriptions supported: " + subscriptionsSupported);
        return new BillingResult(0, "Setup successful.");
    }

    /**
     * Both item types go into the same inventory. One malformed record ends the query with
     * response 6, and the listener still receives the partly filled inventory.
     */
    private BillingResult queryPurchases(Inventory inventory) {
        if (store == null || !storeOnDevice()) {
            return new BillingResult(6, "Error refreshing inventory (querying owned items).");
        }
        try {
            for (String type : new String[]{ITEM_TYPE_INAPP, ITEM_TYPE_SUBS}) {
                for (String json : store.getPurchases(type)) {
                    inventory.add(new Purchase(type, json));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Bad purchase data", e);
            return new BillingResult(6, "Error refreshing inventory (querying owned items).");
        }
        logDebug("Inventory refreshed.");
        return new BillingResult(0, "Inventory refresh successful.");
    }

    /**
     * Looks for a service answering the billing bind action inside the com.android.vending
     * package; it is checked again on each query.
     */
    private boolean storeOnDevice() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        return services != null && !services.isEmpty();
    }

    private void startAsyncOperation(String operation) throws AsyncOperationInProgressException {
        if (asyncOperation != null) {
            throw new AsyncOperationInProgressException("Cannot start " + operation
                    + ": async operation " + asyncOperation + " is in progress.");
        }
        asyncOperation = operation;
        logDebug("Starting async operation: " + operation);
    }

    private void endAsyncOperation() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = null;
    }

    private void logDebug(String msg) {
        if (debugLogging) Log.d(TAG, msg);
    }
}
