/*
 * Feeds HumanTopBean message entries to an XMarqueeView, inflating item_home_lamp for each item
 * and putting the entry's title into tv_notice. Tapping a title opens NormalWebViewActivity with
 * that entry's title and content, flagged as HTML text.
 */
package master.ppk.ui.human.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

import master.ppk.MyApplication;
import master.ppk.NormalWebViewActivity;
import master.ppk.R;
import master.ppk.ui.human.bean.HumanTopBean;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<HumanTopBean.MessageVODTO> {

    private Activity mContext;

    public MarqueeViewAdapter(List<HumanTopBean.MessageVODTO> datas, Activity act) {
        super(datas);
        mContext = act;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated without a parent view, so no parent layout params are resolved at inflation
        // time.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_lamp, null);
    }

    @Override
    public void onBindView(View parent, View itemView, int position) {
        TextView tvTitle = itemView.findViewById(R.id.tv_notice);
        tvTitle.setText(mDatas.get(position).getTitle());
        // The listener reads mDatas at click time using the captured position, so it opens
        // whatever entry sits at that index then.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + mDatas.get(position).getTitle());
                bundle.putString("url", "" + mDatas.get(position).getContent());
                bundle.putBoolean("isHtmlText", true);
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
            }
        });
    }
}
