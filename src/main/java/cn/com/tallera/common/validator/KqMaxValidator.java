/*
 * Checks that a Long field is no greater than the KqMax bound read once in initialize; a null
 * field passes.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqMax;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class KqMaxValidator implements ConstraintValidator<KqMax, Long> {

    Long value;
    @Override
    public void initialize(KqMax constraint) {
        value = constraint.value();
    }

    @Override
    public boolean isValid(Long obj, ConstraintValidatorContext constraintValidatorContext) {
        // With a bound of 10, the value 10 passes and 11 fails.
        return obj == null || obj <= value;
    }
}
