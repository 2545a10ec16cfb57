/*
 * Picks the request locale from a lang request parameter, falling back to the configured
 * kq.defaultLang and finally to en-US; setLocale does nothing, so the locale cannot be changed
 * that way.
 */
package cn.com.tallera.common.config;

import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.LocaleResolver;

/**
 * 自定义地区解析器
 */
@Component("localeResolver")
public class KqLocaleResolver implements LocaleResolver {
    /**
     * Used when the property is unset, and also the fallback when the request has no usable lang
     * value.
     */
    @Value("${kq.defaultLang:zh-CN}")
    String defaultLang;

    /**
     * 解析请求
     * @param httpServletRequest 请求
     * @return 区域
     */
    @Override
    @NonNull
    public Locale resolveLocale(HttpServletRequest httpServletRequest) {
        String lang = CommonUtil.getParamFromRequest("lang", httpServletRequest);
        Locale locale;
        // The literal text null is treated as missing: ?lang=null uses defaultLang, while
        // ?lang=en-GB gives that locale.
        if(StrUtil.isNotBlank(lang) && !"null".equals(lang)) {
            locale = Locale.forLanguageTag(lang);
        }else{
            locale = Locale.forLanguageTag(defaultLang);
        }
        // Locale.forLanguageTag yields an empty language for a tag it cannot parse, such as an
        // ill-formed value or a blank defaultLang; that case falls back to en-US, so the result
        // always has a language.
        if(StrUtil.isEmpty(locale.getLanguage())) {
            locale = Locale.forLanguageTag("en-US");
        }

        return locale;
    }

    /**
     * 空实现，不支持修改区域
     * @param httpServletRequest 请求
     * @param httpServletResponse 响应
     * @param locale 区域
     */
    @Override
    public void setLocale(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Locale locale) {
    }
}
