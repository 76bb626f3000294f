package app.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.anchorfree.sdk.Callback;
import com.anchorfree.sdk.VpnException;
import com.velterel.xprofreevpnapp.activities.MainActivity;
import com.velterel.xprofreevpnapp.activities.ServerActivity;

public class OpenServerListCallback implements Callback<Boolean> {

    public final MainActivity activity;

    public OpenServerListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(@NonNull Boolean allowed) {
        if (allowed){
            // The request flag is cleared only when allowed; on false it stays set. The result
            // returns to MainActivity under SERVER_LIST_REQUEST_CODE.
            MainActivity.serverListRequested = false;
            activity.startActivityForResult(new Intent(activity, ServerActivity.class), MainActivity.SERVER_LIST_REQUEST_CODE);
        }else {
            activity.showMessage("Login please");
        }
    }

    @Override
    public void failure(@NonNull VpnException e) {

    }
}
