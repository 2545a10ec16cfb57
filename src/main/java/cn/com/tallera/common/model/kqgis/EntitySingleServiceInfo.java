/*
 * Carries the settings of a single entity-backed service: name, version, pool size, thumbnail
 * file, two metadata URLs, three on/off flags and a data source type. Fields are set through
 * fluent setters that each return this, and several carry a JSON key that differs from the Java
 * name. The class sets no service type itself; subclasses such as ImageServiceInfo do that in
 * their constructors. equals and hashCode cover exactly the ten fields declared here, and canEqual
 * lets a subclass keep equality symmetric with parent instances.
 */
package cn.com.tallera.common.model.kqgis;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

public class EntitySingleServiceInfo extends BaseServiceInfo {

    @ApiModelProperty(value = "服务名称", example = "hsq")
    String serviceName;

    /**
     * Kept as a String, so a version is compared and hashed by its text, not numerically: "8.50"
     * and "8.5" are different values.
     */
    @ApiModelProperty(value = "服务版本", example = "8.5")
    String serviceVersion;

    /**
     * A boxed Integer, so null (not set) is distinct from 0 in equals and hashCode.
     */
    @ApiModelProperty(value = "资源池大小", example = "4")
    Integer resourcePoolSize;

    /**
     * With fastjson2 the JSON key is thumbfilename, all lower case. The other annotated fields
     * likewise map to the names given in their annotations.
     */
    @JSONField(name = "thumbfilename")
    @ApiModelProperty(value = "缩略图文件名", example = "hsq.png")
    String thumbFileName;

    @JSONField(name = "metadata_viewurl")
    @ApiModelProperty(value = "元数据视图地址")
    String metaDataViewUrl;

    /**
     * Serialized as getmetadata_url, the same key CommonServiceInfo uses for its field of this
     * name.
     */
    @JSONField(name = "getmetadata_url")
    @ApiModelProperty(value = "元数据获取地址")
    String getMetaDataUrl;

    /**
     * Primitive booleans default to false, so the three flags read false until set and can never
     * be null. Their JSON keys are isDefaultTheme, enableAutoStart and supportDistributedCache.
     */
    @JSONField(name = "isDefaultTheme")
    @ApiModelProperty(value = "是否默认主题", example = "false")
    boolean defaultTheme;

    @JSONField(name = "enableAutoStart")
    @ApiModelProperty(value = "是否自动启动", example = "true")
    boolean autoStart;

    @JSONField(name = "supportDistributedCache")
    @ApiModelProperty(value = "有分布式缓存", example = "true")
    boolean hasDistributedCache;

    /**
     * A raw Integer code with no mapping in this class; null means unset and compares equal only
     * to another null.
     */
    @ApiModelProperty(value = "数据源类型")
    Integer dataSourceType;

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public Integer getResourcePoolSize() {
        return resourcePoolSize;
    }

    public String getThumbFileName() {
        return thumbFileName;
    }

    public String getMetaDataViewUrl() {
        return metaDataViewUrl;
    }

    public String getGetMetaDataUrl() {
        return getMetaDataUrl;
    }

    public boolean isDefaultTheme() {
        return defaultTheme;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    /**
     * The getter keeps the field's "has" prefix after "is", which gives isHasDistributedCache.
     */
    public boolean isHasDistributedCache() {
        return hasDistributedCache;
    }

    public Integer getDataSourceType() {
        return dataSourceType;
    }

    /**
     * Each setter returns this, so a service can be built in one chain. A chain started on a
     * subclass, such as new ImageServiceInfo().setServiceName("hsq"), has the static type
     * EntitySingleServiceInfo from then on.
     */
    public EntitySingleServiceInfo setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public EntitySingleServiceInfo setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
        return this;
    }

    public EntitySingleServiceInfo setResourcePoolSize(Integer resourcePoolSize) {
        this.resourcePoolSize = resourcePoolSize;
        return this;
    }

    public EntitySingleServiceInfo setThumbFileName(String thumbFileName) {
        this.thumbFileName = thumbFileName;
        return this;
    }

    public EntitySingleServiceInfo setMetaDataViewUrl(String metaDataViewUrl) {
        this.metaDataViewUrl = metaDataViewUrl;
        return this;
    }

    public EntitySingleServiceInfo setGetMetaDataUrl(String getMetaDataUrl) {
        this.getMetaDataUrl = getMetaDataUrl;
        return this;
    }

    public EntitySingleServiceInfo setDefaultTheme(boolean defaultTheme) {
        this.defaultTheme = defaultTheme;
        return this;
    }

    public EntitySingleServiceInfo setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public EntitySingleServiceInfo setHasDistributedCache(boolean hasDistributedCache) {
        this.hasDistributedCache = hasDistributedCache;
        return this;
    }

    public EntitySingleServiceInfo setDataSourceType(Integer dataSourceType) {
        this.dataSourceType = dataSourceType;
        return this;
    }

    /**
     * Lists all ten declared fields through their getters; inherited fields are not included.
     */
    public String toString() {
        return "EntitySingleServiceInfo(serviceName=" + this.getServiceName() + ", serviceVersion=" + this.getServiceVersion() + ", resourcePoolSize=" + this.getResourcePoolSize() + ", thumbFileName=" + this.getThumbFileName() + ", metaDataViewUrl=" + this.getMetaDataViewUrl() + ", getMetaDataUrl=" + this.getGetMetaDataUrl() + ", defaultTheme=" + this.isDefaultTheme() + ", autoStart=" + this.isAutoStart() + ", hasDistributedCache=" + this.isHasDistributedCache() + ", dataSourceType=" + this.getDataSourceType() + ")";
    }

    /**
     * Checks the three flags first, so a mismatch there returns false before any object equals
     * call. It then compares the seven boxed and String fields null-safely: both null counts as
     * equal, but one null does not.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EntitySingleServiceInfo)) {
            return false;
        } else {
            EntitySingleServiceInfo other = (EntitySingleServiceInfo)o;
            // Calling canEqual on the other object rejects a subclass instance whose canEqual
            // narrows to its own type, so a.equals(b) and b.equals(a) agree.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.isDefaultTheme() != other.isDefaultTheme()) {
                return false;
            } else if (this.isAutoStart() != other.isAutoStart()) {
                return false;
            } else if (this.isHasDistributedCache() != other.isHasDistributedCache()) {
                return false;
            } else {
                // Two null-safe styles alternate below with the same meaning. The labelled blocks
                // break out on a match and otherwise fall through to return false, while the plain
                // blocks return false directly on a mismatch.
                resourcePoolSizeEqual: {
                    Object this$resourcePoolSize = this.getResourcePoolSize();
                    Object other$resourcePoolSize = other.getResourcePoolSize();
                    if (this$resourcePoolSize == null) {
                        if (other$resourcePoolSize == null) {
                            break resourcePoolSizeEqual;
                        }
                    } else if (this$resourcePoolSize.equals(other$resourcePoolSize)) {
                        break resourcePoolSizeEqual;
                    }

                    return false;
                }

                Object this$dataSourceType = this.getDataSourceType();
                Object other$dataSourceType = other.getDataSourceType();
                if (this$dataSourceType == null) {
                    if (other$dataSourceType != null) {
                        return false;
                    }
                } else if (!this$dataSourceType.equals(other$dataSourceType)) {
                    return false;
                }

                Object this$serviceName = this.getServiceName();
                Object other$serviceName = other.getServiceName();
                if (this$serviceName == null) {
                    if (other$serviceName != null) {
                        return false;
                    }
                } else if (!this$serviceName.equals(other$serviceName)) {
                    return false;
                }

                serviceVersionEqual: {
                    Object this$serviceVersion = this.getServiceVersion();
                    Object other$serviceVersion = other.getServiceVersion();
                    if (this$serviceVersion == null) {
                        if (other$serviceVersion == null) {
                            break serviceVersionEqual;
                        }
                    } else if (this$serviceVersion.equals(other$serviceVersion)) {
                        break serviceVersionEqual;
                    }

                    return false;
                }

                Object this$thumbFileName = this.getThumbFileName();
                Object other$thumbFileName = other.getThumbFileName();
                if (this$thumbFileName == null) {
                    if (other$thumbFileName != null) {
                        return false;
                    }
                } else if (!this$thumbFileName.equals(other$thumbFileName)) {
                    return false;
                }

                metaDataViewUrlEqual: {
                    Object this$metaDataViewUrl = this.getMetaDataViewUrl();
                    Object other$metaDataViewUrl = other.getMetaDataViewUrl();
                    if (this$metaDataViewUrl == null) {
                        if (other$metaDataViewUrl == null) {
                            break metaDataViewUrlEqual;
                        }
                    } else if (this$metaDataViewUrl.equals(other$metaDataViewUrl)) {
                        break metaDataViewUrlEqual;
                    }

                    return false;
                }

                Object this$getMetaDataUrl = this.getGetMetaDataUrl();
                Object other$getMetaDataUrl = other.getGetMetaDataUrl();
                if (this$getMetaDataUrl == null) {
                    if (other$getMetaDataUrl != null) {
                        return false;
                    }
                } else if (!this$getMetaDataUrl.equals(other$getMetaDataUrl)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * ImageServiceInfo overrides this to require its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EntitySingleServiceInfo;
    }

    /**
     * Mixes the values in the same order that equals checks them: the running result is multiplied
     * by 59, then each true flag adds 79, each false flag 97 and each null object 43. With all
     * defaults: 1 → 156 → 9301 → 548856, then 32382547 and 1910570316 for the first two nulls.
     * After that the products overflow and wrap, as int arithmetic does.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isDefaultTheme() ? 79 : 97);
        result = result * PRIME + (this.isAutoStart() ? 79 : 97);
        result = result * PRIME + (this.isHasDistributedCache() ? 79 : 97);
        Object $resourcePoolSize = this.getResourcePoolSize();
        result = result * PRIME + ($resourcePoolSize == null ? 43 : $resourcePoolSize.hashCode());
        Object $dataSourceType = this.getDataSourceType();
        result = result * PRIME + ($dataSourceType == null ? 43 : $dataSourceType.hashCode());
        Object $serviceName = this.getServiceName();
        result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
        Object $serviceVersion = this.getServiceVersion();
        result = result * PRIME + ($serviceVersion == null ? 43 : $serviceVersion.hashCode());
        Object $thumbFileName = this.getThumbFileName();
        result = result * PRIME + ($thumbFileName == null ? 43 : $thumbFileName.hashCode());
        Object $metaDataViewUrl = this.getMetaDataViewUrl();
        result = result * PRIME + ($metaDataViewUrl == null ? 43 : $metaDataViewUrl.hashCode());
        Object $getMetaDataUrl = this.getGetMetaDataUrl();
        result = result * PRIME + ($getMetaDataUrl == null ? 43 : $getMetaDataUrl.hashCode());
        return result;
    }
}
