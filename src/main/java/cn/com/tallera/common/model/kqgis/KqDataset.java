/*
 * Holds the metadata of one dataset, such as its kind, name, geometry type, reference system,
 * extent, record count and backing table, and builds instances from fastjson trees. The array form
 * of parse walks a JSONArray and hands each element to the object form. The object form copies
 * only the keys that are present onto a blank instance. Setters return the same instance so calls
 * can be chained. equals, hashCode and toString all cover the same twelve fields, so two parsed
 * datasets with identical values compare equal and hash alike.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.model.kqgis.dto.CRSInfo;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.map.MapUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 数据集
 */
@ApiModel("数据集")
public class KqDataset implements Serializable {

    /**
     * 编号
     */
    @ApiModelProperty("编号")
    private String id;

    /**
     * 类型
     */
    @ApiModelProperty(value = "类型", example = "featureClass")
    private String type;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称", example = "test")
    private String name;

    /**
     * 父数据集
     */
    @ApiModelProperty("父数据集名称")
    private String parentDatasetName;

    /**
     * 几何类型
     */
    @ApiModelProperty(value = "几何类型", example = "point")
    private String geometryType;

    /**
     * 是否是父数据集
     */
    @ApiModelProperty(value = "是否父数据集", example = "false")
    private boolean parentDataset;

    /**
     * 是否已发布
     */
    @ApiModelProperty(value = "是否发布", example = "true")
    private boolean published;

    /**
     * 坐标系统
     */
    @ApiModelProperty("参考系")
    private CRSInfo srs;

    /**
     * 四至范围
     */
    @ApiModelProperty("四至范围")
    private List<Double> extend;

    /**
     * Like extend, this is filled from a same-named JSON key as a list of doubles. parse checks
     * neither how many values there are nor their order, and leaves the field null when the key is
     * absent.
     */
    @ApiModelProperty("包络体范围")
    private List<Double> boundBox;

    /**
     * 记录数
     */
    @ApiModelProperty("记录总数")
    private int recordCount;

    /**
     * 表名
     */
    @ApiModelProperty("表名")
    private String tableName;

    /**
     * Builds one dataset from a JSON object. A null or empty object yields an instance whose
     * strings, lists and srs are null, whose booleans are false and whose recordCount is zero.
     */
    public static KqDataset parse(JSONObject json) {
        KqDataset ds = new KqDataset();
        if (MapUtil.isEmpty(json)) {
            return ds;
        }
        // Two alternative keys feed type: "type" is read first, and "datasetType", if also
        // present, overwrites it, so {"type":"a","datasetType":"b"} gives type b.
        if (json.containsKey("type")) {
            ds.setType(json.getString("type"));
        }
        if (json.containsKey("datasetType")) {
            ds.setType(json.getString("datasetType"));
        }
        // The name follows the same precedence: "datasetName" wins over "name" when both keys
        // exist.
        if (json.containsKey("name")) {
            ds.setName(json.getString("name"));
        }
        if (json.containsKey("datasetName")) {
            ds.setName(json.getString("datasetName"));
        }
        if (json.containsKey("geometryType")) {
            ds.setGeometryType(json.getString("geometryType"));
        }
        // The id comes only from the key "datasetID" with that exact casing; a key named "id" is
        // not read.
        if (json.containsKey("datasetID")) {
            ds.setId(json.getString("datasetID"));
        }
        // String keys are tested for presence rather than value, so "parentDatasetName": null
        // still stores null.
        if (json.containsKey("parentDatasetName")) {
            ds.setParentDatasetName(json.getString("parentDatasetName"));
        }
        // Boolean and integer keys are tested by value instead, because unboxing a null into the
        // primitive setter would throw a NullPointerException. A missing or null entry therefore
        // leaves the default false.
        if (json.getBoolean("isParentDataset") != null) {
            ds.setParentDataset(json.getBoolean("isParentDataset"));
        }
        if (json.getBoolean("published") != null) {
            ds.setPublished(json.getBoolean("published"));
        }
        if (json.containsKey("tableName")) {
            ds.setTableName(json.getString("tableName"));
        }
        // The same null guard applies to the count, which otherwise stays 0, so a missing count
        // and a real count of zero look the same.
        if (json.getInteger("recordCount") != null) {
            ds.setRecordCount(json.getInteger("recordCount"));
        }
        // srs is bound to CRSInfo through fastjson's own object mapping rather than field by
        // field.
        if (json.containsKey("srs")) {
            ds.setSrs(json.getObject("srs", CRSInfo.class));
        }
        // The TypeReference keeps the generic element type, so the value is converted into a List
        // of Double rather than left as raw JSON values.
        if (json.containsKey("extend")) {
            ds.setExtend(json.getObject("extend", new TypeReference<List<Double>>() {}));
        }
        if (json.containsKey("boundBox")) {
            ds.setBoundBox(json.getObject("boundBox", new TypeReference<List<Double>>() {}));
        }
        return ds;
    }

    /**
     * Parses each element of a JSON array in order, giving one entry per element; for example,
     * three objects give three datasets. A null or empty array gives an empty list.
     */
    public static List<KqDataset> parse(JSONArray array) {
        // ListUtil.list(false) creates a new array-backed (non-linked) mutable list, so callers
        // may add to the result.
        List<KqDataset> datasets = ListUtil.list(false);
        if (CollUtil.isEmpty(array)) {
            return datasets;
        }
        for (int i = 0; i < array.size(); i++) {
            // A null element reaches parse(JSONObject) as null and becomes a blank dataset instead
            // of being skipped, which keeps indexes aligned with the array.
            datasets.add(parse(array.getJSONObject(i)));
        }
        return datasets;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public String getParentDatasetName() {
        return this.parentDatasetName;
    }

    public String getGeometryType() {
        return this.geometryType;
    }

    public boolean isParentDataset() {
        return this.parentDataset;
    }

    public boolean isPublished() {
        return this.published;
    }

    public CRSInfo getSrs() {
        return this.srs;
    }

    public List<Double> getExtend() {
        return this.extend;
    }

    public List<Double> getBoundBox() {
        return this.boundBox;
    }

    public int getRecordCount() {
        return this.recordCount;
    }

    public String getTableName() {
        return this.tableName;
    }

    /**
     * Each setter stores the value and returns this, so a dataset can be built in one chained
     * expression. Lists and srs are stored by reference as given.
     */
    public KqDataset setId(final String id) {
        this.id = id;
        return this;
    }

    public KqDataset setType(final String type) {
        this.type = type;
        return this;
    }

    public KqDataset setName(final String name) {
        this.name = name;
        return this;
    }

    public KqDataset setParentDatasetName(final String parentDatasetName) {
        this.parentDatasetName = parentDatasetName;
        return this;
    }

    public KqDataset setGeometryType(final String geometryType) {
        this.geometryType = geometryType;
        return this;
    }

    public KqDataset setParentDataset(final boolean parentDataset) {
        this.parentDataset = parentDataset;
        return this;
    }

    public KqDataset setPublished(final boolean published) {
        this.published = published;
        return this;
    }

    public KqDataset setSrs(final CRSInfo srs) {
        this.srs = srs;
        return this;
    }

    public KqDataset setExtend(final List<Double> extend) {
        this.extend = extend;
        return this;
    }

    public KqDataset setBoundBox(final List<Double> boundBox) {
        this.boundBox = boundBox;
        return this;
    }

    public KqDataset setRecordCount(final int recordCount) {
        this.recordCount = recordCount;
        return this;
    }

    public KqDataset setTableName(final String tableName) {
        this.tableName = tableName;
        return this;
    }

    /**
     * Compares the three primitive fields first, then the nine reference fields with null-safe
     * equals, where two nulls count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqDataset)) return false;
        final KqDataset other = (KqDataset) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain KqDataset, so
        // the test gives the same answer in both directions.
        if (!other.canEqual(this)) return false;
        if (this.isParentDataset() != other.isParentDataset()) return false;
        if (this.isPublished() != other.isPublished()) return false;
        if (this.getRecordCount() != other.getRecordCount()) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$parentDatasetName = this.getParentDatasetName();
        final Object other$parentDatasetName = other.getParentDatasetName();
        if (this$parentDatasetName == null ? other$parentDatasetName != null : !this$parentDatasetName.equals(other$parentDatasetName))
            return false;
        final Object this$geometryType = this.getGeometryType();
        final Object other$geometryType = other.getGeometryType();
        if (this$geometryType == null ? other$geometryType != null : !this$geometryType.equals(other$geometryType))
            return false;
        final Object this$srs = this.getSrs();
        final Object other$srs = other.getSrs();
        if (this$srs == null ? other$srs != null : !this$srs.equals(other$srs)) return false;
        final Object this$extend = this.getExtend();
        final Object other$extend = other.getExtend();
        // List equality goes element by element and order matters, so extents [1.0, 2.0] and [2.0,
        // 1.0] make two datasets unequal.
        if (this$extend == null ? other$extend != null : !this$extend.equals(other$extend)) return false;
        final Object this$boundBox = this.getBoundBox();
        final Object other$boundBox = other.getBoundBox();
        if (this$boundBox == null ? other$boundBox != null : !this$boundBox.equals(other$boundBox)) return false;
        final Object this$tableName = this.getTableName();
        final Object other$tableName = other.getTableName();
        if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
        return true;
    }

    /**
     * A subclass that adds fields must override this together with equals and hashCode to keep the
     * symmetric check.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KqDataset;
    }

    /**
     * Folds every field into a running result with multiplier 59: true contributes 79, false 97
     * and a null 43. With both flags false the first two steps give 1*59+97 = 156 and 156*59+97 =
     * 9301. Later steps overflow and wrap silently, which only spreads the bits.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isParentDataset() ? 79 : 97);
        result = result * PRIME + (this.isPublished() ? 79 : 97);
        // recordCount is added as its raw value, so counts of 5 and 6 differ by one before the
        // following multiplications.
        result = result * PRIME + this.getRecordCount();
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $parentDatasetName = this.getParentDatasetName();
        result = result * PRIME + ($parentDatasetName == null ? 43 : $parentDatasetName.hashCode());
        final Object $geometryType = this.getGeometryType();
        result = result * PRIME + ($geometryType == null ? 43 : $geometryType.hashCode());
        final Object $srs = this.getSrs();
        result = result * PRIME + ($srs == null ? 43 : $srs.hashCode());
        final Object $extend = this.getExtend();
        result = result * PRIME + ($extend == null ? 43 : $extend.hashCode());
        final Object $boundBox = this.getBoundBox();
        result = result * PRIME + ($boundBox == null ? 43 : $boundBox.hashCode());
        final Object $tableName = this.getTableName();
        result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order; nulls appear as the text null, and the
        // lists and srs use their own toString.
        return "KqDataset(id=" + this.getId() + ", type=" + this.getType() + ", name=" + this.getName() + ", parentDatasetName=" + this.getParentDatasetName() + ", geometryType=" + this.getGeometryType() + ", parentDataset=" + this.isParentDataset() + ", published=" + this.isPublished() + ", srs=" + this.getSrs() + ", extend=" + this.getExtend() + ", boundBox=" + this.getBoundBox() + ", recordCount=" + this.getRecordCount() + ", tableName=" + this.getTableName() + ")";
    }
}
