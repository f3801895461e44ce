/*
 * Serializable type with no fields, so instances carry no data.
 */
package master.ppk.pop.bean;

import java.io.Serializable;

public class OutCancleBean implements Serializable {
}
