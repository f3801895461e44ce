/*
 * Shows a list of HumanPersonBean entries as recycler rows and wires each row's buttons to screens
 * or network calls. On every bind, setContent recomputes visibility, text and click listeners from
 * the bean and from four adapter-wide flags set through the setters. Those flags are only read at
 * bind time, so after changing them a caller must refresh the list before rows already on screen
 * follow. Both row taps and the tvCharge button go to the shared item click listener. Pinning
 * calls the server and redraws all rows on success.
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
import master.ppk.ui.human.activity.HumanPersonDetailActivity;
import master.ppk.ui.human.activity.HumanPersonRecordActivity;
import master.ppk.ui.human.bean.HumanPersonBean;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.widget.CustomRecyclerView;
import master.ppk.widget.FlowLayoutManager;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

public class HumanPersonAdapter extends AFinalRecyclerViewAdapter<HumanPersonBean> {
    /**
     * When true, rows show the select checkbox in the place of the urgent marker.
     */
    private boolean isShowSelect = false;
    /**
     * When true, rows show the rlRecord block, and the pin button appears unless the entry is
     * already pinned.
     */
    private boolean isEditor = false;
    /**
     * Only the value 1 is tested: it picks one tvCharge label, and any other value gives the other
     * label.
     */
    private int mIndex = 0;
    /**
     * Text to highlight inside each nickname. An empty value disables highlighting.
     */
    private String mSearch = "";

    public HumanPersonAdapter(Activity act) {
        super(act);
    }

    public void setShowSelect(boolean showSelect) {
        this.isShowSelect = showSelect;
    }

    public void setEditor(boolean editor) {
        this.isEditor = editor;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public void setSearch(String search) {
        mSearch = search;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        return new HumanHomeViewHolder(mInflater.inflate(R.layout.item_human_person, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HumanHomeViewHolder) holder).setContent(position, getItem(position));
    }


    protected class HumanHomeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_urgent)
        TextView ivUrgent;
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
        @BindView(R.id.tv_sex_age)
        TextView tvSexAge;
        @BindView(R.id.tv_work_address)
        TextView tvWorkAddress;
        @BindView(R.id.rv_label)
        CustomRecyclerView rvLabel;
        @BindView(R.id.iv_advert)
        RoundedImageView ivAdvert;
        @BindView(R.id.tv_top)
        TextView tvTop;
        public HumanHomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every bind reassigns all listeners and resets every visibility it touches, so a recycled
         * holder keeps nothing from its previous bean. The anonymous listeners capture position
         * and mBean as they were at this bind.
         */
        private void setContent(int position, HumanPersonBean mBean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });

            // A fresh PersonLabelAdapter and FlowLayoutManager are created on each bind. A null or
            // empty keyword list hides the label strip entirely.
            if (mBean.getKeywords() != null && mBean.getKeywords().size() > 0) {
                rvLabel.setVisibility(View.VISIBLE);
                rvLabel.setLayoutManager(new FlowLayoutManager());
                PersonLabelAdapter adapter = new PersonLabelAdapter(mActivity);
                rvLabel.setAdapter(adapter);
                adapter.refreshList(mBean.getKeywords());
            } else {
                rvLabel.setVisibility(View.GONE);
            }

            if (mIndex == 1) {
                tvCharge.setText("下架");
            } else {
                tvCharge.setText("上架");
            }

            // Only visibility depends on the ad picture. The click handler below opens the ad
            // title and content in the web view, with isHtmlText marking the url value as HTML
            // text.
            if (!StringUtils.isEmpty(mBean.getAdPicture())){
                ivAdvert.setVisibility(View.VISIBLE);
            }else {
                ivAdvert.setVisibility(View.GONE);
            }
            ivAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "" + mBean.getAdTitle());
                    bundle.putString("url", "" + mBean.getAdContent());
                    bundle.putBoolean("isHtmlText", true);
                    MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);

                }
            });

            // This listener is attached even when the row is not a video. It builds the full
            // address from videoPath through createPhotoUrl.
            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideoPath()));
                    MyApplication.openActivity(mActivity, VideoPlayerAvtivity.class, bundle);
                }
            });

            tvUrgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the user is not logged in, the check shows its dialog and returns false,
                    // so nothing opens.
                    if (!LoginCheckUtils.checkLoginShowDialog(mActivity)) {
                        return;
                    }
                    MyApplication.openActivity(mContext, HumanPersonRecordActivity.class);
                }
            });

            tvTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pins this worker on the server by id. Only on success is the bean marked
                    // isTop 1 locally.
                    Map<String, String> param = new HashMap<>();
                    param.put("workerId", "" + mBean.getId());
                    HttpUtils.personTop(mActivity, param, new MyCallBack() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            mBean.setIsTop(1);
                            // A full refresh redraws every row. For this row, that hides its pin
                            // button in editor mode and shows its urgent markers when selection is
                            // off.
                            notifyDataSetChanged();
                            ToastUtils.show(mContext, msg);
                        }

                        @Override
                        public void onError(String error, int code) {
                            ToastUtils.show(mContext, error);
                        }

                        @Override
                        public void onFail(Call call, IOException e) {
                            ToastUtils.show(mContext, mContext.getString(R.string.service_error));
                        }
                    });
                }
            });

            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing isUpdate true together with the worker id opens the detail screen
                    // for editing this entry.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + mBean.getId());
                    bundle.putBoolean("isUpdate", true);
                    MyApplication.openActivity(mActivity, HumanPersonDetailActivity.class, bundle);
                }
            });

            tvCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item click listener receives the tvCharge view itself, so a handler can
                    // tell a charge tap from a whole-row tap by checking the view.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });

            // This runs first because the isTop and isEditor blocks below may overwrite ivUrgent
            // and tvUrgent; reordering would change which state wins.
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
            tvWorkAddress.setText("期望工作地：" + mBean.getWorkCity());
            tvPhone.setText(mBean.getWatchNumber() + "人看过");
            tvTime.setText("" + mBean.getCreateTime());
            // Only the first occurrence is coloured, and matching is case sensitive. For example,
            // nickname abcab with search ab colours characters 0 to 2.
            if (!StringUtils.isEmpty(mSearch)) {
                SpannableString spanString = new SpannableString(mBean.getNickname());
                ForegroundColorSpan cSpan = new ForegroundColorSpan(Color.parseColor("#00A2EA"));
                // Highlight the search text only when the nickname contains it
                int start = mBean.getNickname().indexOf(mSearch);
                if (start >= 0) {
                    spanString.setSpan(cSpan, start, start + mSearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(spanString);
            } else {
                tvTitle.setText("" + mBean.getNickname());
            }
            tvContent.setText("" + mBean.getSelfIntroduce());
            // The avatar falls back to ic_default_header; the video cover below falls back to
            // ic_default_wide.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getAvatar()), ivImg, mContext, R.mipmap.ic_default_header);
            tvAddress.setText(mBean.getWorkCity() + "  " + ArithUtils.saveDistance(mBean.getDistance()));
            // INVISIBLE rather than GONE keeps the badge's space reserved in the layout.
            if (mBean.getAuthTypePersonal() == 1) {
                ivAuth.setVisibility(View.VISIBLE);
            } else {
                ivAuth.setVisibility(View.INVISIBLE);
            }
            // Pinned rows show the urgent markers only when selection is off, because selection
            // mode puts the checkbox in place of ivUrgent. Unpinned rows hide both, with tvUrgent
            // still keeping its space.
            if (mBean.getIsTop() == 1) {
                if (!isShowSelect) {
                    ivUrgent.setVisibility(View.VISIBLE);
                    tvUrgent.setVisibility(View.VISIBLE);
                }
            } else {
                ivUrgent.setVisibility(View.GONE);
                tvUrgent.setVisibility(View.INVISIBLE);

            }

            // Editor mode overrides the previous block for tvUrgent. Example: pinned, selection
            // off and editor on gives ivUrgent visible, tvUrgent invisible, tvTop gone and
            // rlRecord visible.
            if (isEditor) {
                if (mBean.getIsTop() == 1) {
                    tvTop.setVisibility(View.GONE);
                } else {
                    tvTop.setVisibility(View.VISIBLE);
                }
                rlRecord.setVisibility(View.VISIBLE);
                tvUrgent.setVisibility(View.INVISIBLE);
            } else {
                rlRecord.setVisibility(View.GONE);
            }

            // Only isVideo 1 counts as a video. In that case the nine-grid is hidden and the cover
            // image is loaded into ivVideo.
            if (mBean.getIsVideo() == 1) {
                ninegridview.setVisibility(View.GONE);
                ivVideo.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
            } else {
                ivVideo.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(mBean.getPicture())) {
                    // The picture field is a comma-separated list of relative paths. A string
                    // without commas yields one image.
                    List<String> photo = Arrays.asList(mBean.getPicture().split(","));
                    ninegridview.setUrlList(photo);
                    // On an image tap, this builds a preview entry for every path, paired with the
                    // on-screen bounds of its grid view.
                    ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                        @Override
                        public void onLoadImgList(int index, List<String> urlList, List<View> viewList) {
                            ArrayList<UserViewInfo> lists = new ArrayList<>();
                            for (int i = 0; i < photo.size(); i++) {
                                Rect bounds = new Rect();
                                UserViewInfo itemInfo = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                                // Only nine views exist; later images share the last one's bounds
                                if (i > 8) {
                                    viewList.get(8).getGlobalVisibleRect(bounds);
                                } else {
                                    viewList.get(i).getGlobalVisibleRect(bounds);
                                }
                                itemInfo.setBounds(bounds);
                                lists.add(itemInfo);
                            }

                            // Starts the preview at the tapped index over all the images in the
                            // list, with a numeric position indicator.
                            GPreviewBuilder.from(mActivity)
                                    .setData(lists)
                                    .setCurrentIndex(index)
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
