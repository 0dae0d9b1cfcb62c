/*
 * Records one Throwable as suppressed by another once both arguments pass checkParameterIsNotNull.
 * Passing the same Throwable as both arguments makes addSuppressed throw IllegalArgumentException.
 */
package exceptions;

import app.imaging.ByteBufferEncoder;

import kotlin.internal.PlatformImplementations;

public class SuppressedExceptionHandler extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        ByteBufferEncoder.checkParameterIsNotNull(cause, "cause");
        ByteBufferEncoder.checkParameterIsNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
