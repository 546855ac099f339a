// Part of the server stand-in (the app's backend; see Server.java).
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Server.err;
import static stubserver.Server.m;
import static stubserver.Server.page;

/**
 * The loan wallet (记账): the user's own loan records and their repayment schedules.
 * loans_type 0 loan (monthly rate), 1 credit card (one bill due on due_date), 2 car/house loan
 * (yearly rate, due day "05日"); methods 0 到期本息, 1 等额本息, 2 等额本金, 3 每月付息.
 */
final class WalletApi {

    private WalletApi() {
    }

    private static class Period {
        LocalDate due;
        double principal;
        double interest;
    }

    private static List<Period> schedule(Store.WalletLoan l) {
        List<Period> out = new ArrayList<>();
        double p = Double.parseDouble(l.money);
        LocalDate start = LocalDate.parse(l.time);
        if (l.type == 1) {
            out.add(period(LocalDate.parse(l.due), p, 0));
            return out;
        }
        int n = Math.max(1, l.deadline);
        double r = l.type == 2 ? l.rate / 12 : l.rate;
        int day = l.due.matches("\\d+日") ? Integer.parseInt(l.due.replace("日", "")) : start.getDayOfMonth();
        if (l.method == 0) {
            out.add(period(due(start, n, day), p, p * r * n));
            return out;
        }
        double rest = p;
        double annuity = r > 0 ? p * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1) : p / n;
        for (int k = 1; k <= n; k++) {
            double interest = l.method == 3 ? p * r : rest * r;
            double principal = l.method == 1 ? annuity - interest : l.method == 2 ? p / n : k == n ? p : 0;
            rest -= principal;
            out.add(period(due(start, k, day), principal, interest));
        }
        return out;
    }

    private static Period period(LocalDate due, double principal, double interest) {
        Period x = new Period();
        x.due = due;
        x.principal = principal;
        x.interest = interest;
        return x;
    }

    private static LocalDate due(LocalDate start, int months, int day) {
        LocalDate d = start.plusMonths(months);
        return d.withDayOfMonth(Math.min(day, d.lengthOfMonth()));
    }

    private static String f2(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private static Store.WalletLoan loan(Store st, Server.Req r) {
        long id = r.num("id", 0);
        return st.loans.stream().filter(l -> l.id == id).findFirst().orElseThrow(() -> err("账单不存在"));
    }

    /** Home row: the first unpaid period, times = days to its due date (when all are paid: the
     * last period, times = days since the last repayment, 0 or less). */
    private static Map<String, Object> row(Store.WalletLoan l) {
        List<Period> s = schedule(l);
        Period cur = s.get(Math.min(l.paid, s.size() - 1));
        boolean repaid = l.paid >= s.size();
        return m("id", l.id, "money", f2(cur.principal + cur.interest), "loans_type", l.type, "loans_name", l.name,
                "bank_name", l.bank, "loans_state", repaid ? 1 : 0,
                "times", (int) ChronoUnit.DAYS.between(LocalDate.now(), repaid ? l.paidOn : cur.due));
    }

    static void register(Server s) {
        Store st = s.store();

        s.on("/waistcoat/insertWaiLoan", r -> {
            Store.WalletLoan l = new Store.WalletLoan();
            l.userId = r.user("userId").id;
            l.type = r.intv("loans_type", -1);
            if (l.type < 0 || l.type > 2) {
                throw err("借款类型有误");
            }
            l.money = r.need("loans_money", "请填写借款金额");
            if (ProductApi.amount(l.money, "借款金额格式有误") <= 0) {
                throw err("借款金额格式有误");
            }
            l.time = date(r.need("loans_time", "请选择借款日期"));
            l.method = r.intv("loans_payment_method", 0);
            if (l.method < 0 || l.method > 3) {
                throw err("还款方式有误");
            }
            l.name = r.str("loans_name");
            l.bank = r.str("bank_name");
            l.statement = r.str("statement_date");
            l.carHouse = r.str("car_house_loans");
            if (l.type == 0) {
                r.need("loans_name", "请填写借款名称");
            } else {
                r.need("bank_name", "请选择贷款银行");
            }
            if (l.type == 1) {
                r.need("loans_name", "请填写信用卡名称");
                r.need("statement_date", "请选择消费日");
                l.due = date(r.need("due_date", "请选择还款日"));
            } else {
                l.deadline = (int) Math.ceil(ProductApi.amount(r.need("loans_deadline", "请填写借款期限"), "借款期限格式有误"));
                l.rate = ProductApi.amount(r.need("loans_rate", "请填写借款利率"), "借款利率格式有误");
                if (l.deadline <= 0) {
                    throw err("借款期限格式有误");
                }
                l.due = r.str("due_date");
                if (l.type == 2 && !l.due.matches("\\d{1,2}日")) {
                    throw err("请选择还款日");
                }
            }
            l.id = st.nextId();
            st.loans.add(l);
            return null;
        });
        s.on("/waistcoat/selectLoanBillByUserId", r -> {
            String uid = r.user("userId").id;
            List<Map<String, Object>> rows = st.loans.stream().filter(l -> l.userId.equals(uid)).map(WalletApi::row)
                    .sorted(Comparator.comparingInt((Map<String, Object> x) -> (Integer) x.get("loans_state"))
                            .thenComparingInt(x -> (Integer) x.get("times"))).collect(Collectors.toList());
            return page(rows, r.intv("pageNo", 1), r.intv("pageSize", 20));
        });
        s.on("/waistcoat/selectILoansBillById", r -> {
            Store.WalletLoan l = loan(st, r);
            List<Period> sc = schedule(l);
            int k = Math.min(l.paid, sc.size() - 1);
            Period cur = sc.get(k);
            return m("id", l.id, "total_periods", sc.size(), "period_according", k + 1,
                    "loans_principal", f2(cur.principal), "loans_interest", f2(cur.interest),
                    "repayment_time", cur.due.toString(), "loans_state", l.paid >= sc.size() ? 1 : 0,
                    "loans_type", l.type, "loans_rate", BigDecimal.valueOf(Math.round(l.rate * 1000000) / 10000.0)
                            .stripTrailingZeros().toPlainString(),
                    "loans_deadline", l.deadline, "loans_payment_method", l.method, "loans_name", l.name,
                    "bank_name", l.bank, "loans_money", l.money, "loans_time", l.time);
        });
        s.on("/waistcoat/updateLoansBillLoansStateById", r -> {
            Store.WalletLoan l = loan(st, r);
            if (l.paid >= schedule(l).size()) {
                throw err("该账单已全部还清");
            }
            l.paid++;
            l.paidOn = LocalDate.now();
            return null;
        });
        s.on("/waistcoat/selectLoansByUserId", r -> {
            String uid = r.user("userId").id;
            double principal = 0;
            double interest = 0;
            double[] months = new double[12];
            List<Map<String, Object>> lists1 = new ArrayList<>();
            int year = LocalDate.now().getYear();
            for (Store.WalletLoan l : st.loans) {
                if (!l.userId.equals(uid)) {
                    continue;
                }
                List<Period> sc = schedule(l);
                double owed = 0;
                for (int i = 0; i < sc.size(); i++) {
                    Period x = sc.get(i);
                    if (i >= l.paid) {
                        owed += x.principal + x.interest;
                        principal += x.principal;
                        interest += x.interest;
                    }
                    if (x.due.getYear() == year) {
                        months[x.due.getMonthValue() - 1] += x.principal + x.interest;
                    }
                }
                lists1.add(m("loans_type", l.type, "loans_name", l.name, "bank_name", l.bank, "money", f2(owed)));
            }
            // each record's share: what it still owes against what all records still owe ("0" when nothing is owed)
            for (Map<String, Object> x : lists1) {
                x.put("moneys", principal + interest == 0 ? "0" : f2(principal + interest));
            }
            List<Object> lists = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                lists.add(m("times", String.format("%02d", i + 1), "money", f2(months[i])));
            }
            return m("principal", Double.parseDouble(f2(principal)), "interest", Double.parseDouble(f2(interest)),
                    "lists1", lists1, "lists", lists);
        });
    }

    private static String date(String s) {
        try {
            return LocalDate.parse(s).toString();
        } catch (DateTimeParseException e) {
            throw err("日期格式有误");
        }
    }
}
