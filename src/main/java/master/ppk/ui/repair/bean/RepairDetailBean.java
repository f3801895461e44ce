package master.ppk.ui.repair.bean;

import master.ppk.ui.trucking.bean.TruckingDetailBean;

/**
 * A repair order: a trucking order's fields, with the refund time and the cancel reason.
 */
public class RepairDetailBean extends TruckingDetailBean {
    private String refundTime;
    private String cancelContent;

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getCancelContent() {
        return cancelContent;
    }

    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
    }
}
