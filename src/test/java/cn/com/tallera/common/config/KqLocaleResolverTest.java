/*
 * Checks that the application's locale resolver takes the locale from the lang request parameter
 * and falls back to simplified Chinese without it. It also checks that bean validation messages
 * come out in whichever locale LocaleContextHolder holds.
 */
package cn.com.tallera.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.anno.constraint.KqOptions;

import java.util.Locale;

import javax.validation.Validator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.servlet.LocaleResolver;

class KqLocaleResolverTest extends WebAppTestBase {

    /**
     * Fixture whose value gif is outside the allowed options, so validating it yields one
     * violation whose message is read.
     */
    static class Layer {
        @KqOptions(field = "format", options = {"png", "jpg"})
        String format = "gif";
    }

    @Autowired
    ApplicationContext context;

    @Autowired
    Validator validator;

    @AfterEach
    void reset() {
        // LocaleContextHolder is bound to the thread, so resetting it keeps a locale set here from
        // leaking into later tests on the same thread.
        LocaleContextHolder.resetLocaleContext();
    }

    private String messageIn(Locale locale) {
        // The locale has to be set before validate, since the two assertions below show the
        // message text following it.
        LocaleContextHolder.setLocale(locale);
        return validator.validate(new Layer()).iterator().next().getMessage();
    }

    @Test
    void resolvesLangOrDefaultAndInterpolatesInThatLocale() {
        LocaleResolver resolver = context.getBean(DispatcherServlet.LOCALE_RESOLVER_BEAN_NAME, LocaleResolver.class);
        MockHttpServletRequest request = new MockHttpServletRequest();
        // With no lang parameter the default is simplified Chinese.
        assertEquals(Locale.SIMPLIFIED_CHINESE, resolver.resolveLocale(request));
        // lang takes a hyphenated language tag: en-US resolves to Locale.US.
        request.setParameter("lang", "en-US");
        assertEquals(Locale.US, resolver.resolveLocale(request));

        assertEquals("format的取值必须为[png, jpg]之一", messageIn(resolver.resolveLocale(new MockHttpServletRequest())));
        assertEquals("format must be one of [png, jpg]", messageIn(resolver.resolveLocale(request)));
    }
}
