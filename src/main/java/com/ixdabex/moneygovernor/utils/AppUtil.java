package com.ixdabex.moneygovernor.utils;

/**
 * Verification progress values (info_progress, uInfoProgress, appInfoProgress) are bit sets of
 * step types: bit (1 << type) is set when step type is in the set. Types: 2 carrier, 3 basic
 * info, 4 sesame credit, 5 face/ID card, 6 contacts, 11 Alipay, 12 Taobao, 13 JD, 14 credit card
 * email, 15 online bank, 16 social security, 17 housing fund.
 */
public class AppUtil {

    /**
     * True if the step type is in the progress set.
     */
    public static boolean checkInfoProgress(int type, int progress) {
        return (progress & (1 << type)) != 0;
    }
}
