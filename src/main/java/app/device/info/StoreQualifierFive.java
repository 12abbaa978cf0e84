/*
 * Moshi JSON qualifier, retained at runtime so Moshi can match it to adapters.
 */
package app.device.info;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface StoreQualifierFive {
}
