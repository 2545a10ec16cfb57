/*
 * Marks an EntitySingleServiceInfo as an image service by setting ServiceType.IMAGE_SERVICE and
 * its title in the constructor. It adds no fields, so equality and hashing come from the parent,
 * narrowed to this type by canEqual.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel("影像服务")
public class ImageServiceInfo extends EntitySingleServiceInfo {

    public ImageServiceInfo() {
        this.setServiceType(ServiceType.IMAGE_SERVICE)
            .setServiceTypeName(ServiceType.IMAGE_SERVICE.getTitle());
    }

    public String toString() {
        return "ImageServiceInfo()";
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ImageServiceInfo)) {
            return false;
        } else {
            ImageServiceInfo other = (ImageServiceInfo)o;
            // An ImageServiceInfo and a plain EntitySingleServiceInfo with identical fields are
            // unequal in both directions. Here the instanceof check rejects the plain one, and in
            // the parent's equals this class's canEqual does.
            return other.canEqual(this) && super.equals(o);
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ImageServiceInfo;
    }

    public int hashCode() {
        return super.hashCode();
    }
}
