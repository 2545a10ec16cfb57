/*
 * Reads and changes logger levels at runtime through a LoggersEndpoint built from the injected
 * logging system and logger groups; the root logger is addressed by the name "ROOT".
 */
package cn.com.tallera.common.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.logging.LoggersEndpoint;
import org.springframework.boot.logging.LogLevel;
import org.springframework.boot.logging.LoggerGroups;
import org.springframework.boot.logging.LoggingSystem;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PathVariable;

@Service
public class LoggerLevelService {
	private LoggersEndpoint loggersEndpoint;

	@Autowired
	public LoggerLevelService(LoggingSystem loggingSystem, LoggerGroups loggerGroups) {
		this.loggersEndpoint = new LoggersEndpoint(loggingSystem, loggerGroups);
	}

	public void setRootLoggerLevel(@PathVariable LogLevel configuredLevel) {
		this.loggersEndpoint.configureLogLevel("ROOT", configuredLevel);
	}

	public String getRootLoggerLevel() {
		// Returns the level explicitly configured on the root logger, not its effective level.
		return this.loggersEndpoint.loggerLevels("ROOT").getConfiguredLevel();
	}

	public String setLoggerLevel(@PathVariable String name, @PathVariable LogLevel configuredLevel) {
		this.loggersEndpoint.configureLogLevel(name, configuredLevel);

		// The result is the constant SUCCESS, whatever the endpoint did.
		return "SUCCESS";
	}

	public boolean isRootLoggerClosed() {
		return getRootLoggerLevel().equals(LogLevel.OFF.name());
	}

}
