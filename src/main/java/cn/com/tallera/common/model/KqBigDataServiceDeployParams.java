/*
 * Holds the parameters for publishing a big-data service as a mutable bean: sixteen fields, each
 * with a getter and a setter, plus equals, hashCode and toString built from all sixteen. Swagger
 * reads the annotations to document the fields and mark some as required, but the class itself
 * checks none of them, so any field may be null. equals consults canEqual so that subclasses can
 * keep comparison symmetric, and hashCode mixes the same fields as equals, so equal objects hash
 * alike.
 */
package cn.com.tallera.common.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * It is Serializable, and every field is a String or a Boolean, both of which are themselves
 * serializable.
 */
@ApiModel(description = "大数据服务发布相关参数")
public class KqBigDataServiceDeployParams implements Serializable {

    /**
     * The fields have package access, so classes in cn.com.tallera.common.model can read and write
     * them without going through the accessors.
     */
    @ApiModelProperty(value = "服务id，追加数据时必填")
    String serviceid;
    @ApiModelProperty(value = "Shape文件所在路径（精确到文件夹即可）", required = true)
    String filepath;
    /**
     * Kept as a free-form name; nothing here checks it against the charsets Java supports.
     */
    @ApiModelProperty(value = "shape编码格式，utf-8,gbk等", required = true)
    String charset;
    @ApiModelProperty(value = "Avro schema 定义 针对poi数据", required = true)
    String schema;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false, and equals and
     * hashCode treat null as its own value.
     */
    @ApiModelProperty(value = "指定此次数据的发布是旧服务的追加还是新服务的创建", required = true)
    Boolean isappend;
    @ApiModelProperty(value = "接入方式选择", required = true)
    String inputtype;
    @ApiModelProperty(value = "当inputtype =file时， path是文件路径，当inputtype=http时，path是接口地址，当inputtype=tcp，path是flume监听ip，端口地址inputtype=tcp，path是接口地址")
    String path;
    @ApiModelProperty(value = "预处理配置参数，readcsv，readjson，readline，以及脚本")
    String pretreatment;
    @ApiModelProperty(value = "指定数据格式：csv或json或geojson")
    String format;
    @ApiModelProperty(value = "地理编码服务数据格式：shp或csv")
    String dataFormat;
    /**
     * Kept as a plain String, so a value outside the listed stores is accepted here unchanged.
     */
    @ApiModelProperty(value = "选择持久化数据库，elasticsearch/timescaledb/file", required = true)
    String storetype;
    @ApiModelProperty(value = "关联的业务表表名")
    String table;
    @ApiModelProperty(value = "父级服务id（比如，围栏服务就是从流服务派生出来的子服务）")
    String parentid;
    @ApiModelProperty(value = "服务类型")
    String serviceType;
    /**
     * Defaults to WGS84 only when the no-argument constructor is used; setCsys and the
     * all-argument constructor overwrite it with whatever they receive, including null.
     */
    @ApiModelProperty(value = "空间参考")
    String csys = "WGS84";
    @ApiModelProperty(value = "测试数据文件路径")
    String testfile;

    /**
     * Getters return the stored references; Strings are immutable, so a caller cannot change this
     * object through them.
     */
    public String getServiceid() {
        return serviceid;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getCharset() {
        return charset;
    }

    public String getSchema() {
        return schema;
    }

    /**
     * Returns the Boolean as stored, so unboxing it to boolean throws NullPointerException while
     * the field is null.
     */
    public Boolean getIsappend() {
        return isappend;
    }

    public String getInputtype() {
        return inputtype;
    }

    public String getPath() {
        return path;
    }

    public String getPretreatment() {
        return pretreatment;
    }

    public String getFormat() {
        return format;
    }

    public String getDataFormat() {
        return dataFormat;
    }

    public String getStoretype() {
        return storetype;
    }

    public String getTable() {
        return table;
    }

    public String getParentid() {
        return parentid;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCsys() {
        return csys;
    }

    public String getTestfile() {
        return testfile;
    }

    /**
     * Setters assign without any checks, so a field marked required can still be set to null or to
     * a blank string.
     */
    public void setServiceid(final String serviceid) {
        this.serviceid = serviceid;
    }

    public void setFilepath(final String filepath) {
        this.filepath = filepath;
    }

    public void setCharset(final String charset) {
        this.charset = charset;
    }

    public void setSchema(final String schema) {
        this.schema = schema;
    }

    public void setIsappend(final Boolean isappend) {
        this.isappend = isappend;
    }

    public void setInputtype(final String inputtype) {
        this.inputtype = inputtype;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setPretreatment(final String pretreatment) {
        this.pretreatment = pretreatment;
    }

    public void setFormat(final String format) {
        this.format = format;
    }

    public void setDataFormat(final String dataFormat) {
        this.dataFormat = dataFormat;
    }

    public void setStoretype(final String storetype) {
        this.storetype = storetype;
    }

    public void setTable(final String table) {
        this.table = table;
    }

    public void setParentid(final String parentid) {
        this.parentid = parentid;
    }

    public void setServiceType(final String serviceType) {
        this.serviceType = serviceType;
    }

    public void setCsys(final String csys) {
        this.csys = csys;
    }

    public void setTestfile(final String testfile) {
        this.testfile = testfile;
    }

    /**
     * Two objects are equal when canEqual accepts the pair and all sixteen fields match, with two
     * nulls counting as a match. Values are read through the getters, so a subclass that overrides
     * a getter changes the comparison.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqBigDataServiceDeployParams)) return false;
        final KqBigDataServiceDeployParams other = (KqBigDataServiceDeployParams) o;
        // The other object decides whether it accepts this one: a subclass whose canEqual requires
        // its own type refuses a plain instance, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) return false;
        // isappend is compared first and the rest follow in declaration order; the first mismatch
        // returns false at once.
        final Object this$isappend = this.getIsappend();
        final Object other$isappend = other.getIsappend();
        // null matches only null; otherwise equals decides, so "utf-8" and "UTF-8" count as
        // different because String equality is case-sensitive.
        if (this$isappend == null ? other$isappend != null : !this$isappend.equals(other$isappend)) return false;
        final Object this$serviceid = this.getServiceid();
        final Object other$serviceid = other.getServiceid();
        if (this$serviceid == null ? other$serviceid != null : !this$serviceid.equals(other$serviceid)) return false;
        final Object this$filepath = this.getFilepath();
        final Object other$filepath = other.getFilepath();
        if (this$filepath == null ? other$filepath != null : !this$filepath.equals(other$filepath)) return false;
        final Object this$charset = this.getCharset();
        final Object other$charset = other.getCharset();
        if (this$charset == null ? other$charset != null : !this$charset.equals(other$charset)) return false;
        final Object this$schema = this.getSchema();
        final Object other$schema = other.getSchema();
        if (this$schema == null ? other$schema != null : !this$schema.equals(other$schema)) return false;
        final Object this$inputtype = this.getInputtype();
        final Object other$inputtype = other.getInputtype();
        if (this$inputtype == null ? other$inputtype != null : !this$inputtype.equals(other$inputtype)) return false;
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) return false;
        final Object this$pretreatment = this.getPretreatment();
        final Object other$pretreatment = other.getPretreatment();
        if (this$pretreatment == null ? other$pretreatment != null : !this$pretreatment.equals(other$pretreatment))
            return false;
        final Object this$format = this.getFormat();
        final Object other$format = other.getFormat();
        if (this$format == null ? other$format != null : !this$format.equals(other$format)) return false;
        final Object this$dataFormat = this.getDataFormat();
        final Object other$dataFormat = other.getDataFormat();
        if (this$dataFormat == null ? other$dataFormat != null : !this$dataFormat.equals(other$dataFormat))
            return false;
        final Object this$storetype = this.getStoretype();
        final Object other$storetype = other.getStoretype();
        if (this$storetype == null ? other$storetype != null : !this$storetype.equals(other$storetype)) return false;
        final Object this$table = this.getTable();
        final Object other$table = other.getTable();
        if (this$table == null ? other$table != null : !this$table.equals(other$table)) return false;
        final Object this$parentid = this.getParentid();
        final Object other$parentid = other.getParentid();
        if (this$parentid == null ? other$parentid != null : !this$parentid.equals(other$parentid)) return false;
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        final Object this$csys = this.getCsys();
        final Object other$csys = other.getCsys();
        if (this$csys == null ? other$csys != null : !this$csys.equals(other$csys)) return false;
        final Object this$testfile = this.getTestfile();
        final Object other$testfile = other.getTestfile();
        if (this$testfile == null ? other$testfile != null : !this$testfile.equals(other$testfile)) return false;
        return true;
    }

    /**
     * Returns true for any KqBigDataServiceDeployParams, subclass instances included; a subclass
     * overrides it to narrow equality.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KqBigDataServiceDeployParams;
    }

    /**
     * The hash depends on every mutable field, so changing a field after the object is stored as a
     * HashSet element or a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 plus its hash, using 43 for null, in the same
        // order equals uses. For example, starting from 1 with isappend null gives 1*59+43 = 102,
        // and a null serviceid next gives 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $isappend = this.getIsappend();
        result = result * PRIME + ($isappend == null ? 43 : $isappend.hashCode());
        final Object $serviceid = this.getServiceid();
        result = result * PRIME + ($serviceid == null ? 43 : $serviceid.hashCode());
        final Object $filepath = this.getFilepath();
        result = result * PRIME + ($filepath == null ? 43 : $filepath.hashCode());
        final Object $charset = this.getCharset();
        result = result * PRIME + ($charset == null ? 43 : $charset.hashCode());
        final Object $schema = this.getSchema();
        result = result * PRIME + ($schema == null ? 43 : $schema.hashCode());
        final Object $inputtype = this.getInputtype();
        result = result * PRIME + ($inputtype == null ? 43 : $inputtype.hashCode());
        final Object $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $pretreatment = this.getPretreatment();
        result = result * PRIME + ($pretreatment == null ? 43 : $pretreatment.hashCode());
        final Object $format = this.getFormat();
        result = result * PRIME + ($format == null ? 43 : $format.hashCode());
        final Object $dataFormat = this.getDataFormat();
        result = result * PRIME + ($dataFormat == null ? 43 : $dataFormat.hashCode());
        final Object $storetype = this.getStoretype();
        result = result * PRIME + ($storetype == null ? 43 : $storetype.hashCode());
        final Object $table = this.getTable();
        result = result * PRIME + ($table == null ? 43 : $table.hashCode());
        final Object $parentid = this.getParentid();
        result = result * PRIME + ($parentid == null ? 43 : $parentid.hashCode());
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        final Object $csys = this.getCsys();
        result = result * PRIME + ($csys == null ? 43 : $csys.hashCode());
        final Object $testfile = this.getTestfile();
        result = result * PRIME + ($testfile == null ? 43 : $testfile.hashCode());
        // The int arithmetic wraps around silently on overflow, which still gives a usable hash.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, nulls as "null", so long values such as schema or pretreatment
        // appear in full wherever the object is logged.
        return "KqBigDataServiceDeployParams(serviceid=" + this.getServiceid() + ", filepath=" + this.getFilepath() + ", charset=" + this.getCharset() + ", schema=" + this.getSchema() + ", isappend=" + this.getIsappend() + ", inputtype=" + this.getInputtype() + ", path=" + this.getPath() + ", pretreatment=" + this.getPretreatment() + ", format=" + this.getFormat() + ", dataFormat=" + this.getDataFormat() + ", storetype=" + this.getStoretype() + ", table=" + this.getTable() + ", parentid=" + this.getParentid() + ", serviceType=" + this.getServiceType() + ", csys=" + this.getCsys() + ", testfile=" + this.getTestfile() + ")";
    }

    /**
     * Leaves every field null except csys, which keeps its WGS84 initializer.
     */
    public KqBigDataServiceDeployParams() {
    }

    /**
     * Takes the sixteen values in field declaration order, which differs from the order equals and
     * hashCode use, where isappend comes first. Each argument is stored as given, so passing null
     * for csys removes the WGS84 default.
     */
    public KqBigDataServiceDeployParams(final String serviceid, final String filepath, final String charset, final String schema, final Boolean isappend, final String inputtype, final String path, final String pretreatment, final String format, final String dataFormat, final String storetype, final String table, final String parentid, final String serviceType, final String csys, final String testfile) {
        this.serviceid = serviceid;
        this.filepath = filepath;
        this.charset = charset;
        this.schema = schema;
        this.isappend = isappend;
        this.inputtype = inputtype;
        this.path = path;
        this.pretreatment = pretreatment;
        this.format = format;
        this.dataFormat = dataFormat;
        this.storetype = storetype;
        this.table = table;
        this.parentid = parentid;
        this.serviceType = serviceType;
        this.csys = csys;
        this.testfile = testfile;
    }
}
