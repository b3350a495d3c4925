package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import a.a.c.b.f_2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.listeners.StoragePermissionClickListener;
import app.permission.PermissionChecker;
import d.c.a.a.b_2;
import d.c.a.a.z;

public class APP_ALMEINACTI extends Activity {

    public Button startButton;
    public PermissionChecker adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_acgmain);
        f_2.b(APP_ALMEINACTI.this);
        // The PermissionChecker is built before the start button gets its listener.
        this.adManager = new PermissionChecker(this);
        b_2 instance = b_2.i();
        z analyticsEvent = new z();
        analyticsEvent.c.a("method", "splash screen");
        instance.a(analyticsEvent);
        this.startButton = findViewById(R.id.btn_start);
        // The listener keeps a reference to this activity and handles the start tap.
        this.startButton.setOnClickListener(new StoragePermissionClickListener(APP_ALMEINACTI.this));
    }
}
