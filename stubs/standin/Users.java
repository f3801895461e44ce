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
        s.endpoints.put("updateData", r -> {
            JSONObject user = s.user(r);
            user.put("nickname", StandInServer.require(r, "nickname", "请输入昵称"));
            if (r.get("avatar") != null) user.put("avatar", r.get("avatar"));
            return new StandInServer.Message("修改成功");
        });
        // Changing what secures the account: the current phone's code first, then the change.
        s.endpoints.put("checkPhone", r -> {
            JSONObject user = s.user(r);
            peekCode(user.getString("mobile"), r.get("event"), r.get("captcha"));
            return "";
        });
        s.endpoints.put("updatePhoneCheck", r -> {
            JSONObject user = s.user(r);
            checkCode(user.getString("mobile"), r.get("event"), r.get("captcha"));
            user.put("phoneChecked", true);
            return "";
        });
        s.endpoints.put("updatePhoneNew", r -> {
            JSONObject user = s.user(r);
            if (!user.getBooleanValue("phoneChecked")) throw new StandInServer.Refusal(400, "请先验证原手机号");
            String mobile = StandInServer.require(r, "mobile", "请输入手机号");
            if (s.find("users", "mobile", mobile) != null) throw new StandInServer.Refusal(400, "该手机号已被使用");
            checkCode(mobile, r.get("event"), r.get("captcha"));
            user.put("mobile", mobile);
            user.remove("phoneChecked");
            return new StandInServer.Message("绑定成功");
        });
        s.endpoints.put("updateLoginPwd", r -> {
            JSONObject user = s.user(r);
            String password = StandInServer.require(r, "password", "请输入新密码");
            if (r.get("code") != null) {
                checkCode(user.getString("mobile"), "verifyPhone", r.get("code"));
            } else if (!String.valueOf(user.getString("password")).equals(r.get("oldPassword"))) {
                throw new StandInServer.Refusal(400, "原密码错误");
            }
            user.put("password", password);
            return new StandInServer.Message("修改成功");
        });
        s.endpoints.put("isSettingPayPwd", r -> new StandInServer.Message(
                s.user(r).getString("payPwd") == null ? "未设置支付密码" : "已设置支付密码"));
        s.endpoints.put("updatePayPwd1", r -> {
            if (!String.valueOf(s.user(r).getString("payPwd")).equals(r.get("payPassword"))) {
                throw new StandInServer.Refusal(400, "支付密码错误");
            }
            return "";
        });
        s.endpoints.put("updatePayPwd2", r -> {
            JSONObject user = s.user(r);
            // A first pay password is set with an empty old one.
            if (!(user.getString("payPwd") == null ? "" : user.getString("payPwd")).equals(r.get("oldPassword"))) {
                throw new StandInServer.Refusal(400, "原支付密码错误");
            }
            user.put("payPwd", StandInServer.require(r, "newPassword", "请输入支付密码"));
            return new StandInServer.Message("修改成功");
        });
        s.endpoints.put("updatePayPwd3", r -> {
            JSONObject user = s.user(r);
            checkCode(user.getString("mobile"), r.get("event"), r.get("captcha"));
            user.put("payPwd", StandInServer.require(r, "payPassword", "请输入支付密码"));
            return new StandInServer.Message("设置成功");
        });
        // Account deletion: the user can no longer sign in.
        s.endpoints.put("logout", r -> {
            JSONObject user = s.user(r);
            user.put("deleted", true);
            user.put("delType", r.get("delType"));
            user.put("delReason", r.get("delReason"));
            s.sessions.values().removeIf(id -> id.equals(user.getString("id")));
            return new StandInServer.Message("注销成功");
        });
        s.endpoints.put("authMaster", r -> {
            JSONObject user = s.user(r);
            String[][] required = {{"username", "请输入姓名"}, {"sex", "请选择性别"}, {"authMobile", "请输入联系方式"},
                    {"cardId", "请输入身份证号"}, {"workYear", "请输入从业年限"}, {"age", "请输入年龄"}, {"frontCardId", "请上传身份证正面"},
                    {"backCardId", "请上传身份证反面"}, {"handCardId", "请上传手持身份证"}, {"authMasterType", "请选择入驻分类"}};
            for (String[] field : required) user.put(field[0], StandInServer.require(r, field[0], field[1]));
            java.util.List<String> names = new java.util.ArrayList<>();
            for (String id : r.fields.getOrDefault("masterClassifyIds", "").split(",")) {
                for (Object o : s.db.getJSONObject("classifies").getJSONArray(r.get("authMasterType"))) {
                    if (id.equals(((JSONObject) o).getString("id"))) names.add(((JSONObject) o).getString("name"));
                }
            }
            user.put("masterClassifyNames", String.join(";", names));
            user.put("authMasterStatus", 1);
            user.put("authMasterType", Integer.parseInt(r.get("authMasterType")));
            return new StandInServer.Message("认证已提交");
        });
        s.endpoints.put("getClassFirst", r -> s.db.getJSONObject("classifies").getJSONArray(r.get("type")));
    }

    /** A code sent to that phone for that event, used once; any other is refused. */
    void checkCode(String mobile, String event, String code) {
        peekCode(mobile, event, code);
        s.smsCodes.remove(mobile + "/" + event);
    }

    /** Checks a code without using it up, for a change that a later step completes. */
    void peekCode(String mobile, String event, String code) {
        if (code == null || !code.equals(s.smsCodes.get(mobile + "/" + event))) {
            throw new StandInServer.Refusal(400, "验证码错误");
        }
    }

    /** The user as the app reads it, without the secrets. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = (JSONObject) user.clone();
        copy.remove("password");
        copy.remove("payPwd");
        return copy;
    }
}
