package cn.com.tallera.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * UPMS(用户权限服务)的响应结构
 */
@Data
public class UpmsRV implements Serializable {
}
