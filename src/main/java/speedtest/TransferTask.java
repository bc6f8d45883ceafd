package speedtest;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * What DownloadTask and UploadTask share: rounds of growing payloads (32 KB to 256 KB, 480 KB in
 * all) over HTTP, the bytes moved so far and the speed in Mbps since the start, live. A failed
 * round ends the transfer; bytes then tells what got through (0 is the caller's error check).
 */
public abstract class TransferTask extends Thread {
    static final int[] SIZES = {32 * 1024, 64 * 1024, 128 * 1024, 256 * 1024};

    private volatile long bytes;
    private volatile long startNanos;
    private volatile long endNanos;
    private volatile boolean finished;

    @Override
    public void run() {
        startNanos = System.nanoTime();
        try {
            for (int size : SIZES) {
                transfer(size);
            }
        } catch (IOException ignored) {
            // ends the rounds
        }
        endNanos = System.nanoTime();
        finished = true;
    }

    /** Moves one payload of size bytes, calling moved(n) as the bytes go. */
    abstract void transfer(int size) throws IOException;

    void moved(int n) {
        bytes += n;
    }

    public double getBytes() {
        return bytes;
    }

    /** Mbps from the start until now, or until the end once finished. */
    public double getSpeed() {
        long start = startNanos;
        long end = finished ? endNanos : System.nanoTime();
        if (start == 0 || end <= start) {
            return 0.0;
        }
        return bytes * 8 / 1e6 / ((end - start) / 1e9);
    }

    public boolean isFinished() {
        return finished;
    }

    public double rounded(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
