/*
 * Logs a hint that names the configured ports when application startup fails because a port could
 * not be bound. It reads server.port and the multi-port property from the failed context's
 * environment. It logs for a root cause of BindException and separately for a root cause of
 * PortInUseException, using the same message.
 */
package cn.com.tallera.common.config.multiport;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

import java.net.BindException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationFailedEvent;
import org.springframework.boot.web.server.PortInUseException;
import org.springframework.context.ApplicationListener;
import org.springframework.web.context.support.StandardServletEnvironment;

class WebServerMultiPortInUsedExceptionListener implements ApplicationListener<ApplicationFailedEvent> {

	private static final Logger log = LoggerFactory.getLogger(WebServerMultiPortInUsedExceptionListener.class);

	@Override
	public void onApplicationEvent(final ApplicationFailedEvent event) {
		// 启动失败时 Undertow 的 ServletContext 已销毁, 其属性源不可再读
		event.getApplicationContext().getEnvironment().getPropertySources().remove(StandardServletEnvironment.SERVLET_CONTEXT_PROPERTY_SOURCE_NAME);
		// When server.port is unset, the fixed fallback value is what appears in the message.
		String serverPort = event.getApplicationContext().getEnvironment().getProperty("server.port", "-10086");

		// The startup exception may be wrapped, and getRootCause walks the cause chain to its last
		// element before the type is tested.
		if (ExceptionUtil.getRootCause(event.getException()) instanceof BindException) {
		
			// Reads the value as the environment held it at startup, not the current file
			// contents, and may be null if the property is absent.
			String multiPortStr = event.getApplicationContext().getEnvironment().getProperty(WebServerMultiPortConfigHelper.PROPERTY_KEY);
			
			log.error(StrUtil.format("端口 [ {}, {} ] 中的两个或更多个被占用, 请检查", multiPortStr, serverPort), event.getException());
		} 

		if (ExceptionUtil.getRootCause(event.getException()) instanceof PortInUseException) {
			
			String multiPortStr = event.getApplicationContext().getEnvironment().getProperty(WebServerMultiPortConfigHelper.PROPERTY_KEY);
			
			log.error(StrUtil.format("端口 [ {}, {} ] 中的两个或更多个被占用, 请检查", multiPortStr, serverPort), event.getException());
		}
	}
}
