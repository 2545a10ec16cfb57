/*
 * Bean Validation constraint for parameters and fields, checked by KqMaxValidator against the
 * inclusive upper bound value; field gives a display name for the message.
 */
package cn.com.tallera.common.anno.constraint;

import cn.com.tallera.common.validator.KqMaxValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 最大值校验注解, 值须小于等于 value
 */
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {KqMaxValidator.class})
public @interface KqMax {
    /**
     * 字段名称, 用于提示信息
     * @return name
     */
    String field() default "";

    String message() default "{validation.max}";

    // Required on every use because it has no default, e.g. @KqMax(100).
    long value();

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
