/*
 * Validates String fields marked KqOptions: a value passes only if it exactly equals one of the
 * option strings, with case counted.
 */
package cn.com.tallera.common.validator;

import javax.validation.ConstraintValidatorContext;

import org.springframework.util.CollectionUtils;

/**
 * 对于{@link cn.com.tallera.common.anno.constraint.KqOptions @KqOptions}注解的{@link CharSequence String字符串}字段的验证器
 */
public class KqStringOptionsValidator extends KqOptionsValidator<String> {

    @Override
    public boolean isValid(String s, ConstraintValidatorContext constraintValidatorContext) {
        // A null value fails, because annotation options can never be null.
        return !CollectionUtils.isEmpty(validOptions) && validOptions.contains(s);
    }
}
