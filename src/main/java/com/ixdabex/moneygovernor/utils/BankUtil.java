/*
 * Holds two pairs of parallel arrays: platform names with logos, and bank names with logos. Each
 * pair is served both as a fresh list of LoanName entries and as a name-to-logo lookup. Index i of
 * a names array belongs to index i of its image array, so entries must be added, removed or
 * reordered in both arrays together.
 */
package com.ixdabex.moneygovernor.utils;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanName;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan wallet's local lists of loan platforms and banks, with their logos.
 */
public class BankUtil {

    private static final String[] LOAN_NAMES = {"蚂蚁借呗", "微粒贷", "京东金条", "360借条", "拍拍贷",
            "宜人贷", "招联金融", "其他"};
    /**
     * Eight entries, in the same order as LOAN_NAMES; the last name pairs with the same generic
     * icon that getImage returns for unknown names.
     */
    private static final int[] LOAN_IMAGES = {R.mipmap.loan_jiebei, R.mipmap.loan_weilidai,
            R.mipmap.loan_jintiao, R.mipmap.loan_360, R.mipmap.loan_paipaidai, R.mipmap.loan_yirendai,
            R.mipmap.loan_zhaolian, R.mipmap.icon_item};

    private static final String[] BANK_NAMES = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行",
            "交通银行", "招商银行", "中国邮政储蓄银行", "中信银行", "中国光大银行", "中国民生银行", "兴业银行",
            "浦发银行", "平安银行", "广发银行", "其他"};
    private static final int[] BANK_IMAGES = {R.mipmap.bank_icbc, R.mipmap.bank_ccb, R.mipmap.bank_abc,
            R.mipmap.bank_boc, R.mipmap.bank_bocom, R.mipmap.bank_cmb, R.mipmap.bank_psbc, R.mipmap.bank_citic,
            R.mipmap.bank_ceb, R.mipmap.bank_cmbc, R.mipmap.bank_cib, R.mipmap.bank_spdb, R.mipmap.bank_pab,
            R.mipmap.bank_cgb, R.mipmap.icon_bank};

    public static List<LoanName> getLoanNames() {
        return toList(LOAN_NAMES, LOAN_IMAGES);
    }

    public static List<LoanName> getLoansBank() {
        return toList(BANK_NAMES, BANK_IMAGES);
    }

    /**
     * Logo of a loan platform; unknown names get the generic item icon.
     */
    public static int getImage(String name) {
        return find(name, LOAN_NAMES, LOAN_IMAGES, R.mipmap.icon_item);
    }

    /**
     * Logo of a bank; unknown names get the generic bank icon.
     */
    public static int getBankImage(String name) {
        return find(name, BANK_NAMES, BANK_IMAGES, R.mipmap.icon_bank);
    }

    private static List<LoanName> toList(String[] names, int[] images) {
        // A new list of new LoanName objects on every call, so callers may change what they get
        // without affecting each other.
        List<LoanName> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new LoanName(names[i], images[i]));
        }
        return list;
    }

    private static int find(String name, String[] names, int[] images, int defImage) {
        for (int i = 0; i < names.length; i++) {
            // Exact, case-sensitive match where the first hit wins; a null name matches nothing,
            // because equals(null) is false, and falls through to the default.
            if (names[i].equals(name)) {
                return images[i];
            }
        }
        return defImage;
    }
}
