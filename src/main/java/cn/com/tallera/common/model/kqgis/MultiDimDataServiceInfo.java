/*
 * Marks a service description as a multidimensional data service by presetting the inherited
 * service type and display name in the constructor. Equality adds only this class's type check
 * before delegating to the superclass, and hashing delegates entirely.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel(value="多维数据服务")
public class MultiDimDataServiceInfo extends EntitySingleServiceInfo {

    public MultiDimDataServiceInfo() {
        setServiceType(ServiceType.MULTI_DIM_DATA).setServiceTypeName(ServiceType.MULTI_DIM_DATA.getTitle());
    }

    @Override
    public String toString() {
        return "MultiDimDataServiceInfo()";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MultiDimDataServiceInfo)) return false;
        final MultiDimDataServiceInfo other = (MultiDimDataServiceInfo) o;
        // Checking the other object's canEqual keeps equality symmetric when either side is a
        // further subclass.
        if (!other.canEqual(this)) return false;
        return super.equals(o);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MultiDimDataServiceInfo;
    }

    public int hashCode() {
        return super.hashCode();
    }
}
