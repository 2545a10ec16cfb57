/*
 * Declares a Bean Validation constraint for parameters and fields that checks a value against a
 * fixed set of options. Three validator classes are registered for it, and the validation provider
 * picks one according to the type of the annotated element. Those validators read either the
 * options strings or the enumClass setting.
 */
package cn.com.tallera.common.anno.constraint;

import cn.com.tallera.common.validator.KqEnumOptionsValidator;
import cn.com.tallera.common.validator.KqIntOptionsValidator;
import cn.com.tallera.common.validator.KqStringOptionsValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 固定值(内容)校验注解, 通过改变不同的参数, 完成不同类型的校验 <p>
 *
 * 可用参数(Options)如下: <p>
 *
 * - enumClass: 校验传参值必须为枚举类定义的成员 <p>
 *
 * - options: 校验传参值必须在以options配置的字符串值集合
 */
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {KqStringOptionsValidator.class, KqIntOptionsValidator.class, KqEnumOptionsValidator.class})
public @interface KqOptions {
    /**
     * 用于指定选项列表的名称
     * @return name
     */
    String field() default "";

    // This is a message key that is resolved through message interpolation when no message is
    // given.
    String message() default "{validation.options.invalid}";

    String[] options() default {};

    Class<? extends Enum<?>>[] enumClass() default {};

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
