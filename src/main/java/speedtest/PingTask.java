package speedtest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Latency as the time of a TCP connect to host[:port] (port 8080 when none is given, the port the
 * caller strips), tried count times. pingValue: the latest round trip in ms, live; errorValue: the
 * average round trip in ms once finished, 0.0 when no attempt got through (the caller's error check).
 */
public class PingTask extends Thread {
    private final String host;
    private final int port;
    private final int count;
    private volatile double pingValue;
    private volatile double errorValue;
    private volatile boolean finished;

    public PingTask(String host, int count) {
        int colon = host.lastIndexOf(':');
        this.host = colon < 0 ? host : host.substring(0, colon);
        this.port = colon < 0 ? 8080 : Integer.parseInt(host.substring(colon + 1));
        this.count = count;
    }

    @Override
    public void run() {
        double sum = 0;
        int answered = 0;
        for (int i = 0; i < count; i++) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), 2000);
                pingValue = (System.nanoTime() - start) / 1e6;
                sum += pingValue;
                answered++;
            } catch (IOException ignored) {
                // no answer this time
            }
        }
        errorValue = answered == 0 ? 0.0 : sum / answered;
        finished = true;
    }

    public double getPingValue() {
        return pingValue;
    }

    public double getErrorValue() {
        return errorValue;
    }

    public boolean isFinished() {
        return finished;
    }
}
