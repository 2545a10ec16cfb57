/*
 * Marks a service description as a plotting service by setting the inherited type and display name
 * when the object is built. Equality checks the type on both sides through canEqual and then
 * defers to the superclass, and hashCode delegates as well.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel(value="标绘服务")
public class PlottingServiceInfo extends EntitySingleServiceInfo {

    public PlottingServiceInfo() {
        setServiceType(ServiceType.PLOTTING_SERVICE).setServiceTypeName(ServiceType.PLOTTING_SERVICE.getTitle());
    }

    @Override
    public String toString() {
        return "PlottingServiceInfo()";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PlottingServiceInfo)) return false;
        final PlottingServiceInfo other = (PlottingServiceInfo) o;
        if (!other.canEqual(this)) return false;
        return super.equals(o);
    }

    /**
     * Lets a subclass of this class refuse equality with a plain plotting instance, on either side
     * of the comparison.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PlottingServiceInfo;
    }

    public int hashCode() {
        return super.hashCode();
    }
}
