/*
 * Part of the stand-in server (see StandInServer): what is kept for a user, their reviews,
 * feedback, messages and the app's current version.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Records {
    private final StandInServer s;

    Records(StandInServer s) {
        this.s = s;
    }

    /** The items of a collection that belong to the user, newest first. */
    private List<JSONObject> of(String collection, JSONObject user, String key, String value) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.db.getJSONArray(collection)) {
            JSONObject item = (JSONObject) o;
            if (user.getString("id").equals(item.getString("userId")) && (key == null || value == null || value.equals(item.getString(key)))) {
                list.add(item);
            }
        }
        list.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return list;
    }

    void register() {
        s.endpoints.put("getMasterInfo", r -> {
            JSONObject user = s.user(r);
            // The reviews that the list gives: of the comment type CommentActivity asks for the master's kind.
            String type = new String[]{"", "2", "3", "1"}[Math.max(0, Math.min(3, user.getIntValue("authMasterType")))];
            List<JSONObject> comments = of("comments", user, "type", type);
            int orders = 0;
            for (String collection : new String[]{"truckOrders", "repairOrders", "appointOrders"}) {
                for (Object o : s.db.getJSONArray(collection)) {
                    if (user.getString("id").equals(((JSONObject) o).getString("masterId"))) orders++;
                }
            }
            JSONObject info = new JSONObject();
            info.put("nickname", user.getString("nickname"));
            info.put("avatar", user.getString("avatar"));
            info.put("orderNums", orders);
            info.put("score", Math.round(comments.stream().mapToInt(c -> c.getIntValue("starNum")).average().orElse(0) * 10) / 10.0);
            return info;
        });
        s.endpoints.put("commentLst", r -> StandInServer.page(of("comments", s.user(r), "type", r.get("type")), r));
        s.endpoints.put("feedback", r -> {
            JSONObject user = s.user(r);
            JSONObject feedback = new JSONObject();
            feedback.put("id", s.newId());
            feedback.put("userId", user.getString("id"));
            feedback.put("avatar", user.getString("avatar"));
            feedback.put("typeContents", new JSONArray(new ArrayList<>(List.of(StandInServer.require(r, "typeContents", "请选择反馈类型").split(",")))));
            feedback.put("content", StandInServer.require(r, "content", "请输入反馈内容"));
            feedback.put("imgArray", r.fields.getOrDefault("imgArray", ""));
            feedback.put("contact", r.fields.getOrDefault("contact", ""));
            feedback.put("createTime", StandInServer.now());
            s.db.getJSONArray("feedbacks").add(feedback);
            return new StandInServer.Message("提交成功");
        });
        // The history reads a page as a plain list.
        s.endpoints.put("feedbackList", r -> StandInServer.page(of("feedbacks", s.user(r), null, null), r).get("records"));
        s.endpoints.put("messageCenterList", r -> {
            JSONObject user = s.user(r);
            // A message with a user goes to that user only; one without goes to all.
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.db.getJSONArray("messages")) {
                JSONObject message = (JSONObject) o;
                String to = message.getString("userId");
                if (String.valueOf(r.get("type")).equals(message.getString("type")) && (to == null || to.equals(user.getString("id")))) list.add(message);
            }
            list.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            return StandInServer.page(list, r);
        });
        s.endpoints.put("updateVersion", r -> s.db.getJSONArray("versions"));
        s.endpoints.put("getVipTypeList", r -> s.db.getJSONArray("vipTypes"));
        // A payment is only asked for: nothing here confirms one, so no one becomes a member.
        s.endpoints.put("purchaseVip", r -> {
            JSONObject user = s.user(r);
            JSONObject type = s.find("vipTypes", "id", r.get("vipTypeId"));
            if (type == null) throw new StandInServer.Refusal(400, "请选择会员类型");
            String orderNo = "P" + s.newId();
            JSONObject payment = new JSONObject();
            payment.put("aliMsg", "app_id=stand-in&out_trade_no=" + orderNo + "&total_amount=" + type.getString("price") + "&subject=" + type.getString("name"));
            JSONObject wechat = new JSONObject();
            wechat.put("appid", "stand-in");
            wechat.put("partnerid", "stand-in");
            wechat.put("prepayid", orderNo);
            wechat.put("noncestr", s.newId());
            wechat.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wechat.put("sign", "unsigned");
            payment.put("wechatMsg", wechat);
            user.put("pendingPayment", orderNo);
            return payment;
        });
        s.endpoints.put("purchaseRecord", r -> StandInServer.page(of("bills", s.user(r), "billType", "2"), r));
        s.endpoints.put("purchaseRecordList", r -> {
            String billType = r.fields.getOrDefault("billType", "0");
            return StandInServer.page(of("bills", s.user(r), "billType", billType.equals("0") ? null : billType), r);
        });
        s.endpoints.put("walletInfo", r -> {
            JSONObject user = s.user(r);
            JSONObject wallet = new JSONObject();
            for (String key : new String[]{"dayMoney", "withdrawMoney", "totalMoney"}) wallet.put(key, user.getString(key));
            return wallet;
        });
        s.endpoints.put("withdraw", r -> {
            JSONObject user = s.user(r);
            java.math.BigDecimal money;
            try {
                money = new java.math.BigDecimal(StandInServer.require(r, "money", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new StandInServer.Refusal(400, "请输入正确的提现金额");
            }
            if (money.scale() > 2) throw new StandInServer.Refusal(400, "提现金额最多两位小数");
            java.math.BigDecimal left = new java.math.BigDecimal(user.getString("withdrawMoney"));
            if (money.signum() <= 0 || money.compareTo(left) > 0) throw new StandInServer.Refusal(400, "提现金额超出可提现金额");
            if (user.getString("payoutQrCode") == null) throw new StandInServer.Refusal(400, "请先绑定提现账户");
            user.put("withdrawMoney", left.subtract(money).setScale(2).toPlainString());
            JSONObject bill = new JSONObject();
            bill.put("id", s.newId());
            bill.put("userId", user.getString("id"));
            bill.put("billType", "2");
            bill.put("title", "提现");
            bill.put("sign", "-");
            bill.put("changeMoney", money.setScale(2).toPlainString());
            bill.put("createTime", StandInServer.now());
            s.db.getJSONArray("bills").add(bill);
            return new StandInServer.Message("提现申请已提交");
        });
        s.endpoints.put("bindAlipay", r -> {
            JSONObject user = s.user(r);
            new Users(s).checkCode(user.getString("mobile"), r.get("event"), r.get("captcha"));
            user.put("payoutType", r.get("type"));
            user.put("payoutName", StandInServer.require(r, "name", "请输入姓名"));
            user.put("payoutQrCode", StandInServer.require(r, "qrCode", "请上传收款码"));
            return new StandInServer.Message("绑定成功");
        });
    }
}
