/*
 * Keeps one shared list of listeners for the whole process, whatever context is passed in. Pages
 * add themselves before paying and remove themselves afterwards, because entries stay until
 * removed. notifyResult tells each listener of the outcome.
 */
package master.ppk.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a payment's result to whoever waits for it.
 */
public class PayListenerUtils {
    private static final PayListenerUtils instance = new PayListenerUtils();
    private final List<PayResultListener> listeners = new ArrayList<>();

    public static PayListenerUtils getInstance(Context context) {
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Adding the same listener twice keeps only one entry, so it hears each result once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    /** WeChat's answer: 0 paid, -2 cancelled, anything else failed. */
    public void notifyResult(int errCode) {
        // Iterating over a copy lets a listener remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            if (errCode == 0) listener.onPaySuccess();
            else if (errCode == -2) listener.onPayCancel();
            else listener.onPayError();
        }
    }
}
