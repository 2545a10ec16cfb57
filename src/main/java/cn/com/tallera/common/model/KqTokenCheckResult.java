/*
 * Holds the outcome of a token check as four nullable fields. Its fluent setters return the same
 * instance, so a result can be built in one chained expression. fastjson2 maps the two Boolean
 * fields to the JSON keys "isViewServiceDetail" and "isTokenValid", and the two string fields keep
 * their own names. Equality, hashing and the text form all cover the same four fields.
 */
package cn.com.tallera.common.model;

import com.alibaba.fastjson2.annotation.JSONField;

/**
 * token检验结果
 */
public class KqTokenCheckResult {
    /**
     * 是否可以观看相关服务的详情
     */
    @JSONField(name = "isViewServiceDetail")
    Boolean viewServiceDetail;

    /**
     * token是否有效
     */
    @JSONField(name = "isTokenValid")
    Boolean tokenValid;

    /**
     * These two fields carry no JSON annotation, so fastjson2 reads and writes them under their
     * field names.
     */
    String cloginName;
    String cname;

    /**
     * The getter returns the boxed Boolean as stored, so callers must expect null, for example
     * when the JSON had no such key.
     */
    public Boolean getViewServiceDetail() {
        return viewServiceDetail;
    }

    public Boolean getTokenValid() {
        return tokenValid;
    }

    public String getCloginName() {
        return cloginName;
    }

    public String getCname() {
        return cname;
    }

    /**
     * Each setter returns this, so new KqTokenCheckResult().setTokenValid(true).setCname(name)
     * works as a single expression.
     */
    public KqTokenCheckResult setViewServiceDetail(final Boolean viewServiceDetail) {
        this.viewServiceDetail = viewServiceDetail;
        return this;
    }

    public KqTokenCheckResult setTokenValid(final Boolean tokenValid) {
        this.tokenValid = tokenValid;
        return this;
    }

    public KqTokenCheckResult setCloginName(final String cloginName) {
        this.cloginName = cloginName;
        return this;
    }

    public KqTokenCheckResult setCname(final String cname) {
        this.cname = cname;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqTokenCheckResult)) return false;
        final KqTokenCheckResult other = (KqTokenCheckResult) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$viewServiceDetail = this.getViewServiceDetail();
        final Object other$viewServiceDetail = other.getViewServiceDetail();
        // The null-safe test treats two nulls as equal, and null against a value as unequal; the
        // same pattern repeats for each field below.
        if (this$viewServiceDetail == null ? other$viewServiceDetail != null : !this$viewServiceDetail.equals(other$viewServiceDetail))
            return false;
        final Object this$tokenValid = this.getTokenValid();
        final Object other$tokenValid = other.getTokenValid();
        if (this$tokenValid == null ? other$tokenValid != null : !this$tokenValid.equals(other$tokenValid)) return false;
        final Object this$cloginName = this.getCloginName();
        final Object other$cloginName = other.getCloginName();
        if (this$cloginName == null ? other$cloginName != null : !this$cloginName.equals(other$cloginName)) return false;
        final Object this$cname = this.getCname();
        final Object other$cname = other.getCname();
        if (this$cname == null ? other$cname != null : !this$cname.equals(other$cname)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof KqTokenCheckResult;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 59, and null counts as 43. With all four fields
        // null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642, 357642*59+43=21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $viewServiceDetail = this.getViewServiceDetail();
        result = result * PRIME + ($viewServiceDetail == null ? 43 : $viewServiceDetail.hashCode());
        final Object $tokenValid = this.getTokenValid();
        result = result * PRIME + ($tokenValid == null ? 43 : $tokenValid.hashCode());
        final Object $cloginName = this.getCloginName();
        result = result * PRIME + ($cloginName == null ? 43 : $cloginName.hashCode());
        final Object $cname = this.getCname();
        result = result * PRIME + ($cname == null ? 43 : $cname.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text "null".
        return "KqTokenCheckResult(viewServiceDetail=" + this.getViewServiceDetail() + ", tokenValid=" + this.getTokenValid() + ", cloginName=" + this.getCloginName() + ", cname=" + this.getCname() + ")";
    }
}
