/*
 * Holds an order as a list row: id, status codes, address parts, distance, contact, two classify
 * levels with their names, and two times. Every field is a plain value with a getter and setter.
 * TruckingDetailBean, RepairOrderBean and RepairDetailBean extend it. RepairOrderAdapter reads
 * status 4 to offer photo upload, and RepairOrderFragment's tabs pass statuses 3 to 6.
 */
package master.ppk.ui.trucking.bean;

import java.io.Serializable;

public class TruckingOrderBean implements Serializable {
    private String orderId;
    /**
     * status and refundStatus are ints, so they are 0 rather than null when never set.
     */
    private int status;
    private int refundStatus;
    /**
     * Address parts are separate strings, and none is joined here.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    /**
     * Kept as text. ArithUtils.saveDistance parses it as metres, for example "1234" shows as
     * "1.2km".
     */
    private String distance;
    private String receiver;
    /**
     * The raw number. ArithUtils.showPhone hides its middle four digits for display.
     */
    private String telphone;
    /**
     * Each classify level comes as two strings, the plain one and its Name one. Setting one does
     * not fill the other.
     */
    private String firstClassify;
    private String secondClassify;
    private String firstClassifyName;
    private String secondClassifyName;
    /**
     * Times stay as text, and nothing here parses them.
     */
    private String reserveTime;
    private String createTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public void setFirstClassify(String firstClassify) {
        this.firstClassify = firstClassify;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
