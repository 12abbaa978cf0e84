/*
 * Singleton that produces random strings of the requested length from a fixed 35-character
 * alphabet of lowercase letters and digits. It picks each character with a new java.util.Random
 * created per call, and a length of zero or less gives an empty string.
 */
package app.device.info;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomStringGenerator {
    public static final RandomStringGenerator INSTANCE = new RandomStringGenerator();

    static {
        new Random();
    }

    public final String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 1; i <= length; i++) {
            sb.append("abcdefghijklmnopqrstuvxyz0123456789".charAt(random.nextInt(35)));
        }
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }
}
