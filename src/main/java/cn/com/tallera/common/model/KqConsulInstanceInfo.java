/*
 * Plain Lombok data holder for one Consul service instance: id, url, health, tags and metadata.
 */
package cn.com.tallera.common.model;

import java.util.Map;
import java.util.Set;

import lombok.Data;

/**
 * Consul 服务实例信息
 */
@Data
public class KqConsulInstanceInfo {
    private String id;
    private String url;
    /**
     * 健康状态: passing / warning / critical
     */
    private String health;
    private Set<String> tags;
    private Map<String, String> metaData;
}
