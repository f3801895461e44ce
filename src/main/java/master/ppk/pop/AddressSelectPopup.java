/*
 * Drives three linked columns from one province tree. A province tap marks that province selected
 * in the provinces list and fills the city column with its city names. A city tap stores its index
 * in cityAdapter and fills the area column from the matching city of the selected province. An
 * area tap dismisses the popup and reports the province name, the city name and the area. The
 * selection lives only in the JsonBean select flags and in cityAdapter's index, so each later tap
 * depends on the earlier ones.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.pop.adapter.CityCenterAdapter;
import master.ppk.pop.adapter.CityLeftAdapter;
import master.ppk.pop.adapter.CityRightAdapter;
import master.ppk.ui.mine.bean.JsonBean;

/**
 * 选择地址: province, city and area in three columns; picking an area hands the three to the
 * callback.
 */
public class AddressSelectPopup extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    @BindView(R.id.rlv_province)
    RecyclerView rlvProvince;
    @BindView(R.id.rlv_city)
    RecyclerView rlvCity;
    @BindView(R.id.rlv_area)
    RecyclerView rlvArea;
    /**
     * Set through setOnAddressCallback; the area tap calls it without a check, so it must be set
     * before an area can be tapped.
     */
    private OnAddressCallback mCallback;

    public AddressSelectPopup(Activity context, List<JsonBean> provinces) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_address_select, null);
        ButterKnife.bind(this, view);
        CityLeftAdapter provinceAdapter = new CityLeftAdapter(context);
        CityCenterAdapter cityAdapter = new CityCenterAdapter(context);
        CityRightAdapter areaAdapter = new CityRightAdapter(context);
        rlvProvince.setLayoutManager(new LinearLayoutManager(context));
        rlvCity.setLayoutManager(new LinearLayoutManager(context));
        rlvArea.setLayoutManager(new LinearLayoutManager(context));
        rlvProvince.setAdapter(provinceAdapter);
        rlvCity.setAdapter(cityAdapter);
        rlvArea.setAdapter(areaAdapter);
        // The handlers below set select flags on the elements of provinces itself, matching the
        // tapped item with ==, so the province column's highlight reads those same flags.
        provinceAdapter.refreshList(provinces);
        provinceAdapter.setOnItemClickListener(new Click<JsonBean>() {
            @Override
            public void onItemClick(View v, int position, JsonBean province) {
                // Leaves select true only on the element that is the tapped item; the city and
                // area taps find the province again by scanning for this flag.
                for (JsonBean bean : provinces) bean.setSelect(bean == province);
                provinceAdapter.notifyDataSetChanged();
                List<String> cities = new ArrayList<>();
                for (JsonBean.CityBean city : province.getCityList()) cities.add(city.getName());
                // -1 equals no row position, so no city is highlighted right after a new province
                // is picked.
                cityAdapter.setmIndex(-1);
                cityAdapter.refreshList(cities);
                // Clearing the areas keeps the previous province's areas from showing until a city
                // of the new one is tapped.
                areaAdapter.clear();
            }
        });
        cityAdapter.setOnItemClickListener(new Click<String>() {
            @Override
            public void onItemClick(View v, int position, String city) {
                // The city is kept only as a position; the area tap reads the city name back
                // through this index.
                cityAdapter.setmIndex(position);
                cityAdapter.notifyDataSetChanged();
                for (JsonBean province : provinces) {
                    // position indexes the selected province's city list, which lines up because
                    // the city column was filled in that list's order, e.g. tapping row 2 reads
                    // getCityList().get(2).getArea().
                    if (province.isSelect()) areaAdapter.refreshList(province.getCityList().get(position).getArea());
                }
            }
        });
        areaAdapter.setOnItemClickListener(new Click<String>() {
            @Override
            public void onItemClick(View v, int position, String area) {
                for (JsonBean province : provinces) {
                    if (province.isSelect()) {
                        // The popup is dismissed before the callback gets the province name, the
                        // city at the stored index and the tapped area.
                        dismiss();
                        mCallback.onAddress(province.getName(), cityAdapter.getItem(cityAdapter.getmIndex()), area);
                    }
                }
            }
        });
        // Cancel only closes; no callback is made.
        tvCancel.setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // An alpha of zero makes the background fully transparent, so only the inflated layout
        // shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnAddressCallback(OnAddressCallback callback) {
        mCallback = callback;
    }

    public interface OnAddressCallback {
        void onAddress(String province, String city, String area);
    }

    /**
     * Supplies an empty long-press method, so each listener above needs to define only
     * onItemClick.
     */
    private abstract static class Click<T> implements AFinalRecyclerViewAdapter.OnItemClickListener<T> {
        @Override
        public void onItemLongClick(View view, int position, T item) {
        }
    }
}
