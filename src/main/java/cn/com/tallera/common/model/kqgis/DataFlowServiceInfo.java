/*
 * Represents a big-data data-flow service. The constructor sets ServiceType.DATAFLOW_SERVICE and
 * its title on a BigDataServiceInfo, while equals and hashCode add no fields of their own and
 * defer to the parent after a type check.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel("数据流服务（大数据）")
public class DataFlowServiceInfo extends BigDataServiceInfo {

    public DataFlowServiceInfo() {
        this.setServiceType(ServiceType.DATAFLOW_SERVICE)
            .setServiceTypeName(ServiceType.DATAFLOW_SERVICE.getTitle());
    }

    public String toString() {
        return "DataFlowServiceInfo()";
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DataFlowServiceInfo)) {
            return false;
        } else {
            DataFlowServiceInfo other = (DataFlowServiceInfo)o;
            // Both sides must be DataFlowServiceInfo before the parent's comparison runs, so a
            // plain BigDataServiceInfo argument is rejected by the instanceof check.
            return other.canEqual(this) && super.equals(o);
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DataFlowServiceInfo;
    }

    public int hashCode() {
        return super.hashCode();
    }
}
