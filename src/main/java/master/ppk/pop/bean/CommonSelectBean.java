/*
 * Carries only a name, fixed at construction and shown as the row text.
 */
package master.ppk.pop.bean;

import java.io.Serializable;

/**
 * One choice of a CommonSelectPopup.
 */
public class CommonSelectBean implements Serializable {
    private String name;

    public CommonSelectBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
