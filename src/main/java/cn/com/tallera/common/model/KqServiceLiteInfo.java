/*
 * Lombok data holder for a service's address and status on one node.
 */
package cn.com.tallera.common.model;

import lombok.Data;

/**
 * 服务在节点上的简要信息
 */
@Data
public class KqServiceLiteInfo {
    private String addr;
    private String status;
}
