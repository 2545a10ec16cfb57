/*
 * Wraps a servlet request so headers added with put replace or extend the original ones on every
 * header read. Added headers sit in a case-insensitive map that is consulted before the wrapped
 * request. For example, after put("Token", x), getHeader("token") returns x.
 */
package cn.com.tallera.common.filter;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.util.LinkedCaseInsensitiveMap;

/**
 * 可追加(覆盖)请求头的 request 包装
 */
public class AddHeaderRequestWrapper extends HttpServletRequestWrapper {

    /**
     * Case-insensitive keys match the servlet rule that header names ignore case.
     */
    private final Map<String, String> headers = new LinkedCaseInsensitiveMap<>();

    public AddHeaderRequestWrapper(HttpServletRequest request) {
        super(request);
    }

    /**
     * A later put under the same name, in any case, replaces the earlier value.
     */
    public void put(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public String getHeader(String name) {
        // An added name hides the original header even if the added value is null.
        return headers.containsKey(name) ? headers.get(name) : super.getHeader(name);
    }

    @Override
    public Enumeration<String> getHeaders(String name) {
        // An added header yields exactly one value and hides every original value under that name.
        return headers.containsKey(name) ? Collections.enumeration(Collections.singletonList(headers.get(name))) : super.getHeaders(name);
    }

    @Override
    public Enumeration<String> getHeaderNames() {
        // Original names come first, then added ones; the set drops exact duplicates.
        Set<String> names = new LinkedHashSet<>(Collections.list(super.getHeaderNames()));
        names.addAll(headers.keySet());
        return Collections.enumeration(names);
    }
}
