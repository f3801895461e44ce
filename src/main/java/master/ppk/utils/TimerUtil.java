/*
 * Disables the given text view and starts a sixty-second countdown on it, ticking once a second.
 * Each tick shows the whole seconds left, and at the end the view is enabled again with its resend
 * label.
 */
package master.ppk.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS code button's countdown: disabled for 60 seconds, then offers to send again.
 */
public class TimerUtil {
    private final TextView mTextView;

    public TimerUtil(TextView textView) {
        mTextView = textView;
    }

    public void timers() {
        mTextView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59600 ms left shows "59s".
                mTextView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText("重新获取");
            }
        }.start();
    }
}
