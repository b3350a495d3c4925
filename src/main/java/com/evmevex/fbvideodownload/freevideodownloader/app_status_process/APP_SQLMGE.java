/*
 * ImageView that always measures as a square whose side is its measured width, whatever height the
 * layout asks for.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_status_process;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class APP_SQLMGE extends ImageView {


    public APP_SQLMGE(Context context) {
        super(context);
    }


    // keeps the view square: height follows the measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure must run first so the measured width is valid; a width of 300 px makes
        // the view 300 × 300.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }


    public APP_SQLMGE(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APP_SQLMGE(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
