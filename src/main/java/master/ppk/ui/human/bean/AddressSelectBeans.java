/*
 * Holds one picked address as six strings: province, city and area, a free-text address line, and
 * lat and lng coordinates. It has only plain getters and setters with no checks. The coordinates
 * stay strings, so a reader must parse them before using them as numbers.
 */
package master.ppk.ui.human.bean;

import java.io.Serializable;

public class AddressSelectBeans implements Serializable {
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Kept as text; empty or null values pass through unchanged.
     */
    private String lat;
    private String lng;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
