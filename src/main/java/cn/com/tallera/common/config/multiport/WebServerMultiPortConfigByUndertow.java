/*
 * Adds extra HTTP listeners to the embedded Undertow server for the ports in the multi-port
 * property, leaving out the application's own port so it is not bound twice. customize only
 * registers a builder customizer with the factory. The listeners are added later, when the factory
 * builds Undertow.
 */
package cn.com.tallera.common.config.multiport;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.ArrayUtil;

import io.undertow.Undertow;

import java.util.Arrays;

import javax.servlet.Servlet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.web.embedded.undertow.UndertowBuilderCustomizer;
import org.springframework.boot.web.embedded.undertow.UndertowServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.xnio.SslClientAuthMode;

@ConditionalOnClass({ Servlet.class, Undertow.class, SslClientAuthMode.class })
@Configuration
public class WebServerMultiPortConfigByUndertow implements WebServerFactoryCustomizer<UndertowServletWebServerFactory> {

	private static final Logger log = LoggerFactory.getLogger(WebServerMultiPortConfigByUndertow.class);

	// The empty default turns a missing property into an empty array, which customize treats as
	// nothing to configure.
	@Value("${kanq.webserver.multi-port:}")
	private String[] multiports;

	@Autowired
	private ApplicationContext ac;

	@Override
	public void customize(final UndertowServletWebServerFactory factory) {
		if (ArrayUtil.isEmpty(multiports)) {
			log.warn("### there is no multi-port config. so skip it");
			return;
		}
		// Drops the entry equal to the own port string. For example, multi-port "8080,9981" with
		// the own port 8080 leaves [9981]. If only the own port was listed, the result is empty
		// and the next check returns.
		String[] finalMultiports = ArrayUtil.removeEle(multiports, WebServerMultiPortConfigHelper.selfPort(ac));

		if (ArrayUtil.isEmpty(finalMultiports)) {
			log.warn("### there is no multi-port config. so skip it. origin multiports is [ {} ]",
					Arrays.toString(multiports));
			return;
		}

		UndertowBuilderCustomizer c = (builder) -> {
			log.warn("### 启用Undertow容器, 配置多端口 [ {} ]", Arrays.toString(finalMultiports));
			Arrays.stream(finalMultiports).forEach((port) -> {
				// Each extra listener binds all interfaces. Convert.toInt parses the string entry
				// into the port number.
				builder.addHttpListener(Convert.toInt(port), "0.0.0.0");
			});
		};

		factory.addBuilderCustomizers(c);
	}
}
