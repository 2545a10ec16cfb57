/*
 * Describes a token grant: issuer and account, optional client data, a validity window in epoch
 * milliseconds, and an access rule that limits where the token may be used. valid() checks the
 * required fields, the access rule and the time window against the current clock. matchPatterns()
 * tests a referer or client IP against accessControlPatterns according to accessControlType, and
 * hands prefix tests to canMatch and endsAtSeparator. updatePatterns() rewrites the pattern list
 * in place. Throughout, startTime and endTime both being 0 means the token has no time limit.
 */
package cn.com.tallera.common.model;

import cn.com.tallera.common.anno.constraint.KqNotBlank;
import cn.com.tallera.common.anno.constraint.KqOptions;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * token信息
 */
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(description = "token申请相关参数")
public class KqTokenInfo implements Serializable, Cloneable {
    /**
     * None disables checking. Referer matches by prefix at URL separators. ClientIp matches either
     * exactly or by prefix at '.' or ':'.
     */
    public enum AccessControlType {None, Referer, ClientIp}

    /**
     * 客户端标识
     */
    @ApiModelProperty(value = "客户端标识", required = false)
    String clientId;

    /**
     * 签发者
     */
    @KqNotBlank(field = "issuer")
    @ApiModelProperty(value = "签发者", required = true)
    String issuer;

    /**
     * 签发者ip
     */
    @ApiModelProperty(value = "签发者ip", required = false)
    String issueHost;

    /**
     * 授权用户名
     */
    @KqNotBlank(field = "account")
    @ApiModelProperty(value = "授权用户名", required = true)
    String account;

    /**
     * 用户别名
     */
    @ApiModelProperty(value = "用户别名", required = false)
    String aliasName;

    /**
     * 签发时间戳（毫秒）
     */
    @ApiModelProperty(value = "签发时间戳（毫秒）", required = false)
    long issueTime = System.currentTimeMillis();

    /**
     * 控制类型（匹配 referer/ip/无限制）
     */
    @KqOptions(field = "accessControlType", enumClass = AccessControlType.class)
    @ApiModelProperty(value = "控制类型", allowableValues = "None, Referer, ClientIp", required = false)
    AccessControlType accessControlType = AccessControlType.None;

    /**
     * 匹配模式
     */
    @ApiModelProperty(value = "匹配模式", required = false)
    List<String> accessControlPatterns;

    /**
     * 生效时间戳（毫秒）
     */
    @ApiModelProperty(value = "生效时间戳（毫秒）", required = false)
    long startTime = 0L;

    /**
     * 失效时间戳（毫秒）
     */
    @ApiModelProperty(value = "失效时间戳（毫秒）", notes="startTime==endTime==0时，表示永久有效", required = false)
    long endTime = 0L;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", required = false)
    String remark;


    /**
     * A blank text never matches. ClientIp tries exact list membership first and then a prefix
     * match. Referer uses only the prefix match. None accepts any non-blank text. For ClientIp and
     * Referer the pattern list must be non-null, or a NullPointerException follows.
     */
    public boolean matchPatterns(String text) {
        if (StringUtils.isBlank(text)) return false;

        boolean isMatch = false;
        if (accessControlType == AccessControlType.ClientIp) {
            if (accessControlPatterns.contains(text)) {
                isMatch = true;
            } else {
                isMatch = canMatch(text);
            }
        } else if (accessControlType == AccessControlType.Referer) {
            isMatch = canMatch(text);
        } else {
            // Reached when the type is None or null, and only None grants access.
            isMatch = accessControlType == AccessControlType.None;
        }
        return isMatch;
    }

    /**
     * Requires a non-blank issuer and account, an access rule with patterns unless the type is
     * None, and an issueTime that is not in the future. For the time window, 0/0 passes at any
     * clock. Otherwise endTime must be positive, later than startTime and still ahead of now.
     * startTime is compared only with endTime, not with the clock. Example: startTime 0 and
     * endTime now+60000 passes; endTime now-1 fails.
     */
    public boolean valid() {
        long curTime = System.currentTimeMillis();
        // Referer and ClientIp need at least one pattern, so a null or empty list makes the token
        // invalid.
        boolean isValidAccessControlType = (accessControlType == AccessControlType.None) || !CollectionUtils.isEmpty(accessControlPatterns);
        return StringUtils.isNotBlank(issuer) && StringUtils.isNotBlank(account) && isValidAccessControlType
                && issueTime <= curTime && ((startTime == 0 && endTime == 0) || (endTime > 0 && endTime > startTime && endTime > curTime));
    }

    /**
     * Integer division truncates toward zero. An end 1500 ms away gives 1, a past end gives a
     * negative value, and a permanent token (endTime 0) gives about -(now/1000).
     */
    public long ttlInSeconds() {
        return (endTime - System.currentTimeMillis()) / 1000L;
    }

    /**
     * A 0/0 range on either side counts as unbounded and always intersects. Because && binds
     * tighter than ||, stime < etime is required only for the bounded case. That case then needs
     * this token's start or end inside [stime, etime] inclusive, or the token to span the whole
     * query. Example: a token 100..200 and a query 150..300 give true through endTime 200; a query
     * 300..400 gives false.
     */
    public boolean isIntersectTimeRange(long stime, long etime) {
        return (stime == 0L && etime == 0L) || (startTime == 0L && endTime == 0L) || stime < etime && (startTime >= stime && startTime <= etime || endTime >= stime && endTime <= etime || startTime < stime && endTime > etime);
    }

    private boolean canMatch(String text) {
        // IP patterns may end at '.' or ':'; referer patterns at '/', '?', '#' or ':'.
        String separators = accessControlType == AccessControlType.ClientIp ? ".:" : "/?#:";
        for (String pat : accessControlPatterns) {
            if (text.startsWith(pat) && endsAtSeparator(text, pat, separators)) {
                return true;
            }
        }
        return false;
    }

    private static boolean endsAtSeparator(String text, String pat, String separators) {
        // An empty pattern passes every text, because startsWith("") is true and this returns
        // true. A text equal in length to its prefix pattern is an exact match.
        if (pat.isEmpty() || text.length() == pat.length()) return true;
        char last = pat.charAt(pat.length() - 1);
        return last == '.' || separators.indexOf(last) >= 0 || separators.indexOf(text.charAt(pat.length())) >= 0;
    }

    public void updatePatterns() {
        for (int i=0; i<accessControlPatterns.size(); ++i) {
            String pattern = accessControlPatterns.get(i);
            if (!pattern.startsWith("http://") && !pattern.startsWith("https://")) {
                accessControlPatterns.set(i, String.format("%s%s", "http://", pattern));
            }
        }
    }

    @SneakyThrows
    @Override
    public KqTokenInfo clone() {
        return (KqTokenInfo) super.clone();
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getIssuer() {
        return this.issuer;
    }

    public String getIssueHost() {
        return this.issueHost;
    }

    public String getAccount() {
        return this.account;
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public long getIssueTime() {
        return this.issueTime;
    }

    public AccessControlType getAccessControlType() {
        return this.accessControlType;
    }

    public List<String> getAccessControlPatterns() {
        return this.accessControlPatterns;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    public void setIssuer(final String issuer) {
        this.issuer = issuer;
    }

    public void setIssueHost(final String issueHost) {
        this.issueHost = issueHost;
    }

    public void setAccount(final String account) {
        this.account = account;
    }

    public void setAliasName(final String aliasName) {
        this.aliasName = aliasName;
    }

    public void setIssueTime(final long issueTime) {
        this.issueTime = issueTime;
    }

    public void setAccessControlType(final AccessControlType accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setAccessControlPatterns(final List<String> accessControlPatterns) {
        this.accessControlPatterns = accessControlPatterns;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * Every field takes part in equality, the pattern list through List.equals, which is
     * order-sensitive.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqTokenInfo)) return false;
        final KqTokenInfo other = (KqTokenInfo) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getIssueTime() != other.getIssueTime()) return false;
        if (this.getStartTime() != other.getStartTime()) return false;
        if (this.getEndTime() != other.getEndTime()) return false;
        final Object this$clientId = this.getClientId();
        final Object other$clientId = other.getClientId();
        if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
        final Object this$issuer = this.getIssuer();
        final Object other$issuer = other.getIssuer();
        if (this$issuer == null ? other$issuer != null : !this$issuer.equals(other$issuer)) return false;
        final Object this$issueHost = this.getIssueHost();
        final Object other$issueHost = other.getIssueHost();
        if (this$issueHost == null ? other$issueHost != null : !this$issueHost.equals(other$issueHost)) return false;
        final Object this$account = this.getAccount();
        final Object other$account = other.getAccount();
        if (this$account == null ? other$account != null : !this$account.equals(other$account)) return false;
        final Object this$aliasName = this.getAliasName();
        final Object other$aliasName = other.getAliasName();
        if (this$aliasName == null ? other$aliasName != null : !this$aliasName.equals(other$aliasName)) return false;
        final Object this$accessControlType = this.getAccessControlType();
        final Object other$accessControlType = other.getAccessControlType();
        if (this$accessControlType == null ? other$accessControlType != null : !this$accessControlType.equals(other$accessControlType))
            return false;
        final Object this$accessControlPatterns = this.getAccessControlPatterns();
        final Object other$accessControlPatterns = other.getAccessControlPatterns();
        if (this$accessControlPatterns == null ? other$accessControlPatterns != null : !this$accessControlPatterns.equals(other$accessControlPatterns))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof KqTokenInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $issueTime = this.getIssueTime();
        // Each long is folded by XOR of its high and low 32 bits, the same formula Long.hashCode
        // uses.
        result = result * PRIME + (int) ($issueTime >>> 32 ^ $issueTime);
        final long $startTime = this.getStartTime();
        result = result * PRIME + (int) ($startTime >>> 32 ^ $startTime);
        final long $endTime = this.getEndTime();
        result = result * PRIME + (int) ($endTime >>> 32 ^ $endTime);
        final Object $clientId = this.getClientId();
        result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
        final Object $issuer = this.getIssuer();
        result = result * PRIME + ($issuer == null ? 43 : $issuer.hashCode());
        final Object $issueHost = this.getIssueHost();
        result = result * PRIME + ($issueHost == null ? 43 : $issueHost.hashCode());
        final Object $account = this.getAccount();
        result = result * PRIME + ($account == null ? 43 : $account.hashCode());
        final Object $aliasName = this.getAliasName();
        result = result * PRIME + ($aliasName == null ? 43 : $aliasName.hashCode());
        final Object $accessControlType = this.getAccessControlType();
        result = result * PRIME + ($accessControlType == null ? 43 : $accessControlType.hashCode());
        final Object $accessControlPatterns = this.getAccessControlPatterns();
        result = result * PRIME + ($accessControlPatterns == null ? 43 : $accessControlPatterns.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "KqTokenInfo(clientId=" + this.getClientId() + ", issuer=" + this.getIssuer() + ", issueHost=" + this.getIssueHost() + ", account=" + this.getAccount() + ", aliasName=" + this.getAliasName() + ", issueTime=" + this.getIssueTime() + ", accessControlType=" + this.getAccessControlType() + ", accessControlPatterns=" + this.getAccessControlPatterns() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", remark=" + this.getRemark() + ")";
    }
}
