/*
 * Chains per-frame animations on an ImageView. Each instance holds the index of the frame just
 * animated. When that animation ends, it asks UIActivity.animateFrames to run the next index, or
 * to start again at index 0 when repeat is set. Start and repeat events are ignored.
 */
package app.listeners;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.velterel.xprofreevpnapp.activities.UIActivity;

public class FrameAnimationListener implements Animation.AnimationListener {
    public final int[] frames;
    public final int index;
    public final boolean repeat;
    public final UIActivity activity;
    public final ImageView imageView;

    public FrameAnimationListener(UIActivity activity,int[] frames, int index, ImageView imageView, boolean repeat) {
        this.activity=activity;
        this.frames = frames;
        this.index = index;
        this.imageView = imageView;
        this.repeat = repeat;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Animate the next frame
        if (frames.length - 1 > index) {
            // Example: with 4 frames, index 2 leads here to index 3. Index 3 fails the check and
            // goes to the else branch.
            UIActivity.animateFrames(activity, imageView, frames, index + 1, repeat);
        } else {
            // Without repeat, nothing is scheduled after the last frame, so the chain stops there.
            if (repeat) { UIActivity.animateFrames(activity, imageView, frames, 0, repeat); }
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
