/*
 * Carries one picture string; being Serializable lets it travel in an Intent or Bundle extra.
 */
package master.ppk.ui.home.bean;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
