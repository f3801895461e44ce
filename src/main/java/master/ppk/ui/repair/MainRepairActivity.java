/*
 * Supplies MainActivity's two pages for a repair master. The home page is HomeOrderFragment built
 * with TYPE_REPAIR, and the order page is RepairOrderFragment.
 */
package master.ppk.ui.repair;

import master.ppk.MainActivity;
import master.ppk.base.LazyBaseFragments;
import master.ppk.ui.home.fragment.HomeOrderFragment;
import master.ppk.ui.repair.fragment.RepairOrderFragment;

/**
 * The main page of a repair master.
 */
public class MainRepairActivity extends MainActivity {
    @Override
    protected LazyBaseFragments createHomePage() {
        return HomeOrderFragment.newInstance(HomeOrderFragment.TYPE_REPAIR);
    }

    @Override
    protected LazyBaseFragments createOrderPage() {
        return new RepairOrderFragment();
    }
}
