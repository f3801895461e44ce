/*
 * Binds each CancleReasonBean to an item_cancle_reason row, putting its content in the text view
 * and its checked flag on the check image.
 */
package master.ppk.pop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import master.ppk.R;
import master.ppk.pop.bean.CancleReasonBean;

/**
 * 取消原因
 */

public class CancleReasonAdapter extends BaseQuickAdapter<CancleReasonBean, BaseViewHolder> {

    public CancleReasonAdapter() {
        super(R.layout.item_cancle_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancleReasonBean item) {

        helper.setText(R.id.tv_content, item.getContent());

        ImageView imgView = helper.getView(R.id.iv_reason_checked);
        // Selection is set on every bind, so a recycled row never keeps the previous item's mark.
        imgView.setSelected(item.isChecked());
    }
}
