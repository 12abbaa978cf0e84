/*
 * Log severities from least to most severe; @Json sets each level's lowercase serialized name.
 */
package ir.dorravo.utils.logging;

import com.squareup.moshi.Json;

public enum LogLevel {

    @Json(name = "trace")
    TRACE,

    @Json(name = "debug")
    DEBUG,

    @Json(name = "info")
    INFO,

    @Json(name = "warn")
    WARN,

    @Json(name = "error")
    ERROR,

    @Json(name = "wtf")
    WTF,

}
