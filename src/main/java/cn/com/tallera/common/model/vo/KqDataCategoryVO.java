/*
 * Extends the data category model with nested child categories and the parent's sort number,
 * forming a tree.
 */
package cn.com.tallera.common.model.vo;

import cn.com.tallera.common.model.KqDataCategory;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality and hashing use only children and parentSortNo, ignoring inherited KqDataCategory
 * fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class KqDataCategoryVO extends KqDataCategory {

    private List<KqDataCategoryVO> children;

    //父分类排序号
    private Integer parentSortNo;
}
