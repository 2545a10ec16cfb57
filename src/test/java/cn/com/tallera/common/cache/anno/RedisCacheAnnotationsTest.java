/*
 * Runs the same cache annotation contract in the microservice context, whose facade is
 * Redis-backed.
 */
package cn.com.tallera.common.cache.anno;

import cn.com.tallera.common.MicroserviceTestBase;
import cn.com.tallera.common.cache.IKanqCacheFacade;

import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;

class RedisCacheAnnotationsTest extends MicroserviceTestBase implements CacheAnnotationsContract {

    @Autowired
    CachedCalls calls;

    @Autowired
    IKanqCacheFacade cache;

    @Autowired
    RedissonClient redisson;

    public CachedCalls calls() {
        return calls;
    }

    public IKanqCacheFacade cache() {
        return cache;
    }

    public long ttlMillis(String key) {
        // Reads the remaining TTL in milliseconds straight from Redis, bypassing the facade.
        return redisson.getBucket(key).remainTimeToLive();
    }
}
