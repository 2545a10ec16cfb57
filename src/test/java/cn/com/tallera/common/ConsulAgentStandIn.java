/*
 * Launches a Python Consul agent stub once per test JVM and gives tests its port, URLs and
 * registered services. port() starts the process lazily on its first call, so register hands
 * Spring a supplier that starts the process only when the property is read. A shutdown hook
 * destroys the process when the JVM exits.
 */
package cn.com.tallera.common;

import cn.hutool.core.net.NetUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.springframework.test.context.DynamicPropertyRegistry;

/**
 * Starts stubs/consul_agent.py once for the test JVM, on a free port of 127.0.0.1.
 */
public final class ConsulAgentStandIn {

    /**
     * Null until the stub has started; afterwards it is fixed for the whole JVM.
     */
    private static Integer port;

    /**
     * Synchronized so that concurrent callers start only one process. If starting fails, port
     * stays null, and the next call tries again.
     */
    public static synchronized int port() {
        if (port == null) {
            int p = NetUtil.getUsableLocalPort();
            try {
                Process process = new ProcessBuilder("python3", "stubs/consul_agent.py", "--port", String.valueOf(p))
                        .redirectErrorStream(true).start();
                // The hook is registered before waiting on output, so a started process is
                // destroyed even if reading its first line fails.
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                // the first line says it listens
                new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            port = p;
        }
        return port;
    }

    public static void register(DynamicPropertyRegistry registry) {
        // The method reference defers the start until Spring reads spring.cloud.consul.port.
        registry.add("spring.cloud.consul.port", ConsulAgentStandIn::port);
    }

    public static String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public static JSONObject agentServices() {
        // Parses the agent's services listing, a JSON object keyed by service id.
        return JSONUtil.parseObj(HttpUtil.get(url("/v1/agent/services")));
    }
}
