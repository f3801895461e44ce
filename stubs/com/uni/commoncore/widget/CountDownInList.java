/*
 * Stand-in for com.uni.commoncore.widget.CountDownInList, from the maker's own library com.uni.commoncore, which no
 * registry serves. Only the members the app calls.
 */
package com.uni.commoncore.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A countdown in a list row: shows the time left, and hides itself and its button at zero. */
public class CountDownInList extends TextView {
    private CountDownTimer timer;

    public CountDownInList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownNum(int seconds, View button) {
        stopTimer();
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000;
                setText(String.format("%02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                setVisibility(GONE);
                button.setVisibility(GONE);
            }
        }.start();
    }

    public void stopTimer() {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
