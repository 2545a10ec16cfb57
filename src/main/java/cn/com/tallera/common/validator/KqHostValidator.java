/*
 * Validates fields marked KqHost: a string passes when CommonUtil accepts it as a host or, failing
 * that, as a domain, and how null is treated depends on those two checks.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqHost;
import cn.com.tallera.common.util.CommonUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 对于{@link KqHost @KqHost}注解的字段的验证器
 */
public class KqHostValidator implements ConstraintValidator<KqHost, String> {

    @Override
    public boolean isValid(String host, ConstraintValidatorContext constraintValidatorContext) {
        return CommonUtil.isValidHost(host)||CommonUtil.isValidDomain(host);
    }
}
