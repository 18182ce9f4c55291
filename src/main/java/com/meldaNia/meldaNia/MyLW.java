package com.meldaNia.meldaNia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that takes the height of all its rows, so inside the quiz's scroll view every answer
 * is laid out at once (BoxAdapter_two finds the boxes of all rows by tag).
 */
public class MyLW extends ListView {

    public MyLW(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The huge AT_MOST height makes ListView measure every row. It is shifted right by two
        // because the top two bits of a MeasureSpec hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
