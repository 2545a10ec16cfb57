/*
 * Checks that a Long field is at least the KqMin bound read once in initialize; a null field
 * passes.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqMin;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class KqMinValidator implements ConstraintValidator<KqMin, Long> {

    Long value;
    @Override
    public void initialize(KqMin min) {
        value = min.value();
    }

    @Override
    public boolean isValid(Long obj, ConstraintValidatorContext constraintValidatorContext) {
        // With a bound of 5, the value 5 passes and 4 fails.
        return obj == null || obj >= value;
    }
}
