/*
 * Value object describing the screen by layout size, width, height, density, orientation and
 * format, all nullable. It has field-by-field equals and hashCode, a toString that lists every
 * field, and toMap for turning it into key/value data.
 */
package app.device.info;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenInfo {
    public final Integer density;
    public final Integer height;
    public final Integer layoutSize;
    public final String orientation;
    public final String screenFormat;
    public final Integer width;

    public ScreenInfo(Integer layoutSize, Integer width, Integer height, Integer density, String orientation, String screenFormat) {
        this.layoutSize = layoutSize;
        this.width = width;
        this.height = height;
        this.density = density;
        this.orientation = orientation;
        this.screenFormat = screenFormat;
    }

    public final Map<String, Object> toMap() {
        // mapOf with several pairs keeps insertion order, so the keys come out as layoutSize,
        // width, height, density, orientation, screenFormat. Null fields stay in the map as null
        // values rather than being left out.
        return (Map) MapsKt.mapOf(TuplesKt.to("layoutSize", this.layoutSize), TuplesKt.to("width", this.width), TuplesKt.to("height", this.height), TuplesKt.to("density", this.density), TuplesKt.to("orientation", this.orientation), TuplesKt.to("screenFormat", this.screenFormat));
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScreenInfo) {
                ScreenInfo screenInfo = (ScreenInfo) obj;
                // Every comparison is null-safe, so two instances with nulls in the same fields
                // and equal values elsewhere are equal.
                if (Intrinsics.areEqual(this.layoutSize, screenInfo.layoutSize) && Intrinsics.areEqual(this.width, screenInfo.width) && Intrinsics.areEqual(this.height, screenInfo.height) && Intrinsics.areEqual(this.density, screenInfo.density) && Intrinsics.areEqual(this.orientation, screenInfo.orientation) && Intrinsics.areEqual(this.screenFormat, screenInfo.screenFormat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer layoutSize = this.layoutSize;
        // Standard 31-multiplier fold in field order, with null counted as 0. A layoutSize of 1
        // with every other field null gives 1*31^5 = 28629151; larger values wrap on int overflow.
        int hashCode = (layoutSize != null ? layoutSize.hashCode() : 0) * 31;
        Integer width = this.width;
        int hashCode2 = (hashCode + (width != null ? width.hashCode() : 0)) * 31;
        Integer height = this.height;
        int hashCode3 = (hashCode2 + (height != null ? height.hashCode() : 0)) * 31;
        Integer density = this.density;
        int hashCode4 = (hashCode3 + (density != null ? density.hashCode() : 0)) * 31;
        String orientation = this.orientation;
        int hashCode5 = (hashCode4 + (orientation != null ? orientation.hashCode() : 0)) * 31;
        String screenFormat = this.screenFormat;
        return hashCode5 + (screenFormat != null ? screenFormat.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Nulls print as the word null, for example ScreenInfo(layoutSize=1, width=null, ...).
        StringBuilder builder = new StringBuilder("ScreenInfo(layoutSize=");
        builder.append(this.layoutSize);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", density=");
        builder.append(this.density);
        builder.append(", orientation=");
        builder.append(this.orientation);
        builder.append(", screenFormat=");
        builder.append(this.screenFormat);
        builder.append(")");
        return builder.toString();
    }
}
