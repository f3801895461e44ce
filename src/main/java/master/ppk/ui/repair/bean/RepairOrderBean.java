package master.ppk.ui.repair.bean;

import master.ppk.ui.trucking.bean.TruckingOrderBean;

/**
 * A repair order in a list: a trucking row's fields, with the name of the master who took it.
 */
public class RepairOrderBean extends TruckingOrderBean {
    private String receiveUserName;

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }
}
