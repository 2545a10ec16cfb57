package cn.com.tallera.common.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限管理所用注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface KqOpenApi {

    /**
     * 权限资源名称
     */
    String[] name() default {};

    /**
     * 描述
     */
    String description() default "";
}
