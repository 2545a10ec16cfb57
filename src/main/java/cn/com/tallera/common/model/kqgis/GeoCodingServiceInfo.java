/*
 * Represents a big-data geocoding service. The constructor sets ServiceType.GEOCODING_SERVICE and
 * its title on a BigDataServiceInfo, while equals and hashCode add no fields and defer to the
 * parent after a type check.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel("地理编码服务（大数据）")
public class GeoCodingServiceInfo extends BigDataServiceInfo {

    public GeoCodingServiceInfo() {
        this.setServiceType(ServiceType.GEOCODING_SERVICE)
            .setServiceTypeName(ServiceType.GEOCODING_SERVICE.getTitle());
    }

    public String toString() {
        return "GeoCodingServiceInfo()";
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GeoCodingServiceInfo)) {
            return false;
        } else {
            GeoCodingServiceInfo other = (GeoCodingServiceInfo)o;
            // Both sides must be GeoCodingServiceInfo before the parent's comparison runs, so an
            // instance of another BigDataServiceInfo subtype is rejected first.
            return other.canEqual(this) && super.equals(o);
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GeoCodingServiceInfo;
    }

    public int hashCode() {
        return super.hashCode();
    }
}
