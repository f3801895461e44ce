package master.ppk.ui.repair.activity;

import java.util.Map;

import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.ui.trucking.activity.CompleteTruckingOrderActivity;

/**
 * 完成订单 of a repair order: its site photos, as for a trucking order.
 */
public class CompleteRepairOrderActivity extends CompleteTruckingOrderActivity {
    @Override
    protected void complete(Map<String, Object> params, MyCallBack callBack) {
        HttpUtils.completeRepairOrder(mContext, params, callBack);
    }
}
