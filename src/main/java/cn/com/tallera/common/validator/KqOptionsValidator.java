/*
 * Base for KqOptions validators: initialize copies the annotation's option strings into a set that
 * subclasses check the field's value against in isValid.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqOptions;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintValidator;

/**
 * 用于对{@link KqOptions @KqOptions}注解的字段的验证的父类
 */
public abstract  class  KqOptionsValidator<T> implements ConstraintValidator<KqOptions, T> {

    protected Set<String> validOptions;

    /**
     * 构造验证器所需要的资源
     *
     * @param constraint 在字段上声明的{@link KqOptions @KqOptions}注解
     */
    @Override
    public void initialize(KqOptions constraint) {
        // Duplicates collapse into one entry, and no options gives an empty set, which
        // KqIntOptionsValidator and KqStringOptionsValidator treat as rejecting every value.
        this.validOptions = Arrays.stream(constraint.options()).collect(Collectors.toSet());
    }
}
