/*
 * Holds the parameters for publishing a service as one mutable bean: service names, owner, folder,
 * storage and database connection settings, tile and spatial-reference options, and a start mode.
 * Callers fill it through one of three constructors or the setters. Because the fields are
 * package-private, classes in the same package can also read or write them directly.
 * fullServiceName() is the only method with logic: it joins the folder and the service name into a
 * dotted name. equals, hashCode and toString each read every field through its getter, so two
 * instances are equal only when all fields match exactly.
 */
package cn.com.tallera.common.model;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "服务发布相关参数")
public class KqServiceDeployParams implements Serializable {
    /**
     * fullServiceName reads this field directly, together with foldername. With the no-arg
     * constructor it stays null until setServicename, a constructor or a same-package write fills
     * it.
     */
    @ApiModelProperty(value = "服务名称（不包含目录名）", required = true)
    String servicename;

    /**
     * Described the same way as servicename but stored separately. Nothing here copies one into
     * the other, and fullServiceName ignores this field entirely.
     */
    @ApiModelProperty(value = "服务名称（不包含目录名）", required = true)
    String name;

    /**
     * Filled by both the eight-argument and the all-arguments constructor, and otherwise only
     * through setAliasname or a direct write.
     */
    @ApiModelProperty(value = "服务别名", required = true)
    String aliasname;

    /**
     * Holds the display form of the publisher. ownerLoginName holds the login form, and the
     * eight-argument constructor sets only this one of the two.
     */
    @ApiModelProperty("发布者（显示名称）")
    String owner;

    /**
     * Kept as a free-form string; this class applies no format check to it.
     */
    @ApiModelProperty("发布者id（显示名称）")
    String cid;

    @ApiModelProperty("发布者（登录名）")
    String ownerLoginName;

    /**
     * Stored as an opaque string; this class never parses or inspects it.
     */
    @ApiModelProperty("uaToken")
    String uaToken;

    @ApiModelProperty(value = "服务描述", required = true)
    String description;

    /**
     * Free-form string; no fixed set of allowed service types is checked in this class.
     */
    @ApiModelProperty(value = "服务类型", required = true)
    String serviceType;

    /**
     * Starts as false under the no-arg and eight-argument constructors. The all-arguments
     * constructor and the setter can replace it with null, and equals then treats null as
     * different from false.
     */
    @ApiModelProperty("是否聚合服务")
    Boolean isAggrServiceGroup = false;

    /**
     * A single string for the sub-services; this class defines no separator or structure for
     * several names.
     */
    @ApiModelProperty("聚合服务的子服务")
    String aggrServices;

    /**
     * Drives the prefix in fullServiceName. A null, empty or whitespace-only value, or {root} in
     * any letter case, means no prefix; any other value is lowercased and placed before a dot.
     */
    @ApiModelProperty(value = "目录名称", required = true)
    String foldername;

    @ApiModelProperty("缓存路径类型")
    String storeType;

    /**
     * Described as ip:port but stored unparsed, so a missing port or a malformed address is not
     * detected here.
     */
    @ApiModelProperty("连接uri，格式：'ip:port'")
    String uri;

    /**
     * Described as the same as uri, yet held independently; no code here keeps the two values in
     * step.
     */
    @ApiModelProperty("同uri")
    String server;

    /**
     * authDb, dbName, instance, username and password are plain strings with no presence or format
     * checks in this class. Each one takes part in equals and hashCode like the other fields.
     */
    @ApiModelProperty("授权数据库")
    String authDb;

    @ApiModelProperty("数据库名称")
    String dbName;

    @ApiModelProperty("数据库实例")
    String instance;

    @ApiModelProperty("用户名")
    String username;

    @ApiModelProperty("密码")
    String password;

    @ApiModelProperty("苍穹数据库瓦片存储目录")
    String storeFolderName;

    /**
     * Starts as false under the no-arg and eight-argument constructors; only the setter or the
     * all-arguments constructor changes it.
     */
    @ApiModelProperty("瓦片存储是否是自定义路径")
    Boolean isCustomPath = false;

    /**
     * The eight-argument constructor writes its parameter named cachePath into this field, not
     * into the cachePath field declared further down.
     */
    @ApiModelProperty("瓦片存储路径")
    String tilepath;

    @ApiModelProperty("瓦片存储类型")
    String cachepathtype;

    @ApiModelProperty("默认存储缓存路径")
    String cachefolderName;

    @ApiModelProperty("苍穹数据库瓦片存储路径")
    String tileStorageInfo;

    @ApiModelProperty("苍穹数据库瓦片存储路径版本")
    String storeVersion;

    /**
     * Fixes the JSON key fastjson2 uses for this field to isDefaultTheme. The field starts as
     * true, the only Boolean flag here whose initial value is true.
     */
    @ApiModelProperty("默认主题（深色风格）")
    @JSONField(name = "isDefaultTheme")
    Boolean isDefaultTheme = true;

    /**
     * Starts as false under the no-arg and eight-argument constructors.
     */
    @ApiModelProperty("是否迁移服务")
    Boolean isTransportService = false;

    /**
     * Holds a whole configuration as one string; this class neither parses nor validates its
     * content.
     */
    @ApiModelProperty("用于发服务的字符串")
    String configfile;

    @ApiModelProperty("配置文件远程路径")
    String nodeFilePath;

    String nodeFileAlias;

    @ApiModelProperty("（geojson）比例尺")
    String scaleinfo;

    /**
     * One string that may carry EPSG, WKT or PROJ4 text. The epsg and wkt fields below are
     * separate, and nothing here derives one value from another.
     */
    @ApiModelProperty("服务空间参考，支持EPSG、WKT、PROJ4格式")
    String srs;

    @ApiModelProperty("geojson字符串")
    String geojsonStr;

    @ApiModelProperty("图层列表")
    String layers;

    /**
     * Boxed Integer, so an unset width stays null rather than 0. equals and hashCode treat null as
     * a distinct value, so null and 0 do not match.
     */
    @ApiModelProperty("矢量瓦片宽度")
    Integer mvt_tileWidth;

    @ApiModelProperty("矢量瓦片高度")
    Integer mvt_tileHeight;

    @ApiModelProperty("缓存模式")
    String cacheMode;

    /**
     * The eight-argument constructor never sets this field. Only setCachePath, the all-arguments
     * constructor or a direct write fills it.
     */
    @ApiModelProperty("缓存路径")
    String cachePath;

    @ApiModelProperty("缓存信息")
    String storageInfo;

    /**
     * Stored as text, so the described range 0 to 22 is not enforced here. equals compares the
     * text itself, so 5 and 05 count as different values.
     */
    @ApiModelProperty("最小比例尺级别  最小值：0  最大值：22,  可以为空")
    String minLevel;

    /**
     * Stored as text like minLevel. Nothing in this class checks the range 0 to 23 or that
     * minLevel does not exceed maxLevel.
     */
    @ApiModelProperty("最大比例尺级别  最小值：0  最大值：23,  可以为空")
    String maxLevel;

    @ApiModelProperty("瓦片格式,  可以为空")
    String tileFormat;

    /**
     * A numeric code held as text; a caller must parse it and deal with null or non-digit values,
     * which are not rejected here.
     */
    @ApiModelProperty(" EPSG编码，数字,  可以为空")
    String epsg;

    @ApiModelProperty("空间参数的prj字符串,  可以为空")
    String wkt;

    /**
     * Described as ai or manual, but any string, including null, is accepted.
     */
    @ApiModelProperty("服务启动类型 ai/manual")
    String startType;

    /**
     * Sets eight commonly used fields and leaves the rest at their initial values. The three other
     * Boolean flags therefore stay false, and every other field stays null.
     */
    public KqServiceDeployParams(
        String serviceName,
        String aliasname,
        String owner,
        String description,
        String serviceType,
        String folderName,
        String cachePath,
        Boolean defaultTheme
    ) {
        this.servicename = serviceName;
        this.aliasname = aliasname;
        this.owner = owner;
        this.description = description;
        this.serviceType = serviceType;
        this.foldername = folderName;
        // The parameter named cachePath is stored in tilepath, so after this constructor
        // getTilepath returns it while getCachePath returns null.
        this.tilepath = cachePath;
        // Replaces the true initial value with whatever is passed, including null.
        this.isDefaultTheme = defaultTheme;
    }

    public String fullServiceName() {
        String fullServiceName;
        // StrUtil.isBlank counts null, empty and whitespace-only strings as blank. Those values
        // take the root branch, and so does {root} in any case, such as {ROOT}.
        if (StrUtil.isBlank(this.foldername) || "{root}".equalsIgnoreCase(this.foldername)) {
            // Root-level services are named by the bare service name: servicename Roads gives
            // Roads.
            fullServiceName = this.servicename;
        } else {
            // Only the folder is lowercased; the service name keeps its case. For example, folder
            // Maps with servicename Roads gives maps.Roads. A null servicename is formatted as the
            // text null.
            fullServiceName = String.format("%s.%s", this.foldername.toLowerCase(), this.servicename);
        }

        return fullServiceName;
    }

    /**
     * 服务名称（不包含目录名）
     * @return java.lang.String
     */
    public String getServicename() {
        // fullServiceName reads the field directly rather than through this getter, so overriding
        // the getter in a subclass would not change that method's result.
        return servicename;
    }

    /**
     * 服务名称（不包含目录名）
     * @return java.lang.String
     */
    public String getName() {
        return name;
    }

    /**
     * 服务别名
     * @return java.lang.String
     */
    public String getAliasname() {
        return aliasname;
    }

    /**
     * 发布者（显示名称）
     * @return java.lang.String
     */
    public String getOwner() {
        return owner;
    }

    /**
     * 发布者id（显示名称）
     * @return java.lang.String
     */
    public String getCid() {
        return cid;
    }

    /**
     * 发布者（登录名）
     * @return java.lang.String
     */
    public String getOwnerLoginName() {
        return ownerLoginName;
    }

    /**
     * uaToken
     * @return java.lang.String
     */
    public String getUaToken() {
        return uaToken;
    }

    /**
     * 服务描述
     * @return java.lang.String
     */
    public String getDescription() {
        return description;
    }

    /**
     * 服务类型
     * @return java.lang.String
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * 是否聚合服务
     * @return java.lang.Boolean
     */
    public Boolean getIsAggrServiceGroup() {
        // Returns the boxed value, which can be null after setIsAggrServiceGroup(null); unboxing
        // it into a boolean would then throw NullPointerException.
        return isAggrServiceGroup;
    }

    /**
     * 聚合服务的子服务
     * @return java.lang.String
     */
    public String getAggrServices() {
        return aggrServices;
    }

    /**
     * 目录名称
     * @return java.lang.String
     */
    public String getFoldername() {
        return foldername;
    }

    /**
     * 缓存路径类型
     * @return java.lang.String
     */
    public String getStoreType() {
        return storeType;
    }

    /**
     * 连接uri，格式：'ip:port'
     * @return java.lang.String
     */
    public String getUri() {
        return uri;
    }

    /**
     * 同uri
     * @return java.lang.String
     */
    public String getServer() {
        return server;
    }

    /**
     * 授权数据库
     * @return java.lang.String
     */
    public String getAuthDb() {
        return authDb;
    }

    /**
     * 数据库名称
     * @return java.lang.String
     */
    public String getDbName() {
        return dbName;
    }

    /**
     * 数据库实例
     * @return java.lang.String
     */
    public String getInstance() {
        return instance;
    }

    /**
     * 用户名
     * @return java.lang.String
     */
    public String getUsername() {
        return username;
    }

    /**
     * 密码
     * @return java.lang.String
     */
    public String getPassword() {
        return password;
    }

    /**
     * 苍穹数据库瓦片存储目录
     * @return java.lang.String
     */
    public String getStoreFolderName() {
        return storeFolderName;
    }

    /**
     * 瓦片存储是否是自定义路径
     * @return java.lang.Boolean
     */
    public Boolean getIsCustomPath() {
        // Boxed like the other flags, so a null here must be handled before it is used as a
        // condition.
        return isCustomPath;
    }

    /**
     * 瓦片存储路径
     * @return java.lang.String
     */
    public String getTilepath() {
        // After the eight-argument constructor, this returns the value that was passed as that
        // constructor's cachePath argument.
        return tilepath;
    }

    /**
     * 瓦片存储类型
     * @return java.lang.String
     */
    public String getCachepathtype() {
        return cachepathtype;
    }

    /**
     * 默认存储缓存路径
     * @return java.lang.String
     */
    public String getCachefolderName() {
        return cachefolderName;
    }

    /**
     * 苍穹数据库瓦片存储路径
     * @return java.lang.String
     */
    public String getTileStorageInfo() {
        return tileStorageInfo;
    }

    /**
     * 苍穹数据库瓦片存储路径版本
     * @return java.lang.String
     */
    public String getStoreVersion() {
        return storeVersion;
    }

    /**
     * 默认主题（深色风格）
     * @return java.lang.Boolean
     */
    public Boolean getIsDefaultTheme() {
        // The get prefix on a Boolean yields the bean property name isDefaultTheme, which matches
        // the name pinned by @JSONField on the field.
        return isDefaultTheme;
    }

    /**
     * 是否迁移服务
     * @return java.lang.Boolean
     */
    public Boolean getIsTransportService() {
        return isTransportService;
    }

    /**
     * 用于发服务的字符串
     * @return java.lang.String
     */
    public String getConfigfile() {
        return configfile;
    }

    /**
     * 配置文件远程路径
     * @return java.lang.String
     */
    public String getNodeFilePath() {
        return nodeFilePath;
    }

    /**
     * Plain accessor for nodeFileAlias, the field that carries no Swagger description.
     */
    public String getNodeFileAlias() {
        return nodeFileAlias;
    }

    /**
     * （geojson）比例尺
     * @return java.lang.String
     */
    public String getScaleinfo() {
        return scaleinfo;
    }

    /**
     * 服务空间参考，支持EPSG、WKT、PROJ4格式
     * @return java.lang.String
     */
    public String getSrs() {
        return srs;
    }

    /**
     * geojson字符串
     * @return java.lang.String
     */
    public String getGeojsonStr() {
        return geojsonStr;
    }

    /**
     * 图层列表
     * @return java.lang.String
     */
    public String getLayers() {
        return layers;
    }

    /**
     * 矢量瓦片宽度
     * @return java.lang.Integer
     */
    public Integer getMvt_tileWidth() {
        // May return null when no width was given; callers that need an int must supply their own
        // fallback.
        return mvt_tileWidth;
    }

    /**
     * 矢量瓦片高度
     * @return java.lang.Integer
     */
    public Integer getMvt_tileHeight() {
        return mvt_tileHeight;
    }

    /**
     * 缓存模式
     * @return java.lang.String
     */
    public String getCacheMode() {
        return cacheMode;
    }

    /**
     * 缓存路径
     * @return java.lang.String
     */
    public String getCachePath() {
        // A different value from getTilepath. It stays null after the eight-argument constructor,
        // which routes its cachePath argument to tilepath instead.
        return cachePath;
    }

    /**
     * 缓存信息
     * @return java.lang.String
     */
    public String getStorageInfo() {
        return storageInfo;
    }

    /**
     * 最小比例尺级别  最小值：0  最大值：22,  可以为空
     * @return java.lang.String
     */
    public String getMinLevel() {
        // Returned exactly as stored. A caller that needs a number must parse it and handle null,
        // since the description allows the value to be empty.
        return minLevel;
    }

    /**
     * 最大比例尺级别  最小值：0  最大值：23,  可以为空
     * @return java.lang.String
     */
    public String getMaxLevel() {
        return maxLevel;
    }

    /**
     * 瓦片格式,  可以为空
     * @return java.lang.String
     */
    public String getTileFormat() {
        return tileFormat;
    }

    /**
     *  EPSG编码，数字,  可以为空
     * @return java.lang.String
     */
    public String getEpsg() {
        // Returns the code as text, for example 4326 as the string 4326; parsing is left to the
        // caller.
        return epsg;
    }

    /**
     * 空间参数的prj字符串,  可以为空
     * @return java.lang.String
     */
    public String getWkt() {
        return wkt;
    }

    /**
     * 服务启动类型 ai/manual
     * @return java.lang.String
     */
    public String getStartType() {
        return startType;
    }

    /**
     * Changes the name part of fullServiceName. The value is stored as given, with no trimming or
     * validation.
     */
    public void setServicename(final String servicename) {
        this.servicename = servicename;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setAliasname(final String aliasname) {
        this.aliasname = aliasname;
    }

    public void setOwner(final String owner) {
        this.owner = owner;
    }

    public void setCid(final String cid) {
        this.cid = cid;
    }

    public void setOwnerLoginName(final String ownerLoginName) {
        this.ownerLoginName = ownerLoginName;
    }

    public void setUaToken(final String uaToken) {
        this.uaToken = uaToken;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setServiceType(final String serviceType) {
        this.serviceType = serviceType;
    }

    public void setIsAggrServiceGroup(final Boolean isAggrServiceGroup) {
        this.isAggrServiceGroup = isAggrServiceGroup;
    }

    public void setAggrServices(final String aggrServices) {
        this.aggrServices = aggrServices;
    }

    /**
     * Changes the prefix fullServiceName produces. Passing null, a blank string or {root} removes
     * the prefix altogether.
     */
    public void setFoldername(final String foldername) {
        this.foldername = foldername;
    }

    public void setStoreType(final String storeType) {
        this.storeType = storeType;
    }

    public void setUri(final String uri) {
        this.uri = uri;
    }

    public void setServer(final String server) {
        this.server = server;
    }

    public void setAuthDb(final String authDb) {
        this.authDb = authDb;
    }

    public void setDbName(final String dbName) {
        this.dbName = dbName;
    }

    public void setInstance(final String instance) {
        this.instance = instance;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setStoreFolderName(final String storeFolderName) {
        this.storeFolderName = storeFolderName;
    }

    /**
     * Accepts null, which replaces the false initial value and makes equals treat this instance as
     * different from one holding false.
     */
    public void setIsCustomPath(final Boolean isCustomPath) {
        this.isCustomPath = isCustomPath;
    }

    /**
     * Writes tilepath only; cachePath is a separate field set through setCachePath.
     */
    public void setTilepath(final String tilepath) {
        this.tilepath = tilepath;
    }

    public void setCachepathtype(final String cachepathtype) {
        this.cachepathtype = cachepathtype;
    }

    public void setCachefolderName(final String cachefolderName) {
        this.cachefolderName = cachefolderName;
    }

    public void setTileStorageInfo(final String tileStorageInfo) {
        this.tileStorageInfo = tileStorageInfo;
    }

    public void setStoreVersion(final String storeVersion) {
        this.storeVersion = storeVersion;
    }

    /**
     * Accepts null, which replaces the true initial value and changes what fastjson2 writes under
     * the isDefaultTheme key.
     */
    public void setIsDefaultTheme(final Boolean isDefaultTheme) {
        this.isDefaultTheme = isDefaultTheme;
    }

    public void setIsTransportService(final Boolean isTransportService) {
        this.isTransportService = isTransportService;
    }

    public void setConfigfile(final String configfile) {
        this.configfile = configfile;
    }

    public void setNodeFilePath(final String nodeFilePath) {
        this.nodeFilePath = nodeFilePath;
    }

    public void setNodeFileAlias(final String nodeFileAlias) {
        this.nodeFileAlias = nodeFileAlias;
    }

    public void setScaleinfo(final String scaleinfo) {
        this.scaleinfo = scaleinfo;
    }

    public void setSrs(final String srs) {
        this.srs = srs;
    }

    public void setGeojsonStr(final String geojsonStr) {
        this.geojsonStr = geojsonStr;
    }

    public void setLayers(final String layers) {
        this.layers = layers;
    }

    public void setMvt_tileWidth(final Integer mvt_tileWidth) {
        this.mvt_tileWidth = mvt_tileWidth;
    }

    public void setMvt_tileHeight(final Integer mvt_tileHeight) {
        this.mvt_tileHeight = mvt_tileHeight;
    }

    public void setCacheMode(final String cacheMode) {
        this.cacheMode = cacheMode;
    }

    /**
     * Writes only the cachePath field; tilepath is unaffected.
     */
    public void setCachePath(final String cachePath) {
        this.cachePath = cachePath;
    }

    public void setStorageInfo(final String storageInfo) {
        this.storageInfo = storageInfo;
    }

    /**
     * Stores the text unchanged; no range check against 0 to 22 happens here.
     */
    public void setMinLevel(final String minLevel) {
        this.minLevel = minLevel;
    }

    public void setMaxLevel(final String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setTileFormat(final String tileFormat) {
        this.tileFormat = tileFormat;
    }

    public void setEpsg(final String epsg) {
        this.epsg = epsg;
    }

    public void setWkt(final String wkt) {
        this.wkt = wkt;
    }

    public void setStartType(final String startType) {
        this.startType = startType;
    }

    /**
     * Compares the four Boolean and two Integer fields first, then the String fields in
     * declaration order. It returns false at the first mismatch and true only when all fields
     * match.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an instance with itself returns true before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without throwing.
        if (!(o instanceof KqServiceDeployParams)) {
            return false;
        }
        final KqServiceDeployParams other = (KqServiceDeployParams) o;
        // Lets the other object refuse the comparison. If a subclass overrides canEqual to require
        // its own type, comparisons fail in both directions rather than only one, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$isAggrServiceGroup = this.getIsAggrServiceGroup();
        final Object other$isAggrServiceGroup = other.getIsAggrServiceGroup();
        // The same null-safe test is used for every field. Two nulls match, a null and a non-null
        // differ, and otherwise Object.equals decides; Boolean.FALSE and null are therefore
        // unequal.
        if (this$isAggrServiceGroup == null
            ? other$isAggrServiceGroup != null
            : !this$isAggrServiceGroup.equals(other$isAggrServiceGroup)) {
            return false;
        }
        final Object this$isCustomPath = this.getIsCustomPath();
        final Object other$isCustomPath = other.getIsCustomPath();
        if (this$isCustomPath == null ? other$isCustomPath != null : !this$isCustomPath.equals(other$isCustomPath)) {
            return false;
        }
        final Object this$isDefaultTheme = this.getIsDefaultTheme();
        final Object other$isDefaultTheme = other.getIsDefaultTheme();
        if (this$isDefaultTheme == null
            ? other$isDefaultTheme != null
            : !this$isDefaultTheme.equals(other$isDefaultTheme)) {
            return false;
        }
        final Object this$isTransportService = this.getIsTransportService();
        final Object other$isTransportService = other.getIsTransportService();
        if (this$isTransportService == null
            ? other$isTransportService != null
            : !this$isTransportService.equals(other$isTransportService)) {
            return false;
        }
        final Object this$mvt_tileWidth = this.getMvt_tileWidth();
        final Object other$mvt_tileWidth = other.getMvt_tileWidth();
        // Integer.equals compares numeric values, so two separate Integer objects holding 512
        // still match.
        if (this$mvt_tileWidth == null
            ? other$mvt_tileWidth != null
            : !this$mvt_tileWidth.equals(other$mvt_tileWidth)) {
            return false;
        }
        final Object this$mvt_tileHeight = this.getMvt_tileHeight();
        final Object other$mvt_tileHeight = other.getMvt_tileHeight();
        if (this$mvt_tileHeight == null
            ? other$mvt_tileHeight != null
            : !this$mvt_tileHeight.equals(other$mvt_tileHeight)) {
            return false;
        }
        final Object this$servicename = this.getServicename();
        final Object other$servicename = other.getServicename();
        // String comparison is case-sensitive, so servicename Roads and roads differ here.
        if (this$servicename == null ? other$servicename != null : !this$servicename.equals(other$servicename)) {
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            return false;
        }
        final Object this$aliasname = this.getAliasname();
        final Object other$aliasname = other.getAliasname();
        if (this$aliasname == null ? other$aliasname != null : !this$aliasname.equals(other$aliasname)) {
            return false;
        }
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            return false;
        }
        final Object this$cid = this.getCid();
        final Object other$cid = other.getCid();
        if (this$cid == null ? other$cid != null : !this$cid.equals(other$cid)) {
            return false;
        }
        final Object this$ownerLoginName = this.getOwnerLoginName();
        final Object other$ownerLoginName = other.getOwnerLoginName();
        if (this$ownerLoginName == null
            ? other$ownerLoginName != null
            : !this$ownerLoginName.equals(other$ownerLoginName)) {
            return false;
        }
        final Object this$uaToken = this.getUaToken();
        final Object other$uaToken = other.getUaToken();
        if (this$uaToken == null ? other$uaToken != null : !this$uaToken.equals(other$uaToken)) {
            return false;
        }
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            return false;
        }
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType)) {
            return false;
        }
        final Object this$aggrServices = this.getAggrServices();
        final Object other$aggrServices = other.getAggrServices();
        if (this$aggrServices == null ? other$aggrServices != null : !this$aggrServices.equals(other$aggrServices)) {
            return false;
        }
        final Object this$foldername = this.getFoldername();
        final Object other$foldername = other.getFoldername();
        // Compared exactly. Folder names Maps and maps are therefore unequal here, even though
        // fullServiceName gives maps.Roads for both when servicename is Roads.
        if (this$foldername == null ? other$foldername != null : !this$foldername.equals(other$foldername)) {
            return false;
        }
        final Object this$storeType = this.getStoreType();
        final Object other$storeType = other.getStoreType();
        if (this$storeType == null ? other$storeType != null : !this$storeType.equals(other$storeType)) {
            return false;
        }
        final Object this$uri = this.getUri();
        final Object other$uri = other.getUri();
        if (this$uri == null ? other$uri != null : !this$uri.equals(other$uri)) {
            return false;
        }
        final Object this$server = this.getServer();
        final Object other$server = other.getServer();
        if (this$server == null ? other$server != null : !this$server.equals(other$server)) {
            return false;
        }
        final Object this$authDb = this.getAuthDb();
        final Object other$authDb = other.getAuthDb();
        if (this$authDb == null ? other$authDb != null : !this$authDb.equals(other$authDb)) {
            return false;
        }
        final Object this$dbName = this.getDbName();
        final Object other$dbName = other.getDbName();
        if (this$dbName == null ? other$dbName != null : !this$dbName.equals(other$dbName)) {
            return false;
        }
        final Object this$instance = this.getInstance();
        final Object other$instance = other.getInstance();
        if (this$instance == null ? other$instance != null : !this$instance.equals(other$instance)) {
            return false;
        }
        final Object this$username = this.getUsername();
        final Object other$username = other.getUsername();
        if (this$username == null ? other$username != null : !this$username.equals(other$username)) {
            return false;
        }
        final Object this$password = this.getPassword();
        final Object other$password = other.getPassword();
        if (this$password == null ? other$password != null : !this$password.equals(other$password)) {
            return false;
        }
        final Object this$storeFolderName = this.getStoreFolderName();
        final Object other$storeFolderName = other.getStoreFolderName();
        if (this$storeFolderName == null
            ? other$storeFolderName != null
            : !this$storeFolderName.equals(other$storeFolderName)) {
            return false;
        }
        final Object this$tilepath = this.getTilepath();
        final Object other$tilepath = other.getTilepath();
        if (this$tilepath == null ? other$tilepath != null : !this$tilepath.equals(other$tilepath)) {
            return false;
        }
        final Object this$cachepathtype = this.getCachepathtype();
        final Object other$cachepathtype = other.getCachepathtype();
        if (this$cachepathtype == null
            ? other$cachepathtype != null
            : !this$cachepathtype.equals(other$cachepathtype)) {
            return false;
        }
        final Object this$cachefolderName = this.getCachefolderName();
        final Object other$cachefolderName = other.getCachefolderName();
        if (this$cachefolderName == null
            ? other$cachefolderName != null
            : !this$cachefolderName.equals(other$cachefolderName)) {
            return false;
        }
        final Object this$tileStorageInfo = this.getTileStorageInfo();
        final Object other$tileStorageInfo = other.getTileStorageInfo();
        if (this$tileStorageInfo == null
            ? other$tileStorageInfo != null
            : !this$tileStorageInfo.equals(other$tileStorageInfo)) {
            return false;
        }
        final Object this$storeVersion = this.getStoreVersion();
        final Object other$storeVersion = other.getStoreVersion();
        if (this$storeVersion == null
            ? other$storeVersion != null
            : !this$storeVersion.equals(other$storeVersion)) {
            return false;
        }
        final Object this$configfile = this.getConfigfile();
        final Object other$configfile = other.getConfigfile();
        if (this$configfile == null ? other$configfile != null : !this$configfile.equals(other$configfile)) {
            return false;
        }
        final Object this$nodeFilePath = this.getNodeFilePath();
        final Object other$nodeFilePath = other.getNodeFilePath();
        if (this$nodeFilePath == null
            ? other$nodeFilePath != null
            : !this$nodeFilePath.equals(other$nodeFilePath)) {
            return false;
        }
        final Object this$nodeFileAlias = this.getNodeFileAlias();
        final Object other$nodeFileAlias = other.getNodeFileAlias();
        if (this$nodeFileAlias == null
            ? other$nodeFileAlias != null
            : !this$nodeFileAlias.equals(other$nodeFileAlias)) {
            return false;
        }
        final Object this$scaleinfo = this.getScaleinfo();
        final Object other$scaleinfo = other.getScaleinfo();
        if (this$scaleinfo == null ? other$scaleinfo != null : !this$scaleinfo.equals(other$scaleinfo)) {
            return false;
        }
        final Object this$srs = this.getSrs();
        final Object other$srs = other.getSrs();
        if (this$srs == null ? other$srs != null : !this$srs.equals(other$srs)) {
            return false;
        }
        final Object this$geojsonStr = this.getGeojsonStr();
        final Object other$geojsonStr = other.getGeojsonStr();
        if (this$geojsonStr == null ? other$geojsonStr != null : !this$geojsonStr.equals(other$geojsonStr)) {
            return false;
        }
        final Object this$layers = this.getLayers();
        final Object other$layers = other.getLayers();
        if (this$layers == null ? other$layers != null : !this$layers.equals(other$layers)) {
            return false;
        }
        final Object this$cacheMode = this.getCacheMode();
        final Object other$cacheMode = other.getCacheMode();
        if (this$cacheMode == null ? other$cacheMode != null : !this$cacheMode.equals(other$cacheMode)) {
            return false;
        }
        final Object this$cachePath = this.getCachePath();
        final Object other$cachePath = other.getCachePath();
        if (this$cachePath == null ? other$cachePath != null : !this$cachePath.equals(other$cachePath)) {
            return false;
        }
        final Object this$storageInfo = this.getStorageInfo();
        final Object other$storageInfo = other.getStorageInfo();
        if (this$storageInfo == null ? other$storageInfo != null : !this$storageInfo.equals(other$storageInfo)) {
            return false;
        }
        final Object this$minLevel = this.getMinLevel();
        final Object other$minLevel = other.getMinLevel();
        if (this$minLevel == null ? other$minLevel != null : !this$minLevel.equals(other$minLevel)) {
            return false;
        }
        final Object this$maxLevel = this.getMaxLevel();
        final Object other$maxLevel = other.getMaxLevel();
        if (this$maxLevel == null ? other$maxLevel != null : !this$maxLevel.equals(other$maxLevel)) {
            return false;
        }
        final Object this$tileFormat = this.getTileFormat();
        final Object other$tileFormat = other.getTileFormat();
        if (this$tileFormat == null ? other$tileFormat != null : !this$tileFormat.equals(other$tileFormat)) {
            return false;
        }
        final Object this$epsg = this.getEpsg();
        final Object other$epsg = other.getEpsg();
        if (this$epsg == null ? other$epsg != null : !this$epsg.equals(other$epsg)) {
            return false;
        }
        final Object this$wkt = this.getWkt();
        final Object other$wkt = other.getWkt();
        if (this$wkt == null ? other$wkt != null : !this$wkt.equals(other$wkt)) {
            return false;
        }
        final Object this$startType = this.getStartType();
        final Object other$startType = other.getStartType();
        if (this$startType == null ? other$startType != null : !this$startType.equals(other$startType)) {
            return false;
        }
        // Reached only after every field has matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. equals calls it on the other object, so a
     * subclass override can refuse comparison with plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KqServiceDeployParams;
    }

    /**
     * Mixes the fields in the same order and set that equals compares, so equal instances always
     * produce equal hashes. Because every field takes part, changing any field while the instance
     * is stored in a HashSet or used as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds one field's hash. int arithmetic
        // wraps silently on overflow, which only scrambles the bits further.
        final int PRIME = 59;
        int result = 1;
        final Object $isAggrServiceGroup = this.getIsAggrServiceGroup();
        // Worked start: with isAggrServiceGroup false, Boolean.FALSE.hashCode() is 1237, so result
        // becomes 1 * 59 + 1237 = 1296. With isCustomPath also false, the next step gives 1296 *
        // 59 + 1237 = 77701.
        result = result * PRIME + ($isAggrServiceGroup == null ? 43 : $isAggrServiceGroup.hashCode());
        final Object $isCustomPath = this.getIsCustomPath();
        result = result * PRIME + ($isCustomPath == null ? 43 : $isCustomPath.hashCode());
        final Object $isDefaultTheme = this.getIsDefaultTheme();
        result = result * PRIME + ($isDefaultTheme == null ? 43 : $isDefaultTheme.hashCode());
        final Object $isTransportService = this.getIsTransportService();
        result = result * PRIME + ($isTransportService == null ? 43 : $isTransportService.hashCode());
        final Object $mvt_tileWidth = this.getMvt_tileWidth();
        // A null field adds the constant 43 instead of calling hashCode, so null fields neither
        // throw nor hash the same as a field whose hash is 0.
        result = result * PRIME + ($mvt_tileWidth == null ? 43 : $mvt_tileWidth.hashCode());
        final Object $mvt_tileHeight = this.getMvt_tileHeight();
        result = result * PRIME + ($mvt_tileHeight == null ? 43 : $mvt_tileHeight.hashCode());
        final Object $servicename = this.getServicename();
        result = result * PRIME + ($servicename == null ? 43 : $servicename.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $aliasname = this.getAliasname();
        result = result * PRIME + ($aliasname == null ? 43 : $aliasname.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $cid = this.getCid();
        result = result * PRIME + ($cid == null ? 43 : $cid.hashCode());
        final Object $ownerLoginName = this.getOwnerLoginName();
        result = result * PRIME + ($ownerLoginName == null ? 43 : $ownerLoginName.hashCode());
        final Object $uaToken = this.getUaToken();
        result = result * PRIME + ($uaToken == null ? 43 : $uaToken.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        final Object $aggrServices = this.getAggrServices();
        result = result * PRIME + ($aggrServices == null ? 43 : $aggrServices.hashCode());
        final Object $foldername = this.getFoldername();
        result = result * PRIME + ($foldername == null ? 43 : $foldername.hashCode());
        final Object $storeType = this.getStoreType();
        result = result * PRIME + ($storeType == null ? 43 : $storeType.hashCode());
        final Object $uri = this.getUri();
        result = result * PRIME + ($uri == null ? 43 : $uri.hashCode());
        final Object $server = this.getServer();
        result = result * PRIME + ($server == null ? 43 : $server.hashCode());
        final Object $authDb = this.getAuthDb();
        result = result * PRIME + ($authDb == null ? 43 : $authDb.hashCode());
        final Object $dbName = this.getDbName();
        result = result * PRIME + ($dbName == null ? 43 : $dbName.hashCode());
        final Object $instance = this.getInstance();
        result = result * PRIME + ($instance == null ? 43 : $instance.hashCode());
        final Object $username = this.getUsername();
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        final Object $password = this.getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        final Object $storeFolderName = this.getStoreFolderName();
        result = result * PRIME + ($storeFolderName == null ? 43 : $storeFolderName.hashCode());
        final Object $tilepath = this.getTilepath();
        result = result * PRIME + ($tilepath == null ? 43 : $tilepath.hashCode());
        final Object $cachepathtype = this.getCachepathtype();
        result = result * PRIME + ($cachepathtype == null ? 43 : $cachepathtype.hashCode());
        final Object $cachefolderName = this.getCachefolderName();
        result = result * PRIME + ($cachefolderName == null ? 43 : $cachefolderName.hashCode());
        final Object $tileStorageInfo = this.getTileStorageInfo();
        result = result * PRIME + ($tileStorageInfo == null ? 43 : $tileStorageInfo.hashCode());
        final Object $storeVersion = this.getStoreVersion();
        result = result * PRIME + ($storeVersion == null ? 43 : $storeVersion.hashCode());
        final Object $configfile = this.getConfigfile();
        result = result * PRIME + ($configfile == null ? 43 : $configfile.hashCode());
        final Object $nodeFilePath = this.getNodeFilePath();
        result = result * PRIME + ($nodeFilePath == null ? 43 : $nodeFilePath.hashCode());
        final Object $nodeFileAlias = this.getNodeFileAlias();
        result = result * PRIME + ($nodeFileAlias == null ? 43 : $nodeFileAlias.hashCode());
        final Object $scaleinfo = this.getScaleinfo();
        result = result * PRIME + ($scaleinfo == null ? 43 : $scaleinfo.hashCode());
        final Object $srs = this.getSrs();
        result = result * PRIME + ($srs == null ? 43 : $srs.hashCode());
        final Object $geojsonStr = this.getGeojsonStr();
        result = result * PRIME + ($geojsonStr == null ? 43 : $geojsonStr.hashCode());
        final Object $layers = this.getLayers();
        result = result * PRIME + ($layers == null ? 43 : $layers.hashCode());
        final Object $cacheMode = this.getCacheMode();
        result = result * PRIME + ($cacheMode == null ? 43 : $cacheMode.hashCode());
        final Object $cachePath = this.getCachePath();
        result = result * PRIME + ($cachePath == null ? 43 : $cachePath.hashCode());
        final Object $storageInfo = this.getStorageInfo();
        result = result * PRIME + ($storageInfo == null ? 43 : $storageInfo.hashCode());
        final Object $minLevel = this.getMinLevel();
        result = result * PRIME + ($minLevel == null ? 43 : $minLevel.hashCode());
        final Object $maxLevel = this.getMaxLevel();
        result = result * PRIME + ($maxLevel == null ? 43 : $maxLevel.hashCode());
        final Object $tileFormat = this.getTileFormat();
        result = result * PRIME + ($tileFormat == null ? 43 : $tileFormat.hashCode());
        final Object $epsg = this.getEpsg();
        result = result * PRIME + ($epsg == null ? 43 : $epsg.hashCode());
        final Object $wkt = this.getWkt();
        result = result * PRIME + ($wkt == null ? 43 : $wkt.hashCode());
        final Object $startType = this.getStartType();
        result = result * PRIME + ($startType == null ? 43 : $startType.hashCode());
        // The result depends on field values only, not on object identity, so two separately built
        // instances with identical fields hash the same.
        return result;
    }

    /**
     * Lists the fields as name=value pairs in declaration order, which differs from the equals
     * order that puts the Boolean and Integer fields first. Null values print as the text null.
     */
    @Override
    public String toString() {
        return "KqServiceDeployParams(servicename="
            + this.getServicename()
            + ", name="
            + this.getName()
            + ", aliasname="
            + this.getAliasname()
            + ", owner="
            + this.getOwner()
            + ", cid="
            + this.getCid()
            + ", ownerLoginName="
            + this.getOwnerLoginName()
            + ", uaToken="
            + this.getUaToken()
            + ", description="
            + this.getDescription()
            + ", serviceType="
            + this.getServiceType()
            + ", isAggrServiceGroup="
            + this.getIsAggrServiceGroup()
            + ", aggrServices="
            + this.getAggrServices()
            + ", foldername="
            + this.getFoldername()
            + ", storeType="
            + this.getStoreType()
            + ", uri="
            + this.getUri()
            + ", server="
            + this.getServer()
            + ", authDb="
            + this.getAuthDb()
            + ", dbName="
            + this.getDbName()
            + ", instance="
            + this.getInstance()
            + ", username="
            + this.getUsername()
            + ", password="
            + this.getPassword()
            + ", storeFolderName="
            + this.getStoreFolderName()
            + ", isCustomPath="
            + this.getIsCustomPath()
            + ", tilepath="
            + this.getTilepath()
            + ", cachepathtype="
            + this.getCachepathtype()
            + ", cachefolderName="
            + this.getCachefolderName()
            + ", tileStorageInfo="
            + this.getTileStorageInfo()
            + ", storeVersion="
            + this.getStoreVersion()
            + ", isDefaultTheme="
            + this.getIsDefaultTheme()
            + ", isTransportService="
            + this.getIsTransportService()
            + ", configfile="
            + this.getConfigfile()
            + ", nodeFilePath="
            + this.getNodeFilePath()
            + ", nodeFileAlias="
            + this.getNodeFileAlias()
            + ", scaleinfo="
            + this.getScaleinfo()
            + ", srs="
            + this.getSrs()
            + ", geojsonStr="
            + this.getGeojsonStr()
            + ", layers="
            + this.getLayers()
            + ", mvt_tileWidth="
            + this.getMvt_tileWidth()
            + ", mvt_tileHeight="
            + this.getMvt_tileHeight()
            + ", cacheMode="
            + this.getCacheMode()
            + ", cachePath="
            + this.getCachePath()
            + ", storageInfo="
            + this.getStorageInfo()
            + ", minLevel="
            + this.getMinLevel()
            + ", maxLevel="
            + this.getMaxLevel()
            + ", tileFormat="
            + this.getTileFormat()
            + ", epsg="
            + this.getEpsg()
            + ", wkt="
            + this.getWkt()
            + ", startType="
            + this.getStartType()
            + ")";
    }

    /**
     * Keeps the field initial values: isAggrServiceGroup, isCustomPath and isTransportService
     * start false, isDefaultTheme starts true, and all other fields start null.
     */
    public KqServiceDeployParams() {}

    /**
     * Assigns each parameter to the field of the same name, in declaration order. Unlike the other
     * two constructors, it overwrites all four Boolean initial values, so passing null leaves that
     * flag null.
     */
    public KqServiceDeployParams(final String servicename, final String name, final String aliasname, final String owner, final String cid,
        final String ownerLoginName, final String uaToken, final String description, final String serviceType, final Boolean isAggrServiceGroup,
        final String aggrServices, final String foldername, final String storeType, final String uri, final String server, final String authDb,
        final String dbName, final String instance, final String username, final String password, final String storeFolderName,
        final Boolean isCustomPath, final String tilepath, final String cachepathtype, final String cachefolderName, final String tileStorageInfo,
        final String storeVersion, final Boolean isDefaultTheme, final Boolean isTransportService, final String configfile,
        final String nodeFilePath, final String nodeFileAlias, final String scaleinfo, final String srs, final String geojsonStr,
        final String layers, final Integer mvt_tileWidth, final Integer mvt_tileHeight, final String cacheMode, final String cachePath,
        final String storageInfo, final String minLevel, final String maxLevel, final String tileFormat, final String epsg, final String wkt,
        final String startType) {
        this.servicename = servicename;
        this.name = name;
        this.aliasname = aliasname;
        this.owner = owner;
        this.cid = cid;
        this.ownerLoginName = ownerLoginName;
        this.uaToken = uaToken;
        this.description = description;
        this.serviceType = serviceType;
        this.isAggrServiceGroup = isAggrServiceGroup;
        this.aggrServices = aggrServices;
        this.foldername = foldername;
        this.storeType = storeType;
        this.uri = uri;
        this.server = server;
        this.authDb = authDb;
        this.dbName = dbName;
        this.instance = instance;
        this.username = username;
        this.password = password;
        this.storeFolderName = storeFolderName;
        this.isCustomPath = isCustomPath;
        // Here tilepath and cachePath come from separate parameters, unlike the eight-argument
        // constructor, which fills only tilepath.
        this.tilepath = tilepath;
        this.cachepathtype = cachepathtype;
        this.cachefolderName = cachefolderName;
        this.tileStorageInfo = tileStorageInfo;
        this.storeVersion = storeVersion;
        // Replaces the true initial value, even when the argument is null.
        this.isDefaultTheme = isDefaultTheme;
        this.isTransportService = isTransportService;
        this.configfile = configfile;
        this.nodeFilePath = nodeFilePath;
        this.nodeFileAlias = nodeFileAlias;
        this.scaleinfo = scaleinfo;
        this.srs = srs;
        this.geojsonStr = geojsonStr;
        this.layers = layers;
        this.mvt_tileWidth = mvt_tileWidth;
        this.mvt_tileHeight = mvt_tileHeight;
        this.cacheMode = cacheMode;
        this.cachePath = cachePath;
        this.storageInfo = storageInfo;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.tileFormat = tileFormat;
        this.epsg = epsg;
        this.wkt = wkt;
        // Last assignment; after it, every field holds exactly the argument passed, with no
        // defaults applied.
        this.startType = startType;
    }
}
