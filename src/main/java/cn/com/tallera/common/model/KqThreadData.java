/*
 * Bundles per-request caller details with the request's Spring HttpHeaders, offering null-tolerant
 * reads of the SrcHost and X-SERVICE-ROUTE headers and appending a route header.
 */
package cn.com.tallera.common.model;

import java.util.List;
import java.util.Objects;

import org.springframework.http.HttpHeaders;

public class KqThreadData {

    String userId;
    String uaToken;
    String cip;
    String tenantCode;
    HttpHeaders httpHeaders;

    /**
     * The headers object is stored by reference, so addHeaderOfServiceRoute also changes the
     * caller's HttpHeaders instance.
     */
    public KqThreadData(String userId, String token, String cip, String tenantCode, HttpHeaders httpHeaders) {
        this.userId = userId;
        this.uaToken = token;
        this.cip = cip;
        this.tenantCode = tenantCode;
        this.httpHeaders = httpHeaders;
    }

    public String getHttpHeaderOfSrcHost() {
        if(Objects.isNull(getHttpHeaders())){
            return "";
        }
        // HttpHeaders matches names case-insensitively. Only the first of several values is
        // returned, and an absent header yields an empty string.
        List<String> srcHostLst = getHttpHeaders().get("SrcHost");
        return Objects.isNull(srcHostLst) ? "" : srcHostLst.get(0);
    }

    public String getHttpHeaderOfServiceRoute() {
        if(Objects.isNull(getHttpHeaders())){
            return "";
        }
        List<String> serviceRouteList = getHttpHeaders().get("X-SERVICE-ROUTE");
        return Objects.isNull(serviceRouteList) ? "" : serviceRouteList.get(0);
    }

    public void addHeaderOfServiceRoute(final String serviceRoute) {
        if(Objects.isNull(getHttpHeaders())){
            return ;
        }
         // add appends rather than replaces, so when a route is already present,
         // getHttpHeaderOfServiceRoute keeps returning the earlier value.
         httpHeaders.add("X-SERVICE-ROUTE", serviceRoute);
    }

    public String getUserId() {return userId;}
    public String getUaToken() {return uaToken;}
    public String getCip() {return cip;}
    public String getTenantCode() {return tenantCode;}
    public HttpHeaders getHttpHeaders() {return httpHeaders;}
}
