/*
 * Holds one work posting's detail as the server returns it. The posting's content, poster and
 * contact data, media, location, ad fields, keywords and recommended list items are each a plain
 * field with a getter and setter, and there is no other logic. It implements Serializable, so a
 * whole instance can be placed in an Intent or Bundle extra. Flags are kept as ints, so they read
 * 0 until set.
 */
package master.ppk.ui.human.bean;

import java.io.Serializable;
import java.util.List;

public class HumanWorkDetailBean implements Serializable {


    /**
     * Like adTitle and adPicture, this is only stored and returned here; nothing in this class
     * links the three together.
     */
    private String adContent;

    private String id;//详情ID
    private String workTitle;//标题
    private String avatar;//头像
    /**
     * Kept as one String rather than a list, so splitting it is left to callers. workTypeIdFirst
     * is a separate field, not derived from it here.
     */
    private String workTypeIds;
    private String workTypeIdFirst;
    /**
     * Held as an int, so any status number the server sends passes through unchanged.
     */
    private int authStatus;
    /**
     * An int flag rather than a boolean, so a missing value reads 0.
     */
    private int isCollection;
    private int authTypePersonal;//个人认证标识
    private int authTypeCompany;//企业认证标识
    private String encryptMobile;//加密手机号
    private String contactsName;//联系人
    private String contactsMobile;//联系人手机号
    private String picture;//封面图
    /**
     * Held as an int flag; nothing here checks it against videoPath or videoPicture.
     */
    private int isVideo;//是否有视频
    private String videoPath;//视频地址
    private String videoPicture;//视频封面图
    private String createTime;//发布时间
    private String adTitle;
    private int isTop;//是否置顶

    private String adPicture;

    private String district;//地区

    private String workContent;//详情

    private String workDetailAddress;//详细地址

    /**
     * Longitude and latitude are Strings, so callers must parse them before any numeric use.
     */
    private String longitude;//经度

    private String latitude;//纬度

    /**
     * Distance is a String and is not computed from the coordinates in this class.
     */
    private String distance;

    private String workCity;

    /**
     * Serializing this bean also serializes each HumanHomeListBean in the list, so that class must
     * be serializable too or writing fails.
     */
    private List<HumanHomeListBean> recommendList;//推荐列表

    /**
     * getKeywords and getRecommendList return the stored list itself, not a copy, so a caller's
     * changes show in this bean.
     */
    private List<String> keywords;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkTypeIds() {
        return workTypeIds;
    }

    public void setWorkTypeIds(String workTypeIds) {
        this.workTypeIds = workTypeIds;
    }

    public String getWorkTypeIdFirst() {
        return workTypeIdFirst;
    }

    public void setWorkTypeIdFirst(String workTypeIdFirst) {
        this.workTypeIdFirst = workTypeIdFirst;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public String getWorkDetailAddress() {
        return workDetailAddress;
    }

    public void setWorkDetailAddress(String workDetailAddress) {
        this.workDetailAddress = workDetailAddress;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getVideoPicture() {
        return videoPicture;
    }

    public void setVideoPicture(String videoPicture) {
        this.videoPicture = videoPicture;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public List<HumanHomeListBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<HumanHomeListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public int getAuthTypeCompany() {
        return authTypeCompany;
    }

    public void setAuthTypeCompany(int authTypeCompany) {
        this.authTypeCompany = authTypeCompany;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAuthTypePersonal() {
        return authTypePersonal;
    }

    public void setAuthTypePersonal(int authTypePersonal) {
        this.authTypePersonal = authTypePersonal;
    }

    public String getEncryptMobile() {
        return encryptMobile;
    }

    public void setEncryptMobile(String encryptMobile) {
        this.encryptMobile = encryptMobile;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * Returns whatever was set, which is null if the server sent no ad picture.
     */
    public String getAdPicture() {
        return adPicture;
    }

    public void setAdPicture(String adPicture) {
        this.adPicture = adPicture;
    }
}
