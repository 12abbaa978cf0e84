/*
 * Decides whether a throwable came from the SDK by scanning the class names of its stack frames.
 * For each throwable it first looks for the literal "ir.dorravo", then for the package prefix of
 * the Metrix class. If neither matches, it recurses into getCause(), so the cause chain is
 * searched until a frame matches or a throwable without a cause is reached.
 */
package app.device.info;

import kotlin.text.StringsKt;
import ir.dorravo.Metrix;
import kotlin.jvm.internal.Intrinsics;

public final class MetrixStackFilter {
    public static final MetrixStackFilter INSTANCE = new MetrixStackFilter();

    // True when the throwable or one of its causes has a frame from the SDK's packages.
    public final boolean isFromMetrix(Throwable throwable) {
        StackTraceElement stackTraceElement;
        String packagePrefix;
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        Intrinsics.checkExpressionValueIsNotNull(stackTrace, "e.stackTrace");
        int length = stackTrace.length;
        int index = 0;
        // First pass: look for a frame whose class name matches the literal "ir.dorravo". An empty
        // trace finds nothing.
        while (true) {
            if (index >= length) {
                stackTraceElement = null;
                break;
            }
            stackTraceElement = stackTrace[index];
            Intrinsics.checkExpressionValueIsNotNull(stackTraceElement, "it");
            String className = stackTraceElement.getClassName();
            Intrinsics.checkExpressionValueIsNotNull(className, "it.className");
            // contains with ignoreCase false is case-sensitive and matches anywhere in the class
            // name, not only at its start.
            if (StringsKt.contains(className, "ir.dorravo", false)) {
                break;
            }
            index++;
        }
        if (stackTraceElement != null) {
            return true;
        }
        // The prefix is the canonical name up to its last dot, or the whole name when it has no
        // dot; ir.dorravo.Metrix gives ir.dorravo.
        String canonicalName = Metrix.class.getCanonicalName();
        if (canonicalName != null) {
            packagePrefix = StringsKt.substringBeforeLast(canonicalName, '.', canonicalName);
        } else {
            packagePrefix = null;
        }
        // A null canonical name skips this second scan entirely.
        if (packagePrefix != null) {
            StackTraceElement match = null;
            StackTraceElement[] causeTrace = throwable.getStackTrace();
            Intrinsics.checkExpressionValueIsNotNull(causeTrace, "e.stackTrace");
            int traceLength = causeTrace.length;
            int traceIndex = 0;
            while (true) {
                if (traceIndex >= traceLength) {
                    break;
                }
                StackTraceElement element = causeTrace[traceIndex];
                Intrinsics.checkExpressionValueIsNotNull(element, "it");
                String elementClassName = element.getClassName();
                Intrinsics.checkExpressionValueIsNotNull(elementClassName, "it.className");
                if (StringsKt.contains(elementClassName, packagePrefix, false)) {
                    match = element;
                    break;
                }
                traceIndex++;
            }
            if (match != null) {
                return true;
            }
        }
        // No frame matched in this throwable, so one without a cause ends the search with false.
        if (throwable.getCause() == null) {
            return false;
        }
        MetrixStackFilter metrixStackFilter = INSTANCE;
        Throwable cause = throwable.getCause();
        if (cause == null) {
            cause = new Throwable();
        }
        // Each cause in the chain adds one level of recursion.
        return metrixStackFilter.isFromMetrix(cause);
    }
}
