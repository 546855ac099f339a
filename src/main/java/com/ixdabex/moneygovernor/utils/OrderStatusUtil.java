/*
 * Maps a numeric loan order status to the label shown to the user and to a colour resource. The
 * two switches are separate, so a new status needs a case in each, or it falls to their defaults.
 */
package com.ixdabex.moneygovernor.utils;

import com.ixdabex.moneygovernor.R;

/**
 * Text and colour of a loan order status.
 */
public class OrderStatusUtil {

    public static String transformToString(int status) {
        switch (status) {
            // Four codes, 1, 2, 3 and 303, share one label.
            case 1:
            case 2:
            case 3:
            case 303:
                return "审核中";
            case 4:
                return "审核通过";
            case 5:
                return "放款中";
            case 6:
                return "待还款";
            case 7:
                return "还款中";
            case 8:
                return "已还款";
            case 9:
                return "已逾期";
            case 10:
                return "额度变更";
            case 901:
                return "申请失败";
            case 903:
                return "审核失败";
            case 905:
                return "打款失败";
            case 907:
                return "还款失败";
            // Any code not listed here gets the generic label instead of an error, including 0 or
            // a negative value.
            default:
                return "处理中";
        }
    }

    /**
     * Colour resource: red for failures and overdue, orange while the user must act, grey when
     * repaid, dark text otherwise.
     */
    public static int transformToColor(int status) {
        // Codes missing here take the dark default, e.g. 303 shows the review label in
        // black_333333, as do 1, 2, 3, 5 and 7.
        switch (status) {
            case 9:
            case 901:
            case 903:
            case 905:
            case 907:
                return R.color.red;
            case 4:
            case 6:
            case 10:
                return R.color.orange;
            case 8:
                return R.color.gray_ADADAD;
            default:
                return R.color.black_333333;
        }
    }
}
