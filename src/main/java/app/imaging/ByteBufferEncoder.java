/*
 * Gathers unrelated helpers in one class. It has static null checks whose exceptions have their
 * stack traces trimmed past this class, small equality and comparison helpers, a main-thread test,
 * and interface methods for image transcoding and encoding, barcode writing and lifecycle
 * callbacks. Each static check sends its exception through trimStackTrace before throwing, so the
 * reported trace begins at the code that called the check. The kind field changes behavior only in
 * the hinted barcode encode; the no-argument constructor sets it to 7.
 */
package app.imaging;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.EncodeHintType;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.engine.Resource;

import kotlin.UninitializedPropertyAccessException;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.Lifecycle;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import com.google.zxing.common.BitMatrix;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.google.android.material.shape.ShapePath;

import java.util.Collections;

public class ByteBufferEncoder implements Encoder, ResourceTranscoder, Lifecycle, Writer {
    private static final String TAG = "ByteBufferEncoder";
    public static ByteBufferEncoder instance;
    /**
     * Fixed at construction; only the five-argument encode reads it, where 10 takes one branch and
     * every other value takes the default.
     */
    public final int kind;

    public ByteBufferEncoder() {
        this.kind = 7;
    }

    public ByteBufferEncoder(int kind) {
        this.kind = kind;
    }

    /**
     * Returns normally for any non-null value and throws a NullPointerException with no message
     * for null.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            trimStackTrace(nullPointerException, ByteBufferEncoder.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Scans the whole trace and remembers the last frame whose class name equals className.
     * Example: a trace [this, this, caller, main] gives lastIndex 1 and keeps [caller, main]. If
     * no frame matches, lastIndex stays -1 and the full trace is kept. It returns the same
     * throwable so a caller can throw it straight away.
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

    /**
     * Same as the one-argument form, but the message names the value, for example "token must not
     * be null".
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str + " must not be null");
            trimStackTrace(nullPointerException, ByteBufferEncoder.class.getName());
            throw nullPointerException;
        }
    }

    @Override
    public final Resource transcode(Resource postalService, Options options) {
        ByteBuffer buffer = ((GifDrawable) postalService.get()).getBuffer();
        int bufferSize = 16 * 1024; // ByteBufferUtil's private buffer size
        int[] region; // ByteBufferUtil's private SafeArray: array offset and limit
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            region = new int[]{buffer.arrayOffset(), buffer.limit()};
        } else {
            region = null;
        }
        byte[] bytes;
        // The array is shared without a copy only when the buffer is writable and array-backed,
        // its array offset is 0 and its limit equals the array length. Example: a heap buffer over
        // a 100-byte array with limit 100 shares the array, while limit 60 or a read-only view
        // falls through to the copy.
        if (region != null && region[0] == 0 && region[1] == buffer.array().length) {
            bytes = buffer.array();
        } else {
            // Reads through a read-only duplicate set to position 0, so the source buffer's own
            // position is not moved, and copies bytes 0 up to the limit.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat format, int width, int height, Map map) {
        BarcodeFormat qrCode = BarcodeFormat.QR_CODE;
        switch (this.kind) {
            case 10:
                Charset charset = StandardCharsets.ISO_8859_1;
                EncodeHintType characterSet = EncodeHintType.CHARACTER_SET;
                if (map.containsKey(characterSet)) {
                    Charset.forName(map.get(characterSet).toString());
                }
                EncodeHintType errorCorrection = EncodeHintType.ERROR_CORRECTION;
                if (map.containsKey(errorCorrection)) {
                    Integer.parseInt(map.get(errorCorrection).toString());
                }
                EncodeHintType aztecLayers = EncodeHintType.AZTEC_LAYERS;
                if (map.containsKey(aztecLayers)) {
                    Integer.parseInt(map.get(aztecLayers).toString());
                }
                throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(qrCode)));
            default:
                throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(qrCode)));
        }
    }

    /**
     * Writer's form without hints; it reads as an empty hint map.
     */
    @Override
    public final BitMatrix encode(String str, BarcodeFormat format, int width, int height) {
        return encode(str, format, width, height, Collections.emptyMap());
    }

    /**
     * Takes frame 4 of the current thread's stack as the method to name in the message, so the
     * method reported depends on the exact call depth between this helper and its caller.
     */
    public static void checkParameterIsNotNull(Object obj, String str) {
        if (obj == null) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
            NullPointerException nullPointerException = new NullPointerException(new StringBuilder("Parameter specified as non-null is null: method ").append(
                    stackTraceElement.getClassName()).append(".").append(stackTraceElement.getMethodName()).append(", parameter ").append(str).toString());
            trimStackTrace(nullPointerException, ByteBufferEncoder.class.getName());
            throw nullPointerException;
        }
    }

    public static String stringPlus(String str, Object obj) {
        return str + obj;
    }

    /**
     * Always throws; the message has the form "lateinit property name has not been initialized".
     */
    public static void throwUninitializedProperty(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, ByteBufferEncoder.class.getName());
        throw exception;
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        boolean written;
        try {
            ByteBufferUtil.toFile((ByteBuffer) obj, file);
            written = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first argument never equals a non-null
     * second.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * True only on the thread whose looper is the main looper; a thread with no looper gets false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns -1, 0 or 1 rather than a difference, so no subtraction can overflow; for example,
     * compare(Integer.MIN_VALUE, 1) gives -1.
     */
    public static int compare(int first, int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
    }

    /**
     * Starts the listener as soon as it is added. Nothing is stored, so it gets no later lifecycle
     * calls, and removeListener has nothing to undo.
     */
    @Override
    public final void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    public void buildEdgePath(ShapePath path, float length, float offset) {
        throw null;
    }
}
