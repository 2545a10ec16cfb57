package cn.com.tallera.common;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The start, on a random port, against the Consul agent stand-in; one context shared by the tests that extend it.
 */
@SpringBootTest(classes = CommonApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "kq.teefilter.enabled=true")
public abstract class WebAppTestBase {

    @DynamicPropertySource
    static void consul(DynamicPropertyRegistry registry) {
        ConsulAgentStandIn.register(registry);
    }

    @LocalServerPort
    protected int port;

    @Autowired
    protected TestRestTemplate rest;
}
