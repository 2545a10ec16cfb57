/*
 * Validates fields marked KqNotEmptyCollection: a collection passes only when it is non-null and
 * holds at least one element.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqNotEmptyCollection;

import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.util.CollectionUtils;

/**
 * 验证器，对{@link KqNotEmptyCollection}注解的字段验证生效的逻辑
 */
public class KqNotEmptyCollectionValidator implements ConstraintValidator<KqNotEmptyCollection, Collection> {


    @Override
    public boolean isValid(Collection col, ConstraintValidatorContext constraintValidatorContext) {
        // Spring's isEmpty is true for both null and size zero, so both cases fail here.
        return !(CollectionUtils.isEmpty(col));
    }
}
