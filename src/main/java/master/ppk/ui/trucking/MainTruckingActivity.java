/*
 * Supplies MainActivity's two pages for a trucking master. The home page is HomeOrderFragment
 * built with TYPE_TRUCKING, and the order page is TruckingOrderFragment.
 */
package master.ppk.ui.trucking;

import master.ppk.MainActivity;
import master.ppk.base.LazyBaseFragments;
import master.ppk.ui.home.fragment.HomeOrderFragment;
import master.ppk.ui.trucking.fragment.TruckingOrderFragment;

/**
 * The main page of a trucking master.
 */
public class MainTruckingActivity extends MainActivity {
    @Override
    protected LazyBaseFragments createHomePage() {
        return HomeOrderFragment.newInstance(HomeOrderFragment.TYPE_TRUCKING);
    }

    @Override
    protected LazyBaseFragments createOrderPage() {
        return new TruckingOrderFragment();
    }
}
