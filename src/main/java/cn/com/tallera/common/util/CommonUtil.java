/*
 * Static helpers that read settings, build service URLs, read the current request, and validate
 * hosts, domains and ports. Settings go through getProperty, which asks the live Spring context
 * first and then system properties and environment variables. The same calls therefore work before
 * startup, after a context closes, and in tests that set system properties. The mode
 * (micro-service or standalone), the gateway address and the data folder all come from those
 * settings. The Consul gateway lookup needs a live context that holds a KqConsulClient bean.
 */
package cn.com.tallera.common.util;

import cn.com.tallera.common.consul.KqConsulClient;
import cn.hutool.core.lang.Validator;
import cn.hutool.core.net.NetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.core.util.SystemPropsUtil;

import com.ecwid.consul.v1.agent.model.Service;

import java.nio.file.Paths;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.system.ApplicationHome;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 公共工具
 */
public class CommonUtil {

    private static final String DOMAIN_REGEX = "^([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)*[a-zA-Z]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?$";

    /**
     * 读取配置项: Spring 环境优先, 其次系统属性与环境变量
     */
    private static String getProperty(String key, String defaultValue) {
        ApplicationContext context = activeContext();
        // A closed or absent context yields null here, which sends the lookup on to system
        // settings.
        String value = context == null ? null : context.getEnvironment().getProperty(key);
        // A non-null Spring value wins even when blank, and blankToDefault then turns it into the
        // default. Only a null sends the lookup to SystemPropsUtil, which with quiet true checks
        // system properties and then environment variables.
        return StrUtil.blankToDefault(value != null ? value : SystemPropsUtil.get(key, true), defaultValue);
    }

    /**
     * 当前运行中的 Spring 上下文(重启或启动失败时, 之前的上下文已关闭)
     */
    private static ApplicationContext activeContext() {
        ApplicationContext context = SpringUtil.getApplicationContext();
        // A closed context is treated as absent, so no settings or beans are read from it; a
        // context that is not configurable is also treated as absent.
        return context instanceof ConfigurableApplicationContext && ((ConfigurableApplicationContext) context).isActive() ? context : null;
    }

    /**
     * 是否微服务版(显式启用了注册中心 spring.cloud.consul.enabled=true)
     */
    public static boolean isMicroservice() {
        // Anything other than a case-insensitive "true", including an unset value, means
        // standalone.
        return Boolean.parseBoolean(getProperty("spring.cloud.consul.enabled", "false"));
    }

    /**
     * 是否单机版
     */
    public static boolean isLite() {
        return !isMicroservice();
    }

    /**
     * 网关地址, 未配置网关(GATEWAY_HOST)时为空
     * @param httpsFirst 配置了 https 端口(KQGATEWAY_HTTPS_PORT)时优先使用 https
     */
    public static String getGatewayUrl(boolean httpsFirst) {
        String host = getProperty("GATEWAY_HOST", "");
        if (StrUtil.isBlank(host)) {
            return "";
        }
        String httpsPort = getProperty("KQGATEWAY_HTTPS_PORT", "");
        if (httpsFirst && StrUtil.isNotBlank(httpsPort)) {
            return StrUtil.format("https://{}:{}", host, httpsPort);
        }
        // A non-numeric GATEWAY_PORT makes Integer.valueOf throw NumberFormatException.
        return getUrl(host, Integer.valueOf(getProperty("GATEWAY_PORT", "80")));
    }

    /**
     * 从注册中心取网关地址
     * @param onlyPassing 是否只取健康的网关实例
     */
    public static String getGatewayUrlByInner(boolean onlyPassing) {
        ApplicationContext context = activeContext();
        // getIfAvailable returns null when no KqConsulClient bean exists, and this method then
        // returns an empty string.
        KqConsulClient client = context == null ? null : context.getBeanProvider(KqConsulClient.class).getIfAvailable();
        if (client == null) {
            return "";
        }
        // Takes the first api-gateway instance in the order returned, keeping only healthy ones
        // when onlyPassing is true; no match gives an empty string.
        return client.getAllInstances("api-gateway", null).stream()
                .filter(s -> !onlyPassing || client.isInstanceHealthy(s.getId()))
                .findFirst().map(s -> getUrl(s.getAddress(), s.getPort())).orElse("");
    }

    /**
     * 应用部署目录(jar包所在目录)
     */
    public static String currentDir(Class<?> clazz) {
        return new ApplicationHome(clazz).getDir().getAbsolutePath();
    }

    /**
     * 拼接路径并转为本地路径格式
     */
    public static String toNativePath(String first, String... more) {
        // Uses the platform separator, e.g. ("/data", "a", "b.txt") gives /data/a/b.txt on Linux.
        return Paths.get(first, more).toString();
    }

    /**
     * 从请求头或请求参数中取值
     */
    public static String getParamFromRequest(String name, HttpServletRequest request) {
        String value = request.getHeader(name);
        // The header wins unless it is blank; otherwise the request parameter is returned, which
        // is null when absent.
        return StrUtil.isNotBlank(value) ? value : request.getParameter(name);
    }

    /**
     * 当前线程的 http 请求, 没有时返回 null
     */
    public static HttpServletRequest getRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Null on threads that have no bound servlet request attributes.
        return attributes instanceof ServletRequestAttributes ? ((ServletRequestAttributes) attributes).getRequest() : null;
    }

    public static String getUrl(String address, Integer port) {
        return StrUtil.format("http://{}:{}", address, port);
    }

    /**
     * 注册中心中服务实例的地址
     */
    public static String getUrlByInstanceId(KqConsulClient client, String instanceId) {
        Service service = client.queryById(instanceId);
        // An unknown instance id gives an empty string instead of null.
        return Objects.isNull(service) ? "" : getUrl(service.getAddress(), service.getPort());
    }

    public static boolean isValidHost(String host) {
        // Only literal IPv4 or IPv6 addresses pass; host names are checked by isValidDomain.
        return Validator.isIpv4(host) || Validator.isIpv6(host);
    }

    public static boolean isValidDomain(String domain) {
        return Validator.isMatchRegex(DOMAIN_REGEX, domain);
    }

    public static boolean isValidPort(Integer port) {
        // Null is rejected before unboxing, and 0 is rejected explicitly; NetUtil.isValidPort caps
        // the rest at 65535.
        return Objects.nonNull(port) && port > 0 && NetUtil.isValidPort(port);
    }

    /**
     * 数据根目录(DATA_PATH), 默认为部署目录
     */
    public static String getDataPath() {
        // The fallback folder is computed on every call, even when DATA_PATH is set.
        return getProperty("DATA_PATH", currentDir(CommonUtil.class));
    }
}
