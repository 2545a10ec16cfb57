/*
 * Checks an enum field against the constant names of the first enum class named in its KqOptions
 * annotation, and replaces the default violation message with one naming the field and the allowed
 * names.
 */
package cn.com.tallera.common.validator;

import cn.com.tallera.common.anno.constraint.KqOptions;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class KqEnumOptionsValidator implements ConstraintValidator<KqOptions, Enum<?>> {

    private Set<String> validOptions;
    private String fieldName;



    @Override
    public void initialize(KqOptions kqEnumValid) {
        this.fieldName = kqEnumValid.field();
        // 获得列名
        this.fieldName = this.fieldName.substring(this.fieldName.indexOf("]")+1);
        Class<?>[] enumClassArr = kqEnumValid.enumClass();
        Class<?> enumClass = enumClassArr[0];
        Enum<?>[] enumValues = (Enum<?>[]) enumClass.getEnumConstants();
        this.validOptions = Stream.of(enumValues).map(Enum::name).collect(Collectors.toSet());
    }

    @Override
    public boolean isValid(Enum<?> anEnum, ConstraintValidatorContext constraintValidatorContext) {
        // 禁用当前InputEnum的默认注解方式
    	constraintValidatorContext.disableDefaultConstraintViolation();

        // 定义一个要替换掉默认自定义注解模板的占位符
        String messageTemplate = String.format("%s{validation.enum.message}%s", this.fieldName, this.validOptions);
        // 构建自定义注解模板
        constraintValidatorContext.buildConstraintViolationWithTemplate(messageTemplate).addConstraintViolation();
        if(anEnum == null){
            return false;
        }
        return this.validOptions.contains(anEnum.toString());
    }
}
