/*
 * Asserts that ValidateUtils.isPhone accepts the eleven-digit 13812345678 and rejects a 12 prefix,
 * ten digits, a +86 country code and null.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.ValidateUtils;
import org.junit.Test;

/** The phone rule the login screens check before asking for an SMS code. */
public class ValidateUtilsTest {
    @Test
    public void phoneMustBeElevenDigitsWithAMobilePrefix() {
        assertTrue(ValidateUtils.isPhone("13812345678"));
        assertFalse(ValidateUtils.isPhone("12812345678"));
        assertFalse(ValidateUtils.isPhone("1381234567"));
        assertFalse(ValidateUtils.isPhone("+8613812345678"));
        // Null must give false rather than throw, so a caller can pass an empty field straight in.
        assertFalse(ValidateUtils.isPhone(null));
    }
}
