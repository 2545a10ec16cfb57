/*
 * Carries one page of token records plus the paging counters for a listing. The four counters are
 * plain values set by the caller; nothing here derives them from recordSet or checks that they
 * agree. recordSet starts as an empty ArrayList, so addTokenInfoPairs can append without setup.
 * The all-args constructor or setRecordSet can still replace that list, even with null.
 */
package cn.com.tallera.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class KqTokenInfoPageData implements Serializable {
    int totalPageCount;
    int curPageNum;
    int recordCount;
    int totalCount;

    /**
     * The empty default applies only to no-args construction; the all-args constructor stores
     * whatever list it is given.
     */
    List<KqTokenInfoPair> recordSet = new ArrayList<>();

    /**
     * Appends in the given order and leaves recordCount unchanged. A null argument, or a null or
     * unmodifiable recordSet, makes addAll throw.
     */
    public void addTokenInfoPairs(List<KqTokenInfoPair> pairs) {
        recordSet.addAll(pairs);
    }

    public int getTotalPageCount() {
        return this.totalPageCount;
    }

    public int getCurPageNum() {
        return this.curPageNum;
    }

    public int getRecordCount() {
        return this.recordCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Returns the live list, so changes made through it alter this page.
     */
    public List<KqTokenInfoPair> getRecordSet() {
        return this.recordSet;
    }

    public void setTotalPageCount(final int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public void setCurPageNum(final int curPageNum) {
        this.curPageNum = curPageNum;
    }

    public void setRecordCount(final int recordCount) {
        this.recordCount = recordCount;
    }

    public void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

    public void setRecordSet(final List<KqTokenInfoPair> recordSet) {
        this.recordSet = recordSet;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KqTokenInfoPageData)) return false;
        final KqTokenInfoPageData other = (KqTokenInfoPageData) o;
        if (!other.canEqual(this)) return false;
        // The counters are compared by value and the records by List.equals, so record order
        // matters.
        if (this.getTotalPageCount() != other.getTotalPageCount()) return false;
        if (this.getCurPageNum() != other.getCurPageNum()) return false;
        if (this.getRecordCount() != other.getRecordCount()) return false;
        if (this.getTotalCount() != other.getTotalCount()) return false;
        final Object this$recordSet = this.getRecordSet();
        final Object other$recordSet = other.getRecordSet();
        if (this$recordSet == null ? other$recordSet != null : !this$recordSet.equals(other$recordSet)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof KqTokenInfoPageData;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The int counters are added directly, and any overflow wraps as ordinary int arithmetic.
        result = result * PRIME + this.getTotalPageCount();
        result = result * PRIME + this.getCurPageNum();
        result = result * PRIME + this.getRecordCount();
        result = result * PRIME + this.getTotalCount();
        final Object $recordSet = this.getRecordSet();
        result = result * PRIME + ($recordSet == null ? 43 : $recordSet.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "KqTokenInfoPageData(totalPageCount=" + this.getTotalPageCount() + ", curPageNum=" + this.getCurPageNum() + ", recordCount=" + this.getRecordCount() + ", totalCount=" + this.getTotalCount() + ", recordSet=" + this.getRecordSet() + ")";
    }
}
