package cn.com.tallera.common.model.kqgis;

/**
 * 文件夹下的服务类型
 */
public enum KqServiceType {
}
