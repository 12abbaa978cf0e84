package com.sytelor.app.charsoogh.utils;

/** Turns typed numbers (phone numbers, prices) into the ASCII form the server expects. */
public class NumberFormatter {

    /** Persian and Arabic-Indic digits as ASCII digits. */
    static String toAsciiDigits(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') {
                out.append((char) ('0' + c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                out.append((char) ('0' + c - '\u0660'));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** A phone number as digits only, the country code 98 turned into the leading 0. */
    public static String normalize(String phone) {
        String digits = toAsciiDigits(phone).replaceAll("[^0-9]", "");
        if (digits.startsWith("0098")) {
            digits = "0" + digits.substring(4);
        } else if (digits.startsWith("98")) {
            digits = "0" + digits.substring(2);
        }
        return digits;
    }

    /** A typed amount with ASCII digits and no spaces; group separators stay for the caller. */
    public static String normalizeNumber(String number) {
        return toAsciiDigits(number).replaceAll("\\s", "");
    }
}
