package master.ppk.ui.master.bean;

import master.ppk.ui.trucking.bean.TruckingDetailBean;

/**
 * An appointment order: a trucking order's fields, with the goods and the time left to cancel.
 */
public class AppointDetailBean extends TruckingDetailBean {
    private String goodsNum;
    private String goodsWeight;
    private int cancelTime;

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public int getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(int cancelTime) {
        this.cancelTime = cancelTime;
    }
}
