/*
 * notifyResult calls exactly one of these on each registered listener.
 */
package master.ppk.utils;

public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
