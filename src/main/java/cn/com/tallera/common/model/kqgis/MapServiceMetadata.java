/*
 * Holds the descriptive metadata of one map service as a mutable bean that fastjson2 reads and
 * writes as JSON, with Swagger annotations describing it for API documents. The constructor
 * presets the service type and its display name. Every other field starts null or false and is
 * filled through setters that return this, so calls can be chained. equals and hashCode read the
 * same set of fields through the getters, and the two coordinate arrays go through the deep array
 * helpers of java.util.Arrays.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.handler.RectCodec;
import cn.com.tallera.common.handler.ServiceTypeCodec;
import cn.com.tallera.common.model.kqgis.dto.CRSInfo;
import cn.com.tallera.common.model.kqgis.dto.LayerInfo;
import cn.com.tallera.common.model.kqgis.dto.MapCapabilityInfo;
import cn.com.tallera.common.model.kqgis.dto.TileInfo;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Instances are Serializable, and no field is transient. So for Java serialization to succeed,
 * every object reachable from the fields must itself be serializable, including the capability,
 * layer, CRS and tile objects and any value placed in the config map.
 */
@ApiModel(value="地图服务")
public class MapServiceMetadata implements Serializable{

    /**
     * 服务类型
     */
    @ApiModelProperty(value = "服务类型", example = "MapService", required = true)
    @JSONField(serializeUsing = ServiceTypeCodec.class, deserializeUsing = ServiceTypeCodec.class)
    ServiceType serviceType;

    /**
     * 服务类型名称
     */
    @JSONField(name = "serviceTypeAliasName")
    @ApiModelProperty(value = "服务类型名称", example = "地图服务")
    String serviceTypeName;

    /**
     * 服务名称
     */
    @ApiModelProperty(value = "名称", example = "hsq", required = true)
    String name;

    /**
     * 别名
     */
    @JSONField(name = "aliasName")
    @ApiModelProperty(value = "别名", example = "洪山区")
    String alias;


    /**
     * No JSON name is given, so the default key is used. The list is stored and returned by
     * reference, and null and an empty list are different states: equals treats them as unequal,
     * and hashCode gives 43 for null but the list's own hash for empty.
     */
    @ApiModelProperty(value = "功能集合")
    List<MapCapabilityInfo> capabilities;

    /**
     * 最小比例尺
     */
    @ApiModelProperty(value = "最小比例尺", example = "250000")
    Integer minScale;

    /**
     * 最大比例尺
     */
    @ApiModelProperty(value = "最大比例尺", example = "1000")
    Integer maxScale;

    /**
     * 四至范围
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围", example = "[114.167900,30.383608,114.634625,30.696074]")
    Double[] rect;

    /**
     * 四至范围(WGS84)
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围(WGS84)", example = "[114.167900,30.383608,114.634625,30.696074]")
    Double[] rect84;

    /**
     * Boxed, so a width that JSON omits stays null rather than becoming 0. equals then treats null
     * as a value of its own, and hashCode adds 43 for it.
     */
    @ApiModelProperty(value = "图片最大宽度", example = "4096")
    Integer maxImageWidth;

    /**
     * Same nullable handling as the width: null matches only null in equals and adds 43 to the
     * hash.
     */
    @ApiModelProperty(value = "图片最大高度", example = "4096")
    Integer maxImageHeight;

    @ApiModelProperty(value = "描述", example = "说明信息")
    String description;

    /**
     * Stored as a plain string with no format check, so equality with another instance needs an
     * exact, case-sensitive string match.
     */
    @ApiModelProperty(value = "服务编号", example = "40db70fa-19ff-41a2-bdd1-cad1d454f280")
    String guid;

    /**
     * Read and written under the snake-case key degree2meter_type, which differs from the
     * camel-case field name, so JSON on both sides must use that key.
     */
    @JSONField(name="degree2meter_type")
    @ApiModelProperty(value = "度转米类型", example = "OGC")
    String degree2meterType;

    /**
     * Compared and hashed through CRSInfo's own equals and hashCode, so equality here goes only as
     * deep as that class defines.
     */
    @ApiModelProperty(value = "参考系")
    CRSInfo spatialReference;

    /**
     * Held by reference like capabilities. Element order matters to List equality, so two
     * instances listing the same layers in a different order are unequal.
     */
    @ApiModelProperty(value = "子图层集合", example = "[]")
    List<LayerInfo> layers;

    /**
     * Read and written under the all-lowercase key configinfo. The map is held by reference, so
     * entries added through getConfigInfo change this object's equality and hash.
     */
    @JSONField(name="configinfo")
    @ApiModelProperty(value = "配置信息", example = "{\"service_url\": \"\", \"wmts_url\": \"\"}")
    Map<String, Object> configInfo;

    /**
     * A primitive, so it can never be null and stays false when JSON omits it. equals compares it
     * with != and hashCode adds 79 for true and 97 for false.
     */
    @JSONField(name="singleFusedMapCache")
    @ApiModelProperty(value = "是否单层地图缓存", example = "false")
    boolean singleFusedMapCache;

    /**
     * Same primitive handling as singleFusedMapCache: false by default, and 79 or 97 in the hash.
     */
    @JSONField(name="supportsDynamicLayers")
    @ApiModelProperty(value = "是否支持动态图层", example = "true")
    boolean supportsDynamicLayers;

    /**
     * One string rather than a list. The example shows comma-separated format names, but nothing
     * here splits or checks it.
     */
    @ApiModelProperty(value = "支持的图片格式", example = "PNG,JPG,JPGPNG,GIF,WEBP")
    String supportedImageFormatTypes;

    @ApiModelProperty(value = "版本", example = "8.5")
    String version;

    /**
     * Compared through TileInfo's own equals, so a TileInfo that does not override it makes two
     * copies with equal content unequal.
     */
    @ApiModelProperty(value = "切片信息")
    TileInfo tileInfo;

    /**
     * Each instance therefore starts as a map service, whether it comes from new or from a
     * no-argument construction during deserialization, until a setter replaces the values.
     */
    public MapServiceMetadata() {
        // This chain works only because setServiceType returns this. A later call to
        // setServiceType alone does not refresh serviceTypeName, so the two can drift apart unless
        // both are set.
        setServiceType(ServiceType.MAP_SERVICE).setServiceTypeName(ServiceType.MAP_SERVICE.getTitle());
    }

    public ServiceType getServiceType() {
        return this.serviceType;
    }

    public String getServiceTypeName() {
        return this.serviceTypeName;
    }

    public String getName() {
        return this.name;
    }

    public String getAlias() {
        return this.alias;
    }

    public List<MapCapabilityInfo> getCapabilities() {
        return this.capabilities;
    }

    public Integer getMinScale() {
        return this.minScale;
    }

    public Integer getMaxScale() {
        return this.maxScale;
    }

    /**
     * Returns the stored array itself, not a copy, so writing an element through it changes this
     * object's equals and hashCode results.
     */
    public Double[] getRect() {
        return this.rect;
    }

    public Double[] getRect84() {
        return this.rect84;
    }

    public Integer getMaxImageWidth() {
        return this.maxImageWidth;
    }

    public Integer getMaxImageHeight() {
        return this.maxImageHeight;
    }

    public String getDescription() {
        return this.description;
    }

    public String getGuid() {
        return this.guid;
    }

    public String getDegree2meterType() {
        return this.degree2meterType;
    }

    public CRSInfo getSpatialReference() {
        return this.spatialReference;
    }

    public List<LayerInfo> getLayers() {
        return this.layers;
    }

    public Map<String, Object> getConfigInfo() {
        return this.configInfo;
    }

    public boolean isSingleFusedMapCache() {
        return this.singleFusedMapCache;
    }

    public boolean isSupportsDynamicLayers() {
        return this.supportsDynamicLayers;
    }

    public String getSupportedImageFormatTypes() {
        return this.supportedImageFormatTypes;
    }

    public String getVersion() {
        return this.version;
    }

    public TileInfo getTileInfo() {
        return this.tileInfo;
    }

    /**
     * Assigns the value and returns this for chaining. Like every setter below, it does not check
     * or copy its argument, and passing null simply clears the field.
     */
    public MapServiceMetadata setServiceType(final ServiceType serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public MapServiceMetadata setServiceTypeName(final String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
        return this;
    }

    public MapServiceMetadata setName(final String name) {
        this.name = name;
        return this;
    }

    public MapServiceMetadata setAlias(final String alias) {
        this.alias = alias;
        return this;
    }

    public MapServiceMetadata setCapabilities(final List<MapCapabilityInfo> capabilities) {
        this.capabilities = capabilities;
        return this;
    }

    public MapServiceMetadata setMinScale(final Integer minScale) {
        this.minScale = minScale;
        return this;
    }

    public MapServiceMetadata setMaxScale(final Integer maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    /**
     * Keeps the caller's array reference, so later writes by the caller to that array show up
     * here, including in equality and hashing.
     */
    public MapServiceMetadata setRect(final Double[] rect) {
        this.rect = rect;
        return this;
    }

    public MapServiceMetadata setRect84(final Double[] rect84) {
        this.rect84 = rect84;
        return this;
    }

    public MapServiceMetadata setMaxImageWidth(final Integer maxImageWidth) {
        this.maxImageWidth = maxImageWidth;
        return this;
    }

    public MapServiceMetadata setMaxImageHeight(final Integer maxImageHeight) {
        this.maxImageHeight = maxImageHeight;
        return this;
    }

    public MapServiceMetadata setDescription(final String description) {
        this.description = description;
        return this;
    }

    public MapServiceMetadata setGuid(final String guid) {
        this.guid = guid;
        return this;
    }

    public MapServiceMetadata setDegree2meterType(final String degree2meterType) {
        this.degree2meterType = degree2meterType;
        return this;
    }

    public MapServiceMetadata setSpatialReference(final CRSInfo spatialReference) {
        this.spatialReference = spatialReference;
        return this;
    }

    public MapServiceMetadata setLayers(final List<LayerInfo> layers) {
        this.layers = layers;
        return this;
    }

    public MapServiceMetadata setConfigInfo(final Map<String, Object> configInfo) {
        this.configInfo = configInfo;
        return this;
    }

    /**
     * A primitive parameter, so this flag cannot be cleared to null, only set to true or false.
     */
    public MapServiceMetadata setSingleFusedMapCache(final boolean singleFusedMapCache) {
        this.singleFusedMapCache = singleFusedMapCache;
        return this;
    }

    public MapServiceMetadata setSupportsDynamicLayers(final boolean supportsDynamicLayers) {
        this.supportsDynamicLayers = supportsDynamicLayers;
        return this;
    }

    public MapServiceMetadata setSupportedImageFormatTypes(final String supportedImageFormatTypes) {
        this.supportedImageFormatTypes = supportedImageFormatTypes;
        return this;
    }

    public MapServiceMetadata setVersion(final String version) {
        this.version = version;
        return this;
    }

    public MapServiceMetadata setTileInfo(final TileInfo tileInfo) {
        this.tileInfo = tileInfo;
        return this;
    }

    /**
     * Builds the text from the getters, in field declaration order.
     */
    public String toString() {
        // Arrays.deepToString prints the coordinate values, for example [1.0, 2.0], where plain
        // concatenation would print only the array type and identity hash. A null array prints as
        // null.
        return "MapServiceMetadata(serviceType=" + this.getServiceType() + ", serviceTypeName=" + this.getServiceTypeName() + ", name=" + this.getName() + ", alias=" + this.getAlias() + ", capabilities=" + this.getCapabilities() + ", minScale=" + this.getMinScale() + ", maxScale=" + this.getMaxScale() + ", rect=" + Arrays.deepToString(this.getRect()) + ", rect84=" + Arrays.deepToString(this.getRect84()) + ", maxImageWidth=" + this.getMaxImageWidth() + ", maxImageHeight=" + this.getMaxImageHeight() + ", description=" + this.getDescription() + ", guid=" + this.getGuid() + ", degree2meterType=" + this.getDegree2meterType() + ", spatialReference=" + this.getSpatialReference() + ", layers=" + this.getLayers() + ", configInfo=" + this.getConfigInfo() + ", singleFusedMapCache=" + this.isSingleFusedMapCache() + ", supportsDynamicLayers=" + this.isSupportsDynamicLayers() + ", supportedImageFormatTypes=" + this.getSupportedImageFormatTypes() + ", version=" + this.getVersion() + ", tileInfo=" + this.getTileInfo() + ")";
    }

    /**
     * Checks run from cheapest to costliest: identity, type, canEqual, the two primitive flags,
     * then each nullable field. The first mismatch returns false.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MapServiceMetadata)) return false;
        final MapServiceMetadata other = (MapServiceMetadata) o;
        // Asking the other object's canEqual keeps the relation symmetric. A subclass that
        // overrides canEqual to require its own type makes both parent.equals(child) and
        // child.equals(parent) false.
        if (!other.canEqual(this)) return false;
        // Primitive flags are compared directly, with no null handling needed.
        if (this.isSingleFusedMapCache() != other.isSingleFusedMapCache()) return false;
        if (this.isSupportsDynamicLayers() != other.isSupportsDynamicLayers()) return false;
        final Object this$minScale = this.getMinScale();
        final Object other$minScale = other.getMinScale();
        // Null-safe comparison: two nulls match, one null against a value fails, and otherwise
        // Integer.equals compares values. For example, 1000 and a separately boxed 1000 are equal
        // even though they are different objects.
        if (this$minScale == null ? other$minScale != null : !this$minScale.equals(other$minScale)) return false;
        final Object this$maxScale = this.getMaxScale();
        final Object other$maxScale = other.getMaxScale();
        if (this$maxScale == null ? other$maxScale != null : !this$maxScale.equals(other$maxScale)) return false;
        final Object this$maxImageWidth = this.getMaxImageWidth();
        final Object other$maxImageWidth = other.getMaxImageWidth();
        if (this$maxImageWidth == null ? other$maxImageWidth != null : !this$maxImageWidth.equals(other$maxImageWidth))
            return false;
        final Object this$maxImageHeight = this.getMaxImageHeight();
        final Object other$maxImageHeight = other.getMaxImageHeight();
        if (this$maxImageHeight == null ? other$maxImageHeight != null : !this$maxImageHeight.equals(other$maxImageHeight))
            return false;
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        final Object this$serviceTypeName = this.getServiceTypeName();
        final Object other$serviceTypeName = other.getServiceTypeName();
        if (this$serviceTypeName == null ? other$serviceTypeName != null : !this$serviceTypeName.equals(other$serviceTypeName))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$alias = this.getAlias();
        final Object other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) return false;
        final Object this$capabilities = this.getCapabilities();
        final Object other$capabilities = other.getCapabilities();
        if (this$capabilities == null ? other$capabilities != null : !this$capabilities.equals(other$capabilities))
            return false;
        // Arrays.deepEquals compares element by element, so {1.0, 2.0} equals a separate array
        // {1.0, 2.0}. Two null arrays are equal, and arrays of different length are not.
        if (!Arrays.deepEquals(this.getRect(), other.getRect())) return false;
        if (!Arrays.deepEquals(this.getRect84(), other.getRect84())) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$guid = this.getGuid();
        final Object other$guid = other.getGuid();
        if (this$guid == null ? other$guid != null : !this$guid.equals(other$guid)) return false;
        final Object this$degree2meterType = this.getDegree2meterType();
        final Object other$degree2meterType = other.getDegree2meterType();
        if (this$degree2meterType == null ? other$degree2meterType != null : !this$degree2meterType.equals(other$degree2meterType))
            return false;
        final Object this$spatialReference = this.getSpatialReference();
        final Object other$spatialReference = other.getSpatialReference();
        if (this$spatialReference == null ? other$spatialReference != null : !this$spatialReference.equals(other$spatialReference))
            return false;
        final Object this$layers = this.getLayers();
        final Object other$layers = other.getLayers();
        if (this$layers == null ? other$layers != null : !this$layers.equals(other$layers)) return false;
        final Object this$configInfo = this.getConfigInfo();
        final Object other$configInfo = other.getConfigInfo();
        if (this$configInfo == null ? other$configInfo != null : !this$configInfo.equals(other$configInfo))
            return false;
        final Object this$supportedImageFormatTypes = this.getSupportedImageFormatTypes();
        final Object other$supportedImageFormatTypes = other.getSupportedImageFormatTypes();
        if (this$supportedImageFormatTypes == null ? other$supportedImageFormatTypes != null : !this$supportedImageFormatTypes.equals(other$supportedImageFormatTypes))
            return false;
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        final Object this$tileInfo = this.getTileInfo();
        final Object other$tileInfo = other.getTileInfo();
        // Reaching the end means every field compared equal, which is the same field set hashCode
        // uses. That keeps the rule that equal objects hash equally.
        if (this$tileInfo == null ? other$tileInfo != null : !this$tileInfo.equals(other$tileInfo)) return false;
        return true;
    }

    /**
     * Overridden by subclasses so that equals on either side rejects an object of a different
     * class in the hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MapServiceMetadata;
    }

    /**
     * Mixes each field into a running value, multiplying by 59 at every step. A boolean adds 79 or
     * 97, a null field adds 43, and any other field adds its own hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // With both flags false, the first two steps give 1*59+97 = 156 and then 156*59+97 = 9301.
        result = result * PRIME + (this.isSingleFusedMapCache() ? 79 : 97);
        result = result * PRIME + (this.isSupportsDynamicLayers() ? 79 : 97);
        final Object $minScale = this.getMinScale();
        // The constant 43 for null keeps a missing value from hashing like a value whose hash is
        // 0.
        result = result * PRIME + ($minScale == null ? 43 : $minScale.hashCode());
        final Object $maxScale = this.getMaxScale();
        result = result * PRIME + ($maxScale == null ? 43 : $maxScale.hashCode());
        final Object $maxImageWidth = this.getMaxImageWidth();
        result = result * PRIME + ($maxImageWidth == null ? 43 : $maxImageWidth.hashCode());
        final Object $maxImageHeight = this.getMaxImageHeight();
        result = result * PRIME + ($maxImageHeight == null ? 43 : $maxImageHeight.hashCode());
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        final Object $serviceTypeName = this.getServiceTypeName();
        result = result * PRIME + ($serviceTypeName == null ? 43 : $serviceTypeName.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $alias = this.getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        final Object $capabilities = this.getCapabilities();
        result = result * PRIME + ($capabilities == null ? 43 : $capabilities.hashCode());
        // Arrays.deepHashCode hashes the element values and returns 0 for a null array, so copies
        // with equal content hash the same.
        result = result * PRIME + Arrays.deepHashCode(this.getRect());
        result = result * PRIME + Arrays.deepHashCode(this.getRect84());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $guid = this.getGuid();
        result = result * PRIME + ($guid == null ? 43 : $guid.hashCode());
        final Object $degree2meterType = this.getDegree2meterType();
        result = result * PRIME + ($degree2meterType == null ? 43 : $degree2meterType.hashCode());
        final Object $spatialReference = this.getSpatialReference();
        result = result * PRIME + ($spatialReference == null ? 43 : $spatialReference.hashCode());
        final Object $layers = this.getLayers();
        result = result * PRIME + ($layers == null ? 43 : $layers.hashCode());
        final Object $configInfo = this.getConfigInfo();
        result = result * PRIME + ($configInfo == null ? 43 : $configInfo.hashCode());
        final Object $supportedImageFormatTypes = this.getSupportedImageFormatTypes();
        result = result * PRIME + ($supportedImageFormatTypes == null ? 43 : $supportedImageFormatTypes.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $tileInfo = this.getTileInfo();
        result = result * PRIME + ($tileInfo == null ? 43 : $tileInfo.hashCode());
        // The int arithmetic wraps silently on overflow, which only scrambles the value. Because
        // the fields are mutable, changing one while the instance sits in a hash-based collection
        // makes it unfindable there.
        return result;
    }
}
