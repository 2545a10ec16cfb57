package cn.com.tallera.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.json.JSONUtil;

import org.junit.jupiter.api.Test;

class CommonApplicationTest extends WebAppTestBase {

    @Test
    void registersInConsulAndAnswersSystemInfo() {
        // E.g. port 51234 is expected under the id common-127.0.0.1.51234.
        String id = "common-127.0.0.1." + port;
        assertTrue(ConsulAgentStandIn.agentServices().containsKey(id), "registered as " + id);
        assertEquals(port, ConsulAgentStandIn.agentServices().getJSONObject(id).getInt("Port"));
        assertEquals(System.getProperty("java.version"),
                JSONUtil.parseObj(rest.getForObject("/inner/meta/getSystemInfo", String.class)).getStr("jdkVersion"));
    }
}
