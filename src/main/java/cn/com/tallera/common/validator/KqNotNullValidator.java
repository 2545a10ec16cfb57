/*
 * Fails a null value of any type for fields marked KqNotNull; any non-null value passes, even an
 * empty string or collection.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqNotNull;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class KqNotNullValidator implements ConstraintValidator<KqNotNull, Object> {

    public boolean isValid(Object obj, ConstraintValidatorContext cxt) {
        return obj != null;
    }
}
