// Part of the server stand-in (the app's backend; see Server.java).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Server.err;
import static stubserver.Server.m;
import static stubserver.Server.page;

/**
 * System messages (per user, made by the server on registration and order events), activity
 * messages (the catalogue's articles, with read marks per user) and the badge counts.
 */
final class MessageApi {

    private MessageApi() {
    }

    private static List<Store.Msg> mine(Store st, Store.User u) {
        return st.msgs.stream().filter(x -> x.userId.equals(u.id))
                .sorted(Comparator.comparingLong((Store.Msg x) -> x.id).reversed()).collect(Collectors.toList());
    }

    private static void read(Store.Msg x) {
        x.msg_status = 2;
        x.readStatus = "1";
    }

    private static List<JsonObject> articles(Store st, Store.User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.cat.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            boolean read = st.articleReads.contains(u.id + "#" + a.get("id").getAsLong());
            a.addProperty("msg_status", read ? 2 : 1);
            a.addProperty("readStatus", read ? "1" : "");
            l.add(0, a);
        }
        return l;
    }

    private static int unread(List<JsonObject> articles) {
        return (int) articles.stream().filter(a -> a.get("msg_status").getAsInt() == 1).count();
    }

    static void register(Server s) {
        Store st = s.store();

        s.on("/loan/findOrderNums", r -> {
            Store.User u = r.user("user_id");
            List<Store.Order> orders = st.orders.stream().filter(o -> o.userId.equals(u.id)).collect(Collectors.toList());
            return m("applyNums", orders.stream().filter(OrderApi::open).count(),
                    "repayNums", orders.stream().filter(OrderApi::repaying).count(),
                    "systemMsg", mine(st, u).stream().filter(x -> x.msg_status == 1).count(),
                    "activeMsg", unread(articles(st, u)));
        });
        s.on("/account/findwaitReadMsg", r -> {
            Store.User u = r.user("userId");
            boolean any = mine(st, u).stream().anyMatch(x -> x.msg_status == 1) || unread(articles(st, u)) > 0;
            return any ? "1" : "0";
        });
        s.on("/account/findUserMsgPageList", r ->
                page(mine(st, r.user("userId")), r.intv("pageNo", 1), r.intv("pageSize", 20)));
        s.on("/account/findwaitToReadMsgByid", r -> {
            long id = r.num("id", 0);
            Store.Msg x = st.msgs.stream().filter(m -> m.id == id).findFirst().orElseThrow(() -> err("消息不存在"));
            read(x);
            return x;
        });
        s.on("/account/onekeyReadMsg", r -> {
            Store.User u = r.user("userId");
            mine(st, u).forEach(MessageApi::read);
            for (JsonObject a : articles(st, u)) {
                st.articleReads.add(u.id + "#" + a.get("id").getAsLong());
            }
            return null;
        });
        s.on("/message/list", r -> page(articles(st, r.user("user_id")), r.intv("pageNo", 1), r.intv("pageSize", 20)));
        s.on("/message/finMsgInfoById", r -> {
            Store.User u = r.user("user_id");
            long id = r.num("id", 0);
            if (articles(st, u).stream().noneMatch(a -> a.get("id").getAsLong() == id)) {
                throw err("消息不存在");
            }
            st.articleReads.add(u.id + "#" + id);
            return null;
        });
    }
}
