/*
 * Assigns MainActivity's two Lottie animation fields from the uploading_graph and
 * downloading_graph views, after the UIActivity binding handles the views it owns.
 * findRequiredViewAsType fails if either view is missing or has another type. unbind nulls both
 * fields, then runs the parent unbind.
 */
package com.velterel.xprofreevpnapp.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.vpn.unblocker.R;

public class MainActivity_ViewBinding extends UIActivity_ViewBinding {
    public MainActivity mainTarget;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The window's decor view is the root searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.mainTarget = target;
        target.uploading_state_animation = Utils.findRequiredViewAsType(source, R.id.uploading_graph, "field 'uploading_state_animation'", LottieAnimationView.class);
        target.downloading_state_animation = Utils.findRequiredViewAsType(source, R.id.downloading_graph, "field 'downloading_state_animation'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        MainActivity mainTarget = this.mainTarget;
        if (mainTarget != null) {
            this.mainTarget = null;
            mainTarget.uploading_state_animation = null;
            mainTarget.downloading_state_animation = null;
            super.unbind();
            return;
        }
        // A second unbind finds mainTarget already null and throws, so each binding can be unbound
        // only once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
