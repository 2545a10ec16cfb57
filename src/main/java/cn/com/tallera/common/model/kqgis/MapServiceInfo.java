/*
 * Describes a map service as a mutable bean that fastjson2 reads from and writes to JSON and that
 * Swagger documents, adding tile, scale, coordinate, extent, layer and cache settings to
 * EntitySingleServiceInfo. The no-argument constructor marks each new instance as a map service.
 * Callers then fill fields through setters that return this, so calls can be chained in any order.
 * Most JSON keys differ from the Java names and are fixed per field by JSONField. equals, hashCode
 * and toString walk the same set of fields declared here, using the Arrays deep helpers for the
 * two Double[] extents and each other field's own methods.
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
 * Fields have no access modifier, so code in the same package can assign them directly and skip
 * the setters. Getters and setters hand out and keep the exact List, array and DTO references
 * passed in. A caller that mutates a returned list or array therefore changes this object,
 * including its equals result and hash code.
 */
@ApiModel("地图服务")
public class MapServiceInfo extends EntitySingleServiceInfo {

    /**
     * JSONField name binds this field to the lowercase key originx in the JSON. Renaming the Java
     * field leaves the wire format unchanged, while changing the name attribute changes it. The
     * Swagger example of -180 is documentation only and is not checked anywhere in this class.
     */
    @JSONField(name = "originx")
    @ApiModelProperty(value = "坐标原点X", example = "-180")
    Double originX;

    @JSONField(name = "originy")
    @ApiModelProperty(value = "坐标原点Y", example = "90")
    Double originY;

    /**
     * The two vector format fields travel under separate keys, vectorformat and vectorformat2.
     * Nothing here relates one to the other, and each stays null when its key is absent from the
     * JSON.
     */
    @JSONField(name = "vectorformat")
    @ApiModelProperty(value = "矢量瓦片格式", example = "png")
    String vectorFormat;

    @JSONField(name = "vectorformat2")
    @ApiModelProperty(value = "矢量瓦片格式2", example = "mvt")
    String vectorFormat2;

    /**
     * imageFormat is kept as one string under the key imageformat, with no parsing or checking of
     * its content in this class.
     */
    @JSONField(name = "imageformat")
    @ApiModelProperty(value = "图片格式", example = "jpgpng")
    String imageFormat;
    /**
     * tileWidth and tileHeight carry no JSONField name, so fastjson2 uses its default property
     * name for them, unlike the mvt_ prefixed keys of the vector tile sizes. Being Integer, each
     * can be null, and equals treats two nulls as equal.
     */
    @ApiModelProperty(value = "瓦片宽度", example = "256")
    Integer tileWidth;
    @ApiModelProperty(value = "瓦片高度", example = "256")
    Integer tileHeight;

    /**
     * The key mixes an underscore prefix with camel case, mvt_tileWidth. Producers of the JSON
     * must match it exactly, since fastjson2 maps this field by the given name.
     */
    @JSONField(name = "mvt_tileWidth")
    @ApiModelProperty(value = "矢量瓦片宽度", example = "256")
    Integer mvtTileWidth;

    @JSONField(name = "mvt_tileHeight")
    @ApiModelProperty(value = "矢量瓦片高度", example = "256")
    Integer mvtTileHeight;

    /**
     * mvtStartLevel and mvtEndLevel have no JSONField annotation and use default naming. This
     * class enforces no order between them, such as start not above end.
     */
    @ApiModelProperty(value = "矢量瓦片起始级别", example = "-1")
    Integer mvtStartLevel;

    @ApiModelProperty(value = "矢量瓦片结束级别", example = "-1")
    Integer mvtEndLevel;

    /**
     * Scale lists are stored as given, so a null list and an empty list are different states.
     * equals treats null as equal only to null. hashCode adds 43 for null and otherwise the list's
     * own hash, which is 1 for an empty List under the List contract.
     */
    @JSONField(name = "mvtscales")
    @ApiModelProperty("矢量瓦片比例尺")
    List<ScaleInfo> mvtScales;

    @JSONField(name = "mapscales")
    @ApiModelProperty("地图比例尺")
    List<ScaleInfo> mapScales;

    /**
     * minScale and maxScale are whole numbers, while the full-map Google and 3D scales below are
     * Double, matching their fractional Swagger examples. No relation between min and max is
     * enforced here.
     */
    @ApiModelProperty(value = "最小比例尺", example = "250000")
    Integer minScale;

    @ApiModelProperty(value = "最大比例尺", example = "1000")
    Integer maxScale;

    /**
     * scaleMode is an Integer with Swagger example 1. This class stores it without checking its
     * range.
     */
    @JSONField(name = "scalemode")
    @ApiModelProperty(value = "比例尺模式", example = "1")
    Integer scaleMode;

    @JSONField(name = "fullcustomscale")
    @ApiModelProperty(value = "自定义全图比例尺", example = "250000")
    Integer fullCustomScale;

    /**
     * Double fields compare through Double.equals, which goes by the bit pattern, so NaN equals
     * NaN while 0.0 and -0.0 are unequal. The same holds for originX, originY, fullKq3dScale and
     * metersPerDegree.
     */
    @JSONField(name = "fullgooglescale")
    @ApiModelProperty(value = "谷歌全图比例尺", example = "288895.8549360986")
    Double fullGoogleScale;

    @JSONField(name = "fullkq3dscale")
    @ApiModelProperty(value = "三维全图比例尺", example = "288572.4453662912")
    Double fullKq3dScale;

    /**
     * sr holds a CRSInfo under the default key. equals, hashCode and toString of this class defer
     * to CRSInfo's own methods for it.
     */
    @ApiModelProperty("参考系")
    CRSInfo sr;

    @ApiModelProperty(value = "单位类型", example = "degree")
    String unitType;

    /**
     * metersPerDegree and degree2meterType are independent fields under the keys meters_per_degree
     * and degree2meter_type. No conversion between degrees and meters is computed in this class.
     */
    @JSONField(name = "meters_per_degree")
    @ApiModelProperty(value = "度转米单位", example = "111319.490793274")
    Double metersPerDegree;

    @JSONField(name = "degree2meter_type")
    @ApiModelProperty(value = "度转米类型", example = "OGC")
    String degree2meterType;

    /**
     * allowableValues only documents the listed strings in Swagger. The setter and the JSON
     * mapping accept any string, including null.
     */
    @JSONField(name = "wmts_type")
    @ApiModelProperty(value = "WMTS类型", example = "KQDefault", allowableValues = "OGC, KQWMTS, Tianditu, Arc10.3, KQDefault")
    String wmtsType;

    /**
     * deserializeUsing routes only the reading of rect from JSON through RectCodec; writing uses
     * fastjson2's normal handling of a Double array. Both extents are compared, hashed and printed
     * with the Arrays deep helpers, so two distinct arrays holding equal elements make equal
     * objects.
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围", example = "[114.167900,30.383608,114.634625,30.696074]")
    Double[] rect;

    /**
     * rect84 is read through the same RectCodec as rect but is kept apart and may differ from it.
     * Nothing here derives one extent from the other.
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围(WGS84)", example = "[114.167900,30.383608,114.634625,30.696074]")
    Double[] rect84;

    /**
     * layers holds LayerInfo entries by reference. equals and hashCode go through the list, so
     * they depend on LayerInfo's own equals and hashCode.
     */
    @ApiModelProperty(value = "子图层集合", example = "[]")
    List<LayerInfo> layers;

    /**
     * thumbUrl is stored as a plain string under the key thumburl, with no format check.
     */
    @JSONField(name = "thumburl")
    @ApiModelProperty("缩略图地址")
    String thumbUrl;

    /**
     * The JSON keys isZXYTile and isBundleTile keep the is prefix and this capitalization, while
     * the getters are isZxyTile and isBundleTile, so the explicit name decides the key. Primitive
     * booleans default to false, so an absent key reads as false, never null.
     */
    @JSONField(name = "isZXYTile")
    @ApiModelProperty(value = "是否XYZ切片", example = "false")
    boolean zxyTile;

    @JSONField(name = "isBundleTile")
    @ApiModelProperty(value = "是否聚合切片", example = "false")
    boolean bundleTile;

    /**
     * The four cache flags are plain booleans with default false. hasDynamicCache alone is bound
     * to a key with a different verb, useDynamicCache.
     */
    @ApiModelProperty(value = "有矢量缓存", example = "false")
    boolean hasVectorCache;

    @ApiModelProperty(value = "有影像缓存", example = "false")
    boolean hasImageCache;

    @ApiModelProperty(value = "有矢量瓦片缓存", example = "false")
    boolean hasMvtCache;

    @JSONField(name = "useDynamicCache")
    @ApiModelProperty(value = "有动态缓存", example = "false")
    boolean hasDynamicCache;

    /**
     * Both tile storage keys start with a capital T, TileStorageVersion and TileStorageInfo,
     * unlike the other keys here. The version is kept as a string, so a value such as 2.0 is
     * compared as text, not as a number.
     */
    @JSONField(name = "TileStorageVersion")
    @ApiModelProperty(value = "切片数据源版本", example = "2.0")
    String tileStorageVersion;

    @JSONField(name = "TileStorageInfo")
    @ApiModelProperty(value = "切片存储信息", example = "{}")
    TileStorageInfo tileStorageInfo;

    /**
     * cachePathType, cacheFolderName and cachePath are stored as independent strings. This class
     * neither joins the folder name to a path nor checks that they agree.
     */
    @JSONField(name = "cachepathtype")
    @ApiModelProperty(value = "缓存路径类型", example = "filepath")
    String cachePathType;

    @JSONField(name = "cachefoldername")
    @ApiModelProperty(value = "缓存文件夹名称", example = "hsq_20240301134629")
    String cacheFolderName;
    
    @JSONField(name = "cachepath")
    @ApiModelProperty("缓存路径")
    String cachePath;

    /**
     * configFileType has no JSONField name and uses the default property name.
     */
    @ApiModelProperty(value = "配置文件类型", example = "kqmdx")
    String configFileType;

    /**
     * Runs the parent constructor first, then tags the instance as MAP_SERVICE and copies that
     * enum's title into the service type name. Both inherited values are therefore set before any
     * setter of this class runs. The chained call relies on setServiceType returning an object
     * that has setServiceTypeName.
     */
    public MapServiceInfo() {
        super();
        setServiceType(ServiceType.MAP_SERVICE)
                .setServiceTypeName(ServiceType.MAP_SERVICE.getTitle());
    }

    /**
     * Getters return stored values directly. A boxed number is null when the JSON lacked its key
     * or its setter got null, so a caller unboxing it into int or double must check for null
     * first, or a NullPointerException follows.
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
     * Returns the stored array itself, not a copy, so writing into it changes this object's
     * extent, its equals result and its hash code.
     */
    public Double[] getRect() {
        return rect;
    }

    public Double[] getRect84() {
        return rect84;
    }

    /**
     * Returns the live list, so adding or removing a layer through it changes this object's equals
     * and hashCode results.
     */
    public List<LayerInfo> getLayers() {
        return layers;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isZxyTile() {
        return zxyTile;
    }

    public boolean isBundleTile() {
        return bundleTile;
    }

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

    public String getCachePathType() {
        return cachePathType;
    }

    public String getCacheFolderName() {
        return cacheFolderName;
    }

    public String getCachePath() {
        return cachePath;
    }

    public String getConfigFileType() {
        return configFileType;
    }

    /**
     * Each setter stores the given value as is, including null, and returns this so calls can be
     * chained, as the constructor does with the inherited setters. No setter in this class
     * validates its input.
     */
    public MapServiceInfo setOriginX(final Double originX) {
        this.originX = originX;
        return this;
    }

    public MapServiceInfo setOriginY(final Double originY) {
        this.originY = originY;
        return this;
    }

    public MapServiceInfo setVectorFormat(final String vectorFormat) {
        this.vectorFormat = vectorFormat;
        return this;
    }

    public MapServiceInfo setVectorFormat2(final String vectorFormat2) {
        this.vectorFormat2 = vectorFormat2;
        return this;
    }

    public MapServiceInfo setImageFormat(final String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    public MapServiceInfo setTileWidth(final Integer tileWidth) {
        this.tileWidth = tileWidth;
        return this;
    }

    public MapServiceInfo setTileHeight(final Integer tileHeight) {
        this.tileHeight = tileHeight;
        return this;
    }

    public MapServiceInfo setMvtTileWidth(final Integer mvtTileWidth) {
        this.mvtTileWidth = mvtTileWidth;
        return this;
    }

    public MapServiceInfo setMvtTileHeight(final Integer mvtTileHeight) {
        this.mvtTileHeight = mvtTileHeight;
        return this;
    }

    public MapServiceInfo setMvtStartLevel(final Integer mvtStartLevel) {
        this.mvtStartLevel = mvtStartLevel;
        return this;
    }

    public MapServiceInfo setMvtEndLevel(final Integer mvtEndLevel) {
        this.mvtEndLevel = mvtEndLevel;
        return this;
    }

    public MapServiceInfo setMvtScales(final List<ScaleInfo> mvtScales) {
        this.mvtScales = mvtScales;
        return this;
    }

    public MapServiceInfo setMapScales(final List<ScaleInfo> mapScales) {
        this.mapScales = mapScales;
        return this;
    }

    public MapServiceInfo setMinScale(final Integer minScale) {
        this.minScale = minScale;
        return this;
    }

    public MapServiceInfo setMaxScale(final Integer maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    public MapServiceInfo setScaleMode(final Integer scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    public MapServiceInfo setFullCustomScale(final Integer fullCustomScale) {
        this.fullCustomScale = fullCustomScale;
        return this;
    }

    public MapServiceInfo setFullGoogleScale(final Double fullGoogleScale) {
        this.fullGoogleScale = fullGoogleScale;
        return this;
    }

    public MapServiceInfo setFullKq3dScale(final Double fullKq3dScale) {
        this.fullKq3dScale = fullKq3dScale;
        return this;
    }

    public MapServiceInfo setSr(final CRSInfo sr) {
        this.sr = sr;
        return this;
    }

    public MapServiceInfo setUnitType(final String unitType) {
        this.unitType = unitType;
        return this;
    }

    public MapServiceInfo setMetersPerDegree(final Double metersPerDegree) {
        this.metersPerDegree = metersPerDegree;
        return this;
    }

    public MapServiceInfo setDegree2meterType(final String degree2meterType) {
        this.degree2meterType = degree2meterType;
        return this;
    }

    public MapServiceInfo setWmtsType(final String wmtsType) {
        this.wmtsType = wmtsType;
        return this;
    }

    /**
     * Keeps the caller's array reference, so a later change to that array by the caller shows up
     * here. A null array is allowed and compares equal only to another null rect.
     */
    public MapServiceInfo setRect(final Double[] rect) {
        this.rect = rect;
        return this;
    }

    public MapServiceInfo setRect84(final Double[] rect84) {
        this.rect84 = rect84;
        return this;
    }

    public MapServiceInfo setLayers(final List<LayerInfo> layers) {
        this.layers = layers;
        return this;
    }

    public MapServiceInfo setThumbUrl(final String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    /**
     * The boolean setters take primitives and cannot receive null, so these flags always hold true
     * or false.
     */
    public MapServiceInfo setZxyTile(final boolean zxyTile) {
        this.zxyTile = zxyTile;
        return this;
    }

    public MapServiceInfo setBundleTile(final boolean bundleTile) {
        this.bundleTile = bundleTile;
        return this;
    }

    public MapServiceInfo setHasVectorCache(final boolean hasVectorCache) {
        this.hasVectorCache = hasVectorCache;
        return this;
    }

    public MapServiceInfo setHasImageCache(final boolean hasImageCache) {
        this.hasImageCache = hasImageCache;
        return this;
    }

    public MapServiceInfo setHasMvtCache(final boolean hasMvtCache) {
        this.hasMvtCache = hasMvtCache;
        return this;
    }

    public MapServiceInfo setHasDynamicCache(final boolean hasDynamicCache) {
        this.hasDynamicCache = hasDynamicCache;
        return this;
    }

    public MapServiceInfo setTileStorageVersion(final String tileStorageVersion) {
        this.tileStorageVersion = tileStorageVersion;
        return this;
    }

    public MapServiceInfo setTileStorageInfo(final TileStorageInfo tileStorageInfo) {
        this.tileStorageInfo = tileStorageInfo;
        return this;
    }

    public MapServiceInfo setCachePathType(final String cachePathType) {
        this.cachePathType = cachePathType;
        return this;
    }

    public MapServiceInfo setCacheFolderName(final String cacheFolderName) {
        this.cacheFolderName = cacheFolderName;
        return this;
    }

    public MapServiceInfo setCachePath(final String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public MapServiceInfo setConfigFileType(final String configFileType) {
        this.configFileType = configFileType;
        return this;
    }

    /**
     * Builds a single line naming each field declared here in declaration order. It does not call
     * super.toString, so values held by EntitySingleServiceInfo do not appear.
     */
    @Override
    public String toString() {
        // Arrays.deepToString prints the two extents element by element, such as [114.1679,
        // 30.383608, …], and prints null for a null array; plain concatenation of an array would
        // print only its type and identity hash. Lists and DTOs print through their own toString.
        return "MapServiceInfo(originX=" + this.getOriginX() + ", originY=" + this.getOriginY() + 
        ", vectorFormat=" + this.getVectorFormat() + ", vectorFormat2=" + this.getVectorFormat2() + 
        ", imageFormat=" + this.getImageFormat() + ", tileWidth=" + this.getTileWidth() + ", tileHeight=" + this.getTileHeight()
                + ", mvtTileWidth=" + this.getMvtTileWidth() + ", mvtTileHeight=" + this.getMvtTileHeight()
                + ", mvtStartLevel=" + this.getMvtStartLevel() + ", mvtEndLevel=" + this.getMvtEndLevel()
                + ", mvtScales=" + this.getMvtScales() + ", mapScales=" + this.getMapScales() + ", minScale="
                + this.getMinScale() + ", maxScale=" + this.getMaxScale() + ", scaleMode=" + this.getScaleMode()
                + ", fullCustomScale=" + this.getFullCustomScale() + ", fullGoogleScale=" + this.getFullGoogleScale()
                + ", fullKq3dScale=" + this.getFullKq3dScale() + ", sr=" + this.getSr() + ", unitType="
                + this.getUnitType() + ", metersPerDegree=" + this.getMetersPerDegree() + ", degree2meterType="
                + this.getDegree2meterType() + ", wmtsType=" + this.getWmtsType() + ", rect=" + Arrays.deepToString(this.getRect())
                + ", rect84=" + Arrays.deepToString(this.getRect84()) + ", layers=" + this.getLayers() + ", thumbUrl=" + this.getThumbUrl()
                + ", zxyTile=" + this.isZxyTile() + ", bundleTile=" + this.isBundleTile() + ", hasVectorCache="
                + this.isHasVectorCache() + ", hasImageCache=" + this.isHasImageCache() + ", hasMvtCache="
                + this.isHasMvtCache() + ", hasDynamicCache=" + this.isHasDynamicCache() + ", tileStorageVersion="
                + this.getTileStorageVersion() + ", tileStorageInfo=" + this.getTileStorageInfo() + ", cachePathType="
                + this.getCachePathType() + ", cacheFolderName=" + this.getCacheFolderName() + ", cachePath="
                + this.getCachePath() + ", configFileType=" + this.getConfigFileType() + ")";
    }

    /**
     * Compares every field declared in this class: the six booleans first, then the boxed numbers,
     * strings, lists, arrays and DTOs. It does not call super.equals, so values held by
     * EntitySingleServiceInfo do not take part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        // instanceof also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof MapServiceInfo))
            return false;
        final MapServiceInfo other = (MapServiceInfo) o;
        // Asking other.canEqual(this), not the reverse, lets a subclass that narrows canEqual
        // refuse equality with a plain MapServiceInfo from either side, which keeps equals
        // symmetric.
        if (!other.canEqual(this))
            return false;
        if (this.isZxyTile() != other.isZxyTile())
            return false;
        if (this.isBundleTile() != other.isBundleTile())
            return false;
        if (this.isHasVectorCache() != other.isHasVectorCache())
            return false;
        if (this.isHasImageCache() != other.isHasImageCache())
            return false;
        if (this.isHasMvtCache() != other.isHasMvtCache())
            return false;
        if (this.isHasDynamicCache() != other.isHasDynamicCache())
            return false;
        // Each reference field follows the same null-safe test. When this side is null, the fields
        // match only if the other side is also null; otherwise the field's own equals decides. For
        // example, originX null on both sides passes, while null against -180.0 returns false.
        final Object this$originX = this.getOriginX();
        final Object other$originX = other.getOriginX();
        if (this$originX == null ? other$originX != null : !this$originX.equals(other$originX))
            return false;
        final Object this$originY = this.getOriginY();
        final Object other$originY = other.getOriginY();
        if (this$originY == null ? other$originY != null : !this$originY.equals(other$originY))
            return false;
        final Object this$tileWidth = this.getTileWidth();
        final Object other$tileWidth = other.getTileWidth();
        if (this$tileWidth == null ? other$tileWidth != null : !this$tileWidth.equals(other$tileWidth))
            return false;
        final Object this$tileHeight = this.getTileHeight();
        final Object other$tileHeight = other.getTileHeight();
        if (this$tileHeight == null ? other$tileHeight != null : !this$tileHeight.equals(other$tileHeight))
            return false;
        final Object this$mvtTileWidth = this.getMvtTileWidth();
        final Object other$mvtTileWidth = other.getMvtTileWidth();
        if (this$mvtTileWidth == null ? other$mvtTileWidth != null
                : !this$mvtTileWidth.equals(other$mvtTileWidth))
            return false;
        final Object this$mvtTileHeight = this.getMvtTileHeight();
        final Object other$mvtTileHeight = other.getMvtTileHeight();
        if (this$mvtTileHeight == null ? other$mvtTileHeight != null
                : !this$mvtTileHeight.equals(other$mvtTileHeight))
            return false;
        final Object this$mvtStartLevel = this.getMvtStartLevel();
        final Object other$mvtStartLevel = other.getMvtStartLevel();
        if (this$mvtStartLevel == null ? other$mvtStartLevel != null
                : !this$mvtStartLevel.equals(other$mvtStartLevel))
            return false;
        final Object this$mvtEndLevel = this.getMvtEndLevel();
        final Object other$mvtEndLevel = other.getMvtEndLevel();
        if (this$mvtEndLevel == null ? other$mvtEndLevel != null : !this$mvtEndLevel.equals(other$mvtEndLevel))
            return false;
        final Object this$minScale = this.getMinScale();
        final Object other$minScale = other.getMinScale();
        if (this$minScale == null ? other$minScale != null : !this$minScale.equals(other$minScale))
            return false;
        final Object this$maxScale = this.getMaxScale();
        final Object other$maxScale = other.getMaxScale();
        if (this$maxScale == null ? other$maxScale != null : !this$maxScale.equals(other$maxScale))
            return false;
        final Object this$scaleMode = this.getScaleMode();
        final Object other$scaleMode = other.getScaleMode();
        if (this$scaleMode == null ? other$scaleMode != null : !this$scaleMode.equals(other$scaleMode))
            return false;
        final Object this$fullCustomScale = this.getFullCustomScale();
        final Object other$fullCustomScale = other.getFullCustomScale();
        if (this$fullCustomScale == null ? other$fullCustomScale != null
                : !this$fullCustomScale.equals(other$fullCustomScale))
            return false;
        final Object this$fullGoogleScale = this.getFullGoogleScale();
        final Object other$fullGoogleScale = other.getFullGoogleScale();
        if (this$fullGoogleScale == null ? other$fullGoogleScale != null
                : !this$fullGoogleScale.equals(other$fullGoogleScale))
            return false;
        final Object this$fullKq3dScale = this.getFullKq3dScale();
        final Object other$fullKq3dScale = other.getFullKq3dScale();
        if (this$fullKq3dScale == null ? other$fullKq3dScale != null
                : !this$fullKq3dScale.equals(other$fullKq3dScale))
            return false;
        final Object this$metersPerDegree = this.getMetersPerDegree();
        final Object other$metersPerDegree = other.getMetersPerDegree();
        if (this$metersPerDegree == null ? other$metersPerDegree != null
                : !this$metersPerDegree.equals(other$metersPerDegree))
            return false;
        final Object this$vectorFormat = this.getVectorFormat();
        final Object other$vectorFormat = other.getVectorFormat();
        if (this$vectorFormat == null ? other$vectorFormat != null : !this$vectorFormat.equals(other$vectorFormat))
            return false;
        final Object this$vectorFormat2 = this.getVectorFormat2();
        final Object other$vectorFormat2 = other.getVectorFormat2();
        if (this$vectorFormat2 == null ? other$vectorFormat2 != null : !this$vectorFormat2.equals(other$vectorFormat2))
            return false;
        final Object this$imageFormat = this.getImageFormat();
        final Object other$imageFormat = other.getImageFormat();
        if (this$imageFormat == null ? other$imageFormat != null : !this$imageFormat.equals(other$imageFormat))
            return false;
        // List.equals compares element by element in order, so two scale lists with the same
        // ScaleInfo entries in a different order make the objects unequal.
        final Object this$mvtScales = this.getMvtScales();
        final Object other$mvtScales = other.getMvtScales();
        if (this$mvtScales == null ? other$mvtScales != null : !this$mvtScales.equals(other$mvtScales))
            return false;
        final Object this$mapScales = this.getMapScales();
        final Object other$mapScales = other.getMapScales();
        if (this$mapScales == null ? other$mapScales != null : !this$mapScales.equals(other$mapScales))
            return false;
        final Object this$sr = this.getSr();
        final Object other$sr = other.getSr();
        if (this$sr == null ? other$sr != null : !this$sr.equals(other$sr))
            return false;
        final Object this$unitType = this.getUnitType();
        final Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType))
            return false;
        final Object this$degree2meterType = this.getDegree2meterType();
        final Object other$degree2meterType = other.getDegree2meterType();
        if (this$degree2meterType == null ? other$degree2meterType != null
                : !this$degree2meterType.equals(other$degree2meterType))
            return false;
        final Object this$wmtsType = this.getWmtsType();
        final Object other$wmtsType = other.getWmtsType();
        if (this$wmtsType == null ? other$wmtsType != null : !this$wmtsType.equals(other$wmtsType))
            return false;
        // Arrays.deepEquals is true for two null arrays and false for null against an array.
        // Otherwise it compares length and each Double with equals, so [1.0, 2.0] held in two
        // different arrays matches.
        if (!Arrays.deepEquals(this.getRect(), other.getRect()))
            return false;
        if (!Arrays.deepEquals(this.getRect84(), other.getRect84()))
            return false;
        final Object this$layers = this.getLayers();
        final Object other$layers = other.getLayers();
        if (this$layers == null ? other$layers != null : !this$layers.equals(other$layers))
            return false;
        final Object this$thumbUrl = this.getThumbUrl();
        final Object other$thumbUrl = other.getThumbUrl();
        if (this$thumbUrl == null ? other$thumbUrl != null : !this$thumbUrl.equals(other$thumbUrl))
            return false;
        final Object this$tileStorageVersion = this.getTileStorageVersion();
        final Object other$tileStorageVersion = other.getTileStorageVersion();
        if (this$tileStorageVersion == null ? other$tileStorageVersion != null
                : !this$tileStorageVersion.equals(other$tileStorageVersion))
            return false;
        final Object this$tileStorageInfo = this.getTileStorageInfo();
        final Object other$tileStorageInfo = other.getTileStorageInfo();
        if (this$tileStorageInfo == null ? other$tileStorageInfo != null
                : !this$tileStorageInfo.equals(other$tileStorageInfo))
            return false;
        final Object this$cachePathType = this.getCachePathType();
        final Object other$cachePathType = other.getCachePathType();
        if (this$cachePathType == null ? other$cachePathType != null
                : !this$cachePathType.equals(other$cachePathType))
            return false;
        final Object this$cacheFolderName = this.getCacheFolderName();
        final Object other$cacheFolderName = other.getCacheFolderName();
        if (this$cacheFolderName == null ? other$cacheFolderName != null
                : !this$cacheFolderName.equals(other$cacheFolderName))
            return false;
        final Object this$cachePath = this.getCachePath();
        final Object other$cachePath = other.getCachePath();
        if (this$cachePath == null ? other$cachePath != null
                : !this$cachePath.equals(other$cachePath))
            return false;
        final Object this$configFileType = this.getConfigFileType();
        final Object other$configFileType = other.getConfigFileType();
        if (this$configFileType == null ? other$configFileType != null
                : !this$configFileType.equals(other$configFileType))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that overrides it to test for its
     * own type makes its instances unequal to plain MapServiceInfo objects.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof MapServiceInfo;
    }

    /**
     * Mixes the same fields equals compares, in the same order, so equal objects always get equal
     * hash codes. A field added to equals must also be added here, or that rule breaks.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59. True adds 79, false adds 97, and a null
        // reference adds 43. int arithmetic wraps on overflow, which only scrambles the hash
        // further.
        final int PRIME = 59;
        int result = 1;
        // Worked start: with zxyTile true, result becomes 1 * 59 + 79 = 138. If bundleTile is
        // false, the next step gives 138 * 59 + 97 = 8239, and so on through the remaining fields.
        result = result * PRIME + (this.isZxyTile() ? 79 : 97);
        result = result * PRIME + (this.isBundleTile() ? 79 : 97);
        result = result * PRIME + (this.isHasVectorCache() ? 79 : 97);
        result = result * PRIME + (this.isHasImageCache() ? 79 : 97);
        result = result * PRIME + (this.isHasMvtCache() ? 79 : 97);
        result = result * PRIME + (this.isHasDynamicCache() ? 79 : 97);
        final Object $originX = this.getOriginX();
        // Double.hashCode is derived from the same bit pattern Double.equals uses, so it stays
        // consistent with the equality test above.
        result = result * PRIME + ($originX == null ? 43 : $originX.hashCode());
        final Object $originY = this.getOriginY();
        result = result * PRIME + ($originY == null ? 43 : $originY.hashCode());
        final Object $tileWidth = this.getTileWidth();
        result = result * PRIME + ($tileWidth == null ? 43 : $tileWidth.hashCode());
        final Object $tileHeight = this.getTileHeight();
        result = result * PRIME + ($tileHeight == null ? 43 : $tileHeight.hashCode());
        final Object $mvtTileWidth = this.getMvtTileWidth();
        result = result * PRIME + ($mvtTileWidth == null ? 43 : $mvtTileWidth.hashCode());
        final Object $mvtTileHeight = this.getMvtTileHeight();
        result = result * PRIME + ($mvtTileHeight == null ? 43 : $mvtTileHeight.hashCode());
        final Object $mvtStartLevel = this.getMvtStartLevel();
        result = result * PRIME + ($mvtStartLevel == null ? 43 : $mvtStartLevel.hashCode());
        final Object $mvtEndLevel = this.getMvtEndLevel();
        result = result * PRIME + ($mvtEndLevel == null ? 43 : $mvtEndLevel.hashCode());
        final Object $minScale = this.getMinScale();
        result = result * PRIME + ($minScale == null ? 43 : $minScale.hashCode());
        final Object $maxScale = this.getMaxScale();
        result = result * PRIME + ($maxScale == null ? 43 : $maxScale.hashCode());
        final Object $scaleMode = this.getScaleMode();
        result = result * PRIME + ($scaleMode == null ? 43 : $scaleMode.hashCode());
        final Object $fullCustomScale = this.getFullCustomScale();
        result = result * PRIME + ($fullCustomScale == null ? 43 : $fullCustomScale.hashCode());
        final Object $fullGoogleScale = this.getFullGoogleScale();
        result = result * PRIME + ($fullGoogleScale == null ? 43 : $fullGoogleScale.hashCode());
        final Object $fullKq3dScale = this.getFullKq3dScale();
        result = result * PRIME + ($fullKq3dScale == null ? 43 : $fullKq3dScale.hashCode());
        final Object $metersPerDegree = this.getMetersPerDegree();
        result = result * PRIME + ($metersPerDegree == null ? 43 : $metersPerDegree.hashCode());
        final Object $vectorFormat = this.getVectorFormat();
        result = result * PRIME + ($vectorFormat == null ? 43 : $vectorFormat.hashCode());
        final Object $vectorFormat2 = this.getVectorFormat2();
        result = result * PRIME + ($vectorFormat2 == null ? 43 : $vectorFormat2.hashCode());
        final Object $imageFormat = this.getImageFormat();
        result = result * PRIME + ($imageFormat == null ? 43 : $imageFormat.hashCode());
        final Object $mvtScales = this.getMvtScales();
        result = result * PRIME + ($mvtScales == null ? 43 : $mvtScales.hashCode());
        final Object $mapScales = this.getMapScales();
        result = result * PRIME + ($mapScales == null ? 43 : $mapScales.hashCode());
        final Object $sr = this.getSr();
        result = result * PRIME + ($sr == null ? 43 : $sr.hashCode());
        final Object $unitType = this.getUnitType();
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        final Object $degree2meterType = this.getDegree2meterType();
        result = result * PRIME + ($degree2meterType == null ? 43 : $degree2meterType.hashCode());
        final Object $wmtsType = this.getWmtsType();
        result = result * PRIME + ($wmtsType == null ? 43 : $wmtsType.hashCode());
        // Arrays.deepHashCode gives 0 for a null array, not the 43 used for other null fields. For
        // a filled array it combines each element's hash, so arrays with equal contents hash
        // alike.
        result = result * PRIME + Arrays.deepHashCode(this.getRect());
        result = result * PRIME + Arrays.deepHashCode(this.getRect84());
        final Object $layers = this.getLayers();
        result = result * PRIME + ($layers == null ? 43 : $layers.hashCode());
        final Object $thumbUrl = this.getThumbUrl();
        result = result * PRIME + ($thumbUrl == null ? 43 : $thumbUrl.hashCode());
        final Object $tileStorageVersion = this.getTileStorageVersion();
        result = result * PRIME + ($tileStorageVersion == null ? 43 : $tileStorageVersion.hashCode());
        final Object $tileStorageInfo = this.getTileStorageInfo();
        result = result * PRIME + ($tileStorageInfo == null ? 43 : $tileStorageInfo.hashCode());
        final Object $cachePathType = this.getCachePathType();
        result = result * PRIME + ($cachePathType == null ? 43 : $cachePathType.hashCode());
        final Object $cacheFolderName = this.getCacheFolderName();
        result = result * PRIME + ($cacheFolderName == null ? 43 : $cacheFolderName.hashCode());
        final Object $cachePath = this.getCachePath();
        result = result * PRIME + ($cachePath == null ? 43 : $cachePath.hashCode());
        final Object $configFileType = this.getConfigFileType();
        result = result * PRIME + ($configFileType == null ? 43 : $configFileType.hashCode());
        return result;
    }
}
