package cn.com.tallera.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.json.JSONUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(classes = CommonApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CommonApplicationTest {

    @DynamicPropertySource
    static void consul(DynamicPropertyRegistry registry) {
        ConsulAgentStandIn.register(registry);
    }

    @LocalServerPort
    int port;

    @Autowired
    TestRestTemplate rest;

    @Test
    void registersInConsulAndAnswersSystemInfo() {
        String id = "common-127.0.0.1." + port;
        assertTrue(ConsulAgentStandIn.agentServices().containsKey(id), "registered as " + id);
        assertEquals(port, ConsulAgentStandIn.agentServices().getJSONObject(id).getInt("Port"));
        assertEquals(System.getProperty("java.version"),
                JSONUtil.parseObj(rest.getForObject("/inner/meta/getSystemInfo", String.class)).getStr("jdkVersion"));
    }
}
