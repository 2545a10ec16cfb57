/*
 * Runs the cache facade of the microservice test context against Redis and checks set with and
 * without a TTL, untyped and typed get, key pattern listing and multi-key delete. It cross-checks
 * expiries directly through RedissonClient.
 */
package cn.com.tallera.common.cache;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.MicroserviceTestBase;

import org.junit.jupiter.api.Test;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;

class RedisCacheFacadeTest extends MicroserviceTestBase {

    @Autowired
    IKanqCacheFacade cache;

    @Autowired
    RedissonClient redisson;

    @Test
    void servesTheCacheFromRedis() {
        assertThat(cache).isInstanceOf(RedisCacheFacade.class);
        // The third argument is a TTL in seconds: 30 here, so the bucket check below expects 1 to
        // 30000 ms left.
        cache.set("kq-test::a", "1", 30);
        cache.set("kq-test::b", 2);
        assertEquals("1", cache.get("kq-test::a"));
        assertEquals(2, cache.get("kq-test::b", Integer.class));
        assertThat(redisson.getBucket("kq-test::a").remainTimeToLive()).isBetween(1L, 30_000L);
        // Redis reports -1 for a key that exists with no expiry, so the two-argument set stores
        // without a TTL.
        assertEquals(-1L, redisson.getBucket("kq-test::b").remainTimeToLive());
        assertThat(cache.allKeys("kq-test::*")).containsExactlyInAnyOrder("kq-test::a", "kq-test::b");

        cache.delete("kq-test::a", "kq-test::b");
        assertThat(cache.get("kq-test::a")).isNull();
        assertThat(cache.allKeys("kq-test::*")).isEmpty();
        // With this facade the list endpoint returns a hint to use a dedicated client, not the
        // cache contents.
        assertEquals("请使用专门的客户端(如RedisDesktopManager)进行查看", rest.getForObject("/inner/cache/list", String.class));
    }
}
