package master.ppk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values the app keeps between launches: consent, the session and the signed-in user's data.
 */
public class PreferenceProvider {
    private final SharedPreferences sp;

    public PreferenceProvider(Context context) {
        sp = context.getSharedPreferences("master_ppk", Context.MODE_PRIVATE);
    }

    public String getIsAgree() {
        return sp.getString("isAgree", "");
    }

    public void setIsAgree(String isAgree) {
        sp.edit().putString("isAgree", isAgree).apply();
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public int getAuthMasterStatus() {
        return sp.getInt("authMasterStatus", 0);
    }

    public int getAuthMasterType() {
        return sp.getInt("authMasterType", 0);
    }
}
