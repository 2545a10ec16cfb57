/*
 * Holds the description of one data service as a mutable value object that fastjson2 reads and
 * writes and that Swagger documents field by field. Many JSON keys differ from the Java field
 * names through @JSONField, for example "originx", "mvt_tileWidth", "useDynamicCache" and
 * "TileStorageInfo". Renaming a Java field therefore leaves the wire key unchanged, and editing a
 * name attribute changes the wire format. The two extent arrays are read through RectCodec.
 * Setters return this so calls can be chained. equals, hashCode and toString each walk the same
 * fields declared here, so a new field must be added to all three to keep them consistent.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.handler.RectCodec;
import cn.com.tallera.common.model.kqgis.dto.CRSInfo;
import cn.com.tallera.common.model.kqgis.dto.LayerInfo;
import cn.com.tallera.common.model.kqgis.dto.ScaleInfo;
import cn.com.tallera.common.model.kqgis.dto.TileStorageInfo;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.List;

/**
 * 数据服务
 */
@ApiModel("数据服务")
public class DataServiceInfo extends EntitySingleServiceInfo {

    /**
     * 原点x
     */
    @JSONField(name = "originx")
    @ApiModelProperty(value = "坐标原点X", example = "-180")
    Double originX;
    /**
     * 原点y
     */
    @JSONField(name = "originy")
    @ApiModelProperty(value = "坐标原点Y", example = "90")
    Double originY;


    /**
     * 矢量瓦片图片格式
     */
    @JSONField(name = "vectorformat")
    @ApiModelProperty(value = "矢量瓦片格式", example = "png")
    String vectorFormat;
    /**
     * 矢量瓦片格式2
     */
    @JSONField(name = "vectorformat2")
    @ApiModelProperty(value = "矢量瓦片格式2", example = "mvt")
    String vectorFormat2;
    /**
     * 图片瓦片图片格式
     */
    @JSONField(name = "imageformat")
    @ApiModelProperty(value = "图片格式", example = "jpgpng")
    String imageFormat;

    /**
     * 瓦片宽度
     */
    @ApiModelProperty(value = "瓦片宽度", example = "256")
    Integer tileWidth;

    /**
     * 瓦片高度
     */
    @ApiModelProperty(value = "瓦片高度", example = "256")
    Integer tileHeight;

    /**
     * mvt瓦片宽度
     */
    @JSONField(name = "mvt_tileWidth")
    @ApiModelProperty(value = "矢量瓦片宽度", example = "256")
    Integer mvtTileWidth;
    /**
     * mvt瓦片高度
     */
    @JSONField(name = "mvt_tileHeight")
    @ApiModelProperty(value = "矢量瓦片高度", example = "256")
    Integer mvtTileHeight;

    /**
     * mvt瓦片起始层级
     */
    @ApiModelProperty(value = "矢量瓦片起始级别", example = "-1")
    Integer mvtStartLevel;
    /**
     * mvt瓦片结束层级
     */
    @ApiModelProperty(value = "矢量瓦片结束级别", example = "-1")
    Integer mvtEndLevel;
    /**
     * 矢量瓦片比例尺
     */
    @JSONField(name = "mvtscales")
    @ApiModelProperty(value = "矢量瓦片比例尺")
    List<ScaleInfo> mvtScales;

    /**
     * 地图比例尺集合
     */
    @JSONField(name = "mapscales")
    @ApiModelProperty(value = "地图比例尺")
    List<ScaleInfo> mapScales;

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
     * 比例尺模式
     */
    @JSONField(name = "scalemode")
    @ApiModelProperty(value = "比例尺模式", example = "1")
    Integer scaleMode;

    /**
     * 自定义数据集完整范围对应的比例尺
     */
    @JSONField(name = "fullcustomscale")
    @ApiModelProperty(value = "自定义全图比例尺", example = "250000")
    Integer fullCustomScale;

    /**
     * 谷歌地图 全图比例尺
     */
    @JSONField(name = "fullgooglescale")
    @ApiModelProperty(value = "谷歌全图比例尺", example = "288895.8549360986")
    Double fullGoogleScale;

    /**
     * 三维全图比例尺
     */
    @JSONField(name = "fullkq3dscale")
    @ApiModelProperty(value = "三维全图比例尺", example = "288572.4453662912")
    Double fullKq3dScale;

    /**
     * 参考系
     */
    @ApiModelProperty("参考系")
    CRSInfo sr;
    /**
     * 单位类型
     */
    @ApiModelProperty(value = "单位类型", example = "degree")
    String unitType;
    /**
     * 每度对应的米数
     */
    @JSONField(name = "meters_per_degree")
    @ApiModelProperty(value = "坐标原点Y", example = "111319.490793274")
    Double metersPerDegree;

    /**
     * 度转米类型
     */
    @JSONField(name = "degree2meter_type")
    @ApiModelProperty(value = "度转米类型", example = "OGC")
    String degree2meterType;

    /**
     * WMTS类型
     * OGC,
     * KQWMTS,
     * Tianditu,
     * Arc10.3,
     * KQDefault
     */
    @JSONField(name = "wmts_type")
    @ApiModelProperty(value = "WMTS类型", example = "KQDefault", allowableValues = "OGC, KQWMTS, Tianditu, Arc10.3, KQDefault")
    String wmtsType;
    /**
     * 发布坐标系的外接矩形
     * [114.167900,30.383608,114.634625,30.696074]
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围", example = "[114.167900,30.383608,114.634625,30.696074]")
    Double[] rect;
    /**
     * 外接矩形(WGS84)
     * [114.167900,30.383608,114.634625,30.696074]
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围(WGS84)", example = "[114.167900,30.383608,114.634625,30.696074]")
    Double[] rect84;

    /**
     * 子图层信息
     */
    @ApiModelProperty(value = "子图层集合", example = "[]")
    List<LayerInfo> layers;
    /**
     * 是否有矢量瓦片缓存
     */
    @ApiModelProperty(value = "有矢量缓存", example = "false")
    boolean hasVectorCache;
    /**
     * 是否有图片瓦片缓存
     */
    @ApiModelProperty(value = "有影像缓存", example = "false")
    boolean hasImageCache;

    /**
     * 是否有MVT矢量瓦片缓存
     */
    @ApiModelProperty(value = "有矢量瓦片缓存", example = "false")
    boolean hasMvtCache;

    /**
     * 是否有动态缓存
     */
    @JSONField(name = "useDynamicCache")
    @ApiModelProperty(value = "有动态缓存", example = "false")
    boolean hasDynamicCache;

    /**
     * 瓦片缓存数据源版本
     */
    @JSONField(name = "TileStorageVersion")
    @ApiModelProperty(value = "切片数据源版本", example = "2.0")
    String tileStorageVersion;

    /**
     * 瓦片缓存信息
     */
    @JSONField(name = "TileStorageInfo")
    @ApiModelProperty(value = "切片存储信息", example = "{}")
    TileStorageInfo tileStorageInfo;

    /**
     * Every instance, including one that a deserializer builds through this no-arg constructor, is
     * tagged with the DATA_SERVICE type and that constant's title before any field is filled. The
     * chain only compiles because setServiceType returns an object that exposes
     * setServiceTypeName. The tag and its display name are set together here, so they cannot
     * disagree on a freshly built object.
     */
    public DataServiceInfo() {
        this.setServiceType(ServiceType.DATA_SERVICE).setServiceTypeName(ServiceType.DATA_SERVICE.getTitle());
    }

    /**
     * The getters return the stored references as they are. Boxed getters give null for an unset
     * value rather than zero, so callers that unbox the result need a null check first.
     */
    public Double getOriginX() {
        return originX;
    }

    public Double getOriginY() {
        return originY;
    }

    public String getVectorFormat() {
        return vectorFormat;
    }

    public String getVectorFormat2() {
        return vectorFormat2;
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public Integer getTileWidth() {
        return tileWidth;
    }

    public Integer getTileHeight() {
        return tileHeight;
    }

    public Integer getMvtTileWidth() {
        return mvtTileWidth;
    }

    public Integer getMvtTileHeight() {
        return mvtTileHeight;
    }

    public Integer getMvtStartLevel() {
        return mvtStartLevel;
    }

    public Integer getMvtEndLevel() {
        return mvtEndLevel;
    }

    public List<ScaleInfo> getMvtScales() {
        return mvtScales;
    }

    public List<ScaleInfo> getMapScales() {
        return mapScales;
    }

    public Integer getMinScale() {
        return minScale;
    }

    public Integer getMaxScale() {
        return maxScale;
    }

    public Integer getScaleMode() {
        return scaleMode;
    }

    public Integer getFullCustomScale() {
        return fullCustomScale;
    }

    public Double getFullGoogleScale() {
        return fullGoogleScale;
    }

    public Double getFullKq3dScale() {
        return fullKq3dScale;
    }

    public CRSInfo getSr() {
        return sr;
    }

    public String getUnitType() {
        return unitType;
    }

    public Double getMetersPerDegree() {
        return metersPerDegree;
    }

    public String getDegree2meterType() {
        return degree2meterType;
    }

    public String getWmtsType() {
        return wmtsType;
    }

    /**
     * The array returned here is the stored array itself, not a copy. Writing into it changes this
     * object's equals, hashCode and toString results, so an instance used as a map key or set
     * element must not have its extent edited in place.
     */
    public Double[] getRect() {
        return rect;
    }

    /**
     * Shares its array with the rect84 field in the same way getRect does. Element values written
     * through the returned reference show up in later comparisons and hash values.
     */
    public Double[] getRect84() {
        return rect84;
    }

    public List<LayerInfo> getLayers() {
        return layers;
    }

    /**
     * The four cache flags are primitive booleans, so an absent value reads as false, never null.
     * They are exposed through is-prefixed getters.
     */
    public boolean isHasVectorCache() {
        return hasVectorCache;
    }

    public boolean isHasImageCache() {
        return hasImageCache;
    }

    public boolean isHasMvtCache() {
        return hasMvtCache;
    }

    public boolean isHasDynamicCache() {
        return hasDynamicCache;
    }

    public String getTileStorageVersion() {
        return tileStorageVersion;
    }

    public TileStorageInfo getTileStorageInfo() {
        return tileStorageInfo;
    }

    /**
     * Each setter assigns the field directly and returns this, so a caller can build an instance
     * in one expression, such as new DataServiceInfo().setOriginX(-180.0).setOriginY(90.0). No
     * setter checks its argument, so null and out-of-range values are stored as given.
     */
    public DataServiceInfo setOriginX(Double originX) {
        this.originX = originX;
        return this;
    }

    public DataServiceInfo setOriginY(Double originY) {
        this.originY = originY;
        return this;
    }

    public DataServiceInfo setVectorFormat(String vectorFormat) {
        this.vectorFormat = vectorFormat;
        return this;
    }

    public DataServiceInfo setVectorFormat2(String vectorFormat2) {
        this.vectorFormat2 = vectorFormat2;
        return this;
    }

    public DataServiceInfo setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    public DataServiceInfo setTileWidth(Integer tileWidth) {
        this.tileWidth = tileWidth;
        return this;
    }

    public DataServiceInfo setTileHeight(Integer tileHeight) {
        this.tileHeight = tileHeight;
        return this;
    }

    public DataServiceInfo setMvtTileWidth(Integer mvtTileWidth) {
        this.mvtTileWidth = mvtTileWidth;
        return this;
    }

    public DataServiceInfo setMvtTileHeight(Integer mvtTileHeight) {
        this.mvtTileHeight = mvtTileHeight;
        return this;
    }

    public DataServiceInfo setMvtStartLevel(Integer mvtStartLevel) {
        this.mvtStartLevel = mvtStartLevel;
        return this;
    }

    public DataServiceInfo setMvtEndLevel(Integer mvtEndLevel) {
        this.mvtEndLevel = mvtEndLevel;
        return this;
    }

    /**
     * The list is stored by reference. Later changes the caller makes to that list are visible
     * through getMvtScales and alter equals and hashCode.
     */
    public DataServiceInfo setMvtScales(List<ScaleInfo> mvtScales) {
        this.mvtScales = mvtScales;
        return this;
    }

    /**
     * Stores the caller's list as is, the same way setMvtScales does.
     */
    public DataServiceInfo setMapScales(List<ScaleInfo> mapScales) {
        this.mapScales = mapScales;
        return this;
    }

    public DataServiceInfo setMinScale(Integer minScale) {
        this.minScale = minScale;
        return this;
    }

    public DataServiceInfo setMaxScale(Integer maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    public DataServiceInfo setScaleMode(Integer scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    public DataServiceInfo setFullCustomScale(Integer fullCustomScale) {
        this.fullCustomScale = fullCustomScale;
        return this;
    }

    public DataServiceInfo setFullGoogleScale(Double fullGoogleScale) {
        this.fullGoogleScale = fullGoogleScale;
        return this;
    }

    public DataServiceInfo setFullKq3dScale(Double fullKq3dScale) {
        this.fullKq3dScale = fullKq3dScale;
        return this;
    }

    public DataServiceInfo setSr(CRSInfo sr) {
        this.sr = sr;
        return this;
    }

    public DataServiceInfo setUnitType(String unitType) {
        this.unitType = unitType;
        return this;
    }

    public DataServiceInfo setMetersPerDegree(Double metersPerDegree) {
        this.metersPerDegree = metersPerDegree;
        return this;
    }

    public DataServiceInfo setDegree2meterType(String degree2meterType) {
        this.degree2meterType = degree2meterType;
        return this;
    }

    public DataServiceInfo setWmtsType(String wmtsType) {
        this.wmtsType = wmtsType;
        return this;
    }

    /**
     * Accepts an array of any length, or null. RectCodec is used only when this field is read from
     * JSON, so a value set here bypasses that codec entirely.
     */
    public DataServiceInfo setRect(Double[] rect) {
        this.rect = rect;
        return this;
    }

    /**
     * Stores the given array reference unchanged, the same way setRect does, with no length check
     * and no copy.
     */
    public DataServiceInfo setRect84(Double[] rect84) {
        this.rect84 = rect84;
        return this;
    }

    /**
     * The layer list is kept by reference, so adding or removing layers through the caller's list
     * changes this object's equality.
     */
    public DataServiceInfo setLayers(List<LayerInfo> layers) {
        this.layers = layers;
        return this;
    }

    public DataServiceInfo setHasVectorCache(boolean hasVectorCache) {
        this.hasVectorCache = hasVectorCache;
        return this;
    }

    public DataServiceInfo setHasImageCache(boolean hasImageCache) {
        this.hasImageCache = hasImageCache;
        return this;
    }

    public DataServiceInfo setHasMvtCache(boolean hasMvtCache) {
        this.hasMvtCache = hasMvtCache;
        return this;
    }

    /**
     * Writes the field that serializes under "useDynamicCache". The setter name follows the Java
     * field, not the JSON key.
     */
    public DataServiceInfo setHasDynamicCache(boolean hasDynamicCache) {
        this.hasDynamicCache = hasDynamicCache;
        return this;
    }

    public DataServiceInfo setTileStorageVersion(String tileStorageVersion) {
        this.tileStorageVersion = tileStorageVersion;
        return this;
    }

    public DataServiceInfo setTileStorageInfo(TileStorageInfo tileStorageInfo) {
        this.tileStorageInfo = tileStorageInfo;
        return this;
    }

    /**
     * Lists only the fields declared in this class and none of the inherited ones. The two arrays
     * go through Arrays.deepToString so their elements print instead of an identity string.
     */
    @Override
    public String toString() {
        // A null array prints as "null". A four-element extent prints as, for example, "[114.1679,
        // 30.383608, 114.634625, 30.696074]". A field added to the class has to be added to this
        // string by hand.
        return "DataServiceInfo(originX=" + this.getOriginX() + ", originY=" + this.getOriginY() + ", vectorFormat=" + this.getVectorFormat() + ", vectorFormat2=" + this.getVectorFormat2() + ", imageFormat=" + this.getImageFormat() + ", tileWidth=" + this.getTileWidth() + ", tileHeight=" + this.getTileHeight() + ", mvtTileWidth=" + this.getMvtTileWidth() + ", mvtTileHeight=" + this.getMvtTileHeight() + ", mvtStartLevel=" + this.getMvtStartLevel() + ", mvtEndLevel=" + this.getMvtEndLevel() + ", mvtScales=" + this.getMvtScales() + ", mapScales=" + this.getMapScales() + ", minScale=" + this.getMinScale() + ", maxScale=" + this.getMaxScale() + ", scaleMode=" + this.getScaleMode() + ", fullCustomScale=" + this.getFullCustomScale() + ", fullGoogleScale=" + this.getFullGoogleScale() + ", fullKq3dScale=" + this.getFullKq3dScale() + ", sr=" + this.getSr() + ", unitType=" + this.getUnitType() + ", metersPerDegree=" + this.getMetersPerDegree() + ", degree2meterType=" + this.getDegree2meterType() + ", wmtsType=" + this.getWmtsType() + ", rect=" + Arrays.deepToString(this.getRect()) + ", rect84=" + Arrays.deepToString(this.getRect84()) + ", layers=" + this.getLayers() + ", hasVectorCache=" + this.isHasVectorCache() + ", hasImageCache=" + this.isHasImageCache() + ", hasMvtCache=" + this.isHasMvtCache() + ", hasDynamicCache=" + this.isHasDynamicCache() + ", tileStorageVersion=" + this.getTileStorageVersion() + ", tileStorageInfo=" + this.getTileStorageInfo() + ")";
    }

    /**
     * Two instances are equal when every field declared in this class matches. The method does not
     * call super.equals, so state inherited from the parent type takes no part in the result.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check returns at once when an object is compared with itself, so no field
        // is read.
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false without throwing.
        if (!(o instanceof DataServiceInfo)) return false;
        DataServiceInfo other = (DataServiceInfo) o;
        // Asking the other object whether it accepts this one keeps the relation symmetric. A
        // subclass that overrides canEqual to require its own type makes both a.equals(b) and
        // b.equals(a) false.
        if (!other.canEqual(this)) return false;
        // The primitive flags are compared first because they are cheap. Any mismatch among the
        // four returns false before a boxed field is read.
        if (this.isHasVectorCache() != other.isHasVectorCache()) return false;
        if (this.isHasImageCache() != other.isHasImageCache()) return false;
        if (this.isHasMvtCache() != other.isHasMvtCache()) return false;
        if (this.isHasDynamicCache() != other.isHasDynamicCache()) return false;
        // Each boxed field is compared null-safely. Two nulls match, a null and a value do not
        // match, and otherwise the value's own equals decides.
        Object this$originX = this.getOriginX();
        Object other$originX = other.getOriginX();
        if (this$originX == null ? other$originX != null : !this$originX.equals(other$originX)) return false;
        Object this$originY = this.getOriginY();
        Object other$originY = other.getOriginY();
        if (this$originY == null ? other$originY != null : !this$originY.equals(other$originY)) return false;
        Object this$tileWidth = this.getTileWidth();
        Object other$tileWidth = other.getTileWidth();
        // Integer.equals compares values, so two separately boxed widths of 256 are equal even
        // though the boxes are different objects.
        if (this$tileWidth == null ? other$tileWidth != null : !this$tileWidth.equals(other$tileWidth)) return false;
        Object this$tileHeight = this.getTileHeight();
        Object other$tileHeight = other.getTileHeight();
        if (this$tileHeight == null ? other$tileHeight != null : !this$tileHeight.equals(other$tileHeight))
            return false;
        Object this$mvtTileWidth = this.getMvtTileWidth();
        Object other$mvtTileWidth = other.getMvtTileWidth();
        if (this$mvtTileWidth == null ? other$mvtTileWidth != null : !this$mvtTileWidth.equals(other$mvtTileWidth))
            return false;
        Object this$mvtTileHeight = this.getMvtTileHeight();
        Object other$mvtTileHeight = other.getMvtTileHeight();
        if (this$mvtTileHeight == null ? other$mvtTileHeight != null : !this$mvtTileHeight.equals(other$mvtTileHeight))
            return false;
        Object this$mvtStartLevel = this.getMvtStartLevel();
        Object other$mvtStartLevel = other.getMvtStartLevel();
        if (this$mvtStartLevel == null ? other$mvtStartLevel != null : !this$mvtStartLevel.equals(other$mvtStartLevel))
            return false;
        Object this$mvtEndLevel = this.getMvtEndLevel();
        Object other$mvtEndLevel = other.getMvtEndLevel();
        if (this$mvtEndLevel == null ? other$mvtEndLevel != null : !this$mvtEndLevel.equals(other$mvtEndLevel))
            return false;
        Object this$minScale = this.getMinScale();
        Object other$minScale = other.getMinScale();
        if (this$minScale == null ? other$minScale != null : !this$minScale.equals(other$minScale)) return false;
        Object this$maxScale = this.getMaxScale();
        Object other$maxScale = other.getMaxScale();
        if (this$maxScale == null ? other$maxScale != null : !this$maxScale.equals(other$maxScale)) return false;
        Object this$scaleMode = this.getScaleMode();
        Object other$scaleMode = other.getScaleMode();
        if (this$scaleMode == null ? other$scaleMode != null : !this$scaleMode.equals(other$scaleMode)) return false;
        Object this$fullCustomScale = this.getFullCustomScale();
        Object other$fullCustomScale = other.getFullCustomScale();
        if (this$fullCustomScale == null ? other$fullCustomScale != null : !this$fullCustomScale.equals(other$fullCustomScale))
            return false;
        // Double.equals compares the bit patterns of the doubles. So 0.0 and -0.0 are unequal
        // here, while two NaN values are equal, unlike the == operator on primitives.
        Object this$fullGoogleScale = this.getFullGoogleScale();
        Object other$fullGoogleScale = other.getFullGoogleScale();
        if (this$fullGoogleScale == null ? other$fullGoogleScale != null : !this$fullGoogleScale.equals(other$fullGoogleScale))
            return false;
        Object this$fullKq3dScale = this.getFullKq3dScale();
        Object other$fullKq3dScale = other.getFullKq3dScale();
        if (this$fullKq3dScale == null ? other$fullKq3dScale != null : !this$fullKq3dScale.equals(other$fullKq3dScale))
            return false;
        Object this$metersPerDegree = this.getMetersPerDegree();
        Object other$metersPerDegree = other.getMetersPerDegree();
        if (this$metersPerDegree == null ? other$metersPerDegree != null : !this$metersPerDegree.equals(other$metersPerDegree))
            return false;
        Object this$vectorFormat = this.getVectorFormat();
        Object other$vectorFormat = other.getVectorFormat();
        if (this$vectorFormat == null ? other$vectorFormat != null : !this$vectorFormat.equals(other$vectorFormat))
            return false;
        Object this$vectorFormat2 = this.getVectorFormat2();
        Object other$vectorFormat2 = other.getVectorFormat2();
        if (this$vectorFormat2 == null ? other$vectorFormat2 != null : !this$vectorFormat2.equals(other$vectorFormat2))
            return false;
        Object this$imageFormat = this.getImageFormat();
        Object other$imageFormat = other.getImageFormat();
        if (this$imageFormat == null ? other$imageFormat != null : !this$imageFormat.equals(other$imageFormat))
            return false;
        // List.equals compares element by element in order. The same scales in a different order
        // make two instances unequal, and each element's equals decides the match.
        Object this$mvtScales = this.getMvtScales();
        Object other$mvtScales = other.getMvtScales();
        if (this$mvtScales == null ? other$mvtScales != null : !this$mvtScales.equals(other$mvtScales)) return false;
        Object this$mapScales = this.getMapScales();
        Object other$mapScales = other.getMapScales();
        if (this$mapScales == null ? other$mapScales != null : !this$mapScales.equals(other$mapScales)) return false;
        Object this$sr = this.getSr();
        Object other$sr = other.getSr();
        if (this$sr == null ? other$sr != null : !this$sr.equals(other$sr)) return false;
        Object this$unitType = this.getUnitType();
        Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
        Object this$degree2meterType = this.getDegree2meterType();
        Object other$degree2meterType = other.getDegree2meterType();
        if (this$degree2meterType == null ? other$degree2meterType != null : !this$degree2meterType.equals(other$degree2meterType))
            return false;
        Object this$wmtsType = this.getWmtsType();
        Object other$wmtsType = other.getWmtsType();
        if (this$wmtsType == null ? other$wmtsType != null : !this$wmtsType.equals(other$wmtsType)) return false;
        // Arrays.deepEquals compares the extents element by element. Two null arrays are equal, a
        // null and a non-null array are not, and arrays of different lengths are not equal.
        if (!Arrays.deepEquals(this.getRect(), other.getRect())) return false;
        if (!Arrays.deepEquals(this.getRect84(), other.getRect84())) return false;
        // The layer lists are compared in order through List.equals, so the same layers in a
        // different sequence count as different.
        Object this$layers = this.getLayers();
        Object other$layers = other.getLayers();
        if (this$layers == null ? other$layers != null : !this$layers.equals(other$layers)) return false;
        Object this$tileStorageVersion = this.getTileStorageVersion();
        Object other$tileStorageVersion = other.getTileStorageVersion();
        if (this$tileStorageVersion == null ? other$tileStorageVersion != null : !this$tileStorageVersion.equals(other$tileStorageVersion))
            return false;
        Object this$tileStorageInfo = this.getTileStorageInfo();
        Object other$tileStorageInfo = other.getTileStorageInfo();
        if (this$tileStorageInfo == null ? other$tileStorageInfo != null : !this$tileStorageInfo.equals(other$tileStorageInfo))
            return false;
        // This is reached only after every field has matched. The checks short-circuit at the
        // first difference.
        return true;
    }

    /**
     * Any DataServiceInfo, including a subclass instance that keeps this method, accepts
     * comparison. equals calls this on the other object to keep the relation symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof DataServiceInfo;
    }

    /**
     * Mixes the same fields that equals compares, in the same order, so equal instances give equal
     * hash codes. The result is undefined for nothing, since every field, null or not, adds a
     * term.
     */
    @Override
    public int hashCode() {
        // The running value is multiplied by 59 and then one field's term is added, for each field
        // in turn. int overflow simply wraps around, which does not matter for hashing.
        final int PRIME = 59;
        int result = 1;
        // A true flag adds 79 and a false one adds 97. Starting from 1, a true hasVectorCache
        // gives 1*59+79 = 138. A false hasImageCache then gives 138*59+97 = 8239.
        result = result * PRIME + (this.isHasVectorCache() ? 79 : 97);
        result = result * PRIME + (this.isHasImageCache() ? 79 : 97);
        result = result * PRIME + (this.isHasMvtCache() ? 79 : 97);
        result = result * PRIME + (this.isHasDynamicCache() ? 79 : 97);
        Object $originX = this.getOriginX();
        // A null boxed field adds 43 instead of calling hashCode, so an unset value still moves
        // the running result. A set value adds its own hashCode, which for Double depends on the
        // value's bits.
        result = result * PRIME + ($originX == null ? 43 : $originX.hashCode());
        Object $originY = this.getOriginY();
        result = result * PRIME + ($originY == null ? 43 : $originY.hashCode());
        Object $tileWidth = this.getTileWidth();
        result = result * PRIME + ($tileWidth == null ? 43 : $tileWidth.hashCode());
        Object $tileHeight = this.getTileHeight();
        result = result * PRIME + ($tileHeight == null ? 43 : $tileHeight.hashCode());
        Object $mvtTileWidth = this.getMvtTileWidth();
        result = result * PRIME + ($mvtTileWidth == null ? 43 : $mvtTileWidth.hashCode());
        Object $mvtTileHeight = this.getMvtTileHeight();
        result = result * PRIME + ($mvtTileHeight == null ? 43 : $mvtTileHeight.hashCode());
        Object $mvtStartLevel = this.getMvtStartLevel();
        result = result * PRIME + ($mvtStartLevel == null ? 43 : $mvtStartLevel.hashCode());
        Object $mvtEndLevel = this.getMvtEndLevel();
        result = result * PRIME + ($mvtEndLevel == null ? 43 : $mvtEndLevel.hashCode());
        Object $minScale = this.getMinScale();
        result = result * PRIME + ($minScale == null ? 43 : $minScale.hashCode());
        Object $maxScale = this.getMaxScale();
        result = result * PRIME + ($maxScale == null ? 43 : $maxScale.hashCode());
        Object $scaleMode = this.getScaleMode();
        result = result * PRIME + ($scaleMode == null ? 43 : $scaleMode.hashCode());
        Object $fullCustomScale = this.getFullCustomScale();
        result = result * PRIME + ($fullCustomScale == null ? 43 : $fullCustomScale.hashCode());
        Object $fullGoogleScale = this.getFullGoogleScale();
        result = result * PRIME + ($fullGoogleScale == null ? 43 : $fullGoogleScale.hashCode());
        Object $fullKq3dScale = this.getFullKq3dScale();
        result = result * PRIME + ($fullKq3dScale == null ? 43 : $fullKq3dScale.hashCode());
        Object $metersPerDegree = this.getMetersPerDegree();
        result = result * PRIME + ($metersPerDegree == null ? 43 : $metersPerDegree.hashCode());
        Object $vectorFormat = this.getVectorFormat();
        result = result * PRIME + ($vectorFormat == null ? 43 : $vectorFormat.hashCode());
        Object $vectorFormat2 = this.getVectorFormat2();
        result = result * PRIME + ($vectorFormat2 == null ? 43 : $vectorFormat2.hashCode());
        Object $imageFormat = this.getImageFormat();
        result = result * PRIME + ($imageFormat == null ? 43 : $imageFormat.hashCode());
        Object $mvtScales = this.getMvtScales();
        // List.hashCode depends on element order and on each element's hashCode, matching the
        // ordered comparison used in equals.
        result = result * PRIME + ($mvtScales == null ? 43 : $mvtScales.hashCode());
        Object $mapScales = this.getMapScales();
        result = result * PRIME + ($mapScales == null ? 43 : $mapScales.hashCode());
        Object $sr = this.getSr();
        result = result * PRIME + ($sr == null ? 43 : $sr.hashCode());
        Object $unitType = this.getUnitType();
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        Object $degree2meterType = this.getDegree2meterType();
        result = result * PRIME + ($degree2meterType == null ? 43 : $degree2meterType.hashCode());
        Object $wmtsType = this.getWmtsType();
        result = result * PRIME + ($wmtsType == null ? 43 : $wmtsType.hashCode());
        // Arrays.deepHashCode returns 0 for a null array, not the 43 used for other null fields. A
        // non-null extent hashes its Double elements in order, so this stays consistent with the
        // deepEquals check.
        result = result * PRIME + Arrays.deepHashCode(this.getRect());
        result = result * PRIME + Arrays.deepHashCode(this.getRect84());
        Object $layers = this.getLayers();
        result = result * PRIME + ($layers == null ? 43 : $layers.hashCode());
        Object $tileStorageVersion = this.getTileStorageVersion();
        result = result * PRIME + ($tileStorageVersion == null ? 43 : $tileStorageVersion.hashCode());
        Object $tileStorageInfo = this.getTileStorageInfo();
        result = result * PRIME + ($tileStorageInfo == null ? 43 : $tileStorageInfo.hashCode());
        // The final value depends on the order of every step above. Reordering the fields changes
        // the hash codes but not equality, and an instance's hash changes whenever any of these
        // fields is set or its array or list is edited.
        return result;
    }
}
