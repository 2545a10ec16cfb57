/*
 * Binds a token string to its KqTokenInfo and an enabled flag; lists of these form the records of
 * KqTokenInfoPageData. getComparator builds a sort order on the info's startTime, endTime or
 * issueTime, ascending or descending. Equality and hashing include the nested KqTokenInfo, and
 * therefore all of its fields.
 */
package cn.com.tallera.common.model;

import java.io.Serializable;
import java.util.Comparator;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class KqTokenInfoPair implements Serializable {
    String token;
    KqTokenInfo tokenInfo;
    boolean enabled;

    /**
     * The field name is matched case-insensitively, and an unknown name makes every pair compare
     * as 0. Order 0 sorts ascending and any other value descending. Both pairs need a non-null
     * tokenInfo, and a null field throws on the first comparison.
     */
    public static Comparator<KqTokenInfoPair> getComparator(String field, int order) {
        return (o1, o2) -> {
            int cmpResult = 0;
            if (field.equalsIgnoreCase("startTime")) {
                cmpResult = Long.compare(o1.tokenInfo.startTime, o2.tokenInfo.startTime);
            } else if (field.equalsIgnoreCase("endTime")) {
                cmpResult = Long.compare(o1.tokenInfo.endTime, o2.tokenInfo.endTime);
            } else if (field.equalsIgnoreCase("issueTime")) {
                cmpResult = Long.compare(o1.tokenInfo.issueTime, o2.tokenInfo.issueTime);
            }
            // Long.compare yields -1, 0 or 1, so negating it is safe. Example: startTimes 5 and 9
            // give -1, putting 5 first with order 0; order 1 gives 1, putting 9 first.
            return (order == 0) ? cmpResult : -cmpResult;
        };
    }

    public String getToken() {
        return this.token;
    }

    public KqTokenInfo getTokenInfo() {
        return this.tokenInfo;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void setTokenInfo(final KqTokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqTokenInfoPair)) return false;
        final KqTokenInfoPair other = (KqTokenInfoPair) o;
        if (!other.canEqual(this)) return false;
        if (this.isEnabled() != other.isEnabled()) return false;
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
        final Object this$tokenInfo = this.getTokenInfo();
        final Object other$tokenInfo = other.getTokenInfo();
        if (this$tokenInfo == null ? other$tokenInfo != null : !this$tokenInfo.equals(other$tokenInfo)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof KqTokenInfoPair;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The flag contributes 79 when enabled and 97 when not.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $tokenInfo = this.getTokenInfo();
        result = result * PRIME + ($tokenInfo == null ? 43 : $tokenInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "KqTokenInfoPair(token=" + this.getToken() + ", tokenInfo=" + this.getTokenInfo() + ", enabled=" + this.isEnabled() + ")";
    }
}
