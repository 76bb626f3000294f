package com.velterel.xprofreevpnapp.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.vpn.unblocker.R;

/**
 * Binds MainActivity's two Lottie views on top of the bindings made by UIActivity_ViewBinding.
 */
public class MainActivity_ViewBinding extends UIActivity_ViewBinding {
    /**
     * This class's own reference to the target. unbind sets it to null to mark the bindings
     * cleared.
     */
    public MainActivity target2;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The one-argument form binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target2 = target;
        target.uploading_state_animation = Utils.findRequiredViewAsType(source, R.id.uploading_graph, "field 'uploading_state_animation'", LottieAnimationView.class);
        target.downloading_state_animation = Utils.findRequiredViewAsType(source, R.id.downloading_graph, "field 'downloading_state_animation'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        // Clears this class's fields before the parent's. A second call throws.
        MainActivity target2 = this.target2;
        if (target2 != null) {
            this.target2 = null;
            target2.uploading_state_animation = null;
            target2.downloading_state_animation = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
