/*
 * Shows the master's own reviews as a paged, pull-to-refresh list under a header card with their
 * name, avatar, star rating, order count and score. initData sets up the adapter and refresh
 * listeners, then starts two independent requests: getData for a page of reviews and getInfo for
 * the header profile. The shared field mPage decides how each review response is used. Page 1
 * replaces the list, and a later page is appended. Pull-to-refresh resets mPage to 1, load-more
 * raises it before asking, and a failed later page lowers it again.
 */
package master.ppk.ui.master.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.config.Constants;
import master.ppk.ui.master.adapter.CommentAdapter;
import master.ppk.ui.master.bean.CommentBean;
import master.ppk.ui.master.bean.OrderMasterBean;
import master.ppk.widget.CustomRatingBar;

import okhttp3.Call;

/**
 * 我的评价
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ratingbar)
    CustomRatingBar ratingbar;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    private CommentAdapter mAdapter;
    /**
     * 1-based page number sent as pageNo. A value of 1 means the response replaces the adapter
     * contents, and anything higher means it is appended.
     */
    private int mPage = 1;
    /**
     * Date bounds sent as startDate and endDate. Both start as empty strings, so an empty value
     * goes to the server unless they are assigned.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    /**
     * The adapter and refresh listeners are set before the first requests. getData and getInfo run
     * in parallel, and their responses may arrive in either order.
     */
    @Override
    protected void initData() {
        initTitle("我的评价");
        mAdapter = new CommentAdapter(mContext);
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        initRefreshLayout();
        getData();
        getInfo();
    }

    /**
     * Sends an empty parameter map. On success it fills the header. If parsing gives null, the
     * header keeps its layout defaults. The same score value feeds both the star bar (cast to
     * float) and the score text followed by 分.
     */
    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getMasterInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                OrderMasterBean info = JSONUtils.jsonString2Bean(data, OrderMasterBean.class);
                if (info != null) {
                    tvName.setText("" + info.getNickname());
                    ratingbar.setStar((float) info.getScore());
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(info.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
                    tvNumber.setText(info.getOrderNums() + "单");
                    tvScore.setText(info.getScore() + "分");
                }
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }
        });
    }

    /**
     * The authenticated master type maps to a review type: 1 sends "2", 2 sends "3", and 3 sends
     * "1". Any other value leaves type empty, so "" is sent. All parameters go as strings, and the
     * page size comes from Constants.PAGE_SIZE.
     */
    private void getData() {
        // 按认证的师傅类型取评价类型
        String type = "";
        if (MyApplication.mPreferenceProvider.getAuthMasterType() == 1) {
            type = "2";
        } else if (MyApplication.mPreferenceProvider.getAuthMasterType() == 2) {
            type = "3";
        } else if (MyApplication.mPreferenceProvider.getAuthMasterType() == 3) {
            type = "1";
        }
        Map map = new HashMap<>();
        map.put("pageSize", "" + Constants.PAGE_SIZE);
        map.put("pageNo", "" + mPage);
        map.put("startDate", "" + mStartTime);
        map.put("endDate", "" + mEndTime);
        map.put("type", "" + type);
        HttpUtils.commentLst(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // The page's items are read from the "records" array inside the response data.
                List<CommentBean> dataList = JSONUtils.parserArray(data, "records", CommentBean.class);
                // First page: stop the refresh spinner. Results replace the list and hide the
                // empty view. No results show the empty view, clear the adapter and mark that
                // there is nothing more to load.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.refreshList(dataList);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    // Later page: results are appended. An empty page marks the end of data, and
                    // mPage keeps its raised value.
                    if (dataList != null && dataList.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(dataList);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            // A failed first page shows the empty state and clears the list. A failed later page
            // ends the load-more spinner, and mPage goes back so that the page is asked again.
            @Override
            public void onError(String msg, int code) {
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    mPage--;
                }
            }

            // A network failure is handled the same way as a server error, so a failed later page
            // also steps mPage back for a retry.
            @Override
            public void onFail(Call call, IOException e) {
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    mPage--;
                }
            }
        });
    }

    /**
     * The empty view stays hidden until the first response decides it. Example: after loading page
     * 2, a load-more sets mPage to 3. If that request fails, mPage goes back to 2, so the next
     * load-more asks for page 3 again.
     */
    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
