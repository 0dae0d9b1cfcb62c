/*
 * Static helpers used across the app: fragment show and dismiss against NavigationStack, argument
 * checks, an MD5 file hash, a reflective platform checksum request, date parsing and formatting
 * around the "yyyy-MM-dd HH:mm:ss" string form, keyboard control, and small logging and
 * HTTP-method checks. The two navigation methods share NavigationStack.stack. showEntry climbs a
 * request's parent links to its root and shows the root's fragment. dismissEntry removes or hides
 * a fragment, unlinks its child, drops it from the stack and reveals whatever peekEntry returns
 * next. The class also serves as InstanceFactory, FeatureRegistry.Callback and FlagSource through
 * its instance methods, and it keeps three shared instances.
 */
package app.util;

import kotlin.collections.CollectionsKt;
import app.common.ProfileCallback;
import app.config.ConfigFlag;
import app.config.ConfigFlags;
import app.config.FlagSource;
import app.factory.InstanceFactory;
import app.flags.FlagProvider;
import kotlin.io.CloseableKt;
import app.internal.FeatureRegistry;
import app.routing.FragmentRequest;
import app.safety.CrashGuard;
import app.tracking.EventTracker;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.imaging.ByteBufferEncoder;
import app.navigation.NavigationListener;
import app.navigation.NavigationStack;

import com.welsatec.marketplace.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class AppUtils implements InstanceFactory, FeatureRegistry.Callback, FlagSource {

    public static final AppUtils INSTANCE = new AppUtils();
    /**
     * Two Base64 X.509 certificates; requestPackageChecksum decodes exactly these two entries and
     * passes them as the certificate list argument of requestChecksums.
     */
    public static final String[] CERTIFICATES = {"MIIEQzCCAyugAwIBAgIJAMLgh0ZkSjCNMA0GCSqGSIb3DQEBBAUAMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDAeFw0wODA4MjEyMzEzMzRaFw0zNjAxMDcyMzEzMzRaMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAKtWLgDYO6IIrgqWbxJOKdoR8qtW0I9Y4sypEwPpt1TTcvZApxsdyxMJZ2JORland2qSGT2y5b+3JKkedxiLDmpHpDsz2WCbdxgxRczfey5YZnTJ4VZbH0xqWVW/8lGmPav5xVwnIiJS6HXk+BVKZF+JcWjAsb/GEuq/eFdpuzSqeYTcfi6idkyugwfYwXFU1+5fZKUaRKYCwkkFQVfcAs1fXA5V+++FGfvjJ/CxURaSxaBvGdGDhfXE28LWuT9ozCl5xw4Yq5OGazvV24mZVSoOO0yZ31j7kYvtwYK6NeADwbSxDdJEqO4k//0zOHKrUiGYXtqw/A0LFFtqoZKFjnkCAQOjgdkwgdYwHQYDVR0OBBYEFMd9jMIhF1Ylmn/Tgt9r45jk14alMIGmBgNVHSMEgZ4wgZuAFMd9jMIhF1Ylmn/Tgt9r45jk14aloXikdjB0MQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEUMBIGA1UEChMLR29vZ2xlIEluYy4xEDAOBgNVBAsTB0FuZHJvaWQxEDAOBgNVBAMTB0FuZHJvaWSCCQDC4IdGZEowjTAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBAUAA4IBAQBt0lLO74UwLDYKqs6Tm8/yzKkEu116FmH4rkaymUIE0P9KaMftGlMexFlaYjzmB2OxZyl6euNXEsQH8gjwyxCUKRJNexBiGcCEyj6z+a1fuHHvkiaai+KL8W1EyNmgjmyy8AW7P+LLlkR+ho5zEHatRbM/YAnqGcFh5iZBqpknHf1SKMXFh4dd239FJ1jWYfbMDMy3NS5CTMQ2XFI1MvcyUTdZPErjQfTbQe3aDQsQcafEQPD+nqActifKZ0Np0IS9L9kR/wbNvyz6ENwPiTrjV2KRkEjH78ZMcUQXg0L3BYHJ3lc69Vs5Ddf9uUGGMYldX3WfMBEmh/9iFBDAaTCK", "MIIEqDCCA5CgAwIBAgIJANWFuGx90071MA0GCSqGSIb3DQEBBAUAMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbTAeFw0wODA0MTUyMzM2NTZaFw0zNTA5MDEyMzM2NTZaMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbTCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBANbOLggKv+IxTdGNs8/TGFy0PTP6DHThvbbR24kT9ixcOd9W+EaBPWW+wPPKQmsHxajtWjmQwWfna8mZuSeJS48LIgAZlKkpFeVyxW0qMBujb8X8ETrWy550NaFtI6t9+u7hZeTfHwqNvacKhp1RbE6dBRGWynwMVX8XW8N1+UjFaq6GCJukT4qmpN2afb8sCjUigq0GuMwYXrFVee74bQgLHWGJwPmvmLHC69EH6kWr22ijx4OKXlSIx2xT1AsSHee70w5iDBiK4aph27yH3TxkXy9V89TDdexAcKk/cVHYNnDBapcavl7y0RiQ4biu8ymM8Ga/nmzhRKya6G0cGw8CAQOjgfwwgfkwHQYDVR0OBBYEFI0cxb6VTEM8YYY6FbBMvAPyT+CyMIHJBgNVHSMEgcEwgb6AFI0cxb6VTEM8YYY6FbBMvAPyT+CyoYGapIGXMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbYIJANWFuGx90071MAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEEBQADggEBABnTDPEF+3iSP0wNfdIjIz1AlnrPzgAIHVvXxunW7SBrDhEglQZBbKJEk5kT0mtKoOD1JMrSu1xuTKEBahWRbqHsXclaXjoBADb0kkjVEJu/Lh5hgYZnOjvlba8Ld7HCKePCVePoTJBdI4fvugnL8TsgK05aIskyY0hKI9L8KfqfGTl1lzOv2KoWD0KWwtAWPoGChZxmQ+nBli+gwYMzM1vAkP+aayLe0a1EQimlOalO762r0GXO0ks+UeXde2Z4e+8S/pf7pITEI/tP+MxJTALw9QUWEv9lKTk+jkbqxbsh8nfBUapfKqYn0eidpwq2AzVp3juYl7//fKnaPhJD9gs="};
    public static final AppUtils alternate = new AppUtils();
    public static final AppUtils fallback = new AppUtils();

    /**
     * A null request does nothing. The dismissed fragment and the newly revealed one change in a
     * single transaction, so they switch together when it commits.
     */
    public static void dismissEntry(AppCompatActivity activity, FragmentRequest request) {
        if (request == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = fragmentManager.findFragmentByTag(request.tag);
        if (fragment != null) {
            if (fragment instanceof NavigationListener) {
                ((NavigationListener) fragment).onEnter();
            }

            // A persistent request keeps its fragment in the manager, only hidden, so it can still
            // be found by tag later; any other request's fragment is removed.
            if (!request.persistent) {
                transaction.remove(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        // The link is cleared on both sides, so a later parent walk in showEntry starting from the
        // child no longer reaches the dismissed request.
        FragmentRequest child = request.child;
        if (child != null) {
            child.parent = null;
            request.child = null;
        }

        // This must come before peekEntry, or the dismissed request itself could come back as the
        // next entry.
        NavigationStack.stack.remove(request);

        FragmentRequest next = NavigationStack.peekEntry();
        // If the next entry's fragment is missing, nothing is shown, and the final commit still
        // applies the hide or remove.
        if (next != null) {
            Fragment nextFragment = fragmentManager.findFragmentByTag(next.tag);
            if (nextFragment != null) {
                if (nextFragment instanceof NavigationListener) {
                    ((NavigationListener) nextFragment).onExit();
                }
                transaction.show(nextFragment);
                // commit() is reached only when a next fragment was found.
                transaction.commit();
            }
        }
        // Without one the dismissal is committed here, so the dismissed screen goes all the same.
        if (next == null || fragmentManager.findFragmentByTag(next.tag) == null) transaction.commit();
    }

    /**
     * Walks from the request up through parent links to the root, moving each request with
     * reorderOnShow set to the end of the stack, child first and root last. Example: child C under
     * root R, both flagged, stack [R, X, C]: C is moved and stays [R, X, C], then R is moved,
     * giving [X, C, R]. Only the root's fragment is then shown, and it receives the root's own
     * arguments.
     */
    public static void showEntry(AppCompatActivity activity, FragmentRequest request) {
        while (request.parent != null) {
            if (request.reorderOnShow) {
                NavigationStack.stack.remove(request);
                NavigationStack.stack.add(request);
            }
            request = request.parent;
        }

        if (request.reorderOnShow) {
            NavigationStack.stack.remove(request);
            NavigationStack.stack.add(request);
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A null fragment here throws at setArguments.
        Fragment fragment = fragmentManager.findFragmentByTag(request.tag);
        fragment.setArguments(request.arguments);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();

        // commit only schedules the transaction, so onExit runs before the fragment is actually
        // shown.
        if (fragment instanceof NavigationListener) {
            ((NavigationListener) fragment).onExit();
        }
    }

    @Override
    public Object getServerTime() {
        ConfigFlag<Long> serverTime = ConfigFlags.serverTime;
        // The value comes straight from the current FlagProvider instance; the ConfigFlag local
        // above is not used in the result.
        return FlagProvider.instance.get().serverTime();
    }

    /**
     * Focus is requested first so that the keyboard, once forced, goes to this view.
     * toggleSoftInput flips the state, so a keyboard that is already open gets closed.
     */
    public static void showKeyboard(Fragment fragment, View view) {
        InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgumentMessage(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Zero passes and is returned unchanged; only negative values throw.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Returns the same reference it received, which lets callers check and assign in one
     * expression.
     */
    public static Object requireNonNullMessage(Object input, Object errorMessage) {
        if (input == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return input;
    }

    public static Object requireNonNull(Object input) {
        Objects.requireNonNull(input, "Argument must not be null");
        return input;
    }

    /**
     * Reads the file in 1024-byte chunks until read returns -1, feeding only the bytes actually
     * read to the digest. A missing file throws from the FileInputStream constructor, before the
     * try is entered.
     */
    public static final String computeFileMd5(String filePath) throws IOException, NoSuchAlgorithmException {
        File file = new File(filePath);
        InputStream bufferedStream = new BufferedInputStream(new FileInputStream(file), 1024);
        String md5;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int bytesRead;
            do {
                bytesRead = bufferedStream.read(buffer);
                if (bytesRead > 0) {
                    messageDigest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);

            // The signum 1 makes the digest a positive number, but toString(16) drops leading
            // zeros. A digest whose first byte is 0x0f therefore yields a string that starts with
            // "f" and has fewer than 32 characters.
            md5 = new BigInteger(1, messageDigest.digest()).toString(16);
            ByteBufferEncoder.checkNotNull(md5, "BigInteger(1, md.digest()).toString(16)");
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedStream, e);
            }
        }
        CloseableKt.closeFinally(bufferedStream, null);
        return md5;
    }

    /**
     * Builds the certificate list, then creates a dynamic proxy for
     * PackageManager.OnChecksumsReadyListener backed by OptionEntity and calls requestChecksums by
     * reflection for the app's own package. The calling thread then blocks on the condition, with
     * no timeout, until the handler signals. Any throwable, including a missing platform class or
     * method, returns null.
     */
    public static final String requestPackageChecksum(Context context) throws CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        String[] certificates = CERTIFICATES;
        ArrayList<Certificate> certificateList = new ArrayList<>(2);

        // The bound of 2 matches the length of CERTIFICATES; a third entry would be ignored.
        for (int index = 0; index < 2; ++index) {
            String encodedCert = certificates[index];
            Certificate cert = certificateFactory.generateCertificate(new ByteArrayInputStream(Base64.decode(encodedCert, Base64.DEFAULT)));
            certificateList.add(cert);
        }

        List<Certificate> staticCerts = CollectionsKt.toList(certificateList);
        ProfileCallback<String> checksumHolder = new ProfileCallback<>();
        checksumHolder.value = null;
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        // The lock is taken before the request is sent. A handler that takes the same lock to
        // signal cannot do so until await releases it, so the signal cannot be missed.
        lock.lock();

        String checksum;
        try {
            Class<?> checksumClass = Class.forName("android.content.pm.Checksum");
            Field typeWholeMd5 = checksumClass.getField("TYPE_WHOLE_MD5");
            ByteBufferEncoder.checkNotNull(typeWholeMd5, "checksumClass.getField(\"TYPE_WHOLE_MD5\")");
            Object typeConstant = typeWholeMd5.get(null);

            Class<?> listenerClass = Class.forName("android.content.pm.PackageManager$OnChecksumsReadyListener");
            Object listener = Proxy.newProxyInstance(
                    INSTANCE.getClass().getClassLoader(),
                    new Class[]{listenerClass},
                    new OptionEntity(typeConstant, checksumHolder, lock, condition)
            );
            ByteBufferEncoder.checkNotNull(listener, "Proxy.newProxyInstance(\n…       }\n              })");

            Method requestChecksums = PackageManager.class.getMethod("requestChecksums", String.class, boolean.class, int.class, List.class, listenerClass);
            ByteBufferEncoder.checkNotNull(requestChecksums, "PackageManager::class.ja\u2026ecksumReadyListenerClass)");
            // The arguments are the package name, no split APKs, the checksum type read from
            // TYPE_WHOLE_MD5, the decoded certificates, and the proxy listener.
            requestChecksums.invoke(context.getPackageManager(), context.getPackageName(), Boolean.FALSE, typeConstant, CollectionsKt.toList(staticCerts), listener);

            // The listener signals the condition once the checksum has been stored
            condition.await();
            checksum = (String) checksumHolder.value;
        } catch (Throwable e) {
            // The catch returns early, so it has to release the lock itself; the success path
            // unlocks below.
            lock.unlock();
            return null;
        }
        lock.unlock();
        return checksum;
    }

    /**
     * Formats the current time in UTC using the same pattern that the parse helpers read.
     */
    public static String nowUtcString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Reads the string in the device's default time zone, unlike parseUtcDate.
     */
    public static Date parseLocalDate(String input) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.parse(input);
    }

    /**
     * A null input means today's UTC date at midnight. Parsing uses the device zone and formatting
     * uses it too, so the day does not shift. The count is one more than the days added. A
     * parse failure returns an empty string.
     */
    public static String addDaysToDate(String input, int days_to_add) {
        try {
            if (input == null) {
                // substring(0, 10) keeps only the "yyyy-MM-dd" part of the current UTC time, and
                // midnight is appended to it.
                input = nowUtcString().substring(0, 10) + " 00:00:00";
            }

            Date date = parseLocalDate(input);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The callers pass 0, 1 and 2 for the day before, the day itself and the day after.
            days_to_add -= 1;
            calendar.add(Calendar.DATE, days_to_add);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            sdf.setTimeZone(calendar.getTimeZone());
            // The time part is always midnight, whatever time the input carried.
            return sdf.format(calendar.getTime()) + " 00:00:00";

        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * A null input gives an empty string, and an unparseable one is returned as it was. The year
     * is left out when it matches the current year in the device zone. Example: a date this year
     * shows as "5 March 14:30", while one from an earlier year shows as "5 March 2020 14:30".
     */
    public static String formatDisplayDateTime(String input, boolean isUtc) {
        if (input == null)
            return "";

        try {
            Date date = isUtc ? parseUtcDate(input) : parseLocalDate(input);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
            // The year is printed in the device zone and then read back as a number, so it matches
            // the Calendar year it is compared with.
            int yearOfDate = Integer.parseInt(sdf.format(date));
            Calendar now = Calendar.getInstance();
            int yearOfNow = now.get(Calendar.YEAR);

            String format = "d MMMM yyyy HH:mm";
            if (yearOfNow == yearOfDate) {
                format = "d MMMM HH:mm";
            }

            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * Reads the string as UTC; the Date that comes back is later printed in the device zone by the
     * display formatters.
     */
    public static Date parseUtcDate(String input) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.parse(input);
    }

    /**
     * Follows the same rules as formatDisplayDateTime without the time: the year is dropped for
     * the current year, null gives "" and a parse failure returns the input.
     */
    public static String formatDisplayDate(String input, boolean isUtc) {
        if (input == null)
            return "";

        try {
            Date date = isUtc ? parseUtcDate(input) : parseLocalDate(input);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
            int yearOfDate = Integer.parseInt(sdf.format(date));
            Calendar now = Calendar.getInstance();
            int yearOfNow = now.get(Calendar.YEAR);

            String format = "d MMMM yyyy";
            if (yearOfNow == yearOfDate) {
                format = "d MMMM";
            }

            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * The input is always read as UTC and the "HH:mm" result is in the device zone, so an input
     * ending in 12:00:00 shows a device-zone hour that can differ from 12.
     */
    public static String formatTime(String input) {
        if (input == null)
            return "";

        try {
            Date date = parseUtcDate(input);
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * The keyboard is hidden through the view's window token before focus is cleared.
     */
    public static void hideKeyboard(Fragment fragment, View view) {
        InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * Nothing happens when no view in the activity has focus.
     */
    public static void hideActivityKeyboard(AppCompatActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            currentFocus.clearFocus();
        }
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static void logVerbose(String message) {
        // Level 2 is Log.VERBOSE and level 5 is Log.WARN, so each message is written only when
        // that level is enabled for the tag.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    /**
     * Any method other than "GET" or "HEAD" counts; for example "POST" gives true and "GET" gives
     * false.
     */
    public static final boolean isUnsafeMethod(String method) {
        ByteBufferEncoder.checkParameterIsNotNull(method, "method");
        return !ByteBufferEncoder.areEqual(method, "GET") && !ByteBufferEncoder.areEqual(method, "HEAD");
    }

    public static void setViewLifecycleOwner(View view, LifecycleOwner owner) {
        // The owner is stored under the view_tree_lifecycle_owner tag id, so code that reads that
        // tag back will find it.
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    @Override
    public Object createSet() {
        // A TreeSet with natural ordering, so its elements have to be mutually Comparable.
        return new TreeSet();
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        // Passing false does nothing, and passing true does nothing while CrashGuard reports
        // EventTracker as crashing. The enabled flag is set before initialize, and any throwable
        // from either step goes to CrashGuard instead of reaching the caller.
        if (enabled) {
            AtomicBoolean isEnabled = EventTracker.enabled;
            if (!CrashGuard.isCrashing(EventTracker.class)) {
                try {
                    EventTracker.enabled.set(true);
                    EventTracker.initialize();
                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(throwable, EventTracker.class);
                    return;
                }
            }
        }
    }
}
