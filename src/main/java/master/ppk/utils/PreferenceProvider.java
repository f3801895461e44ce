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

    public void setToken(String token) {
        sp.edit().putString("token", token).apply();
    }

    public String getMobile() {
        return sp.getString("mobile", "");
    }

    public void setMobile(String mobile) {
        sp.edit().putString("mobile", mobile).apply();
    }

    public void setAuthMasterStatus(int status) {
        sp.edit().putInt("authMasterStatus", status).apply();
    }

    public void setAuthMasterType(int type) {
        sp.edit().putInt("authMasterType", type).apply();
    }

    /** The device's last known place; the app has no location service, so these stay empty. */
    public String getLatitude() {
        return sp.getString("latitude", "");
    }

    public String getLongitude() {
        return sp.getString("longitude", "");
    }

    public String getCity() {
        return sp.getString("city", "");
    }

    /** Forgets the session and the signed-in user's values; consent stays. */
    public void clearUser() {
        sp.edit().remove("token").remove("mobile").remove("authMasterStatus").remove("authMasterType").apply();
    }

    public int getAuthMasterStatus() {
        return sp.getInt("authMasterStatus", 0);
    }

    public int getAuthMasterType() {
        return sp.getInt("authMasterType", 0);
    }
}
