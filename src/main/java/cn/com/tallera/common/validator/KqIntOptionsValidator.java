/*
 * Validates Integer fields marked KqOptions by comparing the value's decimal text with the option
 * strings collected in the parent's initialize.
 */
package cn.com.tallera.common.validator;

import javax.validation.ConstraintValidatorContext;

import org.springframework.util.CollectionUtils;

/**
 * 对于{@link cn.com.tallera.common.anno.constraint.KqOptions @KqOptions}注解的{@link Integer 整数}字段的验证器
 */
public class KqIntOptionsValidator  extends KqOptionsValidator<Integer> {

    @Override
    public boolean isValid(Integer intValue, ConstraintValidatorContext constraintValidatorContext) {
        // An empty option set rejects every value; a null value turns into the text "null", so it
        // passes only if that string is listed.
        return !CollectionUtils.isEmpty(validOptions)
                && validOptions.contains(String.valueOf(intValue));
    }
}
