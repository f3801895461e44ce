/*
 * Part of the stand-in server (see StandInServer): the recruiting pages' job posts ("jobs") and
 * worker cards ("workers"), their search, publishing, listing and unlisting, pinning, favourites,
 * and the real-name and company verification of their authors.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Human {
    private final StandInServer s;

    Human(StandInServer s) {
        this.s = s;
    }

    /** "jobs" or "workers", and the request's id key of that kind. */
    private static String collection(String type) {
        return "2".equals(type) ? "workers" : "jobs";
    }

    private JSONObject signedIn(StandInServer.Request r) {
        return r.token == null || !s.sessions.containsKey(r.token) ? null : s.user(r);
    }

    /** A post as a list row: with its distance and its author's name, picture and badges. */
    private JSONObject row(JSONObject post, StandInServer.Request r) {
        JSONObject copy = (JSONObject) post.clone();
        JSONObject author = s.find("users", "id", post.getString("userId"));
        if (author != null) {
            copy.put("nickname", author.getString("nickname"));
            copy.put("avatar", author.getString("avatar"));
            copy.put("authTypePersonal", author.getIntValue("authTypePersonal"));
            copy.put("authTypeCompany", author.getIntValue("authTypeCompany"));
        }
        copy.put("keywords", keywords(post.getString("workTypeIds")));
        copy.put("distance", StandInServer.distance(r, post.getString("latitude"), post.getString("longitude")));
        return copy;
    }

    /** A post's keywords: the names of its work types. */
    private JSONArray keywords(String workTypeIds) {
        JSONArray names = new JSONArray();
        for (Object o : s.db.getJSONArray("workTypes")) {
            JSONObject parent = (JSONObject) o;
            List<Object> types = new ArrayList<>(parent.getJSONArray("childList"));
            types.add(0, parent);
            for (Object type : types) {
                if (("," + workTypeIds + ",").contains("," + ((JSONObject) type).getString("id") + ",")) names.add(((JSONObject) type).getString("workName"));
            }
        }
        return names;
    }

    /** The listed posts the search asks for: city, keyword and work types; pinned first, then by sort. */
    private List<JSONObject> search(String collection, StandInServer.Request r) {
        String city = r.fields.getOrDefault("cityName", "");
        String keyword = r.fields.getOrDefault("keyword", "");
        String types = r.fields.getOrDefault("workTypeIds", "");
        // A parent type stands for all its children.
        for (Object o : s.db.getJSONArray("workTypes")) {
            JSONObject parent = (JSONObject) o;
            if (("," + types + ",").contains("," + parent.getString("id") + ",")) {
                for (Object child : parent.getJSONArray("childList")) types += "," + ((JSONObject) child).getString("id");
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.db.getJSONArray(collection)) {
            JSONObject post = (JSONObject) o;
            String text = post.getString("workTitle") + post.getString("workContent") + post.getString("selfIntroduce") + keywords(post.getString("workTypeIds"));
            boolean typed = types.isEmpty();
            for (String type : types.split(",")) typed |= !type.isEmpty() && ("," + post.getString("workTypeIds") + ",").contains("," + type + ",");
            if ("1".equals(post.getString("status")) && (city.isEmpty() || String.valueOf(post.getString("workCity")).contains(city))
                    && text.contains(keyword) && typed) {
                list.add(row(post, r));
            }
        }
        Comparator<JSONObject> order = Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed();
        String sort = r.fields.getOrDefault("sort", "1");
        if (sort.equals("2")) order = Comparator.comparingDouble(o -> o.getString("distance").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(o.getString("distance")));
        if (sort.equals("3")) order = Comparator.comparingInt((JSONObject o) -> o.getIntValue("authTypePersonal")).reversed();
        if (sort.equals("4")) order = Comparator.comparingInt((JSONObject o) -> o.getIntValue("authTypeCompany")).reversed();
        list.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("isTop")).reversed().thenComparing(order));
        return list;
    }

    /** One post with whether the user keeps it and the posts recommended with it. */
    private JSONObject detail(String collection, String type, String id, StandInServer.Request r) {
        JSONObject post = s.find(collection, "id", id);
        if (post == null) throw new StandInServer.Refusal(404, "信息不存在");
        post.put("watchNumber", post.getIntValue("watchNumber") + 1);
        JSONObject detail = row(post, r);
        JSONObject user = signedIn(r);
        detail.put("isCollection", user != null && collection(user, type).contains(id) ? 1 : 0);
        List<JSONObject> recommend = search(collection, new StandInServer.Request());
        recommend.removeIf(o -> o.getString("id").equals(id));
        detail.put("recommendList", recommend.subList(0, Math.min(5, recommend.size())));
        return detail;
    }

    /** The ids of the posts of that type that the user keeps. */
    private JSONArray collection(JSONObject user, String type) {
        JSONObject all = user.getJSONObject("collections");
        if (all == null) user.put("collections", all = new JSONObject());
        JSONArray ids = all.getJSONArray(type);
        if (ids == null) all.put(type, ids = new JSONArray());
        return ids;
    }

    /** The user's own post of that kind; another's is refused. */
    private JSONObject mine(String collection, String id, StandInServer.Request r) {
        JSONObject post = s.find(collection, "id", id);
        if (post == null || !s.user(r).getString("id").equals(post.getString("userId"))) throw new StandInServer.Refusal(404, "信息不存在");
        return post;
    }

    private List<JSONObject> own(String collection, StandInServer.Request r) {
        JSONObject user = s.user(r);
        String status = r.fields.getOrDefault("status", "1");
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.db.getJSONArray(collection)) {
            JSONObject post = (JSONObject) o;
            if (user.getString("id").equals(post.getString("userId")) && status.equals(post.getString("status"))) list.add(row(post, r));
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return list;
    }

    /** Publishes or edits a post with the request's fields; a contact phone not the user's needs its SMS code. */
    private Object publish(String collection, JSONObject post, String[] keys, StandInServer.Request r) {
        JSONObject user = s.user(r);
        String mobile = r.fields.getOrDefault("contactsMobile", "");
        if (!mobile.isEmpty() && !mobile.equals(user.getString("mobile"))) new Users(s).checkCode(mobile, "verifyPhone", r.get("captcha"));
        for (String key : keys) {
            if (r.get(key) != null) post.put(key, r.get(key));
        }
        if (post.getString("id") == null) {
            post.put("id", s.newId());
            post.put("userId", user.getString("id"));
            post.put("status", "1");
            post.put("isTop", 0);
            post.put("createTime", StandInServer.now());
            s.db.getJSONArray(collection).add(post);
            return new StandInServer.Message("发布成功");
        }
        return new StandInServer.Message("修改成功");
    }

    private static final String[] JOB_KEYS = {"workTypeIdFirst", "workTypeIds", "workCity", "district", "workDetailAddress", "longitude",
            "latitude", "workTitle", "workContent", "contactsName", "contactsMobile", "picture", "videoPicture", "videoPath", "isVideo"};
    private static final String[] WORKER_KEYS = {"workTypeIds", "selfIntroduce", "workCity", "liveCity", "workDetailAddress", "longitude",
            "latitude", "contactsMobile", "picture", "videoPicture", "videoPath", "isVideo"};

    void register() {
        s.endpoints.put("humanTop", r -> s.db.getJSONObject("humanTop"));
        s.endpoints.put("workType", r -> s.db.getJSONArray("workTypes"));
        s.endpoints.put("getHotSearch", r -> s.db.getJSONArray("hotSearch"));
        s.endpoints.put("huntingJob", r -> StandInServer.page(search("jobs", r), r));
        s.endpoints.put("huntingWork", r -> StandInServer.page(search("workers", r), r));
        s.endpoints.put("huntingJobDetail", r -> detail("jobs", "1", r.get("jobId"), r));
        s.endpoints.put("huntingWorkDetail", r -> detail("workers", "2", r.get("workerId"), r));
        // The same call keeps a post or lets it go.
        s.endpoints.put("humanAddCollection", r -> {
            JSONArray ids = collection(s.user(r), r.get("type"));
            String id = StandInServer.require(r, "jobWorkerId", "信息不存在");
            if (!ids.remove(id)) ids.add(id);
            return "";
        });
        s.endpoints.put("humanCollectionList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object id : collection(s.user(r), r.get("type"))) {
                JSONObject post = s.find(collection(r.get("type")), "id", (String) id);
                if (post != null) list.add(row(post, r));
            }
            return StandInServer.page(list, r);
        });
        s.endpoints.put("humanMoreCollection", r -> {
            JSONArray ids = collection(s.user(r), r.get("type"));
            for (String id : StandInServer.require(r, "jobWorkerIds", "请选择要删除的收藏").split(",")) ids.remove(id);
            return new StandInServer.Message("删除成功");
        });
        s.endpoints.put("humanPublicRecord", r -> StandInServer.page(own("jobs", r), r));
        s.endpoints.put("humanPublicPersonRecord", r -> StandInServer.page(own("workers", r), r));
        s.endpoints.put("wordCharge", r -> charge(mine("jobs", r.get("jobId"), r)));
        s.endpoints.put("personCharge", r -> charge(mine("workers", r.get("workerId"), r)));
        s.endpoints.put("workTop", r -> top(mine("jobs", r.get("jobId"), r), s.user(r)));
        s.endpoints.put("personTop", r -> top(mine("workers", r.get("workerId"), r), s.user(r)));
        s.endpoints.put("publicWorkPerson", r -> publish("jobs", new JSONObject(), JOB_KEYS, r));
        s.endpoints.put("editorWorkPerson", r -> publish("jobs", mine("jobs", r.get("jobId"), r), JOB_KEYS, r));
        s.endpoints.put("publicWorker", r -> {
            JSONObject post = r.get("workerId") == null || r.get("workerId").isEmpty() ? new JSONObject() : mine("workers", r.get("workerId"), r);
            StandInServer.require(r, "workTypeIds", "请选择工种");
            return publish("workers", post, WORKER_KEYS, r);
        });
        s.endpoints.put("addWorkType", r -> {
            JSONObject type = new JSONObject();
            type.put("id", s.newId());
            type.put("workName", StandInServer.require(r, "workName", "请输入工种名称"));
            type.put("childList", new JSONArray());
            s.db.getJSONArray("workTypes").add(type);
            return new StandInServer.Message("添加成功");
        });
        s.endpoints.put("authPerson", r -> {
            JSONObject user = s.user(r);
            for (String key : new String[]{"username", "sex", "authMobile", "cardId", "workYear", "age", "frontCardId", "backCardId"}) {
                user.put(key, StandInServer.require(r, key, "请完善认证信息"));
            }
            user.put("authTypePersonal", 1);
            return new StandInServer.Message("认证成功");
        });
        s.endpoints.put("authCompany", r -> {
            JSONObject user = s.user(r);
            for (String key : new String[]{"companyName", "creditCode", "licensePicture"}) {
                user.put(key, StandInServer.require(r, key, "请完善企业信息"));
            }
            user.put("authTypeCompany", 1);
            return new StandInServer.Message("认证成功");
        });
    }

    /** Lists an unlisted post or unlists a listed one. */
    private static Object charge(JSONObject post) {
        post.put("status", "1".equals(post.getString("status")) ? "0" : "1");
        return new StandInServer.Message("1".equals(post.getString("status")) ? "上架成功" : "下架成功");
    }

    /** Pins a post for a user with a top card or a remaining count, spending one count. */
    private static Object top(JSONObject post, JSONObject user) {
        int left = user.getIntValue("topNumber");
        if (user.getIntValue("isTopVip") != 1 && left <= 0) throw new StandInServer.Refusal(400, "请先开通置顶卡");
        if (left > 0) user.put("topNumber", left - 1);
        post.put("isTop", 1);
        return new StandInServer.Message("置顶成功");
    }
}
