/*
 * Names four service actions, each with a numeric code, an English key and a Chinese label. Static
 * lookups return the code or the label for a given English key.
 */
package cn.com.tallera.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ServiceOperationsEnums {
    /**
     * 服务操作枚举类
     */
    SERVICE_ACTION_START(1, "start", "启动"),
    SERVICE_ACTION_STOP(2, "stop", "停止"),
    SERVICE_ACTION_DELETE(3, "delete", "删除"),
    SERVICE_ACTION_EDIT(4, "edit", "编辑");

    private final int code;
    private final String desc;
    private final String descZh;

    /**
     * 根据服务操作类型描述获取对应的操作编码
     */
    public static Integer getCodeByDesc(String desc) {
        // Case-sensitive match on the English key. An unknown or null key returns null, so
        // unboxing the result to int would throw.
        for (ServiceOperationsEnums enums : ServiceOperationsEnums.values()) {
            if (enums.getDesc().equals(desc)) {
                return enums.getCode();
            }
        }
        return null;
    }

    /**
     * 根据服务操作类型描述获取对应的操作中文描述
     */
    public static String getDescZhByDesc(String desc) {
        // Same scan as getCodeByDesc, but returns the Chinese label.
        for (ServiceOperationsEnums enums : ServiceOperationsEnums.values()) {
            if (enums.getDesc().equals(desc)) {
                return enums.getDescZh();
            }
        }
        return null;
    }
}
