/*
 * Runs one POST per round, writing zeros from a single 8192-byte buffer and counting each write
 * through moved(n). It then waits for and drains the response, so the timing covers the server
 * having received the whole payload.
 */
package speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Uploads payloads of growing size to url by POST; the server reads them all before it answers. */
public class UploadTask extends TransferTask {
    private final String url;

    public UploadTask(String url) {
        this.url = url;
    }

    /**
     * The same value as getSpeed(), under the name UploadResultUpdater calls.
     */
    public double speed() {
        return getSpeed();
    }

    @Override
    void transfer(int size) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Sets the body length to size up front, so the body is streamed rather than buffered
        // whole.
        connection.setFixedLengthStreamingMode(size);
        byte[] buffer = new byte[8192];
        try (OutputStream out = connection.getOutputStream()) {
            // For example, size 32768 gives four writes of 8192 bytes each, with left going 32768,
            // 24576, 16384, 8192 and then 0.
            for (int left = size; left > 0; left -= buffer.length) {
                int n = Math.min(left, buffer.length);
                out.write(buffer, 0, n);
                moved(n);
            }
        }
        try (InputStream in = connection.getInputStream()) {
            // Blocks until the server answers.
            in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
