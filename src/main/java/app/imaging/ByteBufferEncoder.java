package app.imaging;

import app.imaging.util.ParserHelpers;

import android.os.Looper;
import android.util.Log;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;
import barcode.EncodeHint;

import buffers.BufferUtils;

import bytes.ByteArrayResource;

import errors.UninitializedPropertyException;

import gif.AnimatedImage;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import lifecycle.LifecycleListener;
import lifecycle.ListenerRegistry;

import load.DataEncoder;
import load.LoadOptions;

import matrix.BitMatrix;

import resource.PostalService;

import shape.ShapePath;

import transcode.Transcoder;

/**
 * One class serves several roles: data encoder, transcoder, listener registry and barcode writer.
 * The barcode path depends on kind, which the no-argument constructor sets to 7.
 */
public class ByteBufferEncoder implements DataEncoder, Transcoder, ListenerRegistry, BarcodeWriter {
    private static final String TAG = "ByteBufferEncoder";
    public static ByteBufferEncoder instance;
    public final int kind;

    public ByteBufferEncoder() {
        this.kind = 7;
    }

    public ByteBufferEncoder(int kind) {
        this.kind = kind;
    }

    /**
     * Throws a NullPointerException whose trace starts at the caller, because frames from this
     * class are removed first.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            trimStackTrace(nullPointerException, ByteBufferEncoder.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Keeps only the frames after the last frame of className. If className never appears,
     * lastIndex stays -1 and the whole trace is kept. For example, frames [A, this, this, B]
     * become [B].
     */
    public static Throwable trimStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // Drop every frame up to and including the last one of the given class.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return throwable;
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(android.support.v4.media.b_2.q(str, " must not be null"));
            trimStackTrace(nullPointerException, ByteBufferEncoder.class.getName());
            throw nullPointerException;
        }
    }

    @Override
    public final PostalService transcode(PostalService postalService, LoadOptions options) {
        ByteBuffer buffer = ((AnimatedImage) postalService.get()).state.loader.decoder.getData().asReadOnlyBuffer();
        int bufferSize = BufferUtils.bufferSize;
        BufferUtils.ArrayRegion region;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            region = new BufferUtils.ArrayRegion(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            region = null;
        }
        byte[] bytes;
        if (region != null && region.offset == 0 && region.limit == region.data.length) {
            bytes = buffer.array();
        } else {
            // Copies through a separate view from index 0 to the limit. Bytes before the current
            // position are included, and the source buffer's position is not moved.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat format, Map map) {
        BarcodeFormat qrCode = BarcodeFormat.QR_CODE;
        switch (this.kind) {
            case 10:
                Charset charset = StandardCharsets.ISO_8859_1;
                EncodeHint characterSet = EncodeHint.CHARACTER_SET;
                if (map.containsKey(characterSet)) {
                    Charset.forName(map.get(characterSet).toString());
                }
                EncodeHint errorCorrection = EncodeHint.ERROR_CORRECTION;
                if (map.containsKey(errorCorrection)) {
                    Integer.parseInt(map.get(errorCorrection).toString());
                }
                EncodeHint aztecLayers = EncodeHint.AZTEC_LAYERS;
                if (map.containsKey(aztecLayers)) {
                    Integer.parseInt(map.get(aztecLayers).toString());
                }
                throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(qrCode)));
            default:
                throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(qrCode)));
        }
    }

    public static void checkParameterIsNotNull(Object obj, String str) {
        if (obj == null) {
            // The frame index is fixed, so the message names whichever method sits at that depth.
            // Calling this through an extra wrapper method would name the wrong method.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
            NullPointerException nullPointerException = new NullPointerException(android.support.v4.media.a_2.o("Parameter specified as non-null is null: method ",
                    stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ").append(str).toString());
            trimStackTrace(nullPointerException, ByteBufferEncoder.class.getName());
            throw nullPointerException;
        }
    }

    public static String stringPlus(String str, Object obj) {
        return android.support.v4.media.b_2.p(str, obj);
    }

    /**
     * Builds a message such as "lateinit property name has not been initialized".
     */
    public static void throwUninitializedProperty(String propertyName) {
        String message = ParserHelpers.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyException exception = new UninitializedPropertyException(message);
        trimStackTrace(exception, ByteBufferEncoder.class.getName());
        throw exception;
    }

    @Override
    public final boolean encode(Object obj, File file, LoadOptions options) {
        boolean written;
        try {
            BufferUtils.writeToFile((ByteBuffer) obj, file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    /**
     * Null-safe equality: two nulls are equal, and a single null is never equal to a non-null
     * value.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A thread without a looper gets null from myLooper(), so this returns false there.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Compares the two values instead of subtracting them, so extreme values such as MIN_VALUE and
     * MAX_VALUE cannot overflow.
     */
    public static int compare(int first, int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    @Override
    public final void cleanup(LifecycleListener listener) {
    }

    @Override
    public final void finish(LifecycleListener listener) {
        listener.onStart();
    }

    public void buildEdgePath(ShapePath path, float length, float offset) {
        throw null;
    }
}
