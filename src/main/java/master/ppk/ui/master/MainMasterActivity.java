package master.ppk.ui.master;

import master.ppk.MainActivity;

/**
 * The main page of an appointment (recycling) master.
 */
public class MainMasterActivity extends MainActivity {
}
