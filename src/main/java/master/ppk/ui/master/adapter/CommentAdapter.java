/*
 * Lists comments as RecyclerView rows, each inflated from item_comment into a CommentViewHolder
 * bound by ButterKnife. On every bind setContent fills the avatar, nickname, time, star count and
 * text from the CommentBean, and turns its comma-separated picture string into the nine-grid's URL
 * list. A tap in the grid builds one UserViewInfo per picture, holding the full photo URL and the
 * tapped thumbnail's screen rectangle, and opens the GPreviewBuilder preview at the tapped index.
 * Rows with no pictures hide the grid.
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
import master.ppk.ui.master.bean.CommentBean;
import master.ppk.widget.CustomRatingBar;
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class CommentAdapter extends AFinalRecyclerViewAdapter<CommentBean> {

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new CommentViewHolder(mInflater.inflate(R.layout.item_comment, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((CommentViewHolder) holder).setContent(position, getItem(position));
    }

    public CommentAdapter(Activity mContext) {
        super(mContext);
    }

    protected class CommentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ratingbar)
        CustomRatingBar ratingbar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ninegridview)
        NineGridTestLayout ninegridview;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every bind re-sets each view, so a recycled holder never keeps the previous comment's
         * stars, pictures or grid visibility.
         */
        private void setContent(int position, CommentBean mBean) {
            ratingbar.setClickable(false);
            // The avatar path is turned into a full URL first; ic_default_header is passed as the
            // placeholder image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
            tvContent.setText(mBean.getContent() + "");
            tvName.setText(mBean.getNickname() + "");
            tvTime.setText(mBean.getCreateTime() + "");
            ratingbar.setStar(mBean.getStarNum());
            // Example: "a.jpg,b.jpg" becomes a two-item list. String.split drops trailing empty
            // strings, so "a.jpg," gives one item.
            if (!StringUtils.isEmpty(mBean.getPicture())) {
                final List<String> photo = Arrays.asList(mBean.getPicture().split(","));
                ninegridview.setUrlList(photo);
                ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int clickIndex, List<String> urlList, final List<View> viewList) {
                        ArrayList<UserViewInfo> userViewInfos = new ArrayList<>();
                        for (int i = 0; i < photo.size(); i++) {
                            Rect bounds = new Rect();
                            UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                            // Pictures past index 8 take the rectangle of the ninth view. viewList
                            // therefore needs at least nine entries whenever photo has more than
                            // nine, and as many entries as photo otherwise.
                            if (i > 8) {
                                viewList.get(8).getGlobalVisibleRect(bounds);
                            } else {
                                viewList.get(i).getGlobalVisibleRect(bounds);
                            }
                            info.setBounds(bounds);
                            userViewInfos.add(info);
                        }
                        // clickIndex selects the entry the preview opens on; the Number indicator
                        // type shows position as a count.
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
