/*
 * Builds the menu screen. It requests a banner ad into linearLyout, titles the header "Menu", and
 * hands the back arrow and four icons to separate listener classes, each given this activity.
 * Whatever navigation, sharing or linking happens on a tap is done inside those listeners.
 */
package com.velterel.xprofreevpnapp.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.ads.AdLoader;
import app.listeners.BackClickListener;
import app.listeners.FaqClickListener;
import app.listeners.FeedbackClickListener;
import app.vpn.core.listeners.MenuAdListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.ShareClickListener;

import com.vpn.unblocker.R;

public class MenuActivity extends AppCompatActivity {

    public TextView title;
    public ImageView finishActivity, faqButton, shareButton, privacyButton, aboutButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The fields below are assigned with findViewById afterwards, so they do not depend on
        // what ButterKnife binds.
        ButterKnife.bind(this);

        // MenuAdListener receives this activity, so ad callbacks can act on this screen.
        AdLoader.loadBannerAd(this, findViewById(R.id.linearLyout), 0, new MenuAdListener(this));

        title = findViewById(R.id.activity_name);
        finishActivity = findViewById(R.id.finish_activity);

        title.setText("Menu");

        finishActivity.setOnClickListener(new BackClickListener(this));

        faqButton = findViewById(R.id.imgfaq);
        shareButton = findViewById(R.id.imgshare);
        privacyButton = findViewById(R.id.imgprivacy);
        aboutButton = findViewById(R.id.imgabout);

        faqButton.setOnClickListener(new FaqClickListener(this));

        shareButton.setOnClickListener(new ShareClickListener(this));

        privacyButton.setOnClickListener(new PrivacyPolicyClickListener(this));

        // The icon stored as aboutButton opens whatever FeedbackClickListener does; there is no
        // listener here specific to an about page.
        aboutButton.setOnClickListener(new FeedbackClickListener(this));

    }
}
