package cn.com.tallera.common.cache;

import java.util.Set;

/**
 * 缓存原子操作
 */
public interface IKanqCacheFacade {

    /**
     * 获取符合pattern的所有key <br>
     * redis使用: KEYS {pattern} <br>
     * @param pattern pattern
     * @return 符合pattern的key集合
     */
    Set<String> allKeys(final String pattern);

    /**
     * 将key 删除掉 <br>
     * redis使用: DEL {keys ...} <br>
     */
    void delete(final String... keys);

    /**
     * 获得key的值 <br>
     * redis使用: GET {key} <br>
     */
    Object get(final String key);

    /**
     * 获得key对应的值, 并转换为beanClass类型 <br>
     */
    <T> T get(final String key, final Class<T> beanClass);

    /**
     * redis使用: SETEX {key} {ttl内部秒数} {val} <br>
     */
    void set(final String key, final Object val, final long secondTtl);

    /**
     * redis使用: SET {key} {val} <br>
     */
    void set(final String key, final Object val);

    /**
     * 内部描述
     */
    Object describeSelf();
}
