/*
 * Holds one work type's id and workName, shown by TypeRightAdapter, and a select flag that the
 * adapter reads to highlight the row.
 */
package master.ppk.pop.bean;

import java.io.Serializable;

public class TypeRightBean implements Serializable {
    private String id;
    private String workName;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
