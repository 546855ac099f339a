package com.ixdabex.moneygovernor.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the ID-number check, the verification progress, the order status. */
public class RulesTest {

    @Test
    public void idNumberIsValidOnlyWithLengthDigitsBirthDateAndCheckCharacter() {
        assertEquals("11010519491231002X", IDCardValidate.validate_effective("11010519491231002X"));
        assertEquals("11010519491231002x", IDCardValidate.validate_effective("11010519491231002x"));
        assertEquals("身份证号码长度应该为18位", IDCardValidate.validate_effective("1101051949123100"));
        assertEquals("身份证号码除最后一位外都应为数字", IDCardValidate.validate_effective("1101051949123A002X"));
        assertEquals("身份证号码中的出生日期无效", IDCardValidate.validate_effective("110105194902300027"));
        assertEquals("身份证号码无效，不是合法的身份证号码", IDCardValidate.validate_effective("110105194912310021"));
    }

    @Test
    public void progressHoldsAStepWhenItsBitIsSet() {
        int basicInfoAndContacts = (1 << 3) | (1 << 6);
        assertTrue(AppUtil.checkInfoProgress(3, basicInfoAndContacts));
        assertTrue(AppUtil.checkInfoProgress(6, basicInfoAndContacts));
        assertFalse(AppUtil.checkInfoProgress(4, basicInfoAndContacts));
        assertFalse(AppUtil.checkInfoProgress(2, 0));
    }

    @Test
    public void orderStatusTexts() {
        assertEquals("审核中", OrderStatusUtil.transformToString(1));
        assertEquals("审核中", OrderStatusUtil.transformToString(303));
        assertEquals("待还款", OrderStatusUtil.transformToString(6));
        assertEquals("已还款", OrderStatusUtil.transformToString(8));
        assertEquals("额度变更", OrderStatusUtil.transformToString(10));
        assertEquals("审核失败", OrderStatusUtil.transformToString(903));
        assertEquals("处理中", OrderStatusUtil.transformToString(42));
    }
}
