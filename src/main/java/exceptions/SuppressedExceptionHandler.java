package exceptions;

import app.imaging.ByteBufferEncoder;

import platform.PlatformSupport;

public class SuppressedExceptionHandler extends PlatformSupport {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // Both arguments must be non-null. Each is checked by its parameter name before the
        // exception is attached to the cause.
        ByteBufferEncoder.checkParameterNotNull(cause, "cause");
        ByteBufferEncoder.checkParameterNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
