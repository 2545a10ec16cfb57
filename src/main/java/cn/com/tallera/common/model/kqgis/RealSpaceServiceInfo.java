/*
 * Marks a service description as a real-scene service by presetting the inherited type and display
 * name in the constructor. equals adds only this class's type check, with canEqual, ahead of the
 * superclass comparison, and hashCode delegates unchanged.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel(value="实景服务")
public class RealSpaceServiceInfo extends EntitySingleServiceInfo {

    public RealSpaceServiceInfo() {
        setServiceType(ServiceType.REALSPACE_SERVICE).setServiceTypeName(ServiceType.REALSPACE_SERVICE.getTitle());
    }

    @Override
    public String toString() {
        return "RealSpaceServiceInfo()";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RealSpaceServiceInfo)) return false;
        final RealSpaceServiceInfo other = (RealSpaceServiceInfo) o;
        if (!other.canEqual(this)) return false;
        return super.equals(o);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RealSpaceServiceInfo;
    }

    /**
     * No fields are added here, so the superclass hash already covers everything equals compares.
     */
    public int hashCode() {
        return super.hashCode();
    }
}
