/*
 * Holds three runtime-switchable Archaius flags that control how access logs record bodies:
 * whether request and response bodies are recorded, whether they are Base64-encoded, and whether
 * long response bodies are truncated. The getters return the live DynamicBooleanProperty handles,
 * so callers should call get() at use time rather than cache the value. The setters write into the
 * ConfigurationManager configuration, which those same handles then report.
 */
package cn.com.tallera.common.config;

import com.netflix.config.ConfigurationManager;
import com.netflix.config.DynamicBooleanProperty;
import com.netflix.config.DynamicPropertyFactory;

public class KqCommonProperties {
    /**
     * Defaults apply when a key is absent: recording off, Base64 off, truncation on.
     */
    private static DynamicBooleanProperty _recordRequestAndResponseContentLog = DynamicPropertyFactory.getInstance().getBooleanProperty("kq.common.log.access.recordReqAndRespContent", false);
    private static DynamicBooleanProperty _requestAndResponseContentBase64 = DynamicPropertyFactory.getInstance().getBooleanProperty("kq.common.log.access.reqAndRespContentBase64", false);
    private static DynamicBooleanProperty _responseContentSubStr = DynamicPropertyFactory.getInstance().getBooleanProperty("kq.common.log.access.respContentSubStr", true);

    public static DynamicBooleanProperty recordRequestAndResponseContentLog() {
        return _recordRequestAndResponseContentLog;
    }

    public static DynamicBooleanProperty requestAndResponseContentBase64() {
        return _requestAndResponseContentBase64;
    }

    public static DynamicBooleanProperty responseContentSubStr() {
        return _responseContentSubStr;
    }

    /**
     * Takes effect for later get() calls on the matching handle without a restart.
     */
    public static void setRecordRequestAndResponseContentLog(final boolean isEnable) {
        ConfigurationManager.getConfigInstance().setProperty("kq.common.log.access.recordReqAndRespContent", isEnable);
    }

    public static void setRequestAndResponseContentBase64(final boolean isEnable) {
        ConfigurationManager.getConfigInstance().setProperty("kq.common.log.access.reqAndRespContentBase64", isEnable);
    }

    public static void setRespContentSubStr(final boolean isEnable) {
        ConfigurationManager.getConfigInstance().setProperty("kq.common.log.access.respContentSubStr", isEnable);
    }
}
