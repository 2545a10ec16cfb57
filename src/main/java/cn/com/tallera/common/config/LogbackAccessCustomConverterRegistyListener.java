/*
 * Registers custom logback-access conversion words when Spring Boot starts. %tid prints the
 * SkyWalking trace id, and %requestContent and %responseContent replace the built-in body
 * converters. Each body converter first asks LogOutputChecker, and returns a fixed placeholder
 * unless either that check or the recordReqAndRespContent flag allows output. It then flattens
 * line breaks, may truncate the response, and may Base64-encode the result, following
 * KqCommonProperties.
 */
package cn.com.tallera.common.config;

import ch.qos.logback.access.PatternLayout;
import ch.qos.logback.access.pattern.AccessConverter;
import ch.qos.logback.access.pattern.RequestContentConverter;
import ch.qos.logback.access.pattern.ResponseContentConverter;
import ch.qos.logback.access.spi.IAccessEvent;

import cn.com.tallera.common.util.ModuleDetector;
import cn.hutool.core.util.ClassLoaderUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Objects;

import org.apache.skywalking.apm.toolkit.trace.TraceContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationStartingEvent;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.event.GenericApplicationListener;
import org.springframework.core.ResolvableType;

public class LogbackAccessCustomConverterRegistyListener implements GenericApplicationListener {
    @Override
    public void onApplicationEvent(ApplicationEvent event) {
        // Entries go into the static default map shared by every access PatternLayout. Patterns
        // built after startup resolve these names to the classes here, and the requestContent and
        // responseContent puts replace the library's own mappings.
        PatternLayout.defaultConverterMap.put("tid", LogbackSkywalkingTraceIdConverter.class.getName());
        PatternLayout.defaultConverterMap.put("requestContent", RequestContentConverterEx.class.getName());
        PatternLayout.defaultConverterMap.put("responseContent", ResponseContentConverterEx.class.getName());
    }

    @Override
    public boolean supportsEventType(ResolvableType resolvableType) {
        // Accepts only ApplicationStartingEvent and its subtypes; a type that does not resolve to
        // a class is rejected.
        Class<?> type = resolvableType.getRawClass();
        if (type == null) {
            return false;
        }
        return ApplicationStartingEvent.class.isAssignableFrom(type);
    }

    public static class LogbackSkywalkingTraceIdConverter extends AccessConverter {


        @Override
        public void start() {
            super.start();
        }

        @Override
        public String convert(IAccessEvent accessEvent) {
            if (!isStarted()) {
                // Before start() the converter outputs a fixed marker instead of a trace id.
                return "INACTIVE_TRACE_ID_CONV";
            }
            return TraceContext.traceId();
        }
    }

    public static class RequestContentConverterEx extends RequestContentConverter {
        private static final Logger log = LoggerFactory.getLogger(RequestContentConverterEx.class);

        @Override
        public String convert(IAccessEvent accessEvent) {

            // Suppressed only when both switches are off: the logger check fails and the record
            // flag is false.
            if (!LogOutputChecker.isOutput(log) && !KqCommonProperties.recordRequestAndResponseContentLog().get()) {
                return "[SUPPRESSED BY CUSTOM CONFIG]";
            }

            if (KqCommonProperties.requestAndResponseContentBase64().get()) {
                // Encodes the raw content with its line breaks kept; getBytes uses the platform
                // default charset.
                return Base64.getEncoder().encodeToString(super.convert(accessEvent).getBytes());
            } else {
                // Without Base64, line breaks are removed and cleanBlank then strips the remaining
                // blank characters, so spaces inside the content disappear too.
                return StrUtil.cleanBlank(StrUtil.removeAllLineBreaks(super.convert(accessEvent)));
            }
        }
    }

    public static class ResponseContentConverterEx extends ResponseContentConverter {
        private static final Logger log = LoggerFactory.getLogger(ResponseContentConverterEx.class);

        @Override
        public String convert(IAccessEvent accessEvent) {

            if (!LogOutputChecker.isOutput(log) && !KqCommonProperties.recordRequestAndResponseContentLog().get()) {
                return "[SUPPRESSED BY CUSTOM CONFIG]";
            }

            // 接口返回内容去除换行符
            String originResponseContent = super.convert(accessEvent);
            // 原始内容
            String finalResult = StrUtil.removeAllLineBreaks(originResponseContent);

            // 长度超过1200的字符串截取前1000个字符
            if (KqCommonProperties.responseContentSubStr().get() && StrUtil.length(finalResult) > 1200) {
                finalResult = finalResult.substring(0, 1000);
            }
            // base64 编码结果
            if (KqCommonProperties.requestAndResponseContentBase64().get()) {
                // Encoding comes after truncation, so when truncation applied the encoded text
                // covers at most 1000 characters.
                finalResult = Base64.getEncoder().encodeToString(finalResult.getBytes());
            }

            return finalResult;
        }
    }

    public final static class LogOutputChecker {

        private static final Logger log = LoggerFactory.getLogger(LogOutputChecker.class);
        /**
         * [gis-service] 动态获取当前log level的相关的method，使用反射只存储method
         */
        private static Method GET_LOG_LEVEL_IN_GISSERVICE;
        /**
         * 模块变量，只需要判断一次模块名称即可
         */
        private final static boolean isGisServiceModule;

        static {
            // Module detection and the method lookup run once, at class load; after that each call
            // only invokes the cached method.
            isGisServiceModule = ModuleDetector.isGisServiceModule();

            if (isGisServiceModule) {
                // The class is loaded by name, so it only needs to be on the classpath in that
                // module.
                GET_LOG_LEVEL_IN_GISSERVICE = ReflectUtil.getMethod(ClassLoaderUtil.loadClass("cn.kanq.web.managers.ServiceManager"), "getLogLevel");
            } else {
                GET_LOG_LEVEL_IN_GISSERVICE = null;
            }
        }

        public final static boolean isOutput(Logger parentLog) {
            if (isGisServiceModule) {
                // [gis-service] 模块按其动态日志级别决定是否输出这个辅助报文日志
                // 日志级别大于3时记录日志
                Integer logLevel = (Integer) ReflectUtil.invokeStatic(GET_LOG_LEVEL_IN_GISSERVICE);
                // A null level counts as no output; a level of 4 gives true and 3 gives false.
                boolean output = Objects.nonNull(logLevel) && logLevel > 3;

                if (output) {
                    log.info("### current module is [gis-service], log level is [ {} ]", logLevel);
                }

                return output;
            }

            // 如果不是 [gis-service] 模块，就直接跟其他正常日志一样输出日志即可
            log.info("### current module is [UN gis-service], log level is [ {} ]", parentLog.isInfoEnabled());

            return parentLog.isInfoEnabled();
        }


    }

}
