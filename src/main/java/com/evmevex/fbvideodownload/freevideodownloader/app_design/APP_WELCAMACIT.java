/*
 * Sets the app_actwelcome layout and gives its ViewPager a TabPagerAdapter built with this
 * activity, which supplies the pages. The class keeps no state of its own.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.ui.TabPagerAdapter;

/**
 * "How to use": one page per OnboardingScreen.
 */
public class APP_WELCAMACIT extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_actwelcome);
        ViewPager viewPager = findViewById(R.id.welcome_pager);
        viewPager.setAdapter(new TabPagerAdapter(this));
    }
}
