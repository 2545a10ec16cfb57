package cn.com.tallera.common;

import cn.hutool.http.HttpRequest;

import com.ecwid.consul.v1.agent.model.NewService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The start in micro-service mode (spring.cloud.consul.enabled=true): the Consul agent stand-in, and the Redis cache
 * through Redisson, whose config is read from the Consul KV; one context shared by the tests that extend it.
 */
@SpringBootTest(classes = CommonApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"spring.cloud.consul.enabled=true", "spring.profiles.active=test", "REDIS_PASS=" + RedisServerForTest.PASSWORD})
public abstract class MicroserviceTestBase {

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
        ConsulAgentStandIn.register(registry);
        // A supplier, so redis-server starts only when Spring reads this property.
        registry.add("singleServerConfig.address", () -> "redis://127.0.0.1:" + RedisServerForTest.port());
        HttpRequest.put(ConsulAgentStandIn.url("/v1/kv/service-config/test/common-redis/data"))
                .body("singleServerConfig:\n  database: 0\n").execute();
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected ConfigurableApplicationContext context;

    @BeforeEach
    void pointSpringUtilHere() {
        // CommonUtil reads settings and beans through SpringUtil's context, so each test repoints
        // it at this one.
        WebAppTestBase.pointSpringUtilAt(context);
    }

    /** a Consul registration */
    protected static NewService service(String id, String name, String address, int port, List<String> tags, Map<String, String> meta) {
        // Fills a Consul registration from the arguments; the lists and maps are passed as given.
        NewService s = new NewService();
        s.setId(id);
        s.setName(name);
        s.setAddress(address);
        s.setPort(port);
        s.setTags(tags);
        s.setMeta(meta);
        return s;
    }
}
