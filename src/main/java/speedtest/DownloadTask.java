/*
 * Runs one GET per round and counts the bytes as they arrive through moved(n), so the shared speed
 * rises live during each round.
 */
package speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads payloads of growing size from baseUrl + "download?bytes=N". */
public class DownloadTask extends TransferTask {
    private final String baseUrl;

    public DownloadTask(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    void transfer(int size) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "download?bytes=" + size).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                moved(n);
            }
        } finally {
            connection.disconnect();
        }
    }
}
