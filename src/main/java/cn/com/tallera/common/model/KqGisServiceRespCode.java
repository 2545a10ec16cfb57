/*
 * Result codes for GIS-service style responses, each carrying the text that getMsg returns.
 */
package cn.com.tallera.common.model;

/**
 * GIS服务风格响应的 resultcode
 */
public enum KqGisServiceRespCode {

    SUCCESS("success"),
    ERROR("error");

    private final String msg;

    KqGisServiceRespCode(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
