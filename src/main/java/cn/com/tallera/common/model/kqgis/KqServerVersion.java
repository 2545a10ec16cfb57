/*
 * Carries the version and environment details a server reports about itself: kernel and system
 * type and version, product name and version, tile storage and SDK versions, release and start
 * times, install directory and cache path. Every value is kept as an unparsed String, so no format
 * or ordering is checked here. The JSONField annotations bind the reported key spelling to the
 * Java names, and the setters return this for chaining. equals, hashCode and toString each cover
 * all twelve fields.
 */
package cn.com.tallera.common.model.kqgis;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 服务器版本信息
 */
public class KqServerVersion implements Serializable {
    /**
     * Each field names its JSON key explicitly, so renaming the Java field does not change the key
     * it is read from or written to.
     */
    @JSONField(name = "KernelType")
    @ApiModelProperty(example = "winnt")
    String kernelType;

    /**
     * Versions are stored as text, so equality is string equality and no numeric ordering between
     * versions is available from this class.
     */
    @JSONField(name = "KernelVersion")
    @ApiModelProperty(example = "10.0.22631")
    String kernelVersion;

    @JSONField(name = "TileStorageVersion")
    @ApiModelProperty(example = "2.0")
    String tileStorageVersion;

    @JSONField(name = "PrettyProductName")
    @ApiModelProperty(example = "Windows 10")
    String prettyProductName;

    /**
     * systemType and kernelType are separate values stored as reported, with nothing here checking
     * that they agree.
     */
    @JSONField(name = "SystemType")
    @ApiModelProperty(example = "windows")
    String systemType;

    @JSONField(name = "SystemVersion")
    @ApiModelProperty(example = "10")
    String systemVersion;

    @JSONField(name = "ProductVersion")
    @ApiModelProperty(example = "8.5")
    String productVersion;

    /**
     * The release and start values stay raw text, and their examples use different separators, so
     * code that parses them must handle each format on its own.
     */
    @JSONField(name = "ReleaseDate")
    @ApiModelProperty(example = "2024/04/25 04:03:55")
    String releaseDate;

    /**
     * The install directory is only stored, compared and printed; no path is resolved or checked
     * here.
     */
    @JSONField(name = "ProductInstallDir")
    @ApiModelProperty(value = "安装路径", example = "D:/KQGIS/server_20240425_033006")
    String productInstallDir;

    @JSONField(name = "StartTime")
    @ApiModelProperty(value = "开启时间", example = "2024-05-07 08:28:56")
    String startTime;

    /**
     * The key is spelled SDKVersion while the field is sdkVersion; the annotation bridges the
     * differing capitalisation.
     */
    @JSONField(name = "SDKVersion")
    @ApiModelProperty(example = "20240425")
    String sdkVersion;

    /**
     * Unlike the other keys, this one is lower-camel and matches the field name.
     */
    @JSONField(name = "cachePath")
    @ApiModelProperty(example = "D:/_applications/2024xxxx/kqgis_server/srvs/data/cache")
    String cachePath;

    /**
     * Getters return the stored values unchanged; any of them is null until set.
     */
    public String getKernelType() {
        return this.kernelType;
    }

    public String getKernelVersion() {
        return this.kernelVersion;
    }

    public String getTileStorageVersion() {
        return this.tileStorageVersion;
    }

    public String getPrettyProductName() {
        return this.prettyProductName;
    }

    public String getSystemType() {
        return this.systemType;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }

    public String getProductVersion() {
        return this.productVersion;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }

    public String getProductInstallDir() {
        return this.productInstallDir;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getCachePath() {
        return this.cachePath;
    }

    /**
     * Each setter stores the value and returns this, so several can be chained on one instance.
     */
    public KqServerVersion setKernelType(final String kernelType) {
        this.kernelType = kernelType;
        return this;
    }

    public KqServerVersion setKernelVersion(final String kernelVersion) {
        this.kernelVersion = kernelVersion;
        return this;
    }

    public KqServerVersion setTileStorageVersion(final String tileStorageVersion) {
        this.tileStorageVersion = tileStorageVersion;
        return this;
    }

    public KqServerVersion setPrettyProductName(final String prettyProductName) {
        this.prettyProductName = prettyProductName;
        return this;
    }

    public KqServerVersion setSystemType(final String systemType) {
        this.systemType = systemType;
        return this;
    }

    public KqServerVersion setSystemVersion(final String systemVersion) {
        this.systemVersion = systemVersion;
        return this;
    }

    public KqServerVersion setProductVersion(final String productVersion) {
        this.productVersion = productVersion;
        return this;
    }

    public KqServerVersion setReleaseDate(final String releaseDate) {
        this.releaseDate = releaseDate;
        return this;
    }

    public KqServerVersion setProductInstallDir(final String productInstallDir) {
        this.productInstallDir = productInstallDir;
        return this;
    }

    public KqServerVersion setStartTime(final String startTime) {
        this.startTime = startTime;
        return this;
    }

    public KqServerVersion setSdkVersion(final String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public KqServerVersion setCachePath(final String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    /**
     * Compares all twelve strings in declaration order with null-safe equals. The first difference
     * returns false, and two nulls count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqServerVersion)) return false;
        final KqServerVersion other = (KqServerVersion) o;
        // The reverse canEqual check keeps equality symmetric if a subclass narrows what it can
        // equal.
        if (!other.canEqual(this)) return false;
        final Object this$kernelType = this.getKernelType();
        final Object other$kernelType = other.getKernelType();
        // String comparison is exact and case-sensitive, so values differing only in case or
        // spacing make the objects unequal.
        if (this$kernelType == null ? other$kernelType != null : !this$kernelType.equals(other$kernelType))
            return false;
        final Object this$kernelVersion = this.getKernelVersion();
        final Object other$kernelVersion = other.getKernelVersion();
        if (this$kernelVersion == null ? other$kernelVersion != null : !this$kernelVersion.equals(other$kernelVersion))
            return false;
        final Object this$tileStorageVersion = this.getTileStorageVersion();
        final Object other$tileStorageVersion = other.getTileStorageVersion();
        if (this$tileStorageVersion == null ? other$tileStorageVersion != null : !this$tileStorageVersion.equals(other$tileStorageVersion))
            return false;
        final Object this$prettyProductName = this.getPrettyProductName();
        final Object other$prettyProductName = other.getPrettyProductName();
        if (this$prettyProductName == null ? other$prettyProductName != null : !this$prettyProductName.equals(other$prettyProductName))
            return false;
        final Object this$systemType = this.getSystemType();
        final Object other$systemType = other.getSystemType();
        if (this$systemType == null ? other$systemType != null : !this$systemType.equals(other$systemType))
            return false;
        final Object this$systemVersion = this.getSystemVersion();
        final Object other$systemVersion = other.getSystemVersion();
        if (this$systemVersion == null ? other$systemVersion != null : !this$systemVersion.equals(other$systemVersion))
            return false;
        final Object this$productVersion = this.getProductVersion();
        final Object other$productVersion = other.getProductVersion();
        if (this$productVersion == null ? other$productVersion != null : !this$productVersion.equals(other$productVersion))
            return false;
        final Object this$releaseDate = this.getReleaseDate();
        final Object other$releaseDate = other.getReleaseDate();
        if (this$releaseDate == null ? other$releaseDate != null : !this$releaseDate.equals(other$releaseDate))
            return false;
        final Object this$productInstallDir = this.getProductInstallDir();
        final Object other$productInstallDir = other.getProductInstallDir();
        if (this$productInstallDir == null ? other$productInstallDir != null : !this$productInstallDir.equals(other$productInstallDir))
            return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime))
            return false;
        final Object this$sdkVersion = this.getSdkVersion();
        final Object other$sdkVersion = other.getSdkVersion();
        if (this$sdkVersion == null ? other$sdkVersion != null : !this$sdkVersion.equals(other$sdkVersion))
            return false;
        final Object this$cachePath = this.getCachePath();
        final Object other$cachePath = other.getCachePath();
        if (this$cachePath == null ? other$cachePath != null : !this$cachePath.equals(other$cachePath))
            return false;
        return true;
    }

    /**
     * Any KqServerVersion, including a subclass instance, passes unless the subclass overrides
     * this.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KqServerVersion;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the field's
     * hash, or 43 for null. With every field null this gives 1*59+43 = 102, then 102*59+43 = 6061,
     * and so on for the remaining ten fields, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $kernelType = this.getKernelType();
        result = result * PRIME + ($kernelType == null ? 43 : $kernelType.hashCode());
        final Object $kernelVersion = this.getKernelVersion();
        result = result * PRIME + ($kernelVersion == null ? 43 : $kernelVersion.hashCode());
        final Object $tileStorageVersion = this.getTileStorageVersion();
        result = result * PRIME + ($tileStorageVersion == null ? 43 : $tileStorageVersion.hashCode());
        final Object $prettyProductName = this.getPrettyProductName();
        result = result * PRIME + ($prettyProductName == null ? 43 : $prettyProductName.hashCode());
        final Object $systemType = this.getSystemType();
        result = result * PRIME + ($systemType == null ? 43 : $systemType.hashCode());
        final Object $systemVersion = this.getSystemVersion();
        result = result * PRIME + ($systemVersion == null ? 43 : $systemVersion.hashCode());
        final Object $productVersion = this.getProductVersion();
        result = result * PRIME + ($productVersion == null ? 43 : $productVersion.hashCode());
        final Object $releaseDate = this.getReleaseDate();
        result = result * PRIME + ($releaseDate == null ? 43 : $releaseDate.hashCode());
        final Object $productInstallDir = this.getProductInstallDir();
        result = result * PRIME + ($productInstallDir == null ? 43 : $productInstallDir.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $sdkVersion = this.getSdkVersion();
        result = result * PRIME + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
        final Object $cachePath = this.getCachePath();
        result = result * PRIME + ($cachePath == null ? 43 : $cachePath.hashCode());
        return result;
    }

    /**
     * Lists all twelve fields under their Java names rather than the JSON keys, with null printed
     * as the word null; the install directory and cache path appear in full.
     */
    @Override
    public String toString() {
        return "KqServerVersion(kernelType=" + this.getKernelType() + ", kernelVersion=" + this.getKernelVersion() + ", tileStorageVersion=" + this.getTileStorageVersion() + ", prettyProductName=" + this.getPrettyProductName() + ", systemType=" + this.getSystemType() + ", systemVersion=" + this.getSystemVersion() + ", productVersion=" + this.getProductVersion() + ", releaseDate=" + this.getReleaseDate() + ", productInstallDir=" + this.getProductInstallDir() + ", startTime=" + this.getStartTime() + ", sdkVersion=" + this.getSdkVersion() + ", cachePath=" + this.getCachePath() + ")";
    }
}
