/*
 * Lombok data holder that pairs a node's host and port with a service status.
 */
package cn.com.tallera.common.model.inner;

import lombok.Data;

/**
 * 服务所在节点及其状态(running / stopped / noState)
 */
@Data
public class ServiceInfoInner {
    private String host;
    private int port;
    private String status;
}
