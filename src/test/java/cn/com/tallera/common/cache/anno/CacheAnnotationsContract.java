/*
 * Shared JUnit contract: each implementing test class supplies the CachedCalls bean, the facade
 * and a way to read a key's TTL, and inherits the single test. The same assertions therefore run
 * against whichever facade that class's context provides.
 */
package cn.com.tallera.common.cache.anno;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.com.tallera.common.model.KqRespEntity;

import org.junit.jupiter.api.Test;

/**
 * The cache annotations through the cache facade of the context at hand.
 */
interface CacheAnnotationsContract {

    CachedCalls calls();

    IKanqCacheFacade cache();

    /** remaining time to live of a cached key, in ms */
    long ttlMillis(String key);

    @Test
    default void cachesUnderPrefixAndKeyAndEvicts() {
        // Removes keys left by an earlier run so the first square(3) is a miss. The counter is
        // read as a baseline because the bean may already have been called.
        cache().delete("kq-test::square::3", "kq-test::square::4");
        int before = calls().count();

        KqRespEntity<Integer> first = calls().square(3, 30);
        KqRespEntity<Integer> second = calls().square(3, 30);
        assertEquals(9, second.getData());
        assertEquals(first, second);
        // Only the first call ran the method body; the second was served from kq-test::square::3.
        assertEquals(before + 1, calls().count());
        assertThat(cache().get("kq-test::square::3")).isNotNull();
        assertThat(ttlMillis("kq-test::square::3")).isBetween(1L, 30_000L);

        calls().nothing(1);
        calls().nothing(1);
        // A null result is not cached, so both calls ran and the count is now before+3.
        assertEquals(before + 3, calls().count());
        assertThat(cache().get("kq-test::nothing::1")).isNull();

        calls().evict(3);
        assertThat(cache().get("kq-test::square::3")).isNull();
        calls().square(3, 30);
        calls().square(4, 30);
        // After eviction square(3) runs again and square(4) is a new key, bringing the count to
        // before+5.
        assertEquals(before + 5, calls().count());
        // 更新期间读入缓存的值在更新后删除
        calls().evictWhileRead(3);
        // The self-call inside evictWhileRead re-caches square::3, so this holds only if eviction
        // happens after the method body.
        assertThat(cache().get("kq-test::square::3")).isNull();
        calls().evictAll();
        // allEntries removes every key under the prefix.
        assertThat(cache().allKeys("kq-test::square")).isEmpty();
    }
}
