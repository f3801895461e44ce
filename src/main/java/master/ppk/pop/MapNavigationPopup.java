/*
 * Builds a route deep link for one of three map apps from the latitude, longitude and place name
 * given at construction, and opens it with an ACTION_VIEW intent. Every tap closes the popup
 * first, and cancel then returns without building a link. Before the activity starts, the intent
 * is resolved against the package manager. When no installed app handles the scheme, the user gets
 * a toast instead.
 */
package master.ppk.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uni.commoncore.utils.ToastUtils;

import master.ppk.R;

/**
 * 导航: offers the map apps and starts navigation to a place in the one picked.
 */
public class MapNavigationPopup extends PopupWindow {
    private final Activity mContext;
    /**
     * The coordinates are inserted into each link as given, with no parsing or formatting.
     */
    private final String mLatitude;
    private final String mLongitude;
    private final String mPlace;

    public MapNavigationPopup(Activity context, String latitude, String longitude, String place) {
        super(context);
        mContext = context;
        mLatitude = latitude;
        mLongitude = longitude;
        mPlace = place;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_map_navigation, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @OnClick({R.id.tv_gaode, R.id.tv_baidu, R.id.tv_tencent, R.id.tv_cancel})
    void onViewClicked(View view) {
        dismiss();
        String uri;
        switch (view.getId()) {
            case R.id.tv_gaode:
                // Only the place name is URI-encoded; the coordinates go into the query as plain
                // text.
                uri = "amapuri://route/plan/?dlat=" + mLatitude + "&dlon=" + mLongitude + "&dname=" + Uri.encode(mPlace) + "&dev=0&t=0";
                break;
            case R.id.tv_baidu:
                // This link declares its coordinates as gcj02, so the app reads the given latitude
                // and longitude in that system.
                uri = "baidumap://map/direction?destination=latlng:" + mLatitude + "," + mLongitude + "|name:" + Uri.encode(mPlace) + "&coord_type=gcj02&mode=driving";
                break;
            case R.id.tv_tencent:
                uri = "qqmap://map/routeplan?type=drive&tocoord=" + mLatitude + "," + mLongitude + "&to=" + Uri.encode(mPlace);
                break;
            // Cancel, like any other id, only closes the popup.
            default:
                return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity returns null when no app handles the scheme; without this check
        // startActivity would throw ActivityNotFoundException.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            ToastUtils.show(mContext, "未安装该地图");
            return;
        }
        mContext.startActivity(intent);
    }
}
