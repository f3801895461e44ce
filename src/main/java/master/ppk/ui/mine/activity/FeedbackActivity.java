/*
 * Collects feedback and sends it in up to two steps. onSubmit checks that at least one type box is
 * ticked and the text is non-empty, then builds the form map. It either sends the map at once or,
 * when pictures were chosen, uploads them first and adds the upload reply as imgArray before
 * sending. The chosen pictures live in mSelectList, which the grid adapter shows and
 * onActivityResult replaces after the picker returns. send closes the screen once the server
 * accepts the feedback.
 */
package master.ppk.ui.mine.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.ui.mine.adapter.GridImageAdapter;
import master.ppk.utils.PhotoSelectSingleUtils;

/**
 * 意见反馈: its types, the text, up to three pictures and a contact, sent to the platform; the
 * history lists it.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.cb_type1)
    CheckBox cbType1;
    @BindView(R.id.cb_type2)
    CheckBox cbType2;
    @BindView(R.id.cb_type3)
    CheckBox cbType3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_contact)
    EditText etContact;
    /**
     * The chosen pictures. onActivityResult replaces this with a new list, so the adapter must be
     * handed the new list each time.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private GridImageAdapter mPhotoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        initTitle("意见反馈");
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter's add callback calls the picker helper with the current list and 3; the
        // picker's result comes back through onActivityResult.
        mPhotoAdapter = new GridImageAdapter(mContext, () -> PhotoSelectSingleUtils.selectPhoto(mContext, mSelectList, 3));
        mPhotoAdapter.setSelectMax(3);
        mPhotoAdapter.setList(mSelectList);
        rvPhoto.setAdapter(mPhotoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A new list object replaces the old one, so setList is needed again;
            // notifyDataSetChanged then redraws the grid.
            mSelectList = PictureSelector.obtainSelectorList(data);
            mPhotoAdapter.setList(mSelectList);
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        List<String> types = new ArrayList<>();
        // Each ticked box contributes its visible label, not an id, so the server receives the
        // on-screen words.
        for (CheckBox type : new CheckBox[]{cbType1, cbType2, cbType3}) {
            if (type.isChecked()) types.add(type.getText().toString());
        }
        String content = etContent.getText().toString().trim();
        // Types are checked before the text, so with both missing the user sees the type prompt
        // first.
        if (types.isEmpty()) {
            toast("请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // For example, ticking the first and third boxes sends those two labels joined with a
        // comma and no spaces.
        map.put("typeContents", String.join(",", types));
        map.put("content", content);
        // The contact may be empty; it is sent as typed after trimming.
        map.put("contact", etContact.getText().toString().trim());
        if (mSelectList.isEmpty()) {
            send(map);
            return;
        }
        HttpUtils.uploadPhoto(mContext, mSelectList, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                // The upload reply's data string is stored unchanged, and the same map is reused,
                // so it now carries the picture field as well.
                map.put("imgArray", data);
                send(map);
            }
        });
    }

    private void send(Map<String, String> map) {
        HttpUtils.feedback(mContext, map, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }
        });
    }
}
