/*
 * Holds one hot search term's name, the text SearchHotAdapter shows on its label.
 */
package master.ppk.ui.human.bean;

import java.io.Serializable;

public class HotBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
