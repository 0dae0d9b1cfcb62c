/*
 * OkHttp request body that streams a file in 2048-byte chunks and reports progress. After each
 * chunk it posts a ProgressUpdate to the main looper, which calls the ProgressListener on the UI
 * thread with the percentage uploaded so far.
 */
package app.model.bookmark;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ProgressRequestBody extends RequestBody {

    public File file;
    public String mediaType;
    public ProgressListener listener;

    public ProgressRequestBody(File file, String mediaType, ProgressListener listener) {
        this.mediaType = mediaType;
        this.file = file;
        this.listener = listener;
    }

    public interface ProgressListener {
        void onProgress(int percent);
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType + "/*");
    }

    @Override
    public long contentLength() {
        // Declares the exact length up front from the file size, which writeTo then streams in
        // full.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];

        try (FileInputStream inputStream = new FileInputStream(file)) {
            long uploaded = 0;
            int read;
            // writeTo runs on OkHttp's thread, so progress is handed to the main looper.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = inputStream.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // The count is cumulative. For a 5000-byte file this posts 2048, 4096 and 5000
                // bytes, which run reports as 40, 81 and 100.
                handler.post(new ProgressUpdate(uploaded, fileLength));
            }
        }
    }

    public final class ProgressUpdate implements Runnable {
        public long bytesWritten, totalBytes;

        public ProgressUpdate(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // Multiplying by 100 first, in long arithmetic, keeps integer division from truncating
            // to 0. An empty file posts no update, so this never divides by zero.
            listener.onProgress((int) (100 * bytesWritten / totalBytes));
        }
    }
}
