/*
 * Activity that only shows the app_activity_app_ layout when created, with no further logic of its
 * own.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class APP_ extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_app_);
    }
}
