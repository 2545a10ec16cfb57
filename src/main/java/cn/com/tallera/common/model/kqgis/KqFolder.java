/*
 * Describes one service folder, adding to the inherited service fields the kinds of service it
 * holds, a folder type and a service count. The servicetype and servicecount annotations map the
 * lower-case keys of the folder JSON to their fields, while folderType is bound by its own name.
 * baseService copies only the inherited part into a fresh folder. equals and hashCode combine the
 * superclass result with the three own fields.
 */
package cn.com.tallera.common.model.kqgis;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 地图、数据服务文件夹：nameName, nameAlias, nameDesc, nameServiceType(该文件夹下的服务类型 ， other means mixed)
 * <pre>{@code
 * 文件夹属性如下
 *  foldername : {
 *  	"description" : "Default folder test",
 *  	"isroot" : false,
 *  	"path" : "/DefaultFolder",
 *  	"isuser" : false,
 *  	"createtime" : 1364630520000,
 *  	"modifytime" : 1364630520000,
 *  	"servicecount" : 4,
 *  	"servicetype" : [
 *  		"PublishService"
 *  	]
 *  }
 *  }</pre>
 */
public class KqFolder extends KqBaseService {


    /**
     * 服务类型, 该文件夹的服务类型 ， 使用other表示混合，可以种类多个服务类型
     */
    @JSONField(name = "servicetype")
    @ApiModelProperty("服务类型")
    List<KqServiceType> serviceType;

    /**
     * 文件夹类型, eg: userServices
     */
    @ApiModelProperty(value = "文件夹类型", example = "userServices")
    String folderType;

    /**
     * 服务数量
     */
    @JSONField(name = "servicecount")
    @ApiModelProperty(value = "服务数量", example = "5")
    Integer serviceCount;

    /**
     * Fills only the three inherited descriptive fields; serviceType, folderType and serviceCount
     * stay null.
     */
    public KqFolder(String name, String alias, String description) {
        this.name = name;
        this.alias = alias;
        this.description = description;
    }

    /**
     * Builds a new folder carrying name, alias, description, both times and folder from this one.
     * The three folder-specific fields are left out, so callers get only the shared service part.
     */
    public KqBaseService baseService() {
        return new KqFolder()
                .setName(name)
                .setAlias(alias)
                .setDescription(description)
                .setCreateTime(createTime)
                .setModifyTime(modifyTime)
                .setFolder(folder);
    }

    @Override
    public String toString() {
        // Only the three own fields are printed and inherited values such as name are not, so two
        // different folders with null own fields print the same text.
        return "KqFolder(serviceType=" + this.getServiceType() + ", folderType=" + this.getFolderType() + ", serviceCount=" + this.getServiceCount() + ")";
    }

    /**
     * No-argument constructor, used by baseService; every own field starts null.
     */
    public KqFolder() {
    }

    public List<KqServiceType> getServiceType() {
        return this.serviceType;
    }

    public String getFolderType() {
        return this.folderType;
    }

    public Integer getServiceCount() {
        return this.serviceCount;
    }

    /**
     * Setters store the value and return this for chaining; the list is kept by reference as
     * given.
     */
    public KqFolder setServiceType(final List<KqServiceType> serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public KqFolder setFolderType(final String folderType) {
        this.folderType = folderType;
        return this;
    }

    public KqFolder setServiceCount(final Integer serviceCount) {
        this.serviceCount = serviceCount;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqFolder)) return false;
        final KqFolder other = (KqFolder) o;
        if (!other.canEqual(this)) return false;
        // Inherited fields are checked through the superclass comparison before serviceCount,
        // serviceType and folderType are compared with null-safe equals.
        if (!super.equals(o)) return false;
        final Object this$serviceCount = this.getServiceCount();
        final Object other$serviceCount = other.getServiceCount();
        if (this$serviceCount == null ? other$serviceCount != null : !this$serviceCount.equals(other$serviceCount))
            return false;
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        final Object this$folderType = this.getFolderType();
        final Object other$folderType = other.getFolderType();
        if (this$folderType == null ? other$folderType != null : !this$folderType.equals(other$folderType))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        // Overrides the superclass check so a plain base-service object cannot equal a folder from
        // either side.
        return other instanceof KqFolder;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeds the result with the superclass hash so inherited fields count too, then for each
        // own field multiplies by 59 and adds its hash, or 43 for null.
        int result = super.hashCode();
        final Object $serviceCount = this.getServiceCount();
        result = result * PRIME + ($serviceCount == null ? 43 : $serviceCount.hashCode());
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        final Object $folderType = this.getFolderType();
        result = result * PRIME + ($folderType == null ? 43 : $folderType.hashCode());
        return result;
    }

}
