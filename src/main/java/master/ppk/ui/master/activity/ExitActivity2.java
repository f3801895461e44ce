/*
 * Second step of account deletion. The user picks a reason category with three radio buttons and
 * types a reason. Submit requires non-blank text, then passes the category as "type" and the text
 * as "content" in a Bundle to ExitActivity3.
 */
package master.ppk.ui.master.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.StringUtils;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.base.BaseActivity;

public class ExitActivity2 extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    /**
     * Reason category 1, 2 or 3, matching rb1 to rb3. It is updated only by clicks on the buttons,
     * not read from their checked state, so it stays 1 if none is tapped.
     */
    private int mType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit2;
    }

    @Override
    protected void initData() {
        initTitle("注销账号");
    }

    @OnClick({R.id.tv_submit, R.id.rb1, R.id.rb2, R.id.rb3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Trimmed before the check, so a reason made only of spaces counts as empty and
                // nothing is opened.
                String content = etContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    toast("请输入原因");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("content", content);
                MyApplication.openActivity(mContext, ExitActivity3.class, bundle);
                break;
            case R.id.rb1:
                mType = 1;
                break;
            case R.id.rb2:
                mType = 2;
                break;
            case R.id.rb3:
                mType = 3;
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
    }
}
