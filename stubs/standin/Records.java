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
            List<JSONObject> comments = of("comments", user, null, null);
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
            info.put("score", comments.stream().mapToInt(c -> c.getIntValue("starNum")).average().orElse(0));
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
            s.user(r);
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.db.getJSONArray("messages")) {
                if (String.valueOf(r.get("type")).equals(((JSONObject) o).getString("type"))) list.add((JSONObject) o);
            }
            return StandInServer.page(list, r);
        });
        s.endpoints.put("updateVersion", r -> s.db.getJSONArray("versions"));
    }
}
