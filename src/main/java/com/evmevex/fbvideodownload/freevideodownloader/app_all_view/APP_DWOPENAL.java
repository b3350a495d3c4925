/*
 * A vertical LinearLayout that is its own click listener. The expanded flag records the state, so
 * onClick can toggle between expand and collapse.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_all_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evmevex.fbvideodownload.freevideodownloader.R;

/**
 * The tab switcher panel: expand() shows the strip of tab tiles (switcher_scroller), collapse()
 * hides it. A tap on the panel's own bar toggles it.
 */
public class APP_DWOPENAL extends LinearLayout implements View.OnClickListener {
    /**
     * A plain flag that is not read back from the view, so it only stays in step if visibility
     * goes through expand and collapse.
     */
    public boolean expanded = false;

    public APP_DWOPENAL(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children such as switcher_scroller exist only after inflation finishes, so collapsing
        // here is the earliest point at which the lookup finds them.
        collapse();
    }

    public void expand() {
        expanded = true;
        setSwitcherVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setSwitcherVisibility(GONE);
    }

    public void setSwitcherVisibility(int visibility) {
        View switcher = findViewById(R.id.switcher_scroller);
        // Without a switcher in the layout, expand and collapse change only the flag.
        if (switcher != null) {
            switcher.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }
}
