/*
 * Implements IKanqCacheFacade on a Redisson client, storing each value in a Redis bucket under its
 * key. Pattern lookups go through the client's key scan, and TTLs are given in seconds.
 */
package cn.com.tallera.common.cache;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.redisson.api.RedissonClient;

public class RedisCacheFacade implements IKanqCacheFacade {

    private final RedissonClient redissonClient;

    public RedisCacheFacade(final RedissonClient redissonClient) {
        this.redissonClient = redissonClient;
    }

    @Override
    public Set<String> allKeys(final String pattern) {
        final Iterable<String> iterable = redissonClient.getKeys().getKeysByPattern(pattern);

        // The lazily produced keys are drained into a new HashSet, so their order is not kept.
        return CollUtil.newHashSet(false, iterable.iterator());
    }

    @Override
    public void delete(final String... keys) {
        if(keys == null) {
            return ;
        }
        redissonClient.getKeys().delete(keys);
    }

    @Override
    public Object get(final String key) {
        return redissonClient.getBucket(key).get();
    }

    @Override
    public <T> T get(final String key, final Class<T> beanClass) {
        // A missing key yields null, which is the given default.
        return Convert.convert(beanClass, get(key), null);
    }

    @Override
    public void set(final String key, final Object val, final long secondTtl) {
        // A TTL of zero or less stores the value with no expiry, which is also how the
        // two-argument set behaves.
        if(secondTtl > 0) {
            redissonClient.getBucket(key).set(val, secondTtl, TimeUnit.SECONDS);
        }else {
            redissonClient.getBucket(key).set(val);
        }
    }

    @Override
    public void set(final String key, final Object val) {
        set(key, val, 0L);
    }

    @Override
    public Object describeSelf() {
        return "请使用专门的客户端(如RedisDesktopManager)进行查看";
    }

}
