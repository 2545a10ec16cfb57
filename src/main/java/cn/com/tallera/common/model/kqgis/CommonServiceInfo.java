/*
 * Holds the description of a common service: a name, a list of capabilities, a metadata URL and a
 * resource pool size, on top of what BaseServiceInfo carries. The constructor marks every instance
 * as ServiceType.COMMON_SERVICE, so callers only fill in the fields declared here through fluent
 * setters that return the same object. Alias and description are not stored but read from the
 * first capability in the list. Equality and hashing cover the map-service flag and the four
 * settable fields, and canEqual lets a subclass refuse equality with a parent instance.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.model.kqgis.dto.CapabilityInfo;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("公共服务")
public class CommonServiceInfo extends BaseServiceInfo {

    @ApiModelProperty(value = "服务名称", example = "hsq")
    String serviceName;

    /**
     * Order matters here: getAlias and getDescription read only the element at index 0, so later
     * entries never affect them.
     */
    @ApiModelProperty(value = "功能集合")
    List<CapabilityInfo> capbilities;

    /**
     * Final and always false, so there is no setter; the annotation gives it the JSON key
     * isMapService.
     */
    @JSONField(name = "isMapService")
    @ApiModelProperty(value = "是否地图服务", example = "false")
    final boolean mapService = false;

    @JSONField(name = "getmetadata_url")
    @ApiModelProperty(value = "元数据获取地址")
    String getMetaDataUrl;

    @ApiModelProperty(value = "资源池大小", example = "4")
    Integer resourcePoolSize;

    /**
     * Sets the type enum, its title and the common-service flag through chained setters inherited
     * from BaseServiceInfo, so a bare new CommonServiceInfo() is already classified before any
     * other field is set.
     */
    public CommonServiceInfo() {
        this.setServiceType(ServiceType.COMMON_SERVICE)
            .setServiceTypeName(ServiceType.COMMON_SERVICE.getTitle())
            .setCommonService(Boolean.TRUE);
    }

    /**
     * Returns null when the capability list is null or has no elements, since
     * CollectionUtil.isEmpty covers both cases. Otherwise it returns the alias of the first
     * capability, even if later ones differ.
     */
    public String getAlias() {
        if (CollectionUtil.isEmpty(this.capbilities)) {
            return null;
        }
        return this.capbilities.get(0).getAlias();
    }

    /**
     * Follows the same rule as getAlias: null for a null or empty list, otherwise the first
     * capability's description.
     */
    public String getDescription() {
        if (CollectionUtil.isEmpty(this.capbilities)) {
            return null;
        }
        return this.capbilities.get(0).getDescription();
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public List<CapabilityInfo> getCapbilities() {
        return this.capbilities;
    }

    /**
     * Returns the constant rather than reading the field; both are false.
     */
    public boolean isMapService() {
        return false;
    }

    public String getGetMetaDataUrl() {
        return this.getMetaDataUrl;
    }

    public Integer getResourcePoolSize() {
        return this.resourcePoolSize;
    }

    /**
     * Like the other setters here, returns this so calls can be chained after construction.
     */
    public CommonServiceInfo setServiceName(final String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public CommonServiceInfo setCapbilities(final List<CapabilityInfo> capbilities) {
        this.capbilities = capbilities;
        return this;
    }

    public CommonServiceInfo setGetMetaDataUrl(final String getMetaDataUrl) {
        this.getMetaDataUrl = getMetaDataUrl;
        return this;
    }

    public CommonServiceInfo setResourcePoolSize(final Integer resourcePoolSize) {
        this.resourcePoolSize = resourcePoolSize;
        return this;
    }

    public String toString() {
        return "CommonServiceInfo(serviceName=" + this.getServiceName() + ", capbilities=" + this.getCapbilities() + ", mapService=" + this.isMapService() + ", getMetaDataUrl=" + this.getGetMetaDataUrl() + ", resourcePoolSize=" + this.getResourcePoolSize() + ")";
    }

    /**
     * Compares the map flag first, then resourcePoolSize, serviceName, capbilities and
     * getMetaDataUrl with null-safe checks in which two nulls count as equal. Fields inherited
     * from BaseServiceInfo do not take part. The capability lists are compared with List.equals,
     * so both element order and element equality count.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CommonServiceInfo)) {
            return false;
        } else {
            CommonServiceInfo other = (CommonServiceInfo)o;
            // Asking the other object's canEqual keeps the result symmetric when one side is a
            // subclass that narrows canEqual to its own type.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.isMapService() != other.isMapService()) {
                return false;
            } else {
                // The labelled block breaks out when both sizes are null or when they are equal.
                // Falling through to its end means they differ, so false is returned.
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

                Object this$serviceName = this.getServiceName();
                Object other$serviceName = other.getServiceName();
                if (this$serviceName == null) {
                    if (other$serviceName != null) {
                        return false;
                    }
                } else if (!this$serviceName.equals(other$serviceName)) {
                    return false;
                }

                Object this$capbilities = this.getCapbilities();
                Object other$capbilities = other.getCapbilities();
                if (this$capbilities == null) {
                    if (other$capbilities != null) {
                        return false;
                    }
                } else if (!this$capbilities.equals(other$capbilities)) {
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
     * A subclass that overrides this to test for its own type makes equals return false against
     * plain CommonServiceInfo instances in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CommonServiceInfo;
    }

    /**
     * Folds the same five values that equals compares, in the same order, into a hash with
     * multiplier 59, adding 43 for each null, so equal objects get equal codes. With nothing set:
     * 1 → 156 (false adds 97) → 9247 → 545616 → 32191387 → 1899291876. Int arithmetic wraps
     * silently once a product overflows.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isMapService() ? 79 : 97);
        Object $resourcePoolSize = this.getResourcePoolSize();
        result = result * PRIME + ($resourcePoolSize == null ? 43 : $resourcePoolSize.hashCode());
        Object $serviceName = this.getServiceName();
        result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
        Object $capbilities = this.getCapbilities();
        result = result * PRIME + ($capbilities == null ? 43 : $capbilities.hashCode());
        Object $getMetaDataUrl = this.getGetMetaDataUrl();
        result = result * PRIME + ($getMetaDataUrl == null ? 43 : $getMetaDataUrl.hashCode());
        return result;
    }
}
