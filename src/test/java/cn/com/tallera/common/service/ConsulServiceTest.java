/*
 * Registers two gis-service instances and one gis-manager instance in Consul through
 * KqConsulClient, then checks ConsulService's lookups. These cover the gis-service base URLs, the
 * manager address, the URL for an instance id, filtering by name and tag with health and metadata,
 * and how cached service nodes are merged with the Consul instances. The AfterEach deregisters all
 * three and deletes the cached node hash, so neither leaks into other tests.
 */
package cn.com.tallera.common.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.MicroserviceTestBase;
import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.consul.KqConsulClient;
import cn.com.tallera.common.model.KqServerInfo;
import cn.com.tallera.common.model.KqServiceLiteInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ConsulServiceTest extends MicroserviceTestBase {

    static final String GIS1 = "gis-service-127.0.0.3.8699", GIS2 = "gis-service-127.0.0.4.8699", MANAGER = "gis-manager-127.0.0.5.8081";

    @Autowired
    ConsulService consulService;

    @Autowired
    KqConsulClient client;

    @Autowired
    IKanqCacheFacade cache;

    @AfterEach
    void deregister() {
        List.of(GIS1, GIS2, MANAGER).forEach(client::deregisterService);
        // The node hash is removed as well, because the last check writes it into the shared
        // cache.
        cache.delete(GlobalConstants.SERVICES_NODE_HASH_NAME);
    }

    @Test
    void gisServicesManagerAndNodesFromConsul() {
        // Only the first instance has the "node" tag and the service_alias metadata, so the tag
        // filter below can tell the two apart.
        client.registerService(service(GIS1, "gis-service", "127.0.0.3", 8699, List.of("node"), Map.of("service_alias", "n1")), null, false);
        client.registerService(service(GIS2, "gis-service", "127.0.0.4", 8699, List.of(), Map.of()), null, false);
        client.registerService(service(MANAGER, "gis-manager", "127.0.0.5", 8081, List.of(), Map.of()), null, false);

        assertThat(consulService.getGisServices(true)).containsExactlyInAnyOrder("http://127.0.0.3:8699", "http://127.0.0.4:8699");
        assertThat(consulService.getGisServices(false)).hasSize(2);
        assertEquals("http://127.0.0.5:8081", consulService.getGisManagerAddr());
        assertEquals("http://127.0.0.3:8699", consulService.getUrl(GIS1));
        // The test expects nothing back for the name consul.
        assertThat(consulService.getService("consul", null, false)).isEmpty();
        // Name plus the "node" tag narrows the result to one service holding the tagged instance
        // only. That instance reports passing health and keeps its metadata.
        assertThat(consulService.getService("gis-service", "node", true)).singleElement().satisfies(info -> {
            assertEquals("gis-service", info.getName());
            assertThat(info.getInstances()).singleElement().satisfies(instance -> {
                assertEquals("passing", instance.getHealth());
                assertThat(instance.getMetaData()).containsEntry("service_alias", "n1");
            });
        });

        // With no node hash in the cache, no instance is reported for the service.
        assertThat(consulService.getServiceLiteInfoInOpNodes("demo.map")).isEmpty();
        KqServerInfo node = new KqServerInfo();
        node.setHost("127.0.0.3");
        node.setPort(8699);
        Map<String, List<KqServerInfo>> nodes = new HashMap<>();
        nodes.put("demo.map", new ArrayList<>(List.of(node)));
        // The cache holds a map from service name to the nodes that serve it, under the node hash
        // key.
        cache.set(GlobalConstants.SERVICES_NODE_HASH_NAME, nodes);
        // Every gis-service instance is listed. The one that appears in the service's node list
        // has a null status, and the one that does not is marked "NotExists".
        assertThat(consulService.getServiceLiteInfoInOpNodes("demo.map")).extracting(KqServiceLiteInfo::getAddr, KqServiceLiteInfo::getStatus)
                .containsExactlyInAnyOrder(org.assertj.core.groups.Tuple.tuple("http://127.0.0.3:8699", null),
                        org.assertj.core.groups.Tuple.tuple("http://127.0.0.4:8699", "NotExists"));
    }
}
