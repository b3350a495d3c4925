/*
 * Routes setContentView through a fixed setup order: the delegate sets the layout, then initViews
 * runs, then the overridable onContextReady hook, then initListeners.
 */
package app.listeners;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseTemplateActivity extends AppCompatActivity {
    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        initViews();
        onContextReady(this);
        initListeners();
    }

    public void onContextReady(Context myCtx) {
    }

    public abstract void initViews();

    public abstract void initListeners();


}
