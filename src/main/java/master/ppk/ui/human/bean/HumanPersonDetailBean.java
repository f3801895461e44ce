/*
 * Extends the list row with what the detail page needs: the work type ids as one string, the live
 * city and detailed work address, the contact number, coordinates as text, a collection flag and a
 * list of recommended rows. The recommended rows are plain HumanPersonBean, so they carry none of
 * these detail fields.
 */
package master.ppk.ui.human.bean;

import java.util.List;

/**
 * A worker card with its place, contact, favourite mark and recommended cards.
 */
public class HumanPersonDetailBean extends HumanPersonBean {
    /**
     * All ids are held in one string, not a list; nothing in this class splits it.
     */
    private String workTypeIds;
    private String liveCity;
    private String workDetailAddress;
    private String contactsMobile;
    private String latitude;
    private String longitude;
    /**
     * An int flag that reads as 0 when unset.
     */
    private int isCollection;
    /**
     * Null if the parser leaves it unset.
     */
    private List<HumanPersonBean> recommendList;

    public String getWorkTypeIds() {
        return workTypeIds;
    }

    public void setWorkTypeIds(String workTypeIds) {
        this.workTypeIds = workTypeIds;
    }

    public String getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(String liveCity) {
        this.liveCity = liveCity;
    }

    public String getWorkDetailAddress() {
        return workDetailAddress;
    }

    public void setWorkDetailAddress(String workDetailAddress) {
        this.workDetailAddress = workDetailAddress;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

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

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public List<HumanPersonBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<HumanPersonBean> recommendList) {
        this.recommendList = recommendList;
    }
}
