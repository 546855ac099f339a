// Part of the server stand-in (the app's backend; see Server.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Server.err;
import static stubserver.Server.m;
import static stubserver.Server.page;

/** Home, catalogue lists, search, product details, browse history and partner applications. */
final class ProductApi {

    private static final String[] RECORD_KEYS = {"id", "is_gather", "is_full", "upStatus", "cityCode", "product_name",
            "product_logo", "product_url", "product_feature", "product_phone", "min_limit", "max_limit", "rate_of_year"};
    private static final String[] REGION_KEYS = {"id", "region_category", "product_name", "product_logo", "product_phone",
            "product_apply_link", "product_order_link", "product_feature", "product_applications", "quick_loan",
            "min_limit", "max_limit", "min_deadline", "max_deadline", "product_rate", "application_requirement",
            "want_material", "upStatus", "is_full", "avoid_close_login", "create_time"};
    private static final String[] INTERNAL_KEYS = {"category_ids", "occupation_ids", "hotCount", "audit_limit",
            "repay_mode", "listAll"};

    private ProductApi() {
    }

    static int i(JsonObject p, String k) {
        return p.get(k).getAsInt();
    }

    static String str(JsonObject p, String k) {
        return p.get(k).getAsString();
    }

    /** The number in a text like "18%" or "125800" (0 when none). */
    static double num(String s) {
        String n = s.replaceAll("[^0-9.]", "");
        return n.isEmpty() ? 0 : Double.parseDouble(n);
    }

    static boolean has(JsonObject p, String listKey, long id) {
        for (JsonElement e : p.getAsJsonArray(listKey)) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    /** On shelf, and nationwide or offered in the city of the code (compared by its first 4 digits). */
    static boolean visible(JsonObject p, String cityCode) {
        if (i(p, "upStatus") == 1) {
            return false;
        }
        String codes = str(p, "cityCode");
        if (codes.isEmpty()) {
            return true;
        }
        for (String c : codes.split(",")) {
            if (cityCode.length() >= 4 && c.startsWith(cityCode.substring(0, 4))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject record(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : RECORD_KEYS) {
            o.add(k, p.get(k));
        }
        return o;
    }

    private static List<JsonObject> list(Store st, String cityCode, Predicate<JsonObject> f, Comparator<JsonObject> order) {
        List<JsonObject> l = st.products.stream().filter(p -> visible(p, cityCode) && f.test(p))
                .collect(Collectors.toList());
        if (order != null) {
            l.sort(order);
        }
        return l;
    }

    private static Map<String, Object> paged(Server.Req r, List<JsonObject> l, String no, String size) {
        return page(l.stream().map(ProductApi::record).collect(Collectors.toList()), r.intv(no, 1), r.intv(size, 10));
    }

    private static int hot(Store st, JsonObject p) {
        long id = p.get("id").getAsLong();
        long seen = st.browses.stream().filter(b -> !b.card && b.productId == id).count();
        return i(p, "hotCount") + st.searchHits.getOrDefault(id, 0) + (int) seen;
    }

    /** A home tab (screen_type 1 product_field): the flagged products in their order. */
    private static List<JsonObject> tab(Store st, String type, String city) {
        switch (type) {
            case "hot":
                return list(st, city, p -> i(p, "is_hot") == 1, Comparator.comparingInt(p -> i(p, "hot_sort")));
            case "recommend":
                return list(st, city, p -> i(p, "is_recommend") == 1, Comparator.comparingInt(p -> i(p, "recommend_sort")));
            case "interest":
                return list(st, city, p -> i(p, "is_interest") == 1, Comparator.comparingInt(p -> i(p, "interst_sort")));
            default:
                throw err("查询类型有误");
        }
    }

    /** Market sort orders (screen_type 2 product_field, or the app's own "product_applications"). */
    private static Comparator<JsonObject> sort(String condition) {
        switch (condition) {
            case "product_applications":
            case "success_rate":
            case "max_limit":
                return Comparator.comparingDouble((JsonObject p) -> num(str(p, condition))).reversed();
            case "rate_of_year":
                return Comparator.comparingDouble(p -> num(str(p, condition)));
            default:
                throw err("排序条件有误");
        }
    }

    static void register(Server s) {
        Store st = s.store();
        JsonObject cat = st.cat;

        s.on("/system/findBannerInfoList", r -> cat.get("banners"));
        s.on("/system/findSysHomePageList", r -> cat.get("modules"));
        s.on("/product/getProductSerchTypes", r -> cat.get("categories"));
        s.on("/account/findNowFirstActiveUrl", r -> cat.get("activity"));
        s.on("/product/getAdvertisementImgs", r -> cat.get("ads"));
        s.on("/system/findHomeAvigation", r -> cat.get("home"));
        s.on("/waistcoat/selectQRCode", r -> cat.get("invite"));
        s.on("/product/findOccupationList", r -> cat.get("occupations"));
        // review mode is on for the channel and version named in the catalogue
        s.on("/system/findIosPutaway", r -> {
            JsonObject review = cat.getAsJsonObject("review");
            boolean check = r.str("id").equals(str(review, "id")) && r.str("version").equals(str(review, "version"));
            return m("code", check ? 1 : 0);
        });
        s.on("/product/findScreeningList", r -> {
            int type = r.intv("screen_type", 0);
            if (type < 1) {
                throw err("筛选类型不能为空");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("screenings")) {
                if (i(e.getAsJsonObject(), "screen_type") == type) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("/product/hotRerchProductlList", r -> st.products.stream().filter(p -> i(p, "upStatus") != 1)
                .sorted(Comparator.comparingInt((JsonObject p) -> hot(st, p)).reversed()).limit(8)
                .map(p -> m("id", p.get("id").getAsLong(), "product_name", str(p, "product_name"),
                        "hotCount", hot(st, p), "app_key", "")).collect(Collectors.toList()));

        s.on("/product/getProuctSercConditionPage", r ->
                paged(r, tab(st, r.need("serchType", "查询类型不能为空"), r.str("cityCode")), "pageNo", "pageSize"));
        s.on("/product/findRegionPager", r ->
                paged(r, list(st, r.str("cityCode"), p -> !str(p, "cityCode").isEmpty(), null), "pageNo", "pageSize"));
        s.on("/product/getAllWholeProcessByCid", r -> paged(r, list(st, r.str("cityCode"),
                p -> i(p, "is_full") == 0 && i(p, "is_gather") == 0, null), "pageNo", "pageSize"));
        s.on("/product/getProuctCategpryPage", r -> {
            long cate = r.num("cateId", 0);
            boolean known = false;
            for (JsonElement e : cat.getAsJsonArray("categories")) {
                known |= e.getAsJsonObject().get("id").getAsLong() == cate;
            }
            if (!known) {
                throw err("产品分类不存在");
            }
            return paged(r, list(st, r.str("cityCode"), p -> has(p, "category_ids", cate), null), "pageNo", "pageSize");
        });
        s.on("/product/findProductByLimitDeadlineOrderCondition", r -> {
            Comparator<JsonObject> order = sort(r.str("condition").isEmpty() ? "product_applications" : r.str("condition"));
            long job = r.num("occupation_id", 0);
            double limit = amount(r.str("limit"), "借款金额格式有误");
            double months = amount(r.str("deadline"), "借款期限格式有误");
            return paged(r, list(st, r.str("cityCode"), p -> (job == 0 || has(p, "occupation_ids", job))
                    && (limit == 0 || num(str(p, "min_limit")) <= limit && limit <= num(str(p, "max_limit")))
                    && (months == 0 || num(str(p, "min_deadline")) <= months && months <= num(str(p, "max_deadline"))),
                    order), "pageNo", "pageSize");
        });
        s.on("/product/serchProductByKeyword", r -> {
            String kw = r.need("keyword", "请输入搜索关键字");
            List<JsonObject> l = st.products.stream().filter(p -> i(p, "upStatus") != 1
                    && (str(p, "product_name").contains(kw) || str(p, "product_feature").contains(kw))).collect(Collectors.toList());
            for (JsonObject p : l) {
                st.searchHits.merge(p.get("id").getAsLong(), 1, Integer::sum);
            }
            return m("records", l.stream().map(ProductApi::record).collect(Collectors.toList()));
        });
        s.on("/product/getInterstProducts", r -> m("records", list(st, r.str("cityCode"), p -> i(p, "is_interest") == 1,
                Comparator.comparingInt(p -> i(p, "interst_sort"))).stream().map(ProductApi::record).collect(Collectors.toList())));

        s.on("/product/findProductInfoDetailsById", r -> {
            long id = r.num("id", 0);
            if (id <= 0) {
                throw err("产品id有误");
            }
            JsonObject p = st.needProduct(id).deepCopy();
            for (String k : INTERNAL_KEYS) {
                p.remove(k);
            }
            Store.User u = r.optUser("userId");
            p.addProperty("uInfoProgress", u == null ? 0 : u.uInfoProgress);
            p.addProperty("appInfoProgress", u == null ? 0 : u.appInfoProgress);
            return p;
        });
        s.on("/product/findRegionInfoByid", r -> {
            JsonObject p = st.needProduct(r.num("id", 0));
            if (str(p, "cityCode").isEmpty() || i(p, "is_gather") != 0) {
                throw err("该产品不是区域产品");
            }
            r.optUser("userId");
            JsonObject info = new JsonObject();
            for (String k : REGION_KEYS) {
                info.add(k, p.get(k));
            }
            info.add("product_urlLink", p.get("product_url"));
            info.add("product_new_rate", p.get("product_rate"));
            info.addProperty("product_rate_units", "日");
            JsonArray all = p.has("listAll") ? p.getAsJsonArray("listAll").deepCopy() : new JsonArray();
            List<String> cities = new ArrayList<>();
            for (JsonElement e : cat.getAsJsonArray("regions")) {
                if (str(p, "cityCode").contains(str(e.getAsJsonObject(), "code"))) {
                    cities.add(str(e.getAsJsonObject(), "name"));
                }
            }
            all.add(Server.GSON.toJsonTree(m("title", "适用地区", "lists",
                    java.util.Collections.singletonList(m("key", "城市", "value", String.join("、", cities))))));
            return m("regProductIfo", info, "rate_of_year", str(p, "rate_of_year"), "listAll", all);
        });

        // browse history: product pages, and credit card pages (ids of catalogue credit_cards)
        s.on("/product/insertBrowsingHistory", r -> {
            Store.User u = r.user("user_id");
            long id = r.num("product_id", 0);
            boolean card = card(cat, id) != null;
            if (!card) {
                st.needProduct(id);
            }
            long now = System.currentTimeMillis();
            Store.Browse b = st.browses.stream().filter(x -> x.userId.equals(u.id) && x.productId == id && x.card == card)
                    .findFirst().orElse(null);
            if (b == null) {
                b = new Store.Browse();
                b.userId = u.id;
                b.productId = id;
                b.card = card;
                b.firstTime = now;
            }
            // The list keeps browsing order: the latest browse goes last.
            st.browses.remove(b);
            st.browses.add(b);
            b.time = now;
            b.arrive = Math.max(b.arrive, r.intv("is_arrive", 0));
            return null;
        });
        s.on("/product/findBrowsingHistoryByUserId", r -> {
            Store.User u = r.user("user_id");
            List<Object> rows = new ArrayList<>();
            for (Store.Browse b : recent(st, u, false)) {
                JsonObject p = st.product(b.productId);
                rows.add(m("id", b.productId, "product_name", str(p, "product_name"), "product_logo", str(p, "product_logo"),
                        "is_full", i(p, "is_full"), "upStatus", i(p, "upStatus"), "create_time", b.time,
                        "product_phone", str(p, "product_phone"), "product_feature", str(p, "product_feature"),
                        "product_url", str(p, "product_url"), "product_applications", str(p, "product_applications")));
            }
            return page(rows, r.intv("pageNo", 1), r.intv("pageSize", 10));
        });
        s.on("/bank/findBankBrowseListByUserId", r -> {
            Store.User u = r.user("user_id");
            List<Object> rows = new ArrayList<>();
            for (Store.Browse b : recent(st, u, true)) {
                JsonObject c = card(cat, b.productId).deepCopy();
                c.remove("id");
                c.addProperty("create_time", b.firstTime);
                c.addProperty("update_time", b.time);
                rows.add(c);
            }
            return page(rows, r.intv("pageNo", 1), r.intv("pageSize", 10));
        });

        // applying to a partner product: "1" go on to the partner, "2" fill the form at url first
        s.on("/product/loansProducts", r -> {
            Store.User u = r.user("userId");
            JsonObject p = st.needProduct(r.num("productId", 0));
            if (i(p, "upStatus") == 1) {
                throw err("该产品已下架");
            }
            double money = amount(r.need("loan_amounts", "请填写借款金额"), "借款金额格式有误");
            if (money < num(str(p, "min_limit")) || money > num(str(p, "max_limit"))) {
                throw err("借款金额需在" + str(p, "min_limit") + "-" + str(p, "max_limit") + "元之间");
            }
            double months = amount(r.need("loan_term", "请填写借款期限"), "借款期限格式有误");
            if (months < num(str(p, "min_deadline")) || months > num(str(p, "max_deadline"))) {
                throw err("借款期限需在" + str(p, "min_deadline") + "-" + str(p, "max_deadline") + "个月之间");
            }
            Store.Apply a = new Store.Apply();
            a.id = st.nextId();
            a.userId = u.id;
            a.productId = p.get("id").getAsLong();
            a.amount = r.str("loan_amounts");
            a.term = r.str("loan_term");
            a.time = System.currentTimeMillis();
            st.applies.add(a);
            if (u.is_real_name == 2) {
                return m("code", "1", "url", "");
            }
            String form = str(p, "product_apply_link");
            return m("code", "2", "url", form.isEmpty() ? "http://127.0.0.1:" + s.port() + "/h5/apply/form.html" : form);
        });
        s.on("/account/findUserSupplementalByUserId", r -> {
            Store.User u = r.user("userId");
            long id = st.needProduct(r.num("productId", 0)).get("id").getAsLong();
            boolean applied = st.applies.stream().anyMatch(a -> a.userId.equals(u.id) && a.productId == id);
            return m("code", applied ? "2" : "1", "url", "");
        });
        s.on("/account/judgeIsWriteUserBaseByUserId", r -> {
            Store.User u = r.user("userId");
            return m("code", (u.uInfoProgress & 1 << 3) != 0 ? "1" : "2", "url", "");
        });
        s.on("/third/qz/loanApplyResult", r -> {
            Store.User u = r.user("user_id");
            JsonObject p = st.needProduct(r.num("product_id", 0));
            long id = p.get("id").getAsLong();
            List<Store.Apply> mine = st.applies.stream().filter(a -> a.userId.equals(u.id) && a.productId == id)
                    .collect(Collectors.toList());
            if (mine.isEmpty()) {
                return m("orderType", 0);
            }
            Store.Apply a = mine.get(mine.size() - 1);
            return m("orderType", 2, "orderInfo", m("id", a.id, "mobile", u.phone, "order_status", a.status, "product_id", id,
                    "apply_no_channel", "AP" + a.id, "description", "申请已提交，等待机构审核",
                    "is_first_application", mine.size() == 1 ? "1" : "0", "loan_term", a.term, "lending_time", 0,
                    "loan_amount", a.amount, "loan_rates", str(p, "rate_of_year").replace("%", "")));
        });
    }

    private static List<Store.Browse> recent(Store st, Store.User u, boolean card) {
        List<Store.Browse> list = st.browses.stream().filter(b -> b.userId.equals(u.id) && b.card == card)
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private static JsonObject card(JsonObject cat, long id) {
        for (JsonElement e : cat.getAsJsonArray("credit_cards")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A non-negative number typed by the user ("" = 0). */
    static double amount(String s, String msg) {
        if (s.isEmpty()) {
            return 0;
        }
        try {
            double d = Double.parseDouble(s);
            if (d < 0) {
                throw err(msg);
            }
            return d;
        } catch (NumberFormatException e) {
            throw err(msg);
        }
    }
}
