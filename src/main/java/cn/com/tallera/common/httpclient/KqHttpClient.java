package cn.com.tallera.common.httpclient;

import cn.com.tallera.common.hystrix.KqHttpHeadersContextHolder;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpException;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * HTTP
 *
 */
@Service
public class KqHttpClient
{
    /**
     * Resolved without a default, so the context fails to start if spring.application.name is
     * unset.
     */
    @Value("${spring.application.name}")
    String clientName;
    @Value("${ribbon.ConnectTimeout:3000}")
    int connectTimeout;
    @Value("${ribbon.ReadTimeout:60000}")
    int readTimeout;

    /**
     * Headers added to every request this singleton builds. ConcurrentHashMap lets them change
     * while other threads send requests, and it rejects null keys or values with
     * NullPointerException.
     */
    ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();

    /**
     * Runs after field injection, so clientName is already set when the client header is stored.
     */
    @PostConstruct
    public void addClientHeader()
    {
        headers.put("client", clientName);
    }

    /**
     * 添加http请求全局头域
     *
     * @param key   名称
     * @param value 值
     */
    public void addHeader(String key, String value)
    {
        // Applies to requests built afterwards and replaces any propagated header with the same
        // name.
        headers.put(key, value);
    }

    /**
     * 删除http请求全局头域
     *
     * @param key 名称
     */
    public void removeHeader(String key)
    {
        headers.remove(key);
    }

    /**
     * 发起GET请求
     *
     * @param url 链接
     * @return 响应内容
     */
    public HttpResponse get(String url)
    {
        return sendRequest(url, Method.GET);
    }

    /**
     * 发起GET请求
     *
     * @param url     链接
     * @param timeout 请求毫秒数
     * @return 响应内容
     */
    public HttpResponse get(String url, int timeout)
    {
        return sendRequest(url, timeout, Method.GET);
    }

    /**
     * 发起POST请求
     *
     * @param url 链接
     * @return 响应内容
     */
    public HttpResponse post(String url)
    {
        return sendRequest(url, Method.POST);
    }

    /**
     * 发起POST请求
     *
     * @param url  链接
     * @param body body内容
     * @return 响应内容
     */
    public HttpResponse post(String url, String body)
    {
        HttpRequest request = createRequest(url, Method.POST);
        return request.body(body).execute();
    }

    /**
     * 发起POST请求
     *
     * @param url      链接
     * @param paramMap 参数map
     * @return 响应内容
     */
    public HttpResponse post(String url, Map<String, Object> paramMap)
    {
        HttpRequest request = createRequest(url, Method.POST);
        return request.form(paramMap).execute();
    }

    /**
     * 发起PUT请求
     *
     * @param url 链接
     * @return 响应内容
     */
    public HttpResponse put(String url)
    {
        return sendRequest(url, Method.PUT);
    }

    /**
     * 发起PUT请求
     *
     * @param url  链接
     * @param body body内容
     * @return 响应内容
     */
    public HttpResponse put(String url, String body)
    {
        HttpRequest request = createRequest(url, Method.PUT);
        return request.body(body).execute();

    }

    /**
     * 发起PUT请求
     *
     * @param url      链接
     * @param paramMap 参数map
     * @return 响应内容
     */
    public HttpResponse put(String url, Map<String, Object> paramMap)
    {
        HttpRequest request = createRequest(url, Method.PUT);
        return request.form(paramMap).execute();
    }

    /**
     * 发起DELETE请求
     *
     * @param url 链接
     * @return 响应内容
     */
    public HttpResponse delete(String url)
    {
        return sendRequest(url, Method.DELETE);
    }

    /**
     * 判断Url是否可用
     *
     * @param url 被判定的Url
     * @return 是否可用
     */
    public boolean isUrlValid(String url)
    {
        // A null or empty URL returns false without sending a request.
        if (StrUtil.isEmpty(url))
        {
            return false;
        }
        // isOk is true only for 2xx statuses, so a redirect gives false; connection failures are
        // not caught here.
        return get(url).isOk();
    }

    /**
     * 判断Url是否可用
     *
     * @param url     被判定的Url
     * @param timeout 超时时间(毫秒)
     * @return 是否可用
     */
    public boolean isUrlValid(String url, int timeout)
    {
        if (StrUtil.isEmpty(url))
        {
            return false;
        }
        return get(url, timeout).isOk();
    }

    /**
     * 判断Url是否合法
     *
     * @param url 被判定的Url
     * @return http, https, ftp, file
     */
    public boolean isUrlLegal(String url)
    {
        if (StrUtil.isEmpty(url))
        {
            return false;
        }
        Pattern pattern = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
        return pattern.matcher(url).matches();
    }

    /**
     * 下载远程文件并保存到本地
     *
     * @param url  请求的URL
     * @param dest 文件保存路径
     * @return 文件大小
     */
    public long downloadFile(String url, String dest)
    {
        return downloadFile(url, FileUtil.file(dest));
    }

    /**
     * 下载远程文件并保存到本地
     *
     * @param url      请求的URL
     * @param destFile 文件 (不能为目录，必须为文件，可以不存在)
     * @return 文件大小
     */
    private long downloadFile(String url, File destFile)
    {
        // A blank URL and a null file both fail with NullPointerException, not
        // IllegalArgumentException.
        if (StrUtil.isBlank(url))
        {
            throw new NullPointerException("[url] is null!");
        }
        if (null == destFile)
        {
            throw new NullPointerException("[destFile] is null!");
        }
        // -1: no timeout
        HttpResponse response = this.createRequest(url, Method.GET).timeout(-1).executeAsync();
        if (!response.isOk())
        {
            // Closed here because writeBody, which consumes the response, is not reached on this
            // path.
            response.close();
            throw new HttpException("Server response error with status code: [{}]", response.getStatus());
        }

        return response.writeBody(destFile);
    }

    /**
     * 发送请求
     *
     * @param url    链接
     * @param method 请求方法
     * @return 响应内容
     */
    private HttpResponse sendRequest(String url, Method method)
    {
        return createRequest(url, method).execute();
    }

    /**
     * 发送请求
     *
     * @param url     链接
     * @param timeout 超时时间，单位毫秒
     * @param method  请求方法
     * @return 响应内容
     */
    private HttpResponse sendRequest(String url, int timeout, Method method)
    {
        return createRequest(url, method).timeout(timeout).execute();
    }

    private HttpRequest createRequest(String url, Method method)
    {
        // The timed overloads later replace both timeouts with their own value.
        HttpRequest httpRequest = HttpUtil.createRequest(method, url).setConnectionTimeout(connectTimeout).setReadTimeout(readTimeout);
        // Propagated headers are added one value at a time without override, so a multi-valued
        // header is sent repeated.
        Optional.ofNullable(KqHttpHeadersContextHolder.toHeaders()).ifPresent(headers -> headers.forEach((key, values) -> values.forEach(value -> httpRequest.addHeaders(Collections.singletonMap(key, value)))));
        Optional.ofNullable(RequestDataThreadLocalUtil.get())
                .ifPresent(threadData -> httpRequest.addHeaders(Collections.singletonMap("userId", threadData.getUserId())));
        // Global headers go last and override, so they win over propagated headers of the same
        // name. For example, client always carries this application's name.
        httpRequest.headerMap(headers, true);
        return httpRequest;
    }
}
