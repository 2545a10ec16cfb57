/*
 * Carries the settings of one published service (names, scales, tiling, tile sizes and formats,
 * MVT levels, caching switches and tags) as a plain mutable bean that JSON and API-doc tooling
 * read through its getters and setters. Nothing here validates or derives values: each setter
 * stores its argument as given, and each getter returns the stored reference. equals, hashCode,
 * toString and the all-arguments constructor all walk the same twenty-nine fields. They stay
 * consistent only while every added or removed field is reflected in each of them.
 */
package cn.com.tallera.common.model;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The ApiModel and ApiModelProperty texts only feed generated API documentation; they change no
 * runtime behaviour of the class.
 */
@ApiModel(description = "服务属性设置相关参数")
public class KqServicePropsParams implements Serializable {

    /**
     * Fields carry no access modifier, so classes in the same package can read and write them
     * directly, bypassing the setters.
     */
    String name;
    String aliasname;
    String description;
    /**
     * scalemode and defaultTheme are primitives, so an instance can never report them as absent: a
     * fresh or partially filled object holds 0 and false, which equals and hashCode treat like any
     * other value.
     */
    int scalemode;
    /**
     * mapscales is held as one unparsed String; no list format or separator is checked or split
     * here.
     */
    String mapscales;
    String sr;
    @ApiModelProperty("瓦片存储路径")
    String tilepath;
    /**
     * The JSONField name makes fastjson2 read and write this flag under the key isDefaultTheme
     * instead of the defaultTheme it would derive from the isDefaultTheme getter; dropping the
     * annotation changes the wire format.
     */
    @ApiModelProperty("默认主题（深色风格）")
    @JSONField(name = "isDefaultTheme")
    boolean defaultTheme;
    /**
     * The explicit null initialisers match the default for a Double field; null means no origin
     * was supplied, and equals and hashCode handle it as a distinct value.
     */
    @ApiModelProperty("坐标原点x轴")
    Double originx=null;
    @ApiModelProperty("坐标原点y轴")
    Double originy=null;
    @ApiModelProperty("矢量栅格瓦片")
    String vectorformat;
    @ApiModelProperty("栅格瓦片宽度")
    Integer tileWidth;
    @ApiModelProperty("栅格瓦片高度")
    Integer tileHeight;

    /**
     * The raster settings (vectorformat, tileWidth, tileHeight) and the vector settings
     * (vectorformat2, mvt_tileWidth, mvt_tileHeight) are stored independently; nothing in this
     * class links one set to the other or copies values across.
     */
    @ApiModelProperty("矢量矢量瓦片")
    String vectorformat2;
    @ApiModelProperty("矢量瓦片宽度")
    Integer mvt_tileWidth;
    @ApiModelProperty("矢量瓦片高度")
    Integer mvt_tileHeight;

    /**
     * allowableValues is documentation only; setImageformat stores any string unchanged, including
     * null or a format not in the list.
     */
    @ApiModelProperty(value = "影像瓦片", allowableValues = "PNG, JPG, JPGPNG, GIF, WEBP")
    String imageformat;

    /**
     * The level bounds are nullable and independent: nothing in this class checks that the start
     * level is at most the end level, so any such rule must be applied by the code that reads
     * them.
     */
    @ApiModelProperty("MVT起始级别")
    Integer mvtStartLevel;
    @ApiModelProperty("MVT结束级别")
    Integer mvtEndLevel;
    @ApiModelProperty("尺寸宽度")
    Integer sizeWidth;
    @ApiModelProperty("尺寸高度")
    Integer sizeHeight;
    /**
     * As with imageformat, the listed WMTS types are not enforced here; whatever string arrives is
     * kept.
     */
    @ApiModelProperty(value = "WMTS类型", allowableValues = "OGC, KQWMTS, Tianditu, Arc10.3, KQDefault")
    String wmts_type;
    @ApiModelProperty("浏览矢量瓦片地址")
    String vectortileurl;

    @ApiModelProperty("单位类型")
    String unitType;
    /**
     * Boolean rather than boolean gives three states, true, false and null for not supplied, and
     * the same holds for useDynamicMVTCache; unboxing a null into a boolean throws
     * NullPointerException.
     */
    @ApiModelProperty("true：动态绘制；false：使用缓存")
    Boolean useDynamicCache;

    /**
     * minScale and maxScale are not checked against each other. Because equals compares them with
     * Double.equals, 0.0 and -0.0 count as different and NaN counts as equal to NaN.
     */
    @ApiModelProperty("最小比例尺")
    Double minScale;

    @ApiModelProperty("最大比例尺")
    Double maxScale;

    @ApiModelProperty(value = "是否使用mvt动态缓存", example = "true")
    Boolean useDynamicMVTCache;

    /**
     * serviceTags is held as a single String with no parsing or splitting in this class.
     */
    String serviceTags;

    /**
     * Getters follow JavaBeans naming, with is for the primitive boolean and get for everything
     * else, including the Boolean wrappers. Bean-based serializers and documentation scanners
     * discover properties through these names, so renaming a getter renames the property they see.
     */
    public String getName() {return name;}
    public String getAliasname() {return aliasname;}
    public String getDescription() {return description;}
    public int getScalemode() {return scalemode;}
    public String getMapscales() {return mapscales;}
    public String getSr() {return sr;}
    public String getTilepath() {return tilepath;}
    public boolean isDefaultTheme() {return defaultTheme;}
    public Double getOriginx() {return originx;}
    public Double getOriginy() {return originy;}
    public String getVectorformat() {return vectorformat;}
    public Integer getTileWidth() {return tileWidth;}
    public Integer getTileHeight() {return tileHeight;}
    public String getVectorformat2() {return vectorformat2;}
    public Integer getMvt_tileWidth() {return mvt_tileWidth;}
    public Integer getMvt_tileHeight() {return mvt_tileHeight;}
    public String getImageformat() {return imageformat;}
    public Integer getMvtStartLevel() {return mvtStartLevel;}
    public Integer getMvtEndLevel() {return mvtEndLevel;}
    public Integer getSizeWidth() {return sizeWidth;}
    public Integer getSizeHeight() {return sizeHeight;}
    public String getWmts_type() {return wmts_type;}
    public String getVectortileurl() {return vectortileurl;}
    public String getUnitType() {return unitType;}
    public Boolean getUseDynamicCache() {return useDynamicCache;}
    public Double getMinScale() {return minScale;}
    public Double getMaxScale() {return maxScale;}
    public Boolean getUseDynamicMVTCache() {return useDynamicMVTCache;}
    public String getServiceTags() {return serviceTags;}
    /**
     * Setters store the argument with no null, trimming or range checks. The Integer, Double and
     * Boolean setters accept null, which then flows into equals, hashCode and toString as an
     * ordinary value.
     */
    public void setName(final String name) {this.name=name;}
    public void setAliasname(final String aliasname) {this.aliasname=aliasname;}
    public void setDescription(final String description) {this.description=description;}
    public void setScalemode(final int scalemode) {this.scalemode=scalemode;}
    public void setMapscales(final String mapscales) {this.mapscales=mapscales;}
    public void setSr(final String sr) {this.sr=sr;}
    public void setTilepath(final String tilepath) {this.tilepath=tilepath;}
    public void setDefaultTheme(final boolean defaultTheme) {this.defaultTheme=defaultTheme;}
    public void setOriginx(final Double originx) {this.originx=originx;}
    public void setOriginy(final Double originy) {this.originy=originy;}
    public void setVectorformat(final String vectorformat) {this.vectorformat=vectorformat;}
    public void setTileWidth(final Integer tileWidth) {this.tileWidth=tileWidth;}
    public void setTileHeight(final Integer tileHeight) {this.tileHeight=tileHeight;}
    public void setVectorformat2(final String vectorformat2) {this.vectorformat2=vectorformat2;}
    public void setMvt_tileWidth(final Integer mvt_tileWidth) {this.mvt_tileWidth=mvt_tileWidth;}
    public void setMvt_tileHeight(final Integer mvt_tileHeight) {this.mvt_tileHeight=mvt_tileHeight;}
    public void setImageformat(final String imageformat) {this.imageformat=imageformat;}
    public void setMvtStartLevel(final Integer mvtStartLevel) {this.mvtStartLevel=mvtStartLevel;}
    public void setMvtEndLevel(final Integer mvtEndLevel) {this.mvtEndLevel=mvtEndLevel;}
    public void setSizeWidth(final Integer sizeWidth) {this.sizeWidth=sizeWidth;}
    public void setSizeHeight(final Integer sizeHeight) {this.sizeHeight=sizeHeight;}
    public void setWmts_type(final String wmts_type) {this.wmts_type=wmts_type;}
    public void setVectortileurl(final String vectortileurl) {this.vectortileurl=vectortileurl;}
    public void setUnitType(final String unitType) {this.unitType=unitType;}
    public void setUseDynamicCache(final Boolean useDynamicCache) {this.useDynamicCache=useDynamicCache;}
    public void setMinScale(final Double minScale) {this.minScale=minScale;}
    public void setMaxScale(final Double maxScale) {this.maxScale=maxScale;}
    public void setUseDynamicMVTCache(final Boolean useDynamicMVTCache) {this.useDynamicMVTCache=useDynamicMVTCache;}
    public void setServiceTags(final String serviceTags) {this.serviceTags=serviceTags;}

    /**
     * Equality compares all twenty-nine fields: primitives with !=, every reference field
     * null-safely with equals, returning false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity short-circuit makes x.equals(x) true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof KqServicePropsParams)) return false;
        KqServicePropsParams other = (KqServicePropsParams) o;
        // canEqual is asked of the other object, not this one. A subclass that overrides canEqual
        // to accept only its own type then makes both base.equals(sub) and sub.equals(base) false,
        // keeping equality symmetric.
        if (!other.canEqual(this)) return false;
        // Primitive and wrapped numeric fields are compared before the strings; this order only
        // affects how early a mismatch is found, not the result.
        if (this.getScalemode() != other.getScalemode()) return false;
        if (this.isDefaultTheme() != other.isDefaultTheme()) return false;
        final Object this$originx = this.getOriginx();
        final Object other$originx = other.getOriginx();
        // The pattern used for every reference field: two nulls match, null against a value does
        // not, otherwise the field's own equals decides.
        if (this$originx == null ? other$originx != null : !this$originx.equals(other$originx)) return false;
        final Object this$originy = this.getOriginy();
        final Object other$originy = other.getOriginy();
        if (this$originy == null ? other$originy != null : !this$originy.equals(other$originy)) return false;
        final Object this$tileWidth = this.getTileWidth();
        final Object other$tileWidth = other.getTileWidth();
        if (this$tileWidth == null ? other$tileWidth != null : !this$tileWidth.equals(other$tileWidth)) return false;
        final Object this$tileHeight = this.getTileHeight();
        final Object other$tileHeight = other.getTileHeight();
        if (this$tileHeight == null ? other$tileHeight != null : !this$tileHeight.equals(other$tileHeight)) return false;
        final Object this$mvt_tileWidth = this.getMvt_tileWidth();
        final Object other$mvt_tileWidth = other.getMvt_tileWidth();
        if (this$mvt_tileWidth == null ? other$mvt_tileWidth != null : !this$mvt_tileWidth.equals(other$mvt_tileWidth))
            return false;
        final Object this$mvt_tileHeight = this.getMvt_tileHeight();
        final Object other$mvt_tileHeight = other.getMvt_tileHeight();
        if (this$mvt_tileHeight == null ? other$mvt_tileHeight != null : !this$mvt_tileHeight.equals(other$mvt_tileHeight))
            return false;
        final Object this$mvtStartLevel = this.getMvtStartLevel();
        final Object other$mvtStartLevel = other.getMvtStartLevel();
        if (this$mvtStartLevel == null ? other$mvtStartLevel != null : !this$mvtStartLevel.equals(other$mvtStartLevel))
            return false;
        final Object this$mvtEndLevel = this.getMvtEndLevel();
        final Object other$mvtEndLevel = other.getMvtEndLevel();
        if (this$mvtEndLevel == null ? other$mvtEndLevel != null : !this$mvtEndLevel.equals(other$mvtEndLevel))
            return false;
        final Object this$sizeWidth = this.getSizeWidth();
        final Object other$sizeWidth = other.getSizeWidth();
        if (this$sizeWidth == null ? other$sizeWidth != null : !this$sizeWidth.equals(other$sizeWidth)) return false;
        final Object this$sizeHeight = this.getSizeHeight();
        final Object other$sizeHeight = other.getSizeHeight();
        if (this$sizeHeight == null ? other$sizeHeight != null : !this$sizeHeight.equals(other$sizeHeight))
            return false;
        final Object this$useDynamicCache = this.getUseDynamicCache();
        final Object other$useDynamicCache = other.getUseDynamicCache();
        if (this$useDynamicCache == null ? other$useDynamicCache != null : !this$useDynamicCache.equals(other$useDynamicCache))
            return false;
        final Object this$minScale = this.getMinScale();
        final Object other$minScale = other.getMinScale();
        if (this$minScale == null ? other$minScale != null : !this$minScale.equals(other$minScale)) return false;
        final Object this$maxScale = this.getMaxScale();
        final Object other$maxScale = other.getMaxScale();
        if (this$maxScale == null ? other$maxScale != null : !this$maxScale.equals(other$maxScale)) return false;
        final Object this$useDynamicMVTCache = this.getUseDynamicMVTCache();
        final Object other$useDynamicMVTCache = other.getUseDynamicMVTCache();
        if (this$useDynamicMVTCache == null ? other$useDynamicMVTCache != null : !this$useDynamicMVTCache.equals(other$useDynamicMVTCache))
            return false;
        // String fields are compared by content with String.equals, so case and surrounding
        // whitespace matter; "PNG" and "png" are different values.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$aliasname = this.getAliasname();
        final Object other$aliasname = other.getAliasname();
        if (this$aliasname == null ? other$aliasname != null : !this$aliasname.equals(other$aliasname)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$mapscales = this.getMapscales();
        final Object other$mapscales = other.getMapscales();
        if (this$mapscales == null ? other$mapscales != null : !this$mapscales.equals(other$mapscales)) return false;
        final Object this$sr = this.getSr();
        final Object other$sr = other.getSr();
        if (this$sr == null ? other$sr != null : !this$sr.equals(other$sr)) return false;
        final Object this$tilepath = this.getTilepath();
        final Object other$tilepath = other.getTilepath();
        if (this$tilepath == null ? other$tilepath != null : !this$tilepath.equals(other$tilepath)) return false;
        final Object this$vectorformat = this.getVectorformat();
        final Object other$vectorformat = other.getVectorformat();
        if (this$vectorformat == null ? other$vectorformat != null : !this$vectorformat.equals(other$vectorformat))
            return false;
        final Object this$vectorformat2 = this.getVectorformat2();
        final Object other$vectorformat2 = other.getVectorformat2();
        if (this$vectorformat2 == null ? other$vectorformat2 != null : !this$vectorformat2.equals(other$vectorformat2))
            return false;
        final Object this$imageformat = this.getImageformat();
        final Object other$imageformat = other.getImageformat();
        if (this$imageformat == null ? other$imageformat != null : !this$imageformat.equals(other$imageformat))
            return false;
        final Object this$wmts_type = this.getWmts_type();
        final Object other$wmts_type = other.getWmts_type();
        if (this$wmts_type == null ? other$wmts_type != null : !this$wmts_type.equals(other$wmts_type)) return false;
        final Object this$vectortileurl = this.getVectortileurl();
        final Object other$vectortileurl = other.getVectortileurl();
        if (this$vectortileurl == null ? other$vectortileurl != null : !this$vectortileurl.equals(other$vectortileurl))
            return false;
        final Object this$unitType = this.getUnitType();
        final Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
        final Object this$serviceTags = this.getServiceTags();
        final Object other$serviceTags = other.getServiceTags();
        if (this$serviceTags == null ? other$serviceTags != null : !this$serviceTags.equals(other$serviceTags))
            return false;
        // Reaching this line means all twenty-nine fields matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. Overriding it in a subclass is the hook that
     * lets that subclass refuse equality with plain instances.
     */
    protected boolean canEqual(final Object other) {return other instanceof KqServicePropsParams;}

    @Override
    public int hashCode() {
        // Fields are mixed in the same set and order as equals, so equal objects always hash
        // equally. Changing the field list in one method without the other breaks lookups in
        // HashMap and HashSet.
        final int PRIME = 59;
        int result = 1;
        // Example: with scalemode 2 and defaultTheme true, result goes 1*59+2 = 61, then 61*59+79
        // = 3678, and each later field multiplies by 59 again. int overflow simply wraps, which
        // does not matter for hashing.
        result = result * PRIME + this.getScalemode();
        // 79 and 97 are the fixed contributions for true and false. Below, 43 is the contribution
        // of a null field, so a null still shifts the hash instead of adding zero.
        result = result * PRIME + (this.isDefaultTheme() ? 79 : 97);
        final Object $originx = this.getOriginx();
        // Changing any field after the object is placed in a hash-based collection changes this
        // value and leaves the entry filed under its old hash.
        result = result * PRIME + ($originx == null ? 43 : $originx.hashCode());
        final Object $originy = this.getOriginy();
        result = result * PRIME + ($originy == null ? 43 : $originy.hashCode());
        final Object $tileWidth = this.getTileWidth();
        result = result * PRIME + ($tileWidth == null ? 43 : $tileWidth.hashCode());
        final Object $tileHeight = this.getTileHeight();
        result = result * PRIME + ($tileHeight == null ? 43 : $tileHeight.hashCode());
        final Object $mvt_tileWidth = this.getMvt_tileWidth();
        result = result * PRIME + ($mvt_tileWidth == null ? 43 : $mvt_tileWidth.hashCode());
        final Object $mvt_tileHeight = this.getMvt_tileHeight();
        result = result * PRIME + ($mvt_tileHeight == null ? 43 : $mvt_tileHeight.hashCode());
        final Object $mvtStartLevel = this.getMvtStartLevel();
        result = result * PRIME + ($mvtStartLevel == null ? 43 : $mvtStartLevel.hashCode());
        final Object $mvtEndLevel = this.getMvtEndLevel();
        result = result * PRIME + ($mvtEndLevel == null ? 43 : $mvtEndLevel.hashCode());
        final Object $sizeWidth = this.getSizeWidth();
        result = result * PRIME + ($sizeWidth == null ? 43 : $sizeWidth.hashCode());
        final Object $sizeHeight = this.getSizeHeight();
        result = result * PRIME + ($sizeHeight == null ? 43 : $sizeHeight.hashCode());
        final Object $useDynamicCache = this.getUseDynamicCache();
        result = result * PRIME + ($useDynamicCache == null ? 43 : $useDynamicCache.hashCode());
        final Object $minScale = this.getMinScale();
        result = result * PRIME + ($minScale == null ? 43 : $minScale.hashCode());
        final Object $maxScale = this.getMaxScale();
        result = result * PRIME + ($maxScale == null ? 43 : $maxScale.hashCode());
        final Object $useDynamicMVTCache = this.getUseDynamicMVTCache();
        result = result * PRIME + ($useDynamicMVTCache == null ? 43 : $useDynamicMVTCache.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $aliasname = this.getAliasname();
        result = result * PRIME + ($aliasname == null ? 43 : $aliasname.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $mapscales = this.getMapscales();
        result = result * PRIME + ($mapscales == null ? 43 : $mapscales.hashCode());
        final Object $sr = this.getSr();
        result = result * PRIME + ($sr == null ? 43 : $sr.hashCode());
        final Object $tilepath = this.getTilepath();
        result = result * PRIME + ($tilepath == null ? 43 : $tilepath.hashCode());
        final Object $vectorformat = this.getVectorformat();
        result = result * PRIME + ($vectorformat == null ? 43 : $vectorformat.hashCode());
        final Object $vectorformat2 = this.getVectorformat2();
        result = result * PRIME + ($vectorformat2 == null ? 43 : $vectorformat2.hashCode());
        final Object $imageformat = this.getImageformat();
        result = result * PRIME + ($imageformat == null ? 43 : $imageformat.hashCode());
        final Object $wmts_type = this.getWmts_type();
        result = result * PRIME + ($wmts_type == null ? 43 : $wmts_type.hashCode());
        final Object $vectortileurl = this.getVectortileurl();
        result = result * PRIME + ($vectortileurl == null ? 43 : $vectortileurl.hashCode());
        final Object $unitType = this.getUnitType();
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        final Object $serviceTags = this.getServiceTags();
        result = result * PRIME + ($serviceTags == null ? 43 : $serviceTags.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including paths and URLs, by concatenating getter results; null
        // fields appear as the text null.
        return "KqServicePropsParams(name=" + this.getName() + ", aliasname=" + this.getAliasname() + ", description=" + this.getDescription() + ", scalemode=" + this.getScalemode() + ", mapscales=" + this.getMapscales() + ", sr=" + this.getSr() + ", tilepath=" + this.getTilepath() + ", defaultTheme=" + this.isDefaultTheme() + ", originx=" + this.getOriginx() + ", originy=" + this.getOriginy() + ", vectorformat=" + this.getVectorformat() + ", tileWidth=" + this.getTileWidth() + ", tileHeight=" + this.getTileHeight() + ", vectorformat2=" + this.getVectorformat2() + ", mvt_tileWidth=" + this.getMvt_tileWidth() + ", mvt_tileHeight=" + this.getMvt_tileHeight() + ", imageformat=" + this.getImageformat() + ", mvtStartLevel=" + this.getMvtStartLevel() + ", mvtEndLevel=" + this.getMvtEndLevel() + ", sizeWidth=" + this.getSizeWidth() + ", sizeHeight=" + this.getSizeHeight() + ", wmts_type=" + this.getWmts_type() + ", vectortileurl=" + this.getVectortileurl() + ", unitType=" + this.getUnitType() + ", useDynamicCache=" + this.getUseDynamicCache() + ", minScale=" + this.getMinScale() + ", maxScale=" + this.getMaxScale() + ", useDynamicMVTCache=" + this.getUseDynamicMVTCache() + ", serviceTags=" + this.getServiceTags() + ")";
    }
    /**
     * Leaves reference fields null, scalemode 0 and defaultTheme false, so bean-based
     * deserializers can create an instance and fill it through the setters.
     */
    public KqServicePropsParams() {
    }

    /**
     * Parameters follow the field declaration order. Many neighbouring parameters share a type
     * (String, Integer), so swapping two still compiles and silently stores values in the wrong
     * fields.
     */
    public KqServicePropsParams(final String name, final String aliasname, final String description, final int scalemode, final String mapscales, final String sr, final String tilepath, final boolean defaultTheme, final Double originx, final Double originy, final String vectorformat, final Integer tileWidth, final Integer tileHeight, final String vectorformat2, final Integer mvt_tileWidth, final Integer mvt_tileHeight, final String imageformat, final Integer mvtStartLevel, final Integer mvtEndLevel, final Integer sizeWidth, final Integer sizeHeight, final String wmts_type, final String vectortileurl, final String unitType, final Boolean useDynamicCache, final Double minScale, final Double maxScale, final Boolean useDynamicMVTCache, final String serviceTags) {
        this.name = name;
        this.aliasname = aliasname;
        this.description = description;
        this.scalemode = scalemode;
        this.mapscales = mapscales;
        this.sr = sr;
        this.tilepath = tilepath;
        this.defaultTheme = defaultTheme;
        this.originx = originx;
        this.originy = originy;
        this.vectorformat = vectorformat;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.vectorformat2 = vectorformat2;
        this.mvt_tileWidth = mvt_tileWidth;
        this.mvt_tileHeight = mvt_tileHeight;
        this.imageformat = imageformat;
        this.mvtStartLevel = mvtStartLevel;
        this.mvtEndLevel = mvtEndLevel;
        this.sizeWidth = sizeWidth;
        this.sizeHeight = sizeHeight;
        this.wmts_type = wmts_type;
        this.vectortileurl = vectortileurl;
        this.unitType = unitType;
        this.useDynamicCache = useDynamicCache;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.useDynamicMVTCache = useDynamicMVTCache;
        this.serviceTags = serviceTags;
    }

}
