/*
 * Generic response envelope of code, message and payload, with a factory and a check for success.
 */
package cn.com.tallera.common.model;

import java.io.Serializable;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一响应结构 {code, msg, data}
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class KqRespEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private T data;

    /**
     * Shared success response with null data, built once when the class loads.
     */
    public static final KqRespEntity<String> SUCCESS = success(null);

    public static <T> KqRespEntity<T> success(T data) {
        // Code and message are copied from KqRespCode.SUCCESS, giving 200 and its success text.
        return KqRespEntity.<T>builder().code(KqRespCode.SUCCESS.getCode()).msg(KqRespCode.SUCCESS.getMsg()).data(data).build();
    }

    public static boolean isSuccess(KqRespEntity<?> entity) {
        // A null entity counts as failure; success means the code equals KqRespCode.SUCCESS's
        // code, 200.
        return Objects.nonNull(entity) && entity.getCode() == KqRespCode.SUCCESS.getCode();
    }
}
