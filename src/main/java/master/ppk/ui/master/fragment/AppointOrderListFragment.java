package master.ppk.ui.master.fragment;

import android.view.LayoutInflater;
import android.view.View;

import master.ppk.base.LazyBaseFragments;

public class AppointOrderListFragment extends LazyBaseFragments {
    @Override
    public View bindLayout(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
