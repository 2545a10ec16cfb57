/*
 * Generic response envelope holding a result code string, an optional message and a typed payload.
 * The static factories fill the code from a KqGisServiceRespCode's getMsg(), or from a literal
 * "success", and leave unset parts null. fastjson2 writes resultCode under the JSON name
 * "resultcode".
 */
package cn.com.tallera.common.model;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@Accessors(chain = true)
public class KqGisServiceRespEntity<T> {

    @JSONField(name = "resultcode")
    private String resultCode;

    private String message;

    private T result;


    /**
     * Single shared instance whose message comes from KqRespCode rather than KqGisServiceRespCode;
     * its result is null.
     */
    public static final KqGisServiceRespEntity<String> SUCCESS = KqGisServiceRespEntity.<String>builder()
            .resultCode("success")
            .message(KqRespCode.SUCCESS.getMsg()).build();


    /**
     * Sets no message, so message is null in the response.
     */
    public static <T> KqGisServiceRespEntity<T> success(T data) {
        return KqGisServiceRespEntity.<T>builder().resultCode("success").result(data).build();
    }

    public static <T> KqGisServiceRespEntity<T> makeResp(KqGisServiceRespCode code, T data) {
        return KqGisServiceRespEntity.<T>builder()
                .resultCode(code.getMsg())
                .result(data)
                .build();
    }


    /**
     * Both message and result stay null.
     */
    public static <T> KqGisServiceRespEntity<T> makeResp(KqGisServiceRespCode code) {
        return KqGisServiceRespEntity.<T>builder().resultCode(code.getMsg())
                .build();
    }

    /**
     * A call with a String second argument resolves to this overload rather than the generic one,
     * so the text goes into message and result stays null.
     */
    public static KqGisServiceRespEntity<String> makeResp(KqGisServiceRespCode code, String msg) {
        return makeResp(code.getMsg(), msg);
    }

    public static <T> KqGisServiceRespEntity<T> makeResp(KqGisServiceRespCode code, String msg, T data) {
        return KqGisServiceRespEntity.<T>builder().resultCode(code.getMsg())
                .message(msg)
                .result(data)
                .build();
    }

    public static KqGisServiceRespEntity<String> makeResp(String code, String msg) {
        return KqGisServiceRespEntity.<String>builder().resultCode(code)
                .message(msg)
                .build();
    }
}
