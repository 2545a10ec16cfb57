package cn.com.tallera.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 服务所在节点信息
 */
@Data
public class KqServerInfo implements Serializable {
    private String protocol = "http";
    private String host;
    private Integer port;

    public String toUrl() {
        return String.format("%s://%s:%s", protocol, host, port);
    }
}
