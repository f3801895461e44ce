/*
 * Gives a fragment a lazy first load. onCreateView asks the subclass for its root view through
 * bindLayout, binds the ButterKnife fields to it and runs initView. The first onResume after that
 * runs initData once. The view steps repeat each time the view is rebuilt, while mDataLoaded keeps
 * initData to a single run per fragment instance.
 */
package master.ppk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.uni.commoncore.utils.ToastUtils;

/**
 * A page: bindLayout makes its view, initView runs when the view is made, initData when the page is
 * first shown.
 */
public abstract class LazyBaseFragments extends Fragment {
    protected View mRootView;
    protected Activity mContext;
    private boolean mDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws
        // ClassCastException here, and toast and subclasses rely on mContext being one.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = bindLayout(inflater);
        // Binding has to follow bindLayout and come before initView, so the bound fields exist
        // when initView uses them.
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before initData runs, so a later resume, such as coming back from
        // another screen, does not load again.
        if (!mDataLoaded) {
            mDataLoaded = true;
            initData();
        }
    }

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    protected void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
