/*
 * Marks a service description as a network analysis service by presetting the inherited type and
 * display name. equals first requires a matching type through canEqual, then defers to the
 * superclass, and hashCode reuses the superclass hash.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel(value="网络分析服务")
public class NetworkServiceInfo extends EntitySingleServiceInfo {

    public NetworkServiceInfo() {
        setServiceType(ServiceType.NETWORK_SERVICE).setServiceTypeName(ServiceType.NETWORK_SERVICE.getTitle());
    }

    @Override
    public String toString() {
        return "NetworkServiceInfo()";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NetworkServiceInfo)) return false;
        final NetworkServiceInfo other = (NetworkServiceInfo) o;
        if (!other.canEqual(this)) return false;
        return super.equals(o);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NetworkServiceInfo;
    }

    /**
     * Delegating keeps the hash consistent with equals, which adds no fields of its own.
     */
    public int hashCode() {
        return super.hashCode();
    }
}
