/*
 * Shows whether the app's notifications are enabled through the selected state of one ImageView,
 * and opens the system notification settings when it is tapped.
 */
package master.ppk.ui.mine.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.NotificationUtils;
import com.uni.commoncore.utils.AppUtils;

import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * 通知开关
 */
public class NotifySetActivity extends BaseActivity {

    @BindView(R.id.iv_notify_toggle)
    ImageView mIvNotify;

    @Override
    protected void initData() {
        initTitle("通知开关");
        mIvNotify.setSelected(NotificationUtils.areNotificationsEnabled());
        mIvNotify.setOnClickListener(view -> AppUtils.openNotificationSetting(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on resume so that a change made in the system settings shows when the user
        // returns.
        mIvNotify.setSelected(NotificationUtils.areNotificationsEnabled());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_set;
    }
}
