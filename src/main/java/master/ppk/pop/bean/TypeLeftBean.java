/*
 * Holds one left-side category entry: a work name, an ID, a selection flag and the TypeRightBean
 * children under it. Each field has a plain getter and setter, and the type is Serializable.
 */
package master.ppk.pop.bean;

import java.io.Serializable;
import java.util.List;

//左侧tab的bean
public class TypeLeftBean implements Serializable {

    private String workName;//管工名称 类型String
    private String id;//分类ID 类型String
    /**
     * Starts false; the accessors are named isSelect and setSelect.
     */
    private boolean isSelect;
    private List<TypeRightBean> childList;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<TypeRightBean> getChildList() {
        return childList;
    }

    public void setChildList(List<TypeRightBean> childList) {
        this.childList = childList;
    }

    /**
     * A missing ID is reported as "0" rather than null, so callers get a string without a null
     * check; an empty string is returned unchanged.
     */
    public String getId() {
        if (id == null) {
            return "0";
        } else {
            return id;
        }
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
}
