/*
 * Validates Integer fields marked KqPort by handing the value entirely to CommonUtil.isValidPort,
 * so its range rules and its handling of a null port apply unchanged.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqPort;
import cn.com.tallera.common.util.CommonUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 对于{@link KqPort @KqPort}注解的字段的验证逻辑
 */
public class KqPortValidator implements ConstraintValidator<KqPort, Integer> {

    @Override
    public boolean isValid(Integer port, ConstraintValidatorContext constraintValidatorContext) {
        return CommonUtil.isValidPort(port);
    }
}
