/*
 * Fills a RecyclerView list where each row shows one HumanHomeListBean: title, text, avatar, city
 * and distance, verification badges, and either a video cover or a grid of photos. Flags set from
 * outside (select mode, editor mode, search term and a tab index) are read on every bind, so a
 * caller changes them and then refreshes the list to see the effect. Row taps and tvCharge taps go
 * to the shared item click listener. The other buttons either open screens directly or, for tvTop,
 * call the server, set the bean's isTop to 1 and redraw all rows.
 */
package master.ppk.ui.human.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.GPreviewBuilder;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.NormalWebViewActivity;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.ui.VideoPlayerAvtivity;
import master.ppk.ui.home.bean.UserViewInfo;
import master.ppk.ui.human.activity.HumanWorkDetailActivity;
import master.ppk.ui.human.activity.HumanWorkRecordActivity;
import master.ppk.ui.human.bean.HumanHomeListBean;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

/**
 * Row creation and item lookup come from AFinalRecyclerViewAdapter. This subclass only supplies
 * the row layout and the per-row binding in setContent.
 */
public class HumanHomeListAdapter extends AFinalRecyclerViewAdapter<HumanHomeListBean> {
    /**
     * When true, rows show the selection check icon in the place of the urgent icon.
     */
    private boolean isShowSelect = false;
    /**
     * When true, rows show the rlRecord action bar and hide and disable the phone button. tvTop is
     * offered only for rows whose isTop is not 1.
     */
    private boolean isEditor = false;
    /**
     * Term to colour inside work titles. The empty default means titles are shown uncoloured.
     */
    private String mSearch = "";
    /**
     * Only the value 1 is tested. It picks one tvCharge label, and any other value picks the
     * other.
     */
    private int mIndex = 0;
    public HumanHomeListAdapter(Activity mContext) {
        super(mContext);
    }

    /**
     * None of the setters refreshes the list, so a new value applies to rows only as they are next
     * bound.
     */
    public void setShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public void setSearch(String mSearch) {
        this.mSearch = mSearch;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and viewType is not used.
        return new HumanHomeViewHolder(mInflater.inflate(R.layout.item_human_home_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HumanHomeViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Non-static inner class, so it reads the adapter's flags, context, activity and click
     * listener directly.
     */
    protected class HumanHomeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_urgent)
        ImageView ivUrgent;
        @BindView(R.id.tv_urgent)
        TextView tvUrgent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_img)
        RoundedImageView ivImg;
        @BindView(R.id.iv_auth)
        ImageView ivAuth;
        @BindView(R.id.iv_company)
        ImageView ivCompany;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ninegridview)
        NineGridTestLayout ninegridview;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_charge)
        TextView tvCharge;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.rl_record)
        RelativeLayout rlRecord;
        @BindView(R.id.iv_advert)
        RoundedImageView ivAdvert;
        @BindView(R.id.tv_top)
        TextView tvTop;

        public HumanHomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All listeners are set again on each bind because they capture this position and mBean. A
         * recycled holder would otherwise act on the item it showed before.
         */
        private void setContent(final int position, final HumanHomeListBean mBean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            if (!StringUtils.isEmpty(mBean.getAdPicture())) {
                ivAdvert.setVisibility(View.VISIBLE);
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAdPicture()), ivAdvert, mContext, R.mipmap.ic_default_wide);
            } else {
                ivAdvert.setVisibility(View.GONE);
            }
            // The listener is attached even when the advert is hidden. The "" + prefix turns a
            // null title or content into the text "null" rather than putting null into the bundle.
            ivAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "" + mBean.getAdTitle());
                    bundle.putString("url", "" + mBean.getAdContent());
                    bundle.putBoolean("isHtmlText", true);
                    MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
                }
            });
            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideoPath()));
                    MyApplication.openActivity(mActivity, VideoPlayerAvtivity.class, bundle);
                }
            });
            // On success the bean is changed locally and every row is redrawn. In editor mode this
            // hides tvTop for this row, and outside select mode it shows the urgent markers.
            // Errors and network failures only show a toast and leave the bean unchanged.
            tvTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("jobId", "" + mBean.getId());
                    HttpUtils.workTop(mActivity, params, new MyCallBack() {
                        @Override
                        public void onSuccess(String data, String message) {
                            mBean.setIsTop(1);
                            notifyDataSetChanged();
                            ToastUtils.show(mContext, message);
                        }

                        @Override
                        public void onError(String message, int code) {
                            ToastUtils.show(mContext, message);
                        }

                        @Override
                        public void onFail(Call call, IOException e) {
                            ToastUtils.show(mContext, mContext.getString(R.string.service_error));
                        }
                    });
                }

            });
            if (mIndex == 1) {
                tvCharge.setText("下架");
            } else {
                tvCharge.setText("上架");
            }
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + mBean.getId());
                    bundle.putBoolean("isUpdate", true);
                    MyApplication.openActivity(mActivity, HumanWorkDetailActivity.class, bundle);
                }
            });
            tvUrgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the login check returns false, nothing is opened.
                    if (!LoginCheckUtils.checkLoginShowDialog(mActivity)) {
                        return;
                    }
                    MyApplication.openActivity(mContext, HumanWorkRecordActivity.class);
                }
            });
            // Reuses the row's click listener but passes the tvCharge view as v, so the listener
            // can tell a tvCharge tap from a whole-row tap by the view it receives.
            tvCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().callPhone(mBean.getContactsMobile());
                }
            });
            // The isTop block below runs after this one and can hide ivUrgent again. For items not
            // at the top, that later result wins.
            if (isShowSelect) {
                ivSelect.setVisibility(View.VISIBLE);
                ivUrgent.setVisibility(View.GONE);
            } else {
                ivSelect.setVisibility(View.GONE);
                ivUrgent.setVisibility(View.VISIBLE);

            }
            if (mBean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_agree_selected);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_agree_no_select);
            }
            tvTime.setText("" + mBean.getCreateTime());
            // Highlighting applies only to the work title. When the title is empty, the nickname
            // is shown uncoloured even while searching, and a null nickname prints as "null".
            if (!StringUtils.isEmpty(mSearch)) {
                if (!StringUtils.isEmpty(mBean.getWorkTitle())) {
                    SpannableString spannable = new SpannableString(mBean.getWorkTitle());
                    // Highlight the search term only when the title actually contains it
                    int start = mBean.getWorkTitle().indexOf(mSearch);
                    if (start >= 0) {
                        // indexOf is case-sensitive and finds only the first match. For example,
                        // the title "Driver needed, driver pay" with search "driver" gives start
                        // 15, so characters 15 to 21 are coloured.
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00A2EA")), start, start + mSearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvTitle.setText(spannable);
                } else {
                    tvTitle.setText("" + mBean.getNickname());
                }
            } else {
                if (!StringUtils.isEmpty(mBean.getWorkTitle())) {
                    tvTitle.setText("" + mBean.getWorkTitle());
                } else {
                    tvTitle.setText("" + mBean.getNickname());
                }
            }
            // An empty work content falls back to the self-introduction.
            if (!StringUtils.isEmpty(mBean.getWorkContent())) {
                tvContent.setText("" + mBean.getWorkContent());
            } else {
                tvContent.setText("" + mBean.getSelfIntroduce());
            }
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAvatar()), ivImg, mContext, R.mipmap.ic_default_header);
            // The distance is formatted by ArithUtils.saveDistance and joined to the city with two
            // spaces. A null city prints as "null".
            tvAddress.setText(mBean.getWorkCity() + "  " + ArithUtils.saveDistance(mBean.getDistance()));
            // The badges use INVISIBLE rather than GONE, so their space stays reserved and the row
            // layout does not shift between items with and without them.
            if (mBean.getAuthTypePersonal() == 1) {
                ivAuth.setVisibility(View.VISIBLE);
            } else {
                ivAuth.setVisibility(View.INVISIBLE);
            }
            if (mBean.getAuthTypeCompany() == 1) {
                ivCompany.setVisibility(View.VISIBLE);
            } else {
                ivCompany.setVisibility(View.INVISIBLE);
            }
            // Items not at the top hide both urgent markers. Items at the top show them only
            // outside select mode, where ivSelect takes that place.
            if (mBean.getIsTop() == 1) {
                if (!isShowSelect) {
                    ivUrgent.setVisibility(View.VISIBLE);
                    tvUrgent.setVisibility(View.VISIBLE);
                }
            } else {
                ivUrgent.setVisibility(View.GONE);
                tvUrgent.setVisibility(View.INVISIBLE);
            }
            // This runs after the isTop block, so in editor mode tvUrgent is INVISIBLE for every
            // row. tvTop appears only while the item is not yet at the top.
            if (isEditor) {
                rlRecord.setVisibility(View.VISIBLE);
                tvUrgent.setVisibility(View.INVISIBLE);
                tvPhone.setVisibility(View.INVISIBLE);
                tvPhone.setEnabled(false);
                if (mBean.getIsTop() == 1) {
                    tvTop.setVisibility(View.GONE);
                } else {
                    tvTop.setVisibility(View.VISIBLE);
                }
            } else {
                rlRecord.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setEnabled(true);
            }
            // An isVideo of 1 shows the cover and a play icon and hides the photo grid. Tapping
            // ivVideo, through the listener above, opens the player with the video path turned
            // into a full URL.
            if (mBean.getIsVideo() == 1) {
                ninegridview.setVisibility(View.GONE);
                ivVideo.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
            } else {
                ivVideo.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(mBean.getPicture())) {
                    // The picture field holds comma-separated paths, so "a.jpg,b.jpg" gives two
                    // grid entries. String.split drops trailing empty strings, so "a.jpg," gives
                    // one entry.
                    final List<String> photo = Arrays.asList(mBean.getPicture().split(","));
                    ninegridview.setUrlList(photo);
                    ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                        @Override
                        public void onLoadImgList(int position, List<String> imageUrls, List<View> imgList) {
                            // One preview entry is built for every photo, not only those with a
                            // visible cell. Each entry holds the full URL and the on-screen
                            // rectangle of its thumbnail.
                            List<UserViewInfo> userViewInfos = new ArrayList<>();
                            for (int i = 0; i < photo.size(); i++) {
                                Rect bounds = new Rect();
                                UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                                // Photos past the ninth have no cell of their own, so they borrow
                                // the bounds of the cell at index 8. With 12 photos, entries 9, 10
                                // and 11 all use imgList.get(8).
                                if (i > 8) {
                                    imgList.get(8).getGlobalVisibleRect(bounds);
                                } else {
                                    imgList.get(i).getGlobalVisibleRect(bounds);
                                }
                                info.setBounds(bounds);
                                userViewInfos.add(info);
                            }
                            // Here position is the index of the tapped image, passed in by the
                            // grid, and it shadows the row position. The preview opens at that
                            // image with a numeric indicator.
                            GPreviewBuilder.from(mActivity)
                                    .setData(userViewInfos)
                                    .setCurrentIndex(position)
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
}
