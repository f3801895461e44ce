package master.ppk.ui.repair.fragment;

import android.os.Bundle;

import master.ppk.base.LazyBaseFragments;
import master.ppk.ui.trucking.fragment.TruckingOrderFragment;

/**
 * 订单: the repair orders by status, in the tabs of the trucking ones.
 */
public class RepairOrderFragment extends TruckingOrderFragment {
    /** The status of each tab: 0 all, 3 to set off, 4 set off, 5 done, 6 cancelled. */
    private static final int[] STATUS = {0, 3, 4, 5, 6};

    /** RepairOrderListFragment sends its "index" as the status itself. */
    @Override
    protected LazyBaseFragments newPage(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", STATUS[i]);
        RepairOrderListFragment listFragment = new RepairOrderListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }
}
