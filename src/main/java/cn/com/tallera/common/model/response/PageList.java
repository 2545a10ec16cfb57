/*
 * Holds one page of records with the total count, the 1-based page index and the page size,
 * defaulting to page 1 of 20. Constructors fill it from explicit values, a list or a MyBatis-Plus
 * Page. paging cuts a full list down to the current page, and list and toArray convert from and to
 * fastjson arrays.
 */
package cn.com.tallera.common.model.response;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 分页列表对象
 *
 */
@Data
@Accessors(chain = true)
public class PageList<T> implements Serializable {
    private List<T> records = new ArrayList<>();
    private int     total   = 0;
    private int     index   = 1;
    private int     size    = 20;

    /**
     * 页数
     */
    public int getPages() {
        // Rounds up: total 45 with size 20 gives 2 plus remainder 5, so 3 pages; size 0 throws
        // ArithmeticException.
        int s = this.total / this.size;
        int y = this.total % this.size;
        return y > 0 ? s + 1 : s;
    }

    public PageList() {
    }

    public PageList(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public PageList(int index, int size, List<T> records) {
        this(index, size);

        if (records == null) {
            this.records.clear();
        } else {
            this.records = records;
        }
        // Total is the size of the given list, or 0 when it was null.
        this.total = this.records.size();
    }

    public PageList(Page<T> page) {
        // Index and size are narrowed from long to int.
        this((int) page.getCurrent(), (int) page.getSize());

        this.records = page.getRecords();
        this.total = (int) page.getTotal();
    }

    public List<T> getContent() {
        return records;
    }

    public PageList<T> list(JSONArray array) {
        // 初始化
        if (this.records == null) {
            this.records = ListUtil.toList();
        } else {
            this.records.clear();
        }

        if (CollUtil.isEmpty(array)) {
            return this;
        }

        for (Object o : array) {
            // Unchecked cast: elements are stored as they are, not converted to T.
            this.records.add((T) o);
        }

        return this;
    }

    public PageList<T> paging(List<T> allRecords) {
        // 页码超出范围时返回空页
        int start = Math.min((index - 1) * size, allRecords.size());
        int end = Math.min(start + size, allRecords.size());
        // subList returns a view backed by allRecords, not a copy.
        this.records = allRecords.subList(start, end);
        this.total = allRecords.size();
        return this;
    }

    public JSONArray toArray() {
        JSONArray array = new JSONArray();

        if (CollUtil.isEmpty(this.records)) {
            return array;
        }

        for (T t : this.records) {
            array.add(t);
        }

        return array;
    }
}
