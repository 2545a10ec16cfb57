/*
 * Apache HttpClient interceptor that copies the headers held by KqHttpHeadersContextHolder onto
 * each outgoing request. The private constructor leaves me as the single shared instance to
 * register.
 */
package cn.com.tallera.common.util;

import cn.com.tallera.common.hystrix.KqHttpHeadersContextHolder;

import java.io.IOException;
import java.util.Optional;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * 将当前上下文中的 http header 添加到请求内.
 * 
 */
public class HttpRequestHeaderInterceptorImpl implements HttpRequestInterceptor{
    
    public static final HttpRequestInterceptor me = new HttpRequestHeaderInterceptorImpl();

    private HttpRequestHeaderInterceptorImpl() {
        
    }

    @Override
    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
        // A null header map adds nothing. Each value of a key is added as its own header, beside
        // any already present.
        Optional.ofNullable(KqHttpHeadersContextHolder.toHeaders())
                .ifPresent(headers -> headers.forEach((key, values) -> values.forEach(value -> request.addHeader(key, value))));
    }

}
