/*
 * Shows the FAQ screen: it inflates the layout, runs ButterKnife binding and requests a banner ad
 * into the linearLyout container, then titles the shared header and gives the back arrow to a
 * listener that holds this activity.
 */
package com.velterel.xprofreevpnapp.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.ads.AdLoader;
import app.vpn.core.listeners.FaqAdListener;
import app.listeners.FaqFinishListener;

import com.vpn.unblocker.R;

public class Faq extends AppCompatActivity {

    public ImageView finishActivity;
    public TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);

        // The FaqAdListener is given this activity, so ad callbacks can act on this screen; the 0
        // argument is passed through to AdLoader as is.
        AdLoader.loadBannerAd(this, findViewById(R.id.linearLyout), 0, new FaqAdListener(this));

        title = findViewById(R.id.activity_name);
        finishActivity = findViewById(R.id.finish_activity);

        title.setText("Faq");

        finishActivity.setOnClickListener(new FaqFinishListener(this));

    }
}
