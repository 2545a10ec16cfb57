/*
 * Runs KqConsulClient against the Consul agent of the microservice test context. One test
 * registers four instances, a gateway, two gis-service nodes and a map proxy with tags and
 * service_alias metadata. It checks each query, lookup and alias method against them and ends by
 * deregistering by service name. The other test creates, reads and deletes key-value entries under
 * kq-test, and the after-each hook deregisters the fixed instance ids so runs do not leak into
 * each other.
 */
package cn.com.tallera.common.consul;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.com.tallera.common.MicroserviceTestBase;
import cn.com.tallera.common.exception.KqException;

import com.ecwid.consul.v1.agent.model.Service;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class KqConsulClientTest extends MicroserviceTestBase {

    static final String GW = "api-gateway-127.0.0.2.9800", GIS1 = "gis-service-127.0.0.3.8699",
            GIS2 = "gis-service-127.0.0.4.8699", MAP = "demo-map-proxy-127.0.0.3.8699";

    @Autowired
    KqConsulClient client;

    private List<String> ids(List<Service> services) {
        return services.stream().map(Service::getId).sorted().toList();
    }

    @AfterEach
    void deregister() {
        // Only the ids this class registers are removed, so other instances on the agent stay.
        client.getAllInstances().stream().map(Service::getId)
                .filter(List.of(GW, GIS1, GIS2, MAP)::contains).forEach(client::deregisterService);
    }

    @Test
    void registersQueriesAndDeregistersInstances() {
        // Only the gateway is given a health URL; the others pass null.
        client.registerService(service(GW, "api-gateway", "127.0.0.2", 9800, List.of("gw"), Map.of()), "http://127.0.0.2:9800/health", true);
        client.registerService(service(GIS1, "gis-service", "127.0.0.3", 8699, List.of("node", "a"), Map.of("service_alias", "n1")), null, false);
        client.registerService(service(GIS2, "gis-service", "127.0.0.4", 8699, List.of("node"), Map.of("service_alias", "n2")), null, false);
        client.registerService(service(MAP, "demo-map-proxy", "127.0.0.3", 8699, List.of("b"), Map.of("service_alias", "n1")), null, false);

        // The service name matches regardless of case, and tag a narrows the result to GIS1.
        assertThat(ids(client.getAllInstances("GIS-SERVICE", "a"))).containsExactly(GIS1);
        assertThat(client.getInstancesIds("gis-service", null)).containsExactlyInAnyOrder(GIS1, GIS2);
        // Third-party lookup returns full service names from a partial name: demo-map finds
        // demo-map-proxy.
        assertThat(client.get3rdServiceNames("demo-map")).containsExactly("demo-map-proxy");
        // The alias filter n1 matches MAP too, but the service name keeps it out.
        assertThat(ids(client.query("gis-service", "n1", null))).containsExactlyInAnyOrder(GIS1);
        // An address filter alone returns both instances on 127.0.0.3.
        assertThat(ids(client.query(null, null, "127.0.0.3"))).containsExactlyInAnyOrder(GIS1, MAP);

        // 节点类型: 网关 / 引擎 / 其他(网关和引擎); 名称非网关非引擎时追加 -proxy
        assertThat(ids(client.query("1", null, null, null, null))).containsExactlyInAnyOrder(GW);
        // Type 2 with tag node returns both engine instances.
        assertThat(ids(client.query("2", null, null, null, List.of("node")))).containsExactlyInAnyOrder(GIS1, GIS2);
        assertThat(ids(client.query("3", null, null, "n2", null))).containsExactlyInAnyOrder(GIS2);
        assertThat(ids(client.query("2", GIS2, "gis.service", null, null))).containsExactlyInAnyOrder(GIS2);
        assertThat(ids(client.query(null, null, "demo.map", null, null))).isEmpty();

        // Exact name; the sorted ids give GIS1 then GIS2.
        assertThat(ids(client.queryByName("gis-service"))).containsExactly(GIS1, GIS2);
        // The flag selects partial matching: without it gis finds nothing, and with it proxy finds
        // demo-map-proxy.
        assertThat(ids(client.queryByName("gis", false))).isEmpty();
        assertThat(ids(client.queryByName("proxy", true))).containsExactly(MAP);
        // A null name returns every instance on the agent, including ones not registered here,
        // hence only a lower bound.
        assertThat(client.queryByName((String) null)).hasSizeGreaterThanOrEqualTo(4);
        assertEquals(GIS2, client.queryById(GIS2).getId());

        // GIS1 was registered without a health URL, yet it reports passing.
        assertEquals("passing", client.getInstanceHealthStatus(GIS1));
        // An unknown id reports critical instead of throwing.
        assertEquals("critical", client.getInstanceHealthStatus("missing"));
        assertThat(client.getTagsByServiceName("api-gateway")).containsExactly("gw");
        assertThat(client.getMetaDataByServiceName("demo-map-proxy")).containsEntry("service_alias", "n1");
        assertThat(client.getMetaDataByServiceName("nothing")).isEmpty();

        // Alias lookup ignores case: N2 finds n2.
        assertThat(client.isNodeAliasExists("N2")).isTrue();
        assertThat(client.isNodeAliasExists("n9")).isFalse();
        // Unknown aliases are skipped, and n1 yields only the gis-service address, not MAP's, as
        // an http URL with port.
        assertThat(client.getGisServiceAddrByAlias(new String[] {"n1", "n9"})).containsExactly("http://127.0.0.3:8699");
        // gateway resolves to the api-gateway instance's address without any alias metadata.
        assertEquals("127.0.0.2", client.getAddrByAlias("gateway"));
        assertEquals("127.0.0.4", client.getAddrByAlias("n2"));

        client.deregisterServiceByServiceName("api-gateway");
        assertThat(client.queryById(GW)).isNull();
        // Deregistering a name with no instances left throws KqException with code 404.
        assertEquals(404, assertThrows(KqException.class, () -> client.deregisterServiceByServiceName("api-gateway")).getCode());
    }

    @Test
    void readsWritesAndDeletesKeyValues() {
        // createKvDir makes the kq-test/ folder key, which getKeys then lists ahead of the
        // entries.
        assertThat(client.createKvDir("kq-test")).isTrue();
        assertThat(client.updateValue("kq-test/a", "值1")).isTrue();
        client.updateValue("kq-test/b", "2");
        assertThat(client.getKeys("kq-test/")).containsExactly("kq-test/", "kq-test/a", "kq-test/b");
        assertEquals("值1", client.getValue("kq-test/a"));
        // getBase64Value returns the stored value Base64-encoded rather than as text.
        assertEquals("Mg==", client.getBase64Value("kq-test/b"));
        client.deleteKey("kq-test/a");
        // Reading a deleted key gives an empty string, not null, from both getters.
        assertEquals("", client.getValue("kq-test/a"));
        assertEquals("", client.getBase64Value("kq-test/a"));
    }
}
