package master.ppk.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import master.ppk.R;

/**
 * The places found for an address being typed, as a list under the field. Nothing opens it.
 */
public class AddressSearchPopup extends PopupWindow {
    @BindView(R.id.rlv_address)
    RecyclerView rlvAddress;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;

    public AddressSearchPopup(Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.pop_address_search, null));
        ButterKnife.bind(this, getContentView());
    }
}
