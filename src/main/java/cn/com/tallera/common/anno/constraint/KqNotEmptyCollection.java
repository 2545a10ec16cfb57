/*
 * Bean Validation constraint for parameters and fields, checked at runtime by
 * KqNotEmptyCollectionValidator; field gives a display name for the message.
 */
package cn.com.tallera.common.anno.constraint;

import cn.com.tallera.common.validator.KqNotEmptyCollectionValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 非空集合校验注解
 */
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {KqNotEmptyCollectionValidator.class})
public @interface KqNotEmptyCollection {
    /**
     * 字段名称, 用于提示信息
     * @return name
     */
    String field() default "";

    // Resolved from the message bundle by key, so the text can change without touching this
    // annotation.
    String message() default "{validation.notempty.collection}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
