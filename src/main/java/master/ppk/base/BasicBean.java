/*
 * Empty base entity whose subclasses inherit Serializable.
 */
package master.ppk.base;

import java.io.Serializable;

/**
 * @description 基础Bean实体
 */

public class BasicBean implements Serializable
{//序列化传递
    /**
     * Kept public with no arguments so subclasses can be built plainly.
     */
    public BasicBean() {
    }
}
