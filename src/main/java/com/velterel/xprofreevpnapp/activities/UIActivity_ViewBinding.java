/*
 * Fills UIActivity's public view fields from a root view and wires three click listeners that
 * forward to the activity's handlers. Each required view is looked up by id and cast to its
 * field's type. The clickable views are kept in fields so that unbind can detach their listeners
 * later. unbind also nulls the activity's view fields, and it can run only once.
 */
package com.velterel.xprofreevpnapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.listeners.ConnectClickListener;
import app.listeners.PremiumMenuClickListener;
import app.listeners.ServerChooserClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vpn.unblocker.R;

/**
 * Binds UIActivity's views and its three click handlers from the given root view.
 */
public class UIActivity_ViewBinding implements Unbinder {
    /**
     * The target is non-null while bound; unbind uses null as the marker that the bindings are
     * already cleared.
     */
    public UIActivity target;
    public View connectView, serverChooserView, premiumView;

    @UiThread
    public UIActivity_ViewBinding(UIActivity target, View source) {
        this.target = target;
        // This throws if the id is absent, and the exception message names the field and method
        // from the description text.
        connectView = Utils.findRequiredView(source, R.id.connect_btn, "field 'img_connect' and method 'onConnectBtnClick'");
        // The same view serves as the connect field and as the click target, so it is found once
        // and then cast.
        target.img_connect = Utils.castView(connectView, R.id.connect_btn, "field 'img_connect'", ImageView.class);
        connectView.setOnClickListener(new ConnectClickListener(this, target));
        target.connectionStateImageView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateImageView'", ImageView.class);
        target.uploading_speed_textview = Utils.findRequiredViewAsType(source, R.id.uploading_speed, "field 'uploading_speed_textview'", TextView.class);
        target.downloading_speed_textview = Utils.findRequiredViewAsType(source, R.id.downloading_speed, "field 'downloading_speed_textview'", TextView.class);
        target.country_flag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'country_flag'", ImageView.class);
        target.selectedServerTextView = Utils.findRequiredViewAsType(source, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
        target.server_ip = Utils.findRequiredViewAsType(source, R.id.server_ip, "field 'server_ip'", TextView.class);
        target.connectionProgress = Utils.findRequiredViewAsType(source, R.id.connection_progress, "field 'connectionProgress'", ProgressBar.class);
        // This view is only a click target; no UIActivity field receives it.
        serverChooserView = Utils.findRequiredView(source, R.id.server_chooser, "method 'onServerChooserClick'");
        serverChooserView.setOnClickListener(new ServerChooserClickListener(this, target));
        premiumView = Utils.findRequiredView(source, R.id.premium, "field 'premiumButton' and method 'premiumMenu'");
        target.premiumButton = premiumView;
        premiumView.setOnClickListener(new PremiumMenuClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UIActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img_connect = null;
        target.connectionStateImageView = null;
        target.uploading_speed_textview = null;
        target.downloading_speed_textview = null;
        target.country_flag = null;
        target.selectedServerTextView = null;
        target.server_ip = null;
        target.connectionProgress = null;
        target.premiumButton = null;
        // Removing the listeners leaves the views with no references back to this binding or to
        // the activity.
        connectView.setOnClickListener(null);
        serverChooserView.setOnClickListener(null);
        premiumView.setOnClickListener(null);
    }
}
