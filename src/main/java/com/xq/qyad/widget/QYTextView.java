/*
 * AppCompat text view subclass that adds no behaviour; its two-argument constructor is the one
 * layout inflation calls.
 */
package com.xq.qyad.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view for marks and labels that layouts inflate. */
public class QYTextView extends AppCompatTextView {
    public QYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
