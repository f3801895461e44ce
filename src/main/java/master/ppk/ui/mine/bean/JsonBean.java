/*
 * Holds one province as a name, its cities and a select flag that the shown code never sets. Each
 * city holds a name and a list of area names. fromAssets reads the whole province.json asset into
 * a string. It then turns that string into a list of provinces through JSONUtils.
 */
package master.ppk.ui.mine.bean;

import android.content.Context;

import com.uni.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A province with its cities, each with its areas, as the city data file holds them.
 */
public class JsonBean implements Serializable {
    private String name;
    private List<CityBean> cityList;
    private boolean select;

    /** The provinces of the city data file that ships with the app. */
    public static List<JsonBean> fromAssets(Context context) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open("province.json")) {
            // The buffer is sized by available(), and a single read fills it. The bytes are
            // decoded as UTF-8.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            return JSONUtils.jsonString2Beans(new String(bytes, StandardCharsets.UTF_8), JsonBean.class);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no
            // catch.
            throw new IllegalStateException(e);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One city: its name and the area names under it. Both stay null when the data leaves them
     * out.
     */
    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
