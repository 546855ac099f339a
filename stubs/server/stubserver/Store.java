// Part of the server stand-in (the app's backend; see Server.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * In-memory state of the server stand-in plus the catalogue read from catalog.json. Public
 * accessors are for tests; the server locks this object while it handles a request.
 */
public class Store {

    /** A user; the non-transient fields are the keys of UserInfoBean. */
    public static class User {
        public transient String id;
        public transient String pwd = "";
        public transient String cityCode = "";
        public transient int appInfoProgress;
        public transient int faceFlag;
        public transient int idPhotos;
        public transient Set<String> openIds = new HashSet<>();
        public transient Map<String, String> basic = new HashMap<>();
        public transient Map<String, String> contacts = new HashMap<>();
        public transient Map<String, String> application = new HashMap<>();
        public int uInfoProgress;
        public int is_real_name;
        public int is_zmf;
        public double zmf;
        public String real_name;
        public String idcard;
        public String phone;
        public String head_url;
        public String city = "";
        public String user_name;
        public String address;
        public int gender;
    }

    /** A loan order of a self-run product; unit is D/M/Y, rate is the percent for the whole term. */
    public static class Order {
        public long id;
        public String no;
        public String userId;
        public long productId;
        public double money;
        public double rate;
        public int term;
        public String unit;
        public int status;
        public int bindStatus;
        public String cardNo = "";
        public String auditReason = "";
        public long createTime;
        public long updateTime;
        public long auditTime;
        public long payTime;
        public List<Bill> bills = new ArrayList<>();
    }

    public static class Bill {
        public int periodNo;
        public double principle;
        public double interest;
        public LocalDate due;
        public long paidTime;
        public int repayType;
    }

    /** A bank card; confirmed = bound after the SMS check, else waiting for it. */
    public static class Card {
        public String userId;
        public String cardNo;
        public String bankName;
        public String bankCode;
        public String holder;
        public String phone;
        public String address;
        public boolean confirmed;
    }

    /** A system message; the non-transient fields are the keys of MessageListBean.RecordsBean. */
    public static class Msg {
        public transient String userId;
        public long id;
        public int msg_type;
        public String msg_no = "";
        public int msg_content_status;
        public int msg_status = 1;
        public String msg_title;
        public String msg_content;
        public long create_time;
        public String readStatus = "";
        public String msg_url = "";
        public String msg_img = "";
    }

    /** A visit of a product page (or of a credit card page when card is true). */
    public static class Browse {
        public String userId;
        public long productId;
        public boolean card;
        public int arrive;
        public long firstTime;
        public long time;
    }

    /**
     * An application sent to a partner product (loansProducts); status as the partner reports it:
     * 10 submitted, 20 reviewing, 42 lending, 53 lent.
     */
    public static class Apply {
        public long id;
        public int status = 10;
        public String userId;
        public long productId;
        public String amount;
        public String term;
        public long time;
    }

    /** A loan-wallet record; rate is a fraction (monthly for type 0, yearly for type 2). */
    public static class WalletLoan {
        public long id;
        public String userId;
        public int type;
        public int method;
        public int deadline;
        public int paid;
        public LocalDate paidOn;
        public double rate;
        public String name = "";
        public String money;
        public String time;
        public String statement = "";
        public String due = "";
        public String bank = "";
        public String carHouse = "";
    }

    final JsonObject cat;
    final List<JsonObject> products = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Set<String> challenges = new HashSet<>();
    final List<Order> orders = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Set<String> articleReads = new HashSet<>();
    final List<Browse> browses = new ArrayList<>();
    final List<Apply> applies = new ArrayList<>();
    final List<WalletLoan> loans = new ArrayList<>();
    final List<Map<String, String>> feedbacks = new ArrayList<>();
    final List<Map<String, String>> logs = new ArrayList<>();
    final Map<Long, Integer> searchHits = new HashMap<>();
    final Map<String, String> partnerIds = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private long seq = 1;
    private int userSeq = 10000;

    Store(String base) throws IOException {
        cat = withBase(load(), base).getAsJsonObject();
        JsonObject defaults = cat.getAsJsonObject("product_defaults");
        for (JsonElement e : cat.getAsJsonArray("products")) {
            JsonObject p = defaults.deepCopy();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                p.add(kv.getKey(), kv.getValue());
            }
            products.add(p);
        }
    }

    /** catalog.json from the class path, else from stubs/server/stubserver/ under the working dir. */
    private static JsonElement load() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/catalog.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/stubserver/catalog.json");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        }
    }

    /** Prefixes the stand-in's own paths (/static/, /h5/) with its base URL. */
    private static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                kv.setValue(withBase(kv.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, withBase(a.get(i), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/static/") || s.startsWith("/h5/")) {
                return new JsonPrimitive(base + s);
            }
        }
        return e;
    }

    // ---- accessors for tests ----

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Puts this channel (putaway id) and app version under review: findIosPutaway answers code 1. */
    public synchronized void review(String id, String version) {
        JsonObject review = new JsonObject();
        review.addProperty("id", id);
        review.addProperty("version", version);
        cat.add("review", review);
    }

    /** Adds an order of a catalogue product in the given status, as the apply, bind and repay flows would. */
    public synchronized Order addOrder(String userId, long productId, int status) {
        Order o = new Order();
        o.id = nextId();
        o.no = "MG" + LocalDate.now().toString().replace("-", "") + String.format("%06d", o.id);
        o.userId = userId;
        o.productId = productId;
        o.money = 1000;
        o.term = 3;
        o.unit = "M";
        o.status = status;
        o.createTime = System.currentTimeMillis();
        o.updateTime = o.createTime;
        orders.add(o);
        return o;
    }

    /** The app logs of that kind ("open": app-open records), as sent: form fields and "kind". */
    public synchronized List<Map<String, String>> logs(String kind) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> m : logs) {
            if (kind.equals(m.get("kind"))) {
                l.add(m);
            }
        }
        return l;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    public synchronized List<Order> orders(String userId) {
        return orders.stream().filter(o -> o.userId.equals(userId)).collect(Collectors.toList());
    }

    public synchronized Order order(String orderNo) {
        return orders.stream().filter(o -> o.no.equals(orderNo)).findFirst().orElse(null);
    }

    public synchronized List<Card> cards(String userId) {
        return cards.stream().filter(c -> c.userId.equals(userId)).collect(Collectors.toList());
    }

    public synchronized List<Msg> messages(String userId) {
        return msgs.stream().filter(m -> m.userId.equals(userId)).collect(Collectors.toList());
    }

    public synchronized List<Browse> browses(String userId) {
        return browses.stream().filter(b -> b.userId.equals(userId)).collect(Collectors.toList());
    }

    public synchronized List<Apply> applies(String userId) {
        return applies.stream().filter(a -> a.userId.equals(userId)).collect(Collectors.toList());
    }

    public synchronized List<WalletLoan> loans(String userId) {
        return loans.stream().filter(l -> l.userId.equals(userId)).collect(Collectors.toList());
    }

    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** App logs as sent (the form fields plus kind: "open" app-open records, "apps" app lists). */
    public synchronized List<Map<String, String>> logs() {
        return new ArrayList<>(logs);
    }

    // ---- shared by the handlers ----

    long nextId() {
        return seq++;
    }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(Integer.toHexString(random.nextInt(16)));
        }
        return b.toString();
    }

    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stubserver] 短信验证码 " + phone + " : " + code);
    }

    /** Checks and uses up the code last sent to the phone. */
    void checkCode(String phone, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw Server.err("验证码不能为空");
        }
        if (!code.trim().equals(codes.get(phone))) {
            throw Server.err("验证码错误");
        }
        codes.remove(phone);
    }

    public synchronized User createUser(String phone, String pwd) {
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.phone = phone;
        u.pwd = pwd;
        users.put(u.id, u);
        addMsg(u.id, 2, "", 0, "注册成功", "欢迎注册，完善资料后即可申请借款。");
        return u;
    }

    public synchronized void addMsg(String userId, int type, String no, int status, String title, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.userId = userId;
        m.msg_type = type;
        m.msg_no = no;
        m.msg_content_status = status;
        m.msg_title = title;
        m.msg_content = content;
        m.create_time = System.currentTimeMillis();
        msgs.add(m);
    }

    JsonObject product(long id) {
        for (JsonObject p : products) {
            if (p.get("id").getAsLong() == id) {
                return p;
            }
        }
        return null;
    }

    /** A product that exists, or an error. */
    JsonObject needProduct(long id) {
        JsonObject p = product(id);
        if (p == null) {
            throw Server.err("产品不存在");
        }
        return p;
    }
}
