/*
 * Holds one map layer's description as a mutable, serializable bean that fastjson2 reads and
 * writes and Swagger documents. Each field has a getter, and each setter returns the same instance
 * so calls can be chained. The two extent arrays are read through a custom decoder, and several
 * JSON keys are fixed by annotation. equals, hashCode and toString each cover all 27 fields, with
 * the two arrays handled by content rather than by reference.
 */
package cn.com.tallera.common.model.kqgis.dto;

import cn.com.tallera.common.handler.RectCodec;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field, including the nested CRSInfo and
 * FieldInfo objects, takes part in Java serialization. Those two types therefore also need to be
 * serializable for that to succeed.
 */
@ApiModel("图层")
public class LayerInfo implements Serializable {

    /**
     * Boxed, so a JSON document without this key leaves it null rather than 0; equals and hashCode
     * treat null as a distinct value.
     */
    @ApiModelProperty(value = "编号", example = "1")
    private Integer id;

    @ApiModelProperty(value = "编号(GUID)", example = "c6a1572c-9ffc-4fe9-a753-07e6cde51b44")
    private String guid;

    @ApiModelProperty(value = "名称", example = "洪山区_行政区注记")
    private String name;

    /**
     * When fastjson2 reads this field it calls RectCodec instead of its default array handling.
     * The Swagger example documents a four-element array, but nothing in this class checks the
     * length.
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围", example = "[114.167900,30.383608,114.634625,30.696074]")
    private Double[] rect;

    /**
     * Read through the same RectCodec as rect, so both extents accept the same JSON shapes.
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围(WGS84)", example = "[114.167900,30.383608,114.634625,30.696074]")
    private Double[] rect84;

    /**
     * Nested object; equality and hashing here defer to CRSInfo's own equals and hashCode.
     */
    @ApiModelProperty("参考系")
    private CRSInfo srs;

    /**
     * Kept as the caller's list reference, so order and element equality come from the List
     * implementation and FieldInfo.
     */
    @ApiModelProperty("字段集合")
    private List<FieldInfo> fields;

    @ApiModelProperty(value = "表名", example = "洪山区_行政区注记.shp")
    private String tableName;

    /**
     * The JSON key is the lower-case "tilepath", so input using "tilePath" will not fill this
     * field through this mapping.
     */
    @JSONField(name = "tilepath")
    @ApiModelProperty(value = "切片路径", example = "洪山区_行政区注记")
    private String tilePath;

    @ApiModelProperty(value = "图层类型", example = "2")
    private Integer layerType;

    /**
     * Boxed like the other numeric ids; the documented example is -1, and no range is enforced
     * here.
     */
    @ApiModelProperty(value = "父图层编号", example = "-1")
    private Integer parentLayerId;

    /**
     * Stored as Double, so the documented example of 1000000000000000000 fits without overflow.
     * Double can represent integers exactly only up to 2^53, so larger scales may lose precision.
     */
    @ApiModelProperty(value = "最小比例尺", example = "1000000000000000000")
    private Double minScale;

    @ApiModelProperty(value = "最大比例尺", example = "100000000")
    private Double maxScale;

    @ApiModelProperty(value = "切片格式", example = "png")
    private String rasterTileFormat;

    @ApiModelProperty(value = "图形类型", example = "point")
    private String shapeType;

    @ApiModelProperty(value = "过滤条件", example = "")
    private String filter;

    @ApiModelProperty(value = "深度", example = "1")
    private Integer depth;

    /**
     * This and the following flags are primitive booleans, so they default to false when their key
     * is absent and can never be null.
     */
    @JSONField(name = "heatmap")
    @ApiModelProperty(value = "是否热力图", example = "false")
    private boolean heatmap;

    /**
     * The JSON key is "isHaitu", not the field name. Both reading and writing use that key.
     */
    @JSONField(name = "isHaitu")
    @ApiModelProperty(value = "是否海图", example = "false")
    private boolean haitu;

    @JSONField(name = "groupLayer")
    @ApiModelProperty(value = "是否图层组", example = "false")
    private boolean groupLayer;

    @JSONField(name = "vectorLayer")
    @ApiModelProperty(value = "是否矢量图层", example = "true")
    private boolean vectorLayer;

    @JSONField(name = "dynamic")
    @ApiModelProperty(value = "是否动态图层", example = "false")
    private boolean dynamic;

    @JSONField(name = "annoLayer")
    @ApiModelProperty(value = "是否标绘图层", example = "false")
    private boolean annoLayer;

    @JSONField(name = "combined")
    @ApiModelProperty(value = "是否图层联合", example = "false")
    private boolean combined;

    @JSONField(name = "parentCombined")
    @ApiModelProperty(value = "是否父图层联合", example = "false")
    private boolean parentCombined;

    @JSONField(name = "rasterLayer")
    @ApiModelProperty(value = "是否栅格图层", example = "false")
    private boolean rasterLayer;

    @JSONField(name = "serviceLayer")
    @ApiModelProperty(value = "是否地图图层", example = "false")
    private boolean serviceLayer;

    public Integer getId() {
        return this.id;
    }

    public String getGuid() {
        return this.guid;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's equals and
     * hashCode results.
     */
    public Double[] getRect() {
        return this.rect;
    }

    public Double[] getRect84() {
        return this.rect84;
    }

    public CRSInfo getSrs() {
        return this.srs;
    }

    /**
     * Returns the live list. Adding or removing elements through it changes this object's state.
     */
    public List<FieldInfo> getFields() {
        return this.fields;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getTilePath() {
        return this.tilePath;
    }

    public Integer getLayerType() {
        return this.layerType;
    }

    public Integer getParentLayerId() {
        return this.parentLayerId;
    }

    public Double getMinScale() {
        return this.minScale;
    }

    public Double getMaxScale() {
        return this.maxScale;
    }

    public String getRasterTileFormat() {
        return this.rasterTileFormat;
    }

    public String getShapeType() {
        return this.shapeType;
    }

    public String getFilter() {
        return this.filter;
    }

    public Integer getDepth() {
        return this.depth;
    }

    public boolean isHeatmap() {
        return this.heatmap;
    }

    public boolean isHaitu() {
        return this.haitu;
    }

    public boolean isGroupLayer() {
        return this.groupLayer;
    }

    public boolean isVectorLayer() {
        return this.vectorLayer;
    }

    public boolean isDynamic() {
        return this.dynamic;
    }

    public boolean isAnnoLayer() {
        return this.annoLayer;
    }

    public boolean isCombined() {
        return this.combined;
    }

    public boolean isParentCombined() {
        return this.parentCombined;
    }

    public boolean isRasterLayer() {
        return this.rasterLayer;
    }

    public boolean isServiceLayer() {
        return this.serviceLayer;
    }

    /**
     * Each setter assigns and returns this, so a layer can be built in one expression such as new
     * LayerInfo().setId(1).setName(n).
     */
    public LayerInfo setId(final Integer id) {
        this.id = id;
        return this;
    }

    public LayerInfo setGuid(final String guid) {
        this.guid = guid;
        return this;
    }

    public LayerInfo setName(final String name) {
        this.name = name;
        return this;
    }

    /**
     * Keeps the caller's array without copying, so later changes the caller makes to that array
     * show through getRect.
     */
    public LayerInfo setRect(final Double[] rect) {
        this.rect = rect;
        return this;
    }

    public LayerInfo setRect84(final Double[] rect84) {
        this.rect84 = rect84;
        return this;
    }

    public LayerInfo setSrs(final CRSInfo srs) {
        this.srs = srs;
        return this;
    }

    /**
     * Stores the reference as given. Null is allowed and is treated as a distinct value by equals
     * and hashCode.
     */
    public LayerInfo setFields(final List<FieldInfo> fields) {
        this.fields = fields;
        return this;
    }

    public LayerInfo setTableName(final String tableName) {
        this.tableName = tableName;
        return this;
    }

    public LayerInfo setTilePath(final String tilePath) {
        this.tilePath = tilePath;
        return this;
    }

    public LayerInfo setLayerType(final Integer layerType) {
        this.layerType = layerType;
        return this;
    }

    public LayerInfo setParentLayerId(final Integer parentLayerId) {
        this.parentLayerId = parentLayerId;
        return this;
    }

    public LayerInfo setMinScale(final Double minScale) {
        this.minScale = minScale;
        return this;
    }

    public LayerInfo setMaxScale(final Double maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    public LayerInfo setRasterTileFormat(final String rasterTileFormat) {
        this.rasterTileFormat = rasterTileFormat;
        return this;
    }

    public LayerInfo setShapeType(final String shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public LayerInfo setFilter(final String filter) {
        this.filter = filter;
        return this;
    }

    public LayerInfo setDepth(final Integer depth) {
        this.depth = depth;
        return this;
    }

    /**
     * Primitive parameter, so a flag can be cleared only with false, never reset to null.
     */
    public LayerInfo setHeatmap(final boolean heatmap) {
        this.heatmap = heatmap;
        return this;
    }

    public LayerInfo setHaitu(final boolean haitu) {
        this.haitu = haitu;
        return this;
    }

    public LayerInfo setGroupLayer(final boolean groupLayer) {
        this.groupLayer = groupLayer;
        return this;
    }

    public LayerInfo setVectorLayer(final boolean vectorLayer) {
        this.vectorLayer = vectorLayer;
        return this;
    }

    public LayerInfo setDynamic(final boolean dynamic) {
        this.dynamic = dynamic;
        return this;
    }

    public LayerInfo setAnnoLayer(final boolean annoLayer) {
        this.annoLayer = annoLayer;
        return this;
    }

    public LayerInfo setCombined(final boolean combined) {
        this.combined = combined;
        return this;
    }

    public LayerInfo setParentCombined(final boolean parentCombined) {
        this.parentCombined = parentCombined;
        return this;
    }

    public LayerInfo setRasterLayer(final boolean rasterLayer) {
        this.rasterLayer = rasterLayer;
        return this;
    }

    public LayerInfo setServiceLayer(final boolean serviceLayer) {
        this.serviceLayer = serviceLayer;
        return this;
    }

    /**
     * Compares all 27 fields through their getters and returns false at the first difference.
     * Cheap primitive flags go first, then boxed numbers, strings, arrays and nested objects.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LayerInfo)) return false;
        final LayerInfo other = (LayerInfo) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse equality with a plain LayerInfo in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // Any of the ten flags differing is enough to return false before any object comparison
        // happens.
        if (this.isHeatmap() != other.isHeatmap()) return false;
        if (this.isHaitu() != other.isHaitu()) return false;
        if (this.isGroupLayer() != other.isGroupLayer()) return false;
        if (this.isVectorLayer() != other.isVectorLayer()) return false;
        if (this.isDynamic() != other.isDynamic()) return false;
        if (this.isAnnoLayer() != other.isAnnoLayer()) return false;
        if (this.isCombined() != other.isCombined()) return false;
        if (this.isParentCombined() != other.isParentCombined()) return false;
        if (this.isRasterLayer() != other.isRasterLayer()) return false;
        if (this.isServiceLayer() != other.isServiceLayer()) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe pattern repeated for each object field: two nulls count as equal, and one null
        // against a value does not.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$layerType = this.getLayerType();
        final Object other$layerType = other.getLayerType();
        if (this$layerType == null ? other$layerType != null : !this$layerType.equals(other$layerType)) return false;
        final Object this$parentLayerId = this.getParentLayerId();
        final Object other$parentLayerId = other.getParentLayerId();
        if (this$parentLayerId == null ? other$parentLayerId != null : !this$parentLayerId.equals(other$parentLayerId))
            return false;
        final Object this$minScale = this.getMinScale();
        final Object other$minScale = other.getMinScale();
        // Double.equals compares bit patterns, so two NaN scales are equal, while 0.0 and -0.0 are
        // not.
        if (this$minScale == null ? other$minScale != null : !this$minScale.equals(other$minScale)) return false;
        final Object this$maxScale = this.getMaxScale();
        final Object other$maxScale = other.getMaxScale();
        if (this$maxScale == null ? other$maxScale != null : !this$maxScale.equals(other$maxScale)) return false;
        final Object this$depth = this.getDepth();
        final Object other$depth = other.getDepth();
        if (this$depth == null ? other$depth != null : !this$depth.equals(other$depth)) return false;
        final Object this$guid = this.getGuid();
        final Object other$guid = other.getGuid();
        if (this$guid == null ? other$guid != null : !this$guid.equals(other$guid)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        // deepEquals compares the arrays element by element and treats two null arrays as equal.
        // For example, two distinct arrays both holding 1.0, 2.0, 3.0, 4.0 match.
        if (!java.util.Arrays.deepEquals(this.getRect(), other.getRect())) return false;
        if (!java.util.Arrays.deepEquals(this.getRect84(), other.getRect84())) return false;
        final Object this$srs = this.getSrs();
        final Object other$srs = other.getSrs();
        if (this$srs == null ? other$srs != null : !this$srs.equals(other$srs)) return false;
        final Object this$fields = this.getFields();
        final Object other$fields = other.getFields();
        // Delegates to List.equals, which needs the same size, the same order and equal FieldInfo
        // elements at each index.
        if (this$fields == null ? other$fields != null : !this$fields.equals(other$fields)) return false;
        final Object this$tableName = this.getTableName();
        final Object other$tableName = other.getTableName();
        if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
        final Object this$tilePath = this.getTilePath();
        final Object other$tilePath = other.getTilePath();
        if (this$tilePath == null ? other$tilePath != null : !this$tilePath.equals(other$tilePath)) return false;
        final Object this$rasterTileFormat = this.getRasterTileFormat();
        final Object other$rasterTileFormat = other.getRasterTileFormat();
        if (this$rasterTileFormat == null ? other$rasterTileFormat != null : !this$rasterTileFormat.equals(other$rasterTileFormat))
            return false;
        final Object this$shapeType = this.getShapeType();
        final Object other$shapeType = other.getShapeType();
        if (this$shapeType == null ? other$shapeType != null : !this$shapeType.equals(other$shapeType)) return false;
        final Object this$filter = this.getFilter();
        final Object other$filter = other.getFilter();
        if (this$filter == null ? other$filter != null : !this$filter.equals(other$filter)) return false;
        // Reached only when every one of the 27 comparisons above has matched.
        return true;
    }

    /**
     * Lets subclasses narrow equality. This base version accepts any LayerInfo, including
     * subclasses that do not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LayerInfo;
    }

    @Override
    public int hashCode() {
        // Hash is folded field by field as result * 59 + part, in the same field order that equals
        // checks.
        final int PRIME = 59;
        int result = 1;
        // Each flag adds 79 when true and 97 when false. For a new instance with every flag false,
        // the first step gives 1 * 59 + 97 = 156.
        result = result * PRIME + (this.isHeatmap() ? 79 : 97);
        result = result * PRIME + (this.isHaitu() ? 79 : 97);
        result = result * PRIME + (this.isGroupLayer() ? 79 : 97);
        result = result * PRIME + (this.isVectorLayer() ? 79 : 97);
        result = result * PRIME + (this.isDynamic() ? 79 : 97);
        result = result * PRIME + (this.isAnnoLayer() ? 79 : 97);
        result = result * PRIME + (this.isCombined() ? 79 : 97);
        result = result * PRIME + (this.isParentCombined() ? 79 : 97);
        result = result * PRIME + (this.isRasterLayer() ? 79 : 97);
        result = result * PRIME + (this.isServiceLayer() ? 79 : 97);
        final Object $id = this.getId();
        // A null object field contributes 43. That is why a null id and a non-null id whose
        // hashCode is 43 hash alike here, yet they are still unequal under equals.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $layerType = this.getLayerType();
        result = result * PRIME + ($layerType == null ? 43 : $layerType.hashCode());
        final Object $parentLayerId = this.getParentLayerId();
        result = result * PRIME + ($parentLayerId == null ? 43 : $parentLayerId.hashCode());
        final Object $minScale = this.getMinScale();
        result = result * PRIME + ($minScale == null ? 43 : $minScale.hashCode());
        final Object $maxScale = this.getMaxScale();
        result = result * PRIME + ($maxScale == null ? 43 : $maxScale.hashCode());
        final Object $depth = this.getDepth();
        result = result * PRIME + ($depth == null ? 43 : $depth.hashCode());
        final Object $guid = this.getGuid();
        result = result * PRIME + ($guid == null ? 43 : $guid.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        // deepHashCode returns 0 for a null array, not 43, and otherwise combines the elements'
        // Double hash codes in order.
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getRect());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getRect84());
        final Object $srs = this.getSrs();
        result = result * PRIME + ($srs == null ? 43 : $srs.hashCode());
        final Object $fields = this.getFields();
        result = result * PRIME + ($fields == null ? 43 : $fields.hashCode());
        final Object $tableName = this.getTableName();
        result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
        final Object $tilePath = this.getTilePath();
        result = result * PRIME + ($tilePath == null ? 43 : $tilePath.hashCode());
        final Object $rasterTileFormat = this.getRasterTileFormat();
        result = result * PRIME + ($rasterTileFormat == null ? 43 : $rasterTileFormat.hashCode());
        final Object $shapeType = this.getShapeType();
        result = result * PRIME + ($shapeType == null ? 43 : $shapeType.hashCode());
        final Object $filter = this.getFilter();
        result = result * PRIME + ($filter == null ? 43 : $filter.hashCode());
        // The int arithmetic wraps on overflow without error. Any setter call that changes a field
        // used above changes this result.
        return result;
    }

    @Override
    public String toString() {
        // Prints all 27 fields in declaration order. The arrays go through deepToString so their
        // numbers appear, null values print as "null", and srs and fields use their own toString.
        return "LayerInfo(" +
                "id=" + this.getId() +
                ", guid=" + this.getGuid() +
                ", name=" + this.getName() +
                ", rect=" + java.util.Arrays.deepToString(this.getRect()) +
                ", rect84=" + java.util.Arrays.deepToString(this.getRect84()) +
                ", srs=" + this.getSrs() +
                ", fields=" + this.getFields() +
                ", tableName=" + this.getTableName() +
                ", tilePath=" + this.getTilePath() +
                ", layerType=" + this.getLayerType() +
                ", parentLayerId=" + this.getParentLayerId() +
                ", minScale=" + this.getMinScale() +
                ", maxScale=" + this.getMaxScale() +
                ", rasterTileFormat=" + this.getRasterTileFormat() +
                ", shapeType=" + this.getShapeType() +
                ", filter=" + this.getFilter() +
                ", depth=" + this.getDepth() +
                ", heatmap=" + this.isHeatmap() +
                ", haitu=" + this.isHaitu() +
                ", groupLayer=" + this.isGroupLayer() +
                ", vectorLayer=" + this.isVectorLayer() +
                ", dynamic=" + this.isDynamic() +
                ", annoLayer=" + this.isAnnoLayer() +
                ", combined=" + this.isCombined() +
                ", parentCombined=" + this.isParentCombined() +
                ", rasterLayer=" + this.isRasterLayer() +
                ", serviceLayer=" + this.isServiceLayer() +
                ")";
    }
}
