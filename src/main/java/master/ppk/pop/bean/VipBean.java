/*
 * Holds one membership plan. price and days are strings that VipAdapter joins into the row text as
 * they are, so no arithmetic is done on them. The select flag drives the row highlight.
 */
package master.ppk.pop.bean;

import java.io.Serializable;

public class VipBean implements Serializable {
    private String id;
    private String name;
    private String price;
    private String days;
    /**
     * Read by VipAdapter.selected; the owner of the list sets it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
