/*
 * Shapes controller return values into the KqRespEntity envelope before they are written, and sets
 * the HTTP status from codes carried by response objects. beforeBodyWrite checks body types first,
 * then path prefixes from ignoredPatterns, then JSONObjects that already carry a resultcode, and
 * wraps whatever remains as a success response. Subclasses supply the actuator path through the
 * constructor.
 */
package cn.com.tallera.common.config;

import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.model.KqRespEntity;
import cn.com.tallera.common.model.KqRespEntityAdapterToStandard;
import cn.com.tallera.common.model.response.HttpResponseBase;
import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;

/***
 * 统一格式响应处理
 */
public class UnifiedResponseBase {

    /**
     * These are path prefixes, not patterns: a request is skipped when its path starts with any
     * entry, so /swagger also matches /swagger-ui.html.
     */
    protected List<String> ignoredPatterns;

    private static final Logger log = LoggerFactory.getLogger(UnifiedResponseBase.class);

    protected UnifiedResponseBase(final String actuatorPath) {
        updateIgnoredPatterns(actuatorPath);
    }

    private void updateIgnoredPatterns(final String actuatorPath) {
        // Rebuilt as a new list on each call, with the actuator path as the first entry.
        ignoredPatterns = ListUtil.toList(actuatorPath
                , GlobalConstants.GIS_SERVER_CONTEXT_PATH
                , "/userAuth/kqgis-uims-auth-server/login"
                , "/swagger"
                , "/v2/api-docs"
                , "/v3/api-docs"
        );

        log.info("ignored patterns: {}", String.join(", ", ignoredPatterns));
    }

    @Nullable
    public Object beforeBodyWrite(Object body, @NonNull MethodParameter methodParameter, @NonNull MediaType mediaType, @NonNull Class<? extends HttpMessageConverter<?>> converterType, @NonNull ServerHttpRequest serverHttpRequest, @NonNull ServerHttpResponse serverHttpResponse) {

        // Typed bodies are handled before the ignore check, so their status is set even on ignored
        // paths.
        if (body instanceof KqRespEntityAdapterToStandard) {
            return body;

        } else if (body instanceof KqRespEntity) {
            KqRespEntity<?> entity = (KqRespEntity<?>) body;

            HttpStatus status;
            try {
                // A code that is not an HTTP status, such as 1001, makes valueOf throw and falls
                // back to 400; 200 maps to OK.
                status = HttpStatus.valueOf(entity.getCode());
            } catch (Exception e) {
                status = HttpStatus.BAD_REQUEST;
            }

            serverHttpResponse.setStatusCode(status);

            return body;

        } else if (body instanceof HttpResponseBase) {
            // Unlike the KqRespEntity branch, the returned envelope is built from getData() alone.
            HttpResponseBase entity = (HttpResponseBase) body;

            HttpStatus status;
            try {
                status = HttpStatus.valueOf(entity.getCode());
            } catch (Exception e) {
                status = HttpStatus.BAD_REQUEST;
            }

            serverHttpResponse.setStatusCode(status);

            // 状态码设置到响应中，data 以成功格式包装返回
            return KqRespEntity.success(entity.getData());
        }

        if (matchesIgnorePatterns(serverHttpRequest.getURI().getPath())) {
            return body;
        }

        // A JSONObject with a non-null resultcode is treated as already formatted and left as is.
        if (body instanceof JSONObject) {
            JSONObject obj = (JSONObject) body;
            if (obj.get("resultcode") != null) {
                return body;
            }
        }
        // 清空 Content-Disposition
        serverHttpResponse.getHeaders().setContentDisposition(ContentDisposition.empty());

        // Everything else, including a null body on a path that is not ignored, is wrapped as a
        // success envelope.
        return KqRespEntity.success(body);
    }

    private boolean matchesIgnorePatterns(String path) {
        for (String pattern : ignoredPatterns) {
            if (path.startsWith(pattern))
                return true;
        }

        return false;
    }
}
