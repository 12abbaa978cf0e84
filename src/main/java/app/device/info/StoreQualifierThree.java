/*
 * Moshi JSON qualifier annotation, kept at runtime for adapter lookup by Moshi.
 */
package app.device.info;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface StoreQualifierThree {
}
