package master.ppk.ui.human.adapter;

import android.app.Activity;

import master.ppk.ui.master.adapter.WithdrawRecordAdapter;

/**
 * Purchase and withdrawal records: the rows of the wallet's balance records.
 */
public class PurchaseRecordAdapter extends WithdrawRecordAdapter {
    public PurchaseRecordAdapter(Activity context) {
        super(context);
    }
}
