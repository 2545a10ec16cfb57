package cn.com.tallera.common.config.multiport;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.com.tallera.common.controller.ManagerController;
import cn.hutool.core.net.NetUtil;
import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Map;
import java.util.Properties;

import org.awaitility.Awaitility;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.web.util.DefaultUriBuilderFactory;

/**
 * Drives the multi-port controller over HTTP and directly. It checks that port changes are
 * validated, written to the custom-config properties file, and clear the cached port list. One
 * test starts a second instance with the new settings and confirms it binds the ports and reports
 * them. Another covers busy-port rejection, recommendation, update2 with outside mapping, and
 * reset, and a third checks that the restart endpoint also evicts the cache.
 */
class WebServerMultiportObservabilityControllerTest extends WebAppTestBase {

    /**
     * Cache key of the port list; each change must evict it, so the tests seed it with stale
     * before acting.
     */
    private static final String CACHED_PORTS = "kanq::feign::apigateway::multiports";

    @Autowired
    IKanqCacheFacade cache;

    /**
     * Multi-port settings live in the same custom-config file that the customconfig endpoints
     * write.
     */
    private Properties customConfig() throws Exception {
        return PropertiesLoaderUtils.loadProperties(new FileSystemResource(dataPath.resolve("UnkownModule-customconfig.properties")));
    }

    private JSONObject get(TestRestTemplate client, String path) {
        return JSONUtil.parseObj(client.getForObject("/inner/multiport/" + path, String.class));
    }

    @Test
    void updatedPortsAreServedByTheNextStart() throws Exception {
        // Picks two ports from 20000 to 30000 that are free now, so the second instance can bind
        // them.
        Integer[] ports = NetUtil.getUsableLocalPorts(2, 20000, 30000).toArray(new Integer[0]);
        String joined = ports[0] + "," + ports[1];
        cache.set(CACHED_PORTS, "stale");

        assertThat(rest.postForObject("/inner/multiport/update", ports, String.class)).contains("DONE");
        // Ports are stored comma-joined under kanq.webserver.multi-port, for example 21000,21001.
        assertEquals(joined, customConfig().getProperty("kanq.webserver.multi-port"));
        assertThat(cache.get(CACHED_PORTS)).isNull();
        JSONObject needRestart = get(rest, "need-restart").getJSONObject("data");
        // The running server has not bound the new ports, so need-restart is true and lists them
        // as targets.
        assertThat(needRestart.getBool("needRestart")).isTrue();
        assertThat(needRestart.getJSONArray("targetPorts").toList(String.class)).containsExactly(joined.split(","));

        // startAgain returns a new context that reads the updated file, and try-with-resources
        // closes it and its servers.
        try (ConfigurableApplicationContext again = startAgain()) {
            for (Integer p : ports) {
                // Connecting proves each configured port is bound, since a refused connection
                // throws and fails the test.
                new Socket("127.0.0.1", p).close();
            }
            TestRestTemplate client = new TestRestTemplate();
            // Calls the new instance on its first extra port rather than through the base test's
            // rest client.
            client.setUriTemplateHandler(new DefaultUriBuilderFactory("http://127.0.0.1:" + ports[0]));
            String self = again.getEnvironment().getProperty("local.server.port");
            assertThat(get(client, "list").getJSONArray("data").toList(String.class))
                    .containsExactly(String.valueOf(ports[0]), String.valueOf(ports[1]), self);
            assertThat(get(client, "list2").getJSONObject("data").getJSONArray("innerPorts").toList(String.class))
                    .containsExactly(String.valueOf(ports[0]), String.valueOf(ports[1]), self);
            // The new instance already serves the configured ports, so no restart is needed.
            assertThat(get(client, "need-restart").getJSONObject("data").getBool("needRestart")).isFalse();
        }
    }

    @Test
    void refusesBusyPortsAndStoresUpdate2AndReset() throws Exception {
        WebServerMultiportObservabilityController controller = context.getBean(WebServerMultiportObservabilityController.class);
        try (ServerSocket busy = new ServerSocket(0)) {
            // A port held by the open socket is rejected with this exact message.
            assertEquals("port [ " + busy.getLocalPort() + " ]不可用", assertThrows(RuntimeException.class,
                    () -> controller.update(new Integer[] {busy.getLocalPort()})).getMessage());
            // A range containing only the busy port leaves nothing to recommend, and the endpoint
            // answers with HTTP 500.
            assertThat(rest.getForEntity("/inner/multiport/recommend?minPort={p}&maxPort={p}&count=1", String.class,
                    Map.of("p", busy.getLocalPort())).getStatusCodeValue()).isEqualTo(500);
        }
        Integer[] recommended = controller.recommend(20000, 30000, 2).getData();
        // recommend returns count ports inside the inclusive range.
        assertThat(recommended).hasSize(2).allMatch(p -> p >= 20000 && p <= 30000);

        cache.set(CACHED_PORTS, "stale");
        rest.postForObject("/inner/multiport/update2",
                new UpdatePorts(new String[] {String.valueOf(recommended[0])}, new String[] {"18080"}), String.class);
        assertEquals(String.valueOf(recommended[0]), customConfig().getProperty("kanq.webserver.multi-port"));
        assertEquals("18080", customConfig().getProperty("kanq.webserver.multi-port.mapping-to-outside"));
        assertThat(cache.get(CACHED_PORTS)).isNull();

        cache.set(CACHED_PORTS, "stale");
        rest.postForObject("/inner/multiport/reset", null, String.class);
        // reset keeps both keys but empties their values.
        assertEquals("", customConfig().getProperty("kanq.webserver.multi-port"));
        assertEquals("", customConfig().getProperty("kanq.webserver.multi-port.mapping-to-outside"));
        assertThat(cache.get(CACHED_PORTS)).isNull();
    }


    @Test
    void restartEvictsTheCachedPortsToo() throws Exception {
        // A second instance is started first, so the restart below acts on it rather than on the
        // shared test context.
        ConfigurableApplicationContext again = startAgain();
        // HutoolCacheFacade 的缓存为进程内共享
        cache.set(CACHED_PORTS, "stale");
        // restart answers with restart right away, and the cached ports must already be evicted by
        // then.
        assertEquals("restart", again.getBean(ManagerController.class).restart());
        assertThat(cache.get(CACHED_PORTS)).isNull();

        // The restart swaps the context SpringUtil holds, so the test waits for a different
        // running one and then closes it to free its ports for later tests.
        Awaitility.await().atMost(Duration.ofSeconds(60)).until(() -> SpringUtil.getApplicationContext() != again
                && ((ConfigurableApplicationContext) SpringUtil.getApplicationContext()).isRunning());
        ((ConfigurableApplicationContext) SpringUtil.getApplicationContext()).close();
    }
}
