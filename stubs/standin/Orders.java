/*
 * Part of the stand-in server (see StandInServer): one kind of order (trucking, repair or
 * appointment), listed, taken, followed through its statuses, cancelled, completed and deleted by
 * its master. Trucking and repair orders are open at status 2, taken at 3, set off at 4, done at 5
 * and cancelled at 6 or 7; appointment orders are open at 0 or 1, taken at 2, done at 3 and
 * cancelled at 4 or 5.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Orders {
    private final StandInServer s;
    private final String collection;
    private final String[] names;
    private final boolean appoint;

    /** names: list, home detail, detail, take, set off (none for appointments), cancel, complete, delete. */
    Orders(StandInServer s, String collection, String... names) {
        this.s = s;
        this.collection = collection;
        this.names = names;
        appoint = collection.equals("appointOrders");
    }

    private boolean open(int status) {
        return appoint ? status <= 1 : status == 2;
    }

    void register() {
        s.endpoints.put(names[0], r -> {
            JSONObject user = s.user(r);
            String status = r.fields.getOrDefault("status", "");
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.db.getJSONArray(collection)) {
                JSONObject order = (JSONObject) o;
                int st = order.getIntValue("status");
                boolean mine = user.getString("id").equals(order.getString("masterId")) && !order.getBooleanValue("deleted");
                boolean wanted;
                if (status.equals(appoint ? "1" : "2")) {
                    // The open orders that any master may take.
                    wanted = open(st) && order.getString("masterId") == null;
                } else if (status.isEmpty() || status.equals("0")) {
                    wanted = mine;
                } else {
                    int asked = Integer.parseInt(status);
                    int cancelled = appoint ? 4 : 6;
                    wanted = mine && (st == asked || asked == cancelled && st == cancelled + 1);
                }
                if (wanted) list.add(withDistance(order, r));
            }
            list.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
            return StandInServer.page(list, r);
        });
        s.endpoints.put(names[1], r -> {
            s.user(r);
            return withDistance(order(r), r);
        });
        s.endpoints.put(names[2], r -> withDistance(mine(r), r));
        s.endpoints.put(names[3], r -> {
            JSONObject user = s.user(r);
            JSONObject order = order(r);
            if (!open(order.getIntValue("status")) || order.getString("masterId") != null) {
                throw new StandInServer.Refusal(400, "该订单已被接");
            }
            order.put("masterId", user.getString("id"));
            order.put("status", appoint ? 2 : 3);
            order.put("receiveTime", StandInServer.now());
            order.put("receiveUserName", user.getString("nickname"));
            return "";
        });
        if (names[4] != null) {
            s.endpoints.put(names[4], r -> {
                JSONObject order = mine(r);
                if (order.getIntValue("status") != 3) throw new StandInServer.Refusal(400, "订单状态已改变");
                order.put("status", 4);
                order.put("departureTime", StandInServer.now());
                return "";
            });
        }
        s.endpoints.put(names[5], r -> {
            JSONObject order = mine(r);
            if (order.getIntValue("status") != (appoint ? 2 : 3)) throw new StandInServer.Refusal(400, "订单状态已改变");
            JSONObject reason = s.find("cancelReasons", "id", r.get("cancelId"));
            if (reason == null) throw new StandInServer.Refusal(400, "请选择取消原因");
            order.put("status", appoint ? 4 : 6);
            order.put("refundReason", reason.getString("content"));
            order.put("cancelContent", reason.getString("content"));
            order.put("refundTime", StandInServer.now());
            return "";
        });
        s.endpoints.put(names[6], r -> {
            JSONObject order = mine(r);
            String photos = StandInServer.require(r, appoint ? "picture" : "masterPicture", "请上传图片");
            if (order.getIntValue("status") != (appoint ? 2 : 4)) throw new StandInServer.Refusal(400, "订单状态已改变");
            order.put("masterPicture", photos);
            // Trucking and repair orders then wait for the customer to confirm; appointments are done.
            if (appoint) {
                order.put("status", 3);
                order.put("completeTime", StandInServer.now());
            }
            return "";
        });
        s.endpoints.put(names[7], r -> {
            JSONObject order = mine(r);
            int st = order.getIntValue("status");
            if (appoint ? st < 3 : st < 5) throw new StandInServer.Refusal(400, "进行中的订单不能删除");
            order.put("deleted", true);
            return "";
        });
    }

    private JSONObject order(StandInServer.Request r) {
        JSONObject order = s.find(collection, "orderId", r.get("orderId"));
        if (order == null) throw new StandInServer.Refusal(404, "订单不存在");
        return order;
    }

    /** An order of the signed-in master's; another's is refused. */
    private JSONObject mine(StandInServer.Request r) {
        JSONObject user = s.user(r);
        JSONObject order = order(r);
        if (!user.getString("id").equals(order.getString("masterId")) || order.getBooleanValue("deleted")) {
            throw new StandInServer.Refusal(404, "订单不存在");
        }
        return order;
    }

    /** The order as the app reads it: with its distance and, for a taken appointment, the seconds left to cancel it. */
    private JSONObject withDistance(JSONObject order, StandInServer.Request r) {
        JSONObject copy = (JSONObject) order.clone();
        copy.put("distance", StandInServer.distance(r, order.getString("latitude"), order.getString("longitude")));
        if (appoint && order.getIntValue("status") == 2 && order.getString("receiveTime") != null) {
            try {
                long taken = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.getString("receiveTime")).getTime();
                copy.put("cancelTime", Math.max(0, CANCEL_SECONDS - (System.currentTimeMillis() - taken) / 1000));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return copy;
    }

    /** How long a master may cancel an appointment after taking it. */
    private static final long CANCEL_SECONDS = 600;
}
