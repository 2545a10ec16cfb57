package cn.com.tallera.common.cache.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 清除缓存注解
 */
@Target({ElementType.METHOD})// 注解可以用在方法上
@Retention(RetentionPolicy.RUNTIME)// 生命周期
public @interface KqExpCacheEvict {

    /**
     * 缓存key的前缀
     */
    String prefix() default "";

    /**
     * 缓存的key, 其格式为 prefix::key
     */
    String key() default "";


    /**
     * 是否清空所有缓存
     */
    boolean allEntries() default false;
}
