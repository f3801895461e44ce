/*
 * Sends one trimmed work-type name to the server and closes the page once it succeeds.
 */
package master.ppk.ui.human.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.BaseActivity;

/**
 * 添加工种: a work type the list lacks, added for everyone to pick.
 */
public class AddWorkTypeActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work_type;
    }

    @Override
    protected void initData() {
        initTitle("添加工种");
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        // Blank or whitespace-only input trims to empty and is stopped here with a prompt, so no
        // request is sent.
        String name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast("请输入工种名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("workName", name);
        // On success the server's message is shown and the page closes; errors are left to
        // ToastCallBack and the page stays open for another try.
        HttpUtils.addWorkType(mContext, map, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }
        });
    }
}
