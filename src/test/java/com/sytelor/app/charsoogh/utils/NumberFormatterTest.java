package com.sytelor.app.charsoogh.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The phone number a login sends: digits only, in ASCII, the country code as the leading 0. */
public class NumberFormatterTest {

    @Test
    public void phoneNumbersAreNormalized() {
        assertEquals("09123456789", NumberFormatter.normalize("0912 345-6789"));
        assertEquals("09123456789", NumberFormatter.normalize("+98 912 345 6789"));
        assertEquals("09123456789", NumberFormatter.normalize("0098 912 345 6789"));
        assertEquals("09123456789", NumberFormatter.normalize("\u06F0\u06F9\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7\u06F8\u06F9"));
    }

    @Test
    public void typedCodesTurnIntoAsciiDigits() {
        assertEquals("4821", General.prepareCode(null, " \u0664\u0668\u0662\u0661 "));
    }
}
