/*
 * Implements IKanqCacheFacade over one static Hutool timed cache, so every instance in the JVM
 * shares the same entries. Entries put without their own TTL use the 60000 ms default, while set
 * with a TTL converts seconds to milliseconds. Key listing and describeSelf both walk the cache's
 * entry iterator as a sequential stream.
 */
package cn.com.tallera.common.cache;

import cn.hutool.cache.Cache;
import cn.hutool.cache.CacheUtil;
import cn.hutool.cache.impl.CacheObj;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ReflectUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.springframework.util.PatternMatchUtils;

/**
 * 简单的仅为服务内use而建的cache, 不建议使用在跨进程调用上, 无统计无LRU无LFU...
 */
public class HutoolCacheFacade implements IKanqCacheFacade {

    /**
     * 单机全局内存缓存, 默认过期时间 60000 <br>
     * ms
     */
    private static Cache<String, Object> cache = CacheUtil.newTimedCache(60000);

    @Override
    public Set<String> allKeys(final String pattern) {
        final Iterator<CacheObj<String, Object>> cacheObjIterator = cache.cacheObjIterator();
        final Stream<CacheObj<String, Object>> stream = StreamSupport.stream(Spliterators.spliteratorUnknownSize(cacheObjIterator, Spliterator.ORDERED), false);
        // The pattern gets ** appended and is matched with Spring's simple wildcard matching, so
        // it acts as a prefix; for example, a:b matches both a:b and a:b:1.
        return stream.filter(co -> PatternMatchUtils.simpleMatch(pattern + "**", co.getKey())).map(CacheObj::getKey).collect(Collectors.toSet());
    }

    @Override
    public void delete(final String... keys) {
        if(Objects.isNull(keys)) {
            return ;
        }
        Arrays.stream(keys).forEach(key -> cache.remove(key));
    }

    @Override
    public Object get(final String key) {
        // false: 读取时不更新最后访问时间
        return cache.get(key, false);
    }

    @Override
    public <T> T get(final String key, final Class<T> beanClass) {
        // A missing or expired key yields null, which is the given default.
        return Convert.convert(beanClass, get(key), null);
    }

    @Override
    public void set(final String key, final Object val, final long ttl) {
        // 秒转毫秒
        cache.put(key, val, ttl * 1000);
    }

    @Override
    public void set(final String key, final Object val) {
        cache.put(key, val);
    }

    @Override
    public Object describeSelf() {
        final Iterator<CacheObj<String, Object>> cacheObjIterator = cache.cacheObjIterator();
        final Stream<CacheObj<String, Object>> stream = StreamSupport.stream(Spliterators.spliteratorUnknownSize(cacheObjIterator, Spliterator.ORDERED), false);
        return stream.map(cacheObj -> {
            final String key = cacheObj.getKey();
            final Object value = cacheObj.getValue();
            // The per-entry ttl is read reflectively from the CacheObj field named ttl and
            // converted to a long, in milliseconds.
            final long ttl = Convert.toLong(ReflectUtil.getFieldValue(cacheObj, "ttl"));
            return MapUtil.builder().put("key", key).put("val", value).put("ttl", ttl).build();
        }).collect(Collectors.toList());
    }

}
