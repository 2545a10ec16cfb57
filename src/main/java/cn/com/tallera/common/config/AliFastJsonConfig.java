/*
 * Builds a fastjson HTTP message converter for JSON responses and hands it to Spring MVC twice: it
 * is added to the MVC converter list through configureMessageConverters and also exposed as an
 * HttpMessageConverters bean. Both paths call createHttpMsgConverter, so each gets its own
 * instance with the same date format, null-handling features and skip rule. The whole class is
 * active unless kq.fastjson.enabled is set to something other than true.
 */
package cn.com.tallera.common.config;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.support.config.FastJsonConfig;
import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 重写默认SpringBoot的HttpMessageConverters中alibaba的FastjsonHttpMessageConverter
 * 在框架中配置fastjson的WriteNulltoString格式化
 */
@Configuration
@ConditionalOnProperty(value = "kq.fastjson.enabled", havingValue = "true", matchIfMissing = true)
public class AliFastJsonConfig implements WebMvcConfigurer {
    public AliFastJsonConfig() {
        // Static fastjson switch set when Spring builds this bean, so it affects every fastjson
        // use in the process, not only these converters.
        TypeUtils.compatibleWithJavaBean = true;
    }

    @Override
    public void configureMessageConverters(List<HttpMessageConverter<?>> converters) {
        converters.add(createHttpMsgConverter());
    }

    /**
     * 支持 alibaba fastjson
     * @return HttpMessageConverters
     */
    @Bean
    public HttpMessageConverters fastJsonHttpMessageConverters() {
        // A separate instance from the one added in configureMessageConverters; a change to
        // createHttpMsgConverter affects both.
        return new HttpMessageConverters(createHttpMsgConverter());
    }

    private FastJsonHttpMessageConverter createHttpMsgConverter() {
        // 1.添加Fastjson的配置信息，比如：是否需要格式化返回的JSON数据
        FastJsonConfig fastJsonConfig = new FastJsonConfig();
        // Dates are written with slashes and a 24-hour clock, as year/month/day
        // hour:minute:second.
        fastJsonConfig.setDateFormat("yyyy/MM/dd HH:mm:ss");
        // Null fields are still written but replaced: null lists become [], strings become empty,
        // booleans become false and numbers become 0. Repeated object references are written out
        // in full rather than as $ref markers, and output is pretty-printed.
        fastJsonConfig.setSerializerFeatures(
                SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullBooleanAsFalse,
                SerializerFeature.WriteNullNumberAsZero,
                SerializerFeature.PrettyFormat);
        // 2.定义一个Converters转换消息的对象，类型名包含 StubReturnValForSkipFastjsonWrite 时不由 fastjson 写出
        FastJsonHttpMessageConverter fastConverter = new FastJsonHttpMessageConverter() {
            @Override
            public boolean canWrite(Type type, Class<?> clazz, MediaType mediaType) {
                // Any type whose name contains this marker, including a generic type whose
                // argument has it, is refused here so Spring moves on to other converters in the
                // list.
                if (type.getTypeName().contains("StubReturnValForSkipFastjsonWrite")) {
                    return false;
                }

                return super.canWrite(type, clazz, mediaType);
            }
        };
        fastConverter.setFastJsonConfig(fastJsonConfig);

        //3.在Converter中添加配置信息
        fastConverter.setSupportedMediaTypes(getMediaType());

        return fastConverter;
    }

    private List<MediaType> getMediaType() {
        // Only application/json is supported, so responses negotiated to other media types are not
        // written by this converter.
        List<MediaType> fastMediaTypes = new ArrayList<>();
        fastMediaTypes.add(MediaType.APPLICATION_JSON);
        return fastMediaTypes;
    }

}
