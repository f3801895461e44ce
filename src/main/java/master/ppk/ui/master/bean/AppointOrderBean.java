package master.ppk.ui.master.bean;

import master.ppk.ui.trucking.bean.TruckingOrderBean;

/**
 * An appointment order in a list: a trucking row's fields, with the time left to cancel.
 */
public class AppointOrderBean extends TruckingOrderBean {
    private int cancelTime;

    public int getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(int cancelTime) {
        this.cancelTime = cancelTime;
    }
}
