/*
 * Contract for a response carrying a code, a message and a data payload, with setters that return
 * the response for chaining.
 */
package cn.com.tallera.common.model.response;

import java.io.Serializable;

/**
 * 功能 : 响应
 *
 */
public interface HttpResponseBase extends Serializable {
    int getCode();

    HttpResponseBase setCode(int code);

    String getMessage();

    HttpResponseBase setMessage(String message);

    Object getData();

    HttpResponseBase setData(Object data);
}
