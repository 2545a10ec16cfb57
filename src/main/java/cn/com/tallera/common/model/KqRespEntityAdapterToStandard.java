/*
 * Wraps a KqRespEntity in a standard envelope with resultcode, message, an empty result map and
 * the entity itself as data. success first builds an entity with the SUCCESS code and message,
 * then passes it through adapterTo. The SUCCESS constant is built the same way.
 */
package cn.com.tallera.common.model;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.lang.TypeReference;

import java.io.Serializable;
import java.util.Collections;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 重新构建成新的标准规范结构
 */
@Builder(toBuilder = true)
@Getter @Setter @NoArgsConstructor @AllArgsConstructor
public final class KqRespEntityAdapterToStandard<T> implements Serializable {

    /**
     * Must stay above SUCCESS: static fields initialize in textual order, and adapterTo may log
     * while SUCCESS is being built.
     */
    private static final Logger log = LoggerFactory.getLogger(KqRespEntityAdapterToStandard.class);

    private static final long serialVersionUID = 1L;
    private String resultcode;
    private String message;
    private Object result;
    private T data;

    public static final KqRespEntityAdapterToStandard<KqRespEntity<String>> SUCCESS = adapterTo(KqRespEntity.SUCCESS);

    public static <T> KqRespEntityAdapterToStandard<KqRespEntity<T>> success(T data) {
        return adapterTo(KqRespEntity.<T>builder().data(data).code(KqRespCode.SUCCESS.getCode()).msg(KqRespCode.SUCCESS.getMsg()).build());
    }

    public static <T> KqRespEntityAdapterToStandard<KqRespEntity<T>> adapterTo(KqRespEntity<T> entity) {
        // resultcode is "success" or "error" by KqRespEntity.isSuccess. message is null for a null
        // entity, and data holds the whole entity, not its payload.
        KqRespEntityAdapterToStandard<Object> build = KqRespEntityAdapterToStandard.builder()
                .resultcode(KqRespEntity.isSuccess(entity) ? "success" : "error")
                .message(entity != null ? entity.getMsg() : null)
                .result(Collections.emptyMap())
                .data(entity)
                .build();

        if (Objects.isNull(entity)){
            log.warn("### 入参entity为null, 需要排查下. 相关的调用栈如下: {}", ExceptionUtil.stacktraceToString(new RuntimeException("KqRespEntity")));
        }

        // Hutool's Convert with a TypeReference hands back the built object typed as the declared
        // generic return.
        return Convert.convert(new TypeReference<KqRespEntityAdapterToStandard<KqRespEntity<T>>>() {}, build);
    }
}
