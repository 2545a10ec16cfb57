/*
 * Carries the description of one service capability as a mutable, serializable bean: its name and
 * alias, command list, wait time, process IDs, endpoint addresses, thread count and run state.
 * Fastjson2 annotations rename several fields on the JSON side, so the wire keys differ from the
 * Java names, while the Swagger annotations only document the model. Setters return the instance
 * so a caller can chain them while filling one object. equals, hashCode and toString all read the
 * fields through the getters, and each of them covers all thirteen fields, including the fixed
 * commonService flag.
 */
package cn.com.tallera.common.model.kqgis.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("功能")
public class CapabilityInfo implements Serializable {
	/**
	 * 服务名称
	 */
	@ApiModelProperty(value = "服务名称", example = "geoprocessing")
	private String serverName;
	/**
	 * 别名
	 */
	@JSONField(name = "aliasName")
	@ApiModelProperty(value = "别名", example = "地理处理服务")
	private String alias;
	/**
	 * 命令集合
	 */
	@ApiModelProperty("命令集合")
	private List<CommandInfo> commands;
	/**
	 * 等待时间
	 */
	@JSONField(name = "waittime")
	@ApiModelProperty(value = "等待时间", example = "300000")
	private Integer waitTime;
	/**
	 * 描述
	 */
	@ApiModelProperty(value = "描述", example = "苍穹地理处理服务")
	private String description;
	/**
	 * 是否公共服务
	 */
	@JSONField(name = "isCommonService")
	@ApiModelProperty(value = "是否公共服务", example = "true")
    private final boolean commonService = true;
	/**
	 * 进程编号集合
	 */
	@ApiModelProperty(value = "进程编号集合",example = "[\"13324\"]")
	private List<String> processIds;
	/**
	 * 服务地址
	 */
	@ApiModelProperty("服务地址")
	private String serviceUrl;
	/**
	 * 元数据获取地址
	 */
	@JSONField(name = "getmetadata")
	@ApiModelProperty("元数据获取地址")
	private String getMetaData;
	/**
	 * 元数据视图地址
	 */
	@JSONField(name = "metadata_viewurl")
	@ApiModelProperty("元数据视图地址")
	private String metaDataViewUrl;
	/**
	 * 线程数
	 */
	@ApiModelProperty(value = "线程数", example = "8")
	private Integer threadCount;
	/**
	 * 服务运行状态
	 */
	@ApiModelProperty("服务运行状态")
	private String status;
	/**
	 * 错误信息
	 */
	@ApiModelProperty("错误信息")
	private String lastError;
	/**
	 * Getters hand back the stored references as they are, so a caller that mutates the returned
	 * commands or processIds list changes this object's state and, with it, its equals and
	 * hashCode results.
	 */
	public String getServerName() {
		return serverName;
	}
	public String getAlias() {
		return alias;
	}
	public List<CommandInfo> getCommands() {
		return commands;
	}
	public Integer getWaitTime() {
		return waitTime;
	}
	public String getDescription() {
		return description;
	}
	/**
	 * Always true: the field is final, initialised to true and has no setter, so no plain instance
	 * of this class can report false here.
	 */
	public boolean isCommonService() {
		return commonService;
	}
	public List<String> getProcessIds() {
		return processIds;
	}
	public String getServiceUrl() {
		return serviceUrl;
	}
	/**
	 * Returns the value that is serialised under the JSON key getmetadata, as set on the field's
	 * annotation.
	 */
	public String getGetMetaData() {
		return getMetaData;
	}
	public String getMetaDataViewUrl() {
		return metaDataViewUrl;
	}
	public Integer getThreadCount() {
		return threadCount;
	}
	public String getStatus() {
		return status;
	}
	public String getLastError() {
		return lastError;
	}
	/**
	 * Each setter stores the argument without checks or copying, null included, and returns this,
	 * so calls can be chained as in new CapabilityInfo().setServerName(n).setWaitTime(w).
	 */
	public CapabilityInfo setServerName(final String serverName) {
		this.serverName = serverName;
		return this;
	}
	public CapabilityInfo setAlias(final String alias) {
		this.alias = alias;
		return this;
	}
	public CapabilityInfo setCommands(final List<CommandInfo> commands) {
		this.commands = commands;
		return this;
	}
	/**
	 * Stored boxed, so null stays distinct from 0; equals, hashCode and toString all accept null
	 * as a valid state.
	 */
	public CapabilityInfo setWaitTime(final Integer waitTime) {
		this.waitTime = waitTime;
		return this;
	}
	public CapabilityInfo setDescription(final String description) {
		this.description = description;
		return this;
	}
	public CapabilityInfo setProcessIds(final List<String> processIds) {
		this.processIds = processIds;
		return this;
	}
	public CapabilityInfo setServiceUrl(final String serviceUrl) {
		this.serviceUrl = serviceUrl;
		return this;
	}
	public CapabilityInfo setGetMetaData(final String getMetaData) {
		this.getMetaData = getMetaData;
		return this;
	}
	public CapabilityInfo setMetaDataViewUrl(final String metaDataViewUrl) {
		this.metaDataViewUrl = metaDataViewUrl;
		return this;
	}
	public CapabilityInfo setThreadCount(final Integer threadCount) {
		this.threadCount = threadCount;
		return this;
	}
	public CapabilityInfo setStatus(final String status) {
		this.status = status;
		return this;
	}
	public CapabilityInfo setLastError(final String lastError) {
		this.lastError = lastError;
		return this;
	}
	/**
	 * Two instances are equal only when every one of the thirteen fields matches; object fields
	 * use their own equals, and a null field equals only another null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof CapabilityInfo)) return false;
		final CapabilityInfo other = (CapabilityInfo) o;
		if (!other.canEqual(this)) return false;
		// Since commonService is always true, this check alone never fails between two plain
		// CapabilityInfo instances; the boxed and object fields below decide the result.
		if (this.isCommonService() != other.isCommonService()) return false;
		final Object this$waitTime = this.getWaitTime();
		final Object other$waitTime = other.getWaitTime();
		if (this$waitTime == null ? other$waitTime != null : !this$waitTime.equals(other$waitTime)) return false;
		final Object this$threadCount = this.getThreadCount();
		final Object other$threadCount = other.getThreadCount();
		if (this$threadCount == null ? other$threadCount != null : !this$threadCount.equals(other$threadCount))
			return false;
		final Object this$serverName = this.getServerName();
		final Object other$serverName = other.getServerName();
		if (this$serverName == null ? other$serverName != null : !this$serverName.equals(other$serverName))
			return false;
		final Object this$alias = this.getAlias();
		final Object other$alias = other.getAlias();
		if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) return false;
		final Object this$commands = this.getCommands();
		final Object other$commands = other.getCommands();
		// Lists compare by the List equals contract, element by element and in order, so the same
		// commands in a different order make two instances unequal.
		if (this$commands == null ? other$commands != null : !this$commands.equals(other$commands)) return false;
		final Object this$description = this.getDescription();
		final Object other$description = other.getDescription();
		if (this$description == null ? other$description != null : !this$description.equals(other$description))
			return false;
		final Object this$processIds = this.getProcessIds();
		final Object other$processIds = other.getProcessIds();
		if (this$processIds == null ? other$processIds != null : !this$processIds.equals(other$processIds))
			return false;
		final Object this$serviceUrl = this.getServiceUrl();
		final Object other$serviceUrl = other.getServiceUrl();
		if (this$serviceUrl == null ? other$serviceUrl != null : !this$serviceUrl.equals(other$serviceUrl))
			return false;
		final Object this$getMetaData = this.getGetMetaData();
		final Object other$getMetaData = other.getGetMetaData();
		if (this$getMetaData == null ? other$getMetaData != null : !this$getMetaData.equals(other$getMetaData))
			return false;
		final Object this$metaDataViewUrl = this.getMetaDataViewUrl();
		final Object other$metaDataViewUrl = other.getMetaDataViewUrl();
		if (this$metaDataViewUrl == null ? other$metaDataViewUrl != null
				: !this$metaDataViewUrl.equals(other$metaDataViewUrl))
			return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$lastError = this.getLastError();
		final Object other$lastError = other.getLastError();
		if (this$lastError == null ? other$lastError != null : !this$lastError.equals(other$lastError)) return false;
		return true;
	}
	/**
	 * Returns true for any CapabilityInfo, subclasses included; equals calls it on the other
	 * object so that a subclass overriding it can refuse equality with base instances in both
	 * directions.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof CapabilityInfo;
	}
	@Override
	public int hashCode() {
		// Folds every field into a running int, multiplying by 59 before each addition; int
		// overflow wraps silently rather than failing.
		final int PRIME = 59;
		int result = 1;
		// Booleans add 79 for true and 97 for false; since commonService is always true, every
		// plain instance starts from 1 * 59 + 79 = 138.
		result = result * PRIME + (this.isCommonService() ? 79 : 97);
		final Object $waitTime = this.getWaitTime();
		// A null field adds 43 instead of calling hashCode, so null fields never throw; with
		// waitTime null the running value becomes 138 * 59 + 43 = 8185.
		result = result * PRIME + ($waitTime == null ? 43 : $waitTime.hashCode());
		final Object $threadCount = this.getThreadCount();
		result = result * PRIME + ($threadCount == null ? 43 : $threadCount.hashCode());
		final Object $serverName = this.getServerName();
		result = result * PRIME + ($serverName == null ? 43 : $serverName.hashCode());
		final Object $alias = this.getAlias();
		result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
		final Object $commands = this.getCommands();
		result = result * PRIME + ($commands == null ? 43 : $commands.hashCode());
		final Object $description = this.getDescription();
		result = result * PRIME + ($description == null ? 43 : $description.hashCode());
		final Object $processIds = this.getProcessIds();
		result = result * PRIME + ($processIds == null ? 43 : $processIds.hashCode());
		final Object $serviceUrl = this.getServiceUrl();
		result = result * PRIME + ($serviceUrl == null ? 43 : $serviceUrl.hashCode());
		final Object $getMetaData = this.getGetMetaData();
		result = result * PRIME + ($getMetaData == null ? 43 : $getMetaData.hashCode());
		final Object $metaDataViewUrl = this.getMetaDataViewUrl();
		result = result * PRIME + ($metaDataViewUrl == null ? 43 : $metaDataViewUrl.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $lastError = this.getLastError();
		result = result * PRIME + ($lastError == null ? 43 : $lastError.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// Lists every field in declaration order, with null printed as null and the two lists
		// through their own toString, so output length grows with the number of commands and
		// process IDs.
		return "CapabilityInfo(serverName=" + this.getServerName() + ", alias=" + this.getAlias() + ", commands="
				+ this.getCommands() + ", waitTime=" + this.getWaitTime() + ", description=" + this.getDescription()
				+ ", commonService=" + this.isCommonService() + ", processIds=" + this.getProcessIds()
				+ ", serviceUrl=" + this.getServiceUrl() + ", getMetaData=" + this.getGetMetaData()
				+ ", metaDataViewUrl=" + this.getMetaDataViewUrl() + ", threadCount=" + this.getThreadCount()
				+ ", status=" + this.getStatus() + ", lastError=" + this.getLastError() + ")";
	}
}
