/*
 * port() lazily launches redis-server with persistence off and the fixed password, waits for its
 * ready line, and caches the port. Later calls return the cached port without starting another
 * server.
 */
package cn.com.tallera.common;

import cn.hutool.core.net.NetUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts Debian's redis-server once for the test JVM, on a free port of 127.0.0.1, with a password.
 */
public final class RedisServerForTest {

    /**
     * Also passed to the application as REDIS_PASS by MicroserviceTestBase.
     */
    public static final String PASSWORD = "kq-test-pass";

    private static Integer port;

    /**
     * Synchronized so that concurrent callers start only one server. A failed start leaves port
     * null, so the next call tries again.
     */
    public static synchronized int port() {
        if (port == null) {
            int p = NetUtil.getUsableLocalPort();
            try {
                // --save "" and --appendonly no turn off snapshots and the append log, so the
                // server writes nothing to disk.
                Process process = new ProcessBuilder("redis-server", "--port", String.valueOf(p), "--bind", "127.0.0.1",
                        "--requirepass", PASSWORD, "--save", "", "--appendonly", "no").redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Reads output until the ready line. If the process ends first, readLine returns
                // null and the loop stops, and the port is still cached.
                for (String line = out.readLine(); line != null && !line.contains("Ready to accept connections"); line = out.readLine()) {
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            port = p;
        }
        return port;
    }
}
