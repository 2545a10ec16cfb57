/*
 * Sets JVM system properties for running a service outside a deployed package. isLocalDev treats a
 * null class-loader resource for "/" as the local case. prepareLocalDevelopEnviroment then calls
 * local, which sets hosts, ports and credentials for the gateway, login, registry, Redis,
 * Elasticsearch and Loki logging, and enables Swagger and config decryption. The properties take
 * effect only if this runs before the code that reads them.
 */
package cn.com.tallera.common.util;

import cn.hutool.core.util.ClassUtil;

import java.net.URL;

/**
 * 内部开发工具
 */
public class InnerDevTool {

    public static boolean isLocalDev() {
        URL root = ClassUtil.getClassLoader().getResource("/");
        return null == root;
    }

    public static void prepareLocalDevelopEnviroment() {
        if (isLocalDev())
            local();
    }

    /**
     * 本地开发环境配置
     */
    private static void local() {
        // One host value is shared by the gateway, the registry and Elasticsearch.
        String host = "203.0.113.10";

        // 网关
        System.setProperty("GATEWAY_HOST", host);
        System.setProperty("GATEWAY_PORT", "9800");
        System.setProperty("KQGATEWAY_HTTPS_PORT", "9843");

        System.setProperty("kq.teefilter.enabled", "true");

        System.setProperty("PROFILE", "prod");
        // 登录系统
        System.setProperty("AUTH_HOST", "203.0.113.10:8669");
        // 注册中心
        System.setProperty("CONSUL_HOST", host);
        String token = "<CONSUL_ACL_TOKEN>";
        System.setProperty("spring.cloud.consul.config.acl-token", token);
        System.setProperty("spring.cloud.consul.discovery.acl-token", token);
        // Read back from the property just set, so INTERNAL_TOKEN equals the registry ACL token.
        System.setProperty("INTERNAL_TOKEN", System.getProperty("spring.cloud.consul.config.acl-token"));
        System.setProperty("REDIS_PORT", "6379");
        System.setProperty("REDIS_PASS", "<REDIS_PASSWORD>");
        System.setProperty("singleServerConfig.address", "redis://127.0.0.1:6379");
        // Swagger文档
        System.setProperty("SWAGGER_ENABLED", "true");
        // 配置文件加解密
        System.setProperty("jasypt.encryptor.password", "<JASYPT_PASSWORD>");
        // The encryptor password and algorithm must match those used to encrypt values in the
        // config files, or decryption of those values fails.
        System.setProperty("jasypt.encryptor.algorithm", "PBEWithMD5AndDES");

        // 日志收集
        loki();

        // Elasticsearch
        System.setProperty("ES_HOST", host);
        System.setProperty("ES_AUTH_ENABLED", "true");
        System.setProperty("ES_AUTH", "<ES_USER>:<ES_PASSWORD>");
    }

    /**
     * Selects Loki as the log processor, sets its host and port, and turns log collection on.
     */
    private static void loki() {
        System.setProperty("kq.log.processor.type", "loki");
        System.setProperty("LokiHost", "172.16.3.168");
        System.setProperty("LokiPort", "3100");
        System.setProperty("kq.log.enable", "true");
    }

    /**
     * 本地开发环境配置
     */
    private static void localMicroservice() {
        loki();
        // 启用注册
        System.setProperty("spring.cloud.consul.enabled", "true");
        System.setProperty("GATEWAY_HOST", "127.0.0.1");
        System.setProperty("kq.teefilter.enabled", "true");

        System.setProperty("PROFILE", "prod");
        // 登录系统
        System.setProperty("AUTH_HOST", "127.0.0.1:3333");
        // 注册中心
        System.setProperty("CONSUL_HOST", "172.16.3.150");
        String token = "<CONSUL_ACL_TOKEN>";
        System.setProperty("spring.cloud.consul.config.acl-token", token);
        System.setProperty("spring.cloud.consul.discovery.acl-token", token);
        System.setProperty("INTERNAL_TOKEN", System.getProperty("spring.cloud.consul.config.acl-token"));
        System.setProperty("REDIS_PORT", "6379");
        System.setProperty("REDIS_PASS", "<REDIS_PASSWORD>");
        // Unlike local, the Redis address here is a bare host without a scheme or port.
        System.setProperty("singleServerConfig.address", "127.0.0.1");
        // Swagger文档
        System.setProperty("SWAGGER_ENABLED", "true");
        // 配置文件加解密
        System.setProperty("jasypt.encryptor.password", "<JASYPT_PASSWORD>");
        System.setProperty("jasypt.encryptor.algorithm", "PBEWithMD5AndDES");
    }
}
