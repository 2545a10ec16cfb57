package cn.com.tallera.common.cache.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 缓存注解
 */
@Target({ElementType.METHOD})// 注解可以用在方法上
@Retention(RetentionPolicy.RUNTIME)// 生命周期
public @interface KqExpCacheable {

    /**
     * 缓存key的前缀
     * @return
     */
    String prefix() default  "";

    /**
     * 缓存的key, 其格式为 prefix::key
     * @return
     */
    String key() default "";

    /**
     * 缓存的过期时间(SpEL表达式)
     * 缺省为空, 此时过期时间为-1
     * @return
     */
    String ttl() default "";
}
