/*
 * Test bean whose methods carry the library's expression-based cache annotations. Each cacheable
 * body bumps one shared counter, so the contract can tell a cache hit from a real call.
 */
package cn.com.tallera.common.cache.anno;

import cn.com.tallera.common.model.KqRespEntity;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Methods of a program that includes this library, cached with its annotations.
 */
@Service
public class CachedCalls {

    /**
     * Counts executions of cacheable bodies only; cache hits leave it unchanged.
     */
    private final AtomicInteger calls = new AtomicInteger();

    /**
     * Self-reference to the proxied bean, resolved lazily so the bean can depend on itself. Calls
     * through it pass through the cache advice.
     */
    @Lazy
    @Autowired
    private CachedCalls self;

    public int count() {
        return calls.get();
    }

    /**
     * key and ttl are expressions over the parameters, so square(3, 30) is stored at
     * kq-test::square::3 for 30 seconds.
     */
    @KqExpCacheable(prefix = "kq-test::square", key = "#n", ttl = "#ttl")
    public KqRespEntity<Integer> square(int n, long ttl) {
        calls.incrementAndGet();
        return KqRespEntity.success(n * n);
    }

    @KqExpCacheable(prefix = "kq-test::nothing", key = "#n")
    public String nothing(int n) {
        calls.incrementAndGet();
        return null;
    }

    @KqExpCacheEvict(prefix = "kq-test::square", key = "#n")
    public void evict(int n) {
    }

    /** an update during which the cached value is read */
    @KqExpCacheEvict(prefix = "kq-test::square", key = "#n")
    public void evictWhileRead(int n) {
        // Goes through self rather than this, so the call is intercepted and caches the value
        // while the evicting method runs.
        self.square(n, 30);
    }

    @KqExpCacheEvict(prefix = "kq-test::square", allEntries = true)
    public void evictAll() {
    }
}
