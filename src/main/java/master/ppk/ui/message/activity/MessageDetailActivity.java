/*
 * Parses the intent's JSON extra into a MessageCenterBean once in initData and fills the title,
 * time and content views; nothing is fetched from the network.
 */
package master.ppk.ui.message.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.uni.commoncore.utils.JSONUtils;

import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.ui.message.bean.MessageCenterBean;

/**
 * 消息详情: the message handed over as JSON in "bean": its title, time and text.
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        initTitle("消息详情");
        // The three setText calls read the parsed bean directly, so the extra must be present and
        // must parse to an object.
        MessageCenterBean bean = JSONUtils.jsonString2Bean(getIntent().getStringExtra("bean"), MessageCenterBean.class);
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getCreateTime());
        tvContent.setText(bean.getContent());
    }
}
