package cn.com.tallera.common;

import cn.com.tallera.basic.gismanager.ServiceInfoFeignService;
import cn.hutool.extra.spring.SpringUtil;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The start, on a random port, against the Consul agent stand-in (and the gis-manager Feign client stand-in); one context shared by the tests that extend it.
 * Each test has its own data folder (DATA_PATH: custom and override config files).
 */
@SpringBootTest(classes = {CommonApplication.class, ServiceInfoFeignService.class}, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "kq.teefilter.enabled=true")
public abstract class WebAppTestBase {

    // Read once at class load, before any test sets its own folder, so it can be put back after
    // each test.
    private static final String DEFAULT_DATA_PATH = System.getProperty("DATA_PATH");

    @DynamicPropertySource
    static void consul(DynamicPropertyRegistry registry) {
        ConsulAgentStandIn.register(registry);
    }

    @LocalServerPort
    protected int port;

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected ConfigurableApplicationContext context;

    @TempDir
    protected Path dataPath;

    @BeforeEach
    void pointAtThisTest() {
        pointSpringUtilAt(context);
        // Code that reads DATA_PATH then uses this test's temporary folder for custom and override
        // config files.
        System.setProperty("DATA_PATH", dataPath.toString());
    }

    /**
     * another start in this JVM (or a failed one) leaves SpringUtil on its own context and bean factory
     */
    static void pointSpringUtilAt(ConfigurableApplicationContext context) {
        // SpringUtil keeps the context and bean factory in static fields, so a fresh instance is
        // enough to repoint them.
        SpringUtil springUtil = new SpringUtil();
        springUtil.setApplicationContext(context);
        springUtil.postProcessBeanFactory(context.getBeanFactory());
    }

    @AfterEach
    void restoreDataPathAndMode() {
        // System.setProperty rejects null, so this needs DATA_PATH set for the test JVM.
        System.setProperty("DATA_PATH", DEFAULT_DATA_PATH);
        // Clears what microserviceWithGatewayAt sets, so the mode does not carry over to the next
        // test.
        System.clearProperty("spring.cloud.consul.enabled");
        System.clearProperty("GATEWAY_HOST");
        System.clearProperty("GATEWAY_PORT");
    }

    /**
     * micro-service mode, with the gateway at 127.0.0.1:port, until the test ends
     */
    protected static void microserviceWithGatewayAt(int port) {
        System.setProperty("spring.cloud.consul.enabled", "true");
        System.setProperty("GATEWAY_HOST", "127.0.0.1");
        System.setProperty("GATEWAY_PORT", String.valueOf(port));
    }

    /**
     * The program started once more, as its main does, on the same data folder.
     */
    protected static ConfigurableApplicationContext startAgain() throws Exception {
        CommonApplication.main(new String[] {"--server.port=0", "--spring.cloud.consul.port=" + ConsulAgentStandIn.port()});
        // main returns nothing, so the new context is taken from SpringUtil, which that start
        // points at itself.
        return (ConfigurableApplicationContext) SpringUtil.getApplicationContext();
    }
}
