/*
 * Bean Validation constraint for parameters and fields, checked at runtime by KqHostValidator;
 * field gives a display name for the message.
 */
package cn.com.tallera.common.anno.constraint;

import cn.com.tallera.common.validator.KqHostValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 主机地址(IP或域名)校验注解
 */
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {KqHostValidator.class})
public @interface KqHost {
    /**
     * 字段名称, 用于提示信息
     * @return name
     */
    String field() default "";

    // A braced value is a message key, looked up in the validation message bundle instead of being
    // shown as written.
    String message() default "{validation.host.invalid}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
