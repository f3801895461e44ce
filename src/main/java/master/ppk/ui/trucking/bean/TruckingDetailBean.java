/*
 * Extends the list row with the fields of one order's detail: coordinates, a second place, times,
 * media paths, a remark and a CommentBean. Every field is a plain value with a getter and setter,
 * and none is checked or derived. RepairDetailBean builds on this class for repair orders. It is
 * Serializable through its parent. Writing one through Java serialization therefore also needs
 * CommentBean to be Serializable whenever commentVO is set.
 */
package master.ppk.ui.trucking.bean;

import master.ppk.ui.master.bean.CommentBean;

/**
 * An order in full: a list row's fields, with its places, times, media, site photos and review.
 */
public class TruckingDetailBean extends TruckingOrderBean {
    /**
     * Coordinates are kept as strings. Parse them before any distance or map maths, and expect
     * null when they were never set.
     */
    private String latitude;
    private String longitude;
    private String unStreet;
    /**
     * unStreet, unLatitude and unLongitude form a place of their own, apart from street, latitude
     * and longitude.
     */
    private String unLatitude;
    private String unLongitude;
    private String remark;
    /**
     * Times stay as text, and nothing here parses or orders them.
     */
    private String receiveTime;
    private String departureTime;
    private String completeTime;
    private String refundReason;
    /**
     * An int, so it is 0 rather than null when never set.
     */
    private int resourceType;
    /**
     * Media fields hold paths or addresses as text. Whether each is set depends on the order, so
     * check for empty before building a URL.
     */
    private String picture;
    private String video;
    private String videoPicture;
    private String masterPicture;
    /**
     * Null until set.
     */
    private CommentBean commentVO;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUnStreet() {
        return unStreet;
    }

    public void setUnStreet(String unStreet) {
        this.unStreet = unStreet;
    }

    public String getUnLatitude() {
        return unLatitude;
    }

    public void setUnLatitude(String unLatitude) {
        this.unLatitude = unLatitude;
    }

    public String getUnLongitude() {
        return unLongitude;
    }

    public void setUnLongitude(String unLongitude) {
        this.unLongitude = unLongitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoPicture() {
        return videoPicture;
    }

    public void setVideoPicture(String videoPicture) {
        this.videoPicture = videoPicture;
    }

    public String getMasterPicture() {
        return masterPicture;
    }

    public void setMasterPicture(String masterPicture) {
        this.masterPicture = masterPicture;
    }

    public CommentBean getCommentVO() {
        return commentVO;
    }

    public void setCommentVO(CommentBean commentVO) {
        this.commentVO = commentVO;
    }
}
