// Part of the server stand-in (the app's backend; see Server.java).
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.ProductApi.i;
import static stubserver.ProductApi.num;
import static stubserver.ProductApi.str;
import static stubserver.Server.err;
import static stubserver.Server.m;
import static stubserver.Server.page;

/**
 * Orders of the self-run products: fees, apply, bank card binding, review, lending and repayment.
 * Status: 1 submitted (bind a card), 10 amount changed on review, 6 lent (repaying), 8 repaid.
 * Binding a card reviews the order at once: above the product's audit_limit it goes to 10, else
 * it is lent and gets its repayment plan.
 */
final class OrderApi {

    private static final List<Integer> OPEN = Arrays.asList(1, 2, 3, 4, 5, 10, 905);
    private static final List<Integer> REPAYING = Arrays.asList(6, 7, 9, 907);

    private OrderApi() {
    }

    static boolean open(Store.Order o) {
        return OPEN.contains(o.status);
    }

    static boolean repaying(Store.Order o) {
        return REPAYING.contains(o.status);
    }

    private static boolean bindable(Store.Order o) {
        return o.status >= 1 && o.status <= 4 && o.bindStatus != 1 || o.status == 905;
    }

    private static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String f2(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private static long ms(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static double money(Server.Req r, String k, JsonObject p) {
        double money = ProductApi.amount(r.need(k, "请填写借款金额"), "借款金额格式有误");
        if (money < num(str(p, "min_limit")) || money > num(str(p, "max_limit"))) {
            throw err("借款金额需在" + str(p, "min_limit") + "-" + str(p, "max_limit") + "元之间");
        }
        return money;
    }

    /** Position of the term in the product's loan_term list. */
    private static int term(JsonObject p, String term) {
        int idx = Arrays.asList(str(p, "loan_term").split(",")).indexOf(term);
        if (idx < 0) {
            throw err("借款期限有误");
        }
        return idx;
    }

    /** The percent for the whole term at that position of loan_rate. */
    private static double rate(JsonObject p, int idx) {
        String[] rates = str(p, "loan_rate").split(",");
        return idx < rates.length ? num(rates[idx]) : 0;
    }

    private static double service(JsonObject p, double money) {
        return r2(p.get("payment_ant").getAsDouble() + money * p.get("payment_percent").getAsDouble() / 100);
    }

    private static Store.Order order(Store st, Server.Req r, Store.User u, String k) {
        Store.Order o = st.order(r.need(k, "订单号不能为空"));
        if (o == null || !o.userId.equals(u.id)) {
            throw err("订单不存在");
        }
        return o;
    }

    private static List<Object> cardList(Store st, Store.User u) {
        JsonObject icons = st.cat.getAsJsonObject("bank_icons");
        return st.cards.stream().filter(c -> c.userId.equals(u.id) && c.confirmed)
                .map(c -> m("bank_ico", icons.has(c.bankName) ? icons.get(c.bankName).getAsString() : "",
                        "open_bank_name", c.bankName, "bank_card", c.cardNo)).collect(Collectors.toList());
    }

    private static Store.Bill current(Store.Order o) {
        return o.bills.stream().filter(b -> b.paidTime == 0).findFirst().orElse(null);
    }

    private static void lend(Store st, Store.Order o, String name) {
        long now = System.currentTimeMillis();
        o.status = 6;
        o.payTime = now;
        o.updateTime = now;
        o.bills.clear();
        int n = "M".equals(o.unit) ? o.term : 1;
        double interest = r2(o.money * o.rate / 100);
        LocalDate today = LocalDate.now();
        for (int k = 1; k <= n; k++) {
            Store.Bill b = new Store.Bill();
            b.periodNo = k;
            b.principle = k < n ? r2(o.money / n) : r2(o.money - r2(o.money / n) * (n - 1));
            b.interest = k < n ? r2(interest / n) : r2(interest - r2(interest / n) * (n - 1));
            b.due = "M".equals(o.unit) ? today.plusMonths(k) : "Y".equals(o.unit) ? today.plusYears(o.term) : today.plusDays(o.term);
            o.bills.add(b);
        }
        st.addMsg(o.userId, 1, o.no, 6, "放款成功", "您在" + name + "的借款" + f2(o.money) + "元已放款至尾号"
                + o.cardNo.substring(o.cardNo.length() - 4) + "的银行卡。");
    }

    private static void bind(Store st, Store.Order o, Store.Card c) {
        JsonObject p = st.product(o.productId);
        o.cardNo = c.cardNo;
        o.bindStatus = 1;
        o.auditTime = System.currentTimeMillis();
        o.updateTime = o.auditTime;
        double limit = p.get("audit_limit").getAsDouble();
        if (limit > 0 && o.money > limit) {
            o.status = 10;
            o.auditReason = "审核通过额度为" + (int) limit + "元，请修改借款金额";
            st.addMsg(o.userId, 1, o.no, 10, "额度变更", "您在" + str(p, "product_name") + "的借款" + o.auditReason + "。");
        } else {
            lend(st, o, str(p, "product_name"));
        }
    }

    private static void pay(Store st, Store.Order o, Store.Bill b) {
        b.paidTime = System.currentTimeMillis();
        b.repayType = 1;
        o.updateTime = b.paidTime;
        if (current(o) == null) {
            o.status = 8;
            st.addMsg(o.userId, 1, o.no, 8, "借款已结清", "您的借款" + o.no + "已全部还清。");
        }
    }

    private static Map<String, Object> bill(Store.Order o, Store.Bill b) {
        return m("id", o.id * 100 + b.periodNo, "orderNo", o.no, "totalPeriod", o.bills.size(), "periodNo", b.periodNo,
                "billStatus", b.paidTime > 0 ? 0 : b == current(o) ? 1 : 2, "repayType", b.repayType,
                "amount", r2(b.principle + b.interest), "principle", b.principle, "interest", b.interest, "overdueFee", 0.0,
                "dueTime", b.due.toString(),
                "successTime", b.paidTime > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(b.paidTime)) : "",
                "createTime", o.payTime, "updateTime", b.paidTime > 0 ? b.paidTime : o.payTime);
    }

    private static Map<String, Object> row(Store st, Store.Order o) {
        JsonObject p = st.product(o.productId);
        Store.Card c = st.cards.stream().filter(x -> x.confirmed && x.cardNo.equals(o.cardNo)).findFirst().orElse(null);
        return m("orderId", o.id, "orderNo", o.no, "outOrderNo", "", "orderStatus", o.status, "bindStatus", o.bindStatus,
                "userId", Long.parseLong(o.userId), "loanMoney", o.money, "loanDays", o.term, "loanDaysUnit", o.unit,
                "updateTime", o.updateTime, "logo", str(p, "product_logo"), "name", str(p, "product_name"),
                "max_amount", o.status == 10 ? p.get("audit_limit").getAsDouble() : num(str(p, "max_limit")),
                "min_amount", num(str(p, "min_limit")),
                "loan_term", str(p, "loan_term"), "productId", o.productId,
                "bankName", c == null ? "" : c.bankName, "bankCardNo", o.cardNo);
    }

    static void register(Server s) {
        Store st = s.store();

        s.on("/loan/findLoanReferenceFees", r -> {
            r.user("user_id");
            JsonObject p = st.needProduct(r.num("product_id", 0));
            double money = money(r, "loan_money", p);
            double interest = r2(money * rate(p, term(p, r.need("loan_term", "请选择借款期限"))) / 100);
            unit(r.need("term_unit", "期限单位不能为空"), p);
            double service = service(p, money);
            List<Object> items = new ArrayList<>();
            items.add(m("fee_name", "服务费", "fee_amount", f2(service), "feeAmount", service));
            items.add(m("fee_name", "利息", "fee_amount", f2(interest), "feeAmount", interest));
            return m("arrival_fee", f2(money - service), "expenses_fee", f2(service + interest),
                    "total_fee", f2(money + interest), "fee_desc", m("list", items, "desc",
                            "服务费为" + p.get("payment_ant").getAsDouble() + "元加借款金额的" + p.get("payment_percent").getAsDouble()
                                    + "%，放款时扣除；利息按所选期限的费率计算，到期与本金一起归还。"));
        });
        s.on("/loan/applyLoanOrderInfo", r -> {
            Store.User u = r.user("user_id");
            JsonObject p = st.needProduct(r.num("product_id", 0));
            if (i(p, "is_full") != 0 || i(p, "is_gather") != 0) {
                throw err("该产品不支持在线申请");
            }
            if (i(p, "upStatus") == 1) {
                throw err("该产品已下架");
            }
            if ((i(p, "info_progress") & ~u.uInfoProgress) != 0) {
                throw err("请先完成资料认证");
            }
            double money = money(r, "loan_money", p);
            int idx = term(p, r.need("loan_term", "请选择借款期限"));
            String unit = unit(r.need("term_unit", "期限单位不能为空"), p);
            long pid = p.get("id").getAsLong();
            String name = str(p, "product_name");
            Store.Order old = st.orders.stream().filter(o -> o.userId.equals(u.id) && o.productId == pid
                    && (open(o) || repaying(o))).findFirst().orElse(null);
            if (old != null) {
                return m("canBind", String.valueOf(bindable(old)), "orderNo", old.no, "hasOrder", 1, "productName", name,
                        "bankCardList", cardList(st, u));
            }
            Store.Order o = new Store.Order();
            o.id = st.nextId();
            o.no = "MG" + LocalDate.now().toString().replace("-", "") + String.format("%06d", o.id);
            o.userId = u.id;
            o.productId = pid;
            o.money = money;
            o.term = Integer.parseInt(r.str("loan_term"));
            o.unit = unit;
            o.rate = rate(p, idx);
            o.status = 1;
            o.createTime = System.currentTimeMillis();
            o.updateTime = o.createTime;
            st.orders.add(o);
            st.addMsg(u.id, 1, o.no, 1, "借款申请已提交", "您在" + name + "的借款申请" + f2(money) + "元已提交，请绑定收款银行卡。");
            return m("canBind", "true", "orderNo", o.no, "hasOrder", 0, "productName", name, "bankCardList", cardList(st, u));
        });
        s.on("/loan/replayApplyLoanOrderInfo", r -> {
            Store.User u = r.user("userId");
            Store.Order o = order(st, r, u, "orderNo");
            if (o.status != 10) {
                throw err("当前订单不能修改金额");
            }
            if (r.num("productId", 0) != o.productId) {
                throw err("产品信息有误");
            }
            JsonObject p = st.product(o.productId);
            double money = money(r, "loanMoney", p);
            int idx = term(p, r.need("loanTrem", "请选择借款期限"));
            unit(r.need("termUnit", "期限单位不能为空"), p);
            double limit = p.get("audit_limit").getAsDouble();
            if (limit > 0 && money > limit) {
                return m("orderStatus", 10, "msg", "申请金额超过审核额度" + (int) limit + "元，请重新修改");
            }
            o.money = money;
            o.term = Integer.parseInt(r.str("loanTrem"));
            o.rate = rate(p, idx);
            lend(st, o, str(p, "product_name"));
            return m("orderStatus", 3, "msg", "重新下单成功");
        });
        s.on("/loan/findLoanOrderList", r -> {
            Store.User u = r.user("user_id");
            int type = r.intv("order_type", 0);
            if (type < 0 || type > 3) {
                throw err("订单类型有误");
            }
            long pid = r.num("product_id", 0);
            List<Object> rows = st.orders.stream().filter(o -> o.userId.equals(u.id) && (pid <= 0 || o.productId == pid)
                    && (type == 0 || type == 1 && open(o) || type == 2 && repaying(o) || type == 3 && o.status == 8))
                    .sorted(Comparator.comparingLong((Store.Order o) -> o.updateTime).thenComparingLong(o -> o.id).reversed())
                    .map(o -> row(st, o)).collect(Collectors.toList());
            Map<String, Object> page = page(rows, r.intv("page_no", 1), r.intv("page_size", 10));
            page.put("customs", "");
            return page;
        });
        s.on("/loan/findOrderByOrderNo", r -> {
            Store.User u = r.user("user_id");
            Store.Order o = order(st, r, u, "order_no");
            JsonObject p = st.product(o.productId);
            Map<String, Object> d = row(st, o);
            d.remove("name");
            double service = service(p, o.money);
            double interest = r2(o.money * o.rate / 100);
            double repaid = o.bills.stream().filter(b -> b.paidTime > 0).mapToDouble(b -> b.principle + b.interest).sum();
            double owed = o.bills.stream().filter(b -> b.paidTime == 0).mapToDouble(b -> b.principle + b.interest).sum();
            Store.Bill next = current(o);
            Store.Card c = st.cards.stream().filter(x -> x.confirmed && x.cardNo.equals(o.cardNo)).findFirst().orElse(null);
            d.putAll(m("productName", str(p, "product_name"), "bindFailReason", "", "mchId", "", "appKey", "",
                    "serviceAmt", service, "interestAmt", interest, "arrivalAmt", r2(o.money - service),
                    "bankCode", c == null ? "" : c.bankCode, "mobile", u.phone, "accountName", u.real_name,
                    "auditTime", o.auditTime, "auditReason", o.auditReason, "payTime", o.payTime,
                    "expiredTime", o.bills.isEmpty() ? 0 : ms(o.bills.get(o.bills.size() - 1).due),
                    "overdueFlag", 0, "overdueDays", 0, "overdueFee", 0.0, "repaymentLink", "",
                    "repaymentTime", next == null ? 0 : ms(next.due), "reissueCount", 0, "createTime", o.createTime,
                    "isReloan", 0, "zmxyBackState", 0, "zmxyBackTime", 0,
                    "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.createTime)),
                    "alreadyRepaid", f2(repaid), "beRepaid", f2(owed), "loan_rate", f2(o.rate)));
            return d;
        });
        s.on("/loan/findRepayPlan", r -> {
            Store.Order o = order(st, r, r.user("user_id"), "order_no");
            return o.bills.stream().map(b -> bill(o, b)).collect(Collectors.toList());
        });

        // repayment of the current period; the product's repay_mode says how (1 direct, 2 H5, 3 SMS)
        s.on("/loan/findBillDetail", r -> {
            Due due = repayable(st, r);
            return bill(due.order, due.bill);
        });
        s.on("/loan/applyForRepayment", r -> {
            Due due = repayable(st, r);
            int mode = i(st.product(due.order.productId), "repay_mode");
            if (mode == 3) {
                st.sendCode(due.user.phone);
                return m("repayMode", 3, "repayUrl", "", "repaySms", "验证码已发送至尾号" + due.user.phone.substring(7) + "的手机");
            }
            pay(st, due.order, due.bill);
            return m("repayMode", mode, "repayUrl", mode == 2 ? "/repay/h5?order_no=" + due.order.no + "&period_no="
                    + due.bill.periodNo : "", "repaySms", "");
        });
        s.on("/loan/sendRepaymentSms", r -> {
            st.sendCode(repayable(st, r).user.phone);
            return null;
        });
        s.on("/loan/confirmRepayment", r -> {
            Due due = repayable(st, r);
            st.checkCode(due.user.phone, r.str("sms_code"));
            pay(st, due.order, due.bill);
            return null;
        });

        // bank cards: a new card waits for the SMS sent to its bank phone, a bound card is used at once
        s.on("/archives/startBindCard", r -> cardsOfOrder(st, r));
        s.on("/archives/findBankCardList", r -> cardsOfOrder(st, r));
        s.on("/archives/postBankInfo", r -> {
            Store.User u = r.user("user_id");
            bindableOrder(st, r, u);
            String holder = r.need("cardholder_name", "请填写持卡人姓名");
            if (u.is_real_name == 2 && !holder.equals(u.real_name)) {
                throw err("持卡人须与实名认证姓名一致");
            }
            String no = r.need("bank_card_no", "请填写银行卡号").replace(" ", "");
            if (!no.matches("\\d{16,19}")) {
                throw err("银行卡号有误");
            }
            if (st.cards.stream().anyMatch(c -> c.confirmed && c.userId.equals(u.id) && c.cardNo.equals(no))) {
                throw err("该银行卡已绑定，请直接选择使用");
            }
            String bank = r.need("bank_name", "请选择开户银行");
            String phone = r.phone("bank_phone");
            st.cards.removeIf(c -> !c.confirmed && c.userId.equals(u.id));
            Store.Card c = new Store.Card();
            c.userId = u.id;
            c.cardNo = no;
            c.bankName = bank;
            c.bankCode = r.str("bank_code");
            c.holder = holder;
            c.phone = phone;
            c.address = r.str("bank_address");
            st.cards.add(c);
            st.sendCode(phone);
            return m("bindMode", 1, "bindUrl", "", "isSendSms", 1);
        });
        s.on("/archives/sendBindCardSms", r -> {
            Store.User u = r.user("user_id");
            bindableOrder(st, r, u);
            String no = r.need("bank_card_no", "请填写银行卡号").replace(" ", "");
            // the new card waiting for its code, or a bound card chosen for this order
            st.sendCode(st.cards.stream().filter(c -> c.userId.equals(u.id) && c.cardNo.equals(no)).findFirst()
                    .orElseThrow(() -> err("请先提交银行卡信息")).phone);
            return null;
        });
        s.on("/archives/confirmBankInfo", r -> {
            Store.User u = r.user("user_id");
            Store.Order o = bindableOrder(st, r, u);
            Store.Card c = pending(st, u);
            st.checkCode(c.phone, r.str("sms_code"));
            c.confirmed = true;
            bind(st, o, c);
            return m("bindMode", 0, "bindUrl", "", "isSendSms", 0);
        });
        s.on("/archives/confirmBoundBankInfo", r -> {
            Store.User u = r.user("user_id");
            Store.Order o = bindableOrder(st, r, u);
            String no = r.need("bank_card_no", "请选择银行卡");
            Store.Card c = st.cards.stream().filter(x -> x.confirmed && x.userId.equals(u.id) && x.cardNo.equals(no))
                    .findFirst().orElseThrow(() -> err("银行卡不存在"));
            st.checkCode(c.phone, r.str("sms_code"));
            bind(st, o, c);
            return null;
        });
    }

    /** 天/月/年 (D/M/Y also accepted) to the product's unit letter, or an error. */
    private static String unit(String u, JsonObject p) {
        String letter = "天".equals(u) ? "D" : "月".equals(u) ? "M" : "年".equals(u) ? "Y" : u;
        if (!letter.equals(str(p, "loan_term_unit"))) {
            throw err("期限单位有误");
        }
        return letter;
    }

    private static Map<String, Object> cardsOfOrder(Store st, Server.Req r) {
        Store.User u = r.user("user_id");
        Store.Order o = order(st, r, u, "order_no");
        return m("canBind", String.valueOf(bindable(o)), "bankCardList", cardList(st, u));
    }

    private static Store.Order bindableOrder(Store st, Server.Req r, Store.User u) {
        Store.Order o = order(st, r, u, "order_no");
        if (!bindable(o)) {
            throw err("当前订单不能绑卡");
        }
        return o;
    }

    /** The card waiting for its SMS check. */
    private static Store.Card pending(Store st, Store.User u) {
        return st.cards.stream().filter(c -> !c.confirmed && c.userId.equals(u.id))
                .findFirst().orElseThrow(() -> err("请先提交银行卡信息"));
    }

    private static class Due {
        Store.User user;
        Store.Order order;
        Store.Bill bill;
    }

    /** The user's order in repayment and its current period (period_no must match when sent). */
    private static Due repayable(Store st, Server.Req r) {
        Due d = new Due();
        d.user = r.user("user_id");
        d.order = order(st, r, d.user, "order_no");
        d.bill = repaying(d.order) ? current(d.order) : null;
        if (d.bill == null) {
            throw err("当前订单无待还账单");
        }
        if (!r.str("period_no").isEmpty() && r.intv("period_no", 0) != d.bill.periodNo) {
            throw err("还款期数有误");
        }
        return d;
    }
}
