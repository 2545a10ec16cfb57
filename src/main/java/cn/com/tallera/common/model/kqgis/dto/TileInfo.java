/*
 * Describes a tile cache as a mutable bean: the tile grid origin and tile size, the scale levels,
 * where and how tiles are stored and cached, the spatial reference, output formats and a
 * dynamic-cache flag. Values come in through chaining setters or JSON binding and go out through
 * getters. Some @JSONField annotations rename JSON keys for fastjson2, and the @ApiModelProperty
 * annotations feed Swagger docs. equals, hashCode and toString all cover every field, so two
 * instances match only when each field matches, including the level list, the storage info and the
 * spatial reference. No setter checks its input, so any field may be null or out of range.
 */
package cn.com.tallera.common.model.kqgis.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Swagger shows this model under the title given here. Because the class is Serializable, Java
 * serialization of an instance succeeds only if every non-null value reachable from it, such as
 * the level list, storage info, spatial reference and origin object, can also be serialized.
 */
@ApiModel("切片")
public class TileInfo implements Serializable{

    /**
     * The grid origin is kept as an untyped JSON object. The example holds x and y keys, but
     * nothing here requires them. Equality falls back to JSONObject's map comparison, so key order
     * does not matter but every key and value must match.
     */
    @ApiModelProperty(value = "坐标原点", example = "{\"x\":-180,\"y\":90}")
    JSONObject origin;

    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly and skip the setters. Every number is boxed, so null means "not set" and any getter
     * may return null.
     */
    @ApiModelProperty(value = "切片宽度", example = "256")
    Integer width;

    @ApiModelProperty(value = "切片高度", example = "256")
    Integer height;

    @ApiModelProperty(value = "列数", example = "256")
    Integer cols;

    @ApiModelProperty(value = "行数", example = "256")
    Integer rows;

    @JSONField(name = "meters_per_degree")
    @ApiModelProperty(value = "度转米单位", example = "111319.490793274")
    Double metersPerDegree;

    @ApiModelProperty(value = "单位像素", example = "96")
    Double dpi;

    @JSONField(name = "scalemode")
    @ApiModelProperty(value = "比例尺模式", example = "1")
    Integer scaleMode;

    /**
     * equals compares this list element by element in order, so the same levels in a different
     * order make two TileInfo objects unequal. A null list and an empty list also count as
     * different.
     */
    @ApiModelProperty(value = "层级集合")
    List<LodInfo> lods;

    @ApiModelProperty(value = "数据源版本", example = "2.0")
    String storageVersion;

    @ApiModelProperty(value = "切片存储信息")
    TileStorageInfo storageInfo;

    @JSONField(name = "cachepathtype")
    @ApiModelProperty(value = "缓存路径类型", example = "filepath")
    String cachePathType;

    @JSONField(name = "cachefoldername")
    @ApiModelProperty(value = "缓存文件夹名称", example = "hsq_20240301134629")
    String cacheFolderName;

    @JSONField(name = "cachepath")
    @ApiModelProperty(value = "缓存路径")
    String cachePath;

    /**
     * The start and end vector tile levels are stored independently, and no code here relates one
     * to the other.
     */
    @ApiModelProperty(value = "矢量瓦片起始级别", example = "-1")
    Integer mvtStartLevel;

    @ApiModelProperty(value = "矢量瓦片结束级别", example = "-1")
    Integer mvtEndLevel;

    @ApiModelProperty(value = "参考系")
    CRSInfo spatialReference;

    @ApiModelProperty(value = "矢量瓦片格式", example = "png")
    String vectorFormat;

    @ApiModelProperty(value = "图片格式", example = "jpgpng")
    String imageFormat;

    /**
     * This is a primitive, so it defaults to false rather than null when the JSON has no
     * useDynamicCache key. The JSON key, the field name and the isHasDynamicCache accessor all
     * differ, so renaming any of them changes what binds.
     */
    @JSONField(name = "useDynamicCache")
    @ApiModelProperty(value = "有动态缓存", example = "false")
    boolean hasDynamicCache;

    @ApiModelProperty(value = "压缩质量", example = "0")
    Integer compressionQuality;

    /**
     * Getters hand back the stored references unchanged. A caller that edits the returned
     * JSONObject or list changes this instance as well.
     */
    public JSONObject getOrigin() {
        return this.origin;
    }

    public Integer getWidth() {
        return this.width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public Integer getCols() {
        return this.cols;
    }

    public Integer getRows() {
        return this.rows;
    }

    public Double getMetersPerDegree() {
        return this.metersPerDegree;
    }

    public Double getDpi() {
        return this.dpi;
    }

    public Integer getScaleMode() {
        return this.scaleMode;
    }

    public List<LodInfo> getLods() {
        return this.lods;
    }

    public String getStorageVersion() {
        return this.storageVersion;
    }

    public TileStorageInfo getStorageInfo() {
        return this.storageInfo;
    }

    public String getCachePathType() {
        return this.cachePathType;
    }

    public String getCacheFolderName() {
        return this.cacheFolderName;
    }

    public String getCachePath() {
        return this.cachePath;
    }

    public Integer getMvtStartLevel() {
        return this.mvtStartLevel;
    }

    public Integer getMvtEndLevel() {
        return this.mvtEndLevel;
    }

    public CRSInfo getSpatialReference() {
        return this.spatialReference;
    }

    public String getVectorFormat() {
        return this.vectorFormat;
    }

    public String getImageFormat() {
        return this.imageFormat;
    }

    public boolean isHasDynamicCache() {
        return this.hasDynamicCache;
    }

    public Integer getCompressionQuality() {
        return this.compressionQuality;
    }

    /**
     * Each setter stores its argument by reference without validation and returns this, so calls
     * chain. For example, new TileInfo().setWidth(256).setHeight(256).setDpi(96.0) builds a 256 by
     * 256 tile description in one expression.
     */
    public TileInfo setOrigin(final JSONObject origin) {
        this.origin = origin;
        return this;
    }

    public TileInfo setWidth(final Integer width) {
        this.width = width;
        return this;
    }

    public TileInfo setHeight(final Integer height) {
        this.height = height;
        return this;
    }

    public TileInfo setCols(final Integer cols) {
        this.cols = cols;
        return this;
    }

    public TileInfo setRows(final Integer rows) {
        this.rows = rows;
        return this;
    }

    public TileInfo setMetersPerDegree(final Double metersPerDegree) {
        this.metersPerDegree = metersPerDegree;
        return this;
    }

    public TileInfo setDpi(final Double dpi) {
        this.dpi = dpi;
        return this;
    }

    public TileInfo setScaleMode(final Integer scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    public TileInfo setLods(final List<LodInfo> lods) {
        this.lods = lods;
        return this;
    }

    public TileInfo setStorageVersion(final String storageVersion) {
        this.storageVersion = storageVersion;
        return this;
    }

    public TileInfo setStorageInfo(final TileStorageInfo storageInfo) {
        this.storageInfo = storageInfo;
        return this;
    }

    public TileInfo setCachePathType(final String cachePathType) {
        this.cachePathType = cachePathType;
        return this;
    }

    public TileInfo setCacheFolderName(final String cacheFolderName) {
        this.cacheFolderName = cacheFolderName;
        return this;
    }

    public TileInfo setCachePath(final String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public TileInfo setMvtStartLevel(final Integer mvtStartLevel) {
        this.mvtStartLevel = mvtStartLevel;
        return this;
    }

    public TileInfo setMvtEndLevel(final Integer mvtEndLevel) {
        this.mvtEndLevel = mvtEndLevel;
        return this;
    }

    public TileInfo setSpatialReference(final CRSInfo spatialReference) {
        this.spatialReference = spatialReference;
        return this;
    }

    public TileInfo setVectorFormat(final String vectorFormat) {
        this.vectorFormat = vectorFormat;
        return this;
    }

    public TileInfo setImageFormat(final String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    public TileInfo setHasDynamicCache(final boolean hasDynamicCache) {
        this.hasDynamicCache = hasDynamicCache;
        return this;
    }

    public TileInfo setCompressionQuality(final Integer compressionQuality) {
        this.compressionQuality = compressionQuality;
        return this;
    }

    /**
     * First checks for the same object, then the type. It then asks the other object's canEqual,
     * so a subclass that narrows canEqual refuses the comparison in both directions. After that it
     * compares fields, from the primitive flag through the boxed numbers to the strings and nested
     * objects, and returns false at the first difference.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TileInfo)) return false;
        final TileInfo other = (TileInfo) o;
        if (!other.canEqual(this)) return false;
        // The flag is a primitive and cannot be null, so a plain != comparison is enough.
        if (this.isHasDynamicCache() != other.isHasDynamicCache()) return false;
        final Object this$width = this.getWidth();
        final Object other$width = other.getWidth();
        // Two nulls match, a single null does not, and otherwise the value's own equals decides.
        // For Integer that means value equality, so two separately boxed 256 values still match.
        if (this$width == null ? other$width != null : !this$width.equals(other$width)) return false;
        final Object this$height = this.getHeight();
        final Object other$height = other.getHeight();
        if (this$height == null ? other$height != null : !this$height.equals(other$height)) return false;
        final Object this$cols = this.getCols();
        final Object other$cols = other.getCols();
        if (this$cols == null ? other$cols != null : !this$cols.equals(other$cols)) return false;
        final Object this$rows = this.getRows();
        final Object other$rows = other.getRows();
        if (this$rows == null ? other$rows != null : !this$rows.equals(other$rows)) return false;
        final Object this$metersPerDegree = this.getMetersPerDegree();
        final Object other$metersPerDegree = other.getMetersPerDegree();
        // Double.equals compares bit patterns, so NaN equals NaN here while 0.0 and -0.0 differ,
        // unlike the == operator.
        if (this$metersPerDegree == null ? other$metersPerDegree != null : !this$metersPerDegree.equals(other$metersPerDegree))
            return false;
        final Object this$dpi = this.getDpi();
        final Object other$dpi = other.getDpi();
        if (this$dpi == null ? other$dpi != null : !this$dpi.equals(other$dpi)) return false;
        final Object this$scaleMode = this.getScaleMode();
        final Object other$scaleMode = other.getScaleMode();
        if (this$scaleMode == null ? other$scaleMode != null : !this$scaleMode.equals(other$scaleMode)) return false;
        final Object this$mvtStartLevel = this.getMvtStartLevel();
        final Object other$mvtStartLevel = other.getMvtStartLevel();
        if (this$mvtStartLevel == null ? other$mvtStartLevel != null : !this$mvtStartLevel.equals(other$mvtStartLevel))
            return false;
        final Object this$mvtEndLevel = this.getMvtEndLevel();
        final Object other$mvtEndLevel = other.getMvtEndLevel();
        if (this$mvtEndLevel == null ? other$mvtEndLevel != null : !this$mvtEndLevel.equals(other$mvtEndLevel))
            return false;
        final Object this$compressionQuality = this.getCompressionQuality();
        final Object other$compressionQuality = other.getCompressionQuality();
        if (this$compressionQuality == null ? other$compressionQuality != null : !this$compressionQuality.equals(other$compressionQuality))
            return false;
        final Object this$origin = this.getOrigin();
        final Object other$origin = other.getOrigin();
        if (this$origin == null ? other$origin != null : !this$origin.equals(other$origin)) return false;
        final Object this$lods = this.getLods();
        final Object other$lods = other.getLods();
        if (this$lods == null ? other$lods != null : !this$lods.equals(other$lods)) return false;
        final Object this$storageVersion = this.getStorageVersion();
        final Object other$storageVersion = other.getStorageVersion();
        if (this$storageVersion == null ? other$storageVersion != null : !this$storageVersion.equals(other$storageVersion))
            return false;
        final Object this$storageInfo = this.getStorageInfo();
        final Object other$storageInfo = other.getStorageInfo();
        // The nested storage info, spatial reference and levels decide their own equality through
        // their own equals methods.
        if (this$storageInfo == null ? other$storageInfo != null : !this$storageInfo.equals(other$storageInfo))
            return false;
        final Object this$cachePathType = this.getCachePathType();
        final Object other$cachePathType = other.getCachePathType();
        if (this$cachePathType == null ? other$cachePathType != null : !this$cachePathType.equals(other$cachePathType))
            return false;
        final Object this$cacheFolderName = this.getCacheFolderName();
        final Object other$cacheFolderName = other.getCacheFolderName();
        if (this$cacheFolderName == null ? other$cacheFolderName != null : !this$cacheFolderName.equals(other$cacheFolderName))
            return false;
        final Object this$cachePath = this.getCachePath();
        final Object other$cachePath = other.getCachePath();
        if (this$cachePath == null ? other$cachePath != null : !this$cachePath.equals(other$cachePath)) return false;
        final Object this$spatialReference = this.getSpatialReference();
        final Object other$spatialReference = other.getSpatialReference();
        if (this$spatialReference == null ? other$spatialReference != null : !this$spatialReference.equals(other$spatialReference))
            return false;
        final Object this$vectorFormat = this.getVectorFormat();
        final Object other$vectorFormat = other.getVectorFormat();
        if (this$vectorFormat == null ? other$vectorFormat != null : !this$vectorFormat.equals(other$vectorFormat))
            return false;
        final Object this$imageFormat = this.getImageFormat();
        final Object other$imageFormat = other.getImageFormat();
        if (this$imageFormat == null ? other$imageFormat != null : !this$imageFormat.equals(other$imageFormat))
            return false;
        return true;
    }

    /**
     * Returns true for any TileInfo, including subclasses. A subclass that adds fields can
     * override it so that a plain TileInfo never equals one of its instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TileInfo;
    }

    /**
     * Folds in exactly the fields that equals compares, so equal objects get equal hashes. Each
     * step multiplies the running result by 59 and adds the field's hash, or 43 for null, and int
     * overflow wraps silently. For example, with hasDynamicCache false the first step gives
     * 1*59+97 = 156, and a null width then gives 156*59+43 = 9247.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // true adds 79 and false adds 97, so the flag alone changes the hash.
        result = result * PRIME + (this.isHasDynamicCache() ? 79 : 97);
        final Object $width = this.getWidth();
        result = result * PRIME + ($width == null ? 43 : $width.hashCode());
        final Object $height = this.getHeight();
        result = result * PRIME + ($height == null ? 43 : $height.hashCode());
        final Object $cols = this.getCols();
        result = result * PRIME + ($cols == null ? 43 : $cols.hashCode());
        final Object $rows = this.getRows();
        result = result * PRIME + ($rows == null ? 43 : $rows.hashCode());
        final Object $metersPerDegree = this.getMetersPerDegree();
        result = result * PRIME + ($metersPerDegree == null ? 43 : $metersPerDegree.hashCode());
        final Object $dpi = this.getDpi();
        result = result * PRIME + ($dpi == null ? 43 : $dpi.hashCode());
        final Object $scaleMode = this.getScaleMode();
        result = result * PRIME + ($scaleMode == null ? 43 : $scaleMode.hashCode());
        final Object $mvtStartLevel = this.getMvtStartLevel();
        result = result * PRIME + ($mvtStartLevel == null ? 43 : $mvtStartLevel.hashCode());
        final Object $mvtEndLevel = this.getMvtEndLevel();
        result = result * PRIME + ($mvtEndLevel == null ? 43 : $mvtEndLevel.hashCode());
        final Object $compressionQuality = this.getCompressionQuality();
        result = result * PRIME + ($compressionQuality == null ? 43 : $compressionQuality.hashCode());
        final Object $origin = this.getOrigin();
        // The origin object and the level list are hashed by content. If either is changed after
        // the instance is put in a hash-based set or map, the hash changes and that entry can no
        // longer be found.
        result = result * PRIME + ($origin == null ? 43 : $origin.hashCode());
        final Object $lods = this.getLods();
        result = result * PRIME + ($lods == null ? 43 : $lods.hashCode());
        final Object $storageVersion = this.getStorageVersion();
        result = result * PRIME + ($storageVersion == null ? 43 : $storageVersion.hashCode());
        final Object $storageInfo = this.getStorageInfo();
        result = result * PRIME + ($storageInfo == null ? 43 : $storageInfo.hashCode());
        final Object $cachePathType = this.getCachePathType();
        result = result * PRIME + ($cachePathType == null ? 43 : $cachePathType.hashCode());
        final Object $cacheFolderName = this.getCacheFolderName();
        result = result * PRIME + ($cacheFolderName == null ? 43 : $cacheFolderName.hashCode());
        final Object $cachePath = this.getCachePath();
        result = result * PRIME + ($cachePath == null ? 43 : $cachePath.hashCode());
        final Object $spatialReference = this.getSpatialReference();
        result = result * PRIME + ($spatialReference == null ? 43 : $spatialReference.hashCode());
        final Object $vectorFormat = this.getVectorFormat();
        result = result * PRIME + ($vectorFormat == null ? 43 : $vectorFormat.hashCode());
        final Object $imageFormat = this.getImageFormat();
        result = result * PRIME + ($imageFormat == null ? 43 : $imageFormat.hashCode());
        return result;
    }

    /**
     * Lists every field, using each nested value's own toString and printing null for unset
     * fields. The cache path and folder name appear in full wherever this string is logged.
     */
    public String toString() {
        return "TileInfo(origin=" + this.getOrigin() + ", width=" + this.getWidth() + ", height=" + this.getHeight() + ", cols=" + this.getCols() + ", rows=" + this.getRows() + ", metersPerDegree=" + this.getMetersPerDegree() + ", dpi=" + this.getDpi() + ", scaleMode=" + this.getScaleMode() + ", lods=" + this.getLods() + ", storageVersion=" + this.getStorageVersion() + ", storageInfo=" + this.getStorageInfo() + ", cachePathType=" + this.getCachePathType() + ", cacheFolderName=" + this.getCacheFolderName() + ", cachePath=" + this.getCachePath() + ", mvtStartLevel=" + this.getMvtStartLevel() + ", mvtEndLevel=" + this.getMvtEndLevel() + ", spatialReference=" + this.getSpatialReference() + ", vectorFormat=" + this.getVectorFormat() + ", imageFormat=" + this.getImageFormat() + ", hasDynamicCache=" + this.isHasDynamicCache() + ", compressionQuality=" + this.getCompressionQuality() + ")";
    }
}
