/*
 * Rejects null, empty and whitespace-only strings for fields marked KqNotBlank using hutool's
 * blank check, so "  " fails while " a " passes.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqNotBlank;
import cn.hutool.core.util.StrUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 验证器，对{@link KqNotBlank}注解的字段验证生效的逻辑
 */
public class KqNotBlankValidator implements ConstraintValidator<KqNotBlank, String> {

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return StrUtil.isNotBlank(value);
    }
}
