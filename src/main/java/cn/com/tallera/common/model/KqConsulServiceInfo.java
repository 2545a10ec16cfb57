/*
 * Lombok data holder for a service name and its instances, built empty or with the builder.
 */
package cn.com.tallera.common.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Consul 服务信息(服务名及其实例)
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class KqConsulServiceInfo {
    private String name;

    @Builder.Default
    private List<KqConsulInstanceInfo> instances = new ArrayList<>();

    public void add(KqConsulInstanceInfo instance) {
        instances.add(instance);
    }
}
