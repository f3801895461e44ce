/*
 * Lists the user's feedback records as RecyclerView rows, each inflated from item_feedback_record
 * into a RecordViewHolder bound by ButterKnife. On every bind setContent writes the avatar,
 * content, contact, joined feedback types and time. It shows the platform reply only when there is
 * one and loads the comma-separated image string into the nine-grid. Tapping a grid image opens a
 * GPreviewBuilder preview over all images at the tapped index, with each image's thumbnail
 * rectangle as its bounds.
 */
package master.ppk.ui.master.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.previewlibrary.GPreviewBuilder;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;
import master.ppk.api.NetUrlUtils;
import master.ppk.ui.home.bean.UserViewInfo;
import master.ppk.ui.master.bean.FeedbackRecordBean;
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class FeedbackRecordAdapter extends AFinalRecyclerViewAdapter<FeedbackRecordBean> {
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecordViewHolder(mInflater.inflate(R.layout.item_feedback_record, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((RecordViewHolder) holder).setContent(position, getItem(position));
    }

    public FeedbackRecordAdapter(Activity mContext) {
        super(mContext);
    }

    protected class RecordViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ninegridview)
        NineGridTestLayout ninegridview;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_response)
        TextView tvResponse;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each branch sets visibility as well as text where it applies, so a recycled holder never
         * shows the previous record's reply or images.
         */
        private void setContent(int position, final FeedbackRecordBean mBean) {
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
            tvContent.setText(mBean.getContent());
            tvPhone.setText("联系方式：" + mBean.getContact());
            // Joins typeContents with commas by taking the first item as is and prefixing later
            // ones with a comma, so ["A","B","C"] gives "A,B,C". An empty list leaves content
            // empty, so only the label shows. getTypeContents must return a non-null list.
            String content = "";
            for (int i = 0; i < mBean.getTypeContents().size(); i++) {
                if (i == 0) content = mBean.getTypeContents().get(i);
                else {
                    content += "," + mBean.getTypeContents().get(i);
                }
            }
            tvType.setText("反馈类型：" + content);
            tvTime.setText("反馈时间：" + mBean.getCreateTime());
            // The reply line is hidden whenever StringUtils.isEmpty reports no reply, so an
            // earlier record's reply cannot remain visible.
            if (!StringUtils.isEmpty(mBean.getReplyContent())) {
                tvResponse.setVisibility(View.VISIBLE);
                tvResponse.setText("平台回复：" + mBean.getReplyContent());
            } else {
                tvResponse.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(mBean.getImgArray())) {
                // Example: "x.png,y.png" gives two URLs; trailing empty entries are dropped by
                // split.
                final List<String> photo = Arrays.asList(mBean.getImgArray().split(","));
                ninegridview.setUrlList(photo);
                ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int clickIndex, List<String> urlList, final List<View> viewList) {
                        ArrayList<UserViewInfo> userViewInfos = new ArrayList<>();
                        for (int i = 0; i < photo.size(); i++) {
                            Rect bounds = new Rect();
                            UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                            // Images beyond index 8 reuse the ninth view's rectangle. viewList
                            // must therefore hold at least nine views when there are more than
                            // nine images, and one per image otherwise.
                            if (i > 8) {
                                viewList.get(8).getGlobalVisibleRect(bounds);
                            } else {
                                viewList.get(i).getGlobalVisibleRect(bounds);
                            }
                            info.setBounds(bounds);
                            userViewInfos.add(info);
                        }
                        // mActivity hosts the preview; clickIndex picks the opening image and the
                        // Number indicator shows position as a count.
                        GPreviewBuilder.from(mActivity)
                                .setData(userViewInfos)
                                .setCurrentIndex(clickIndex)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                });
                ninegridview.setVisibility(View.VISIBLE);
            } else {
                ninegridview.setVisibility(View.GONE);
            }
        }
    }
}
