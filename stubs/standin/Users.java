/*
 * Part of the stand-in server (see StandInServer): sign-in by SMS code or password, the user's
 * account and profile.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

class Users {
    private final StandInServer s;
    private final Random random = new Random();

    Users(StandInServer s) {
        this.s = s;
    }

    void register() {
        s.endpoints.put("sendMessage", r -> {
            String mobile = StandInServer.require(r, "mobile", "请输入手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            s.smsCodes.put(mobile + "/" + r.get("event"), code);
            // The stand-in sends no SMS: the code goes to the log.
            System.out.println("[stand-in server] SMS code for " + mobile + " (" + r.get("event") + "): " + code);
            return "";
        });
        s.endpoints.put("login", r -> {
            String mobile = StandInServer.require(r, "mobile", "请输入手机号");
            String captcha = StandInServer.require(r, "captcha", "请输入验证码");
            JSONObject user = s.find("users", "mobile", mobile);
            boolean byPassword = user != null && captcha.equals(user.getString("password"));
            if (!byPassword) checkCode(mobile, "login", captcha);
            if (user != null && user.getBooleanValue("deleted")) throw new StandInServer.Refusal(403, "该账号已注销");
            if (user == null) {
                user = new JSONObject();
                user.put("id", s.newId());
                user.put("mobile", mobile);
                user.put("nickname", "师傅" + mobile.substring(Math.max(0, mobile.length() - 4)));
                user.put("authMasterStatus", 0);
                user.put("authMasterType", 0);
                user.put("isMasterVip", 0);
                s.db.getJSONArray("users").add(user);
            }
            String token = java.util.UUID.randomUUID().toString();
            s.sessions.put(token, user.getString("id"));
            JSONObject answer = publicUser(user);
            answer.put("token", token);
            return answer;
        });
        s.endpoints.put("getUserInfo", r -> publicUser(s.user(r)));
    }

    /** A code sent to that phone for that event, used once; any other is refused. */
    void checkCode(String mobile, String event, String code) {
        if (code == null || !code.equals(s.smsCodes.get(mobile + "/" + event))) {
            throw new StandInServer.Refusal(400, "验证码错误");
        }
        s.smsCodes.remove(mobile + "/" + event);
    }

    /** The user as the app reads it, without the secrets. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = (JSONObject) user.clone();
        copy.remove("password");
        copy.remove("payPwd");
        return copy;
    }
}
