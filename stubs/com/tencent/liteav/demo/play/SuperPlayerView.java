/*
 * Stand-in for Tencent's com.tencent.liteav.demo.play.SuperPlayerView, a player view that no
 * registry serves. A plain empty view: it plays nothing.
 */
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
