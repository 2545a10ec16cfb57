/*
 * Substitutes ${name} placeholders in a string with values looked up by name, taken from either a
 * Map or a Properties object, using Spring's placeholder helper; a blank input yields null instead
 * of being returned as it is.
 */
package cn.com.tallera.common.util;

import cn.hutool.core.util.StrUtil;

import java.util.Map;
import java.util.Properties;

import org.springframework.util.PropertyPlaceholderHelper;

/**
 * 读取替换占位符，如f(${x}，${y}) <br>
 * 按key,value形式读到map, key:x y:y
 */
public class PropertyPlaceholderUtils {
    /**
     * 替换字符串中的占位符
     * @param str 要替换的字符串
     * @param propMaps 属性Map
     */
    public static String replace(String str, Map<String, String> propMaps) {
        if (StrUtil.isBlank(str)) {
            return null;
        }
        PropertyPlaceholderHelper helper = new PropertyPlaceholderHelper("${", "}");
        // Each name is resolved through the map's get method, so "f(${x})" with x mapped to "1"
        // becomes "f(1)".
        return helper.replacePlaceholders(str, propMaps::get);
    }

    public static String replace(String str, Properties propMaps) {
        if (StrUtil.isBlank(str)) {
            return null;
        }
        PropertyPlaceholderHelper helper = new PropertyPlaceholderHelper("${", "}");
        return helper.replacePlaceholders(str, propMaps);
    }
}
