/*
 * Runs the cache annotation contract in the web-app test context, reading TTLs from the facade's
 * own description of its entries.
 */
package cn.com.tallera.common.cache.anno;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.hutool.core.convert.Convert;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

class HutoolCacheAnnotationsTest extends WebAppTestBase implements CacheAnnotationsContract {

    @Autowired
    CachedCalls calls;

    @Autowired
    IKanqCacheFacade cache;

    public CachedCalls calls() {
        return calls;
    }

    public IKanqCacheFacade cache() {
        return cache;
    }

    @SuppressWarnings("unchecked")
    public long ttlMillis(String key) {
        // describeSelf is read as a list of entry maps with key and ttl fields. The first entry
        // whose key matches gives the TTL, and -1 is returned when the key is not listed.
        return ((List<Map<String, Object>>) cache.describeSelf()).stream().filter(e -> key.equals(e.get("key")))
                .map(e -> Convert.toLong(e.get("ttl"))).findFirst().orElse(-1L);
    }
}
