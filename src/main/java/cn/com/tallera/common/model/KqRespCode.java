/*
 * Response codes that pair an HTTP-like integer with a message template.
 */
package cn.com.tallera.common.model;

import cn.hutool.core.util.StrUtil;

/**
 * 统一响应码, 消息中的 {} 由参数依次填充
 */
public enum KqRespCode {

    SUCCESS(200, "操作成功"),
    INSTANTCE_NOT_EXIST(404, "服务实例不存在");

    private final int code;
    private final String msg;

    KqRespCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Hutool fills each {} in order, e.g. template "a {} b" with [1] gives "a 1 b".
     */
    public String getMsg(Object[] params) {
        return StrUtil.format(msg, params);
    }
}
