/*
 * Holds one tile matrix entry: an id plus start and end row and column numbers that bound a block
 * of tiles. It is exposed through getters and chaining setters, neither of which validates
 * anything. equals, hashCode and toString each cover all five fields, so two entries are equal
 * only when the id and all four bounds match, with null matching only null.
 */
package cn.com.tallera.common.model.kqgis.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("切片矩阵")
public class TileMatrixInfo implements Serializable{

    /**
     * The fields are private and boxed, so they are reached only through the accessors and may be
     * null. Nothing here checks that a start value is at most its end value.
     */
    @ApiModelProperty(value = "编号", example = "1")
    private Integer id;

    @ApiModelProperty(value = "起始行", example = "779")
    private Integer startRow;

    @ApiModelProperty(value = "终止行", example = "784")
    private Integer endRow;

    @ApiModelProperty(value = "起始列", example = "3867")
    private Integer startCol;

    @ApiModelProperty(value = "终止列", example = "3874")
    private Integer endCol;

    public Integer getId() {
        return this.id;
    }

    public Integer getStartRow() {
        return this.startRow;
    }

    public Integer getEndRow() {
        return this.endRow;
    }

    public Integer getStartCol() {
        return this.startCol;
    }

    public Integer getEndCol() {
        return this.endCol;
    }

    /**
     * Setters return this for chaining, for example new
     * TileMatrixInfo().setId(1).setStartRow(779).setEndRow(784).setStartCol(3867).setEndCol(3874).
     */
    public TileMatrixInfo setId(final Integer id) {
        this.id = id;
        return this;
    }

    public TileMatrixInfo setStartRow(final Integer startRow) {
        this.startRow = startRow;
        return this;
    }

    public TileMatrixInfo setEndRow(final Integer endRow) {
        this.endRow = endRow;
        return this;
    }

    public TileMatrixInfo setStartCol(final Integer startCol) {
        this.startCol = startCol;
        return this;
    }

    public TileMatrixInfo setEndCol(final Integer endCol) {
        this.endCol = endCol;
        return this;
    }

    /**
     * Uses identity, then type, then canEqual, then a null-safe comparison of each boxed field
     * starting with id. Integer values compare by value, so separately created entries with the
     * same numbers are equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TileMatrixInfo)) return false;
        final TileMatrixInfo other = (TileMatrixInfo) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$startRow = this.getStartRow();
        final Object other$startRow = other.getStartRow();
        if (this$startRow == null ? other$startRow != null : !this$startRow.equals(other$startRow)) return false;
        final Object this$endRow = this.getEndRow();
        final Object other$endRow = other.getEndRow();
        if (this$endRow == null ? other$endRow != null : !this$endRow.equals(other$endRow)) return false;
        final Object this$startCol = this.getStartCol();
        final Object other$startCol = other.getStartCol();
        if (this$startCol == null ? other$startCol != null : !this$startCol.equals(other$startCol)) return false;
        final Object this$endCol = this.getEndCol();
        final Object other$endCol = other.getEndCol();
        if (this$endCol == null ? other$endCol != null : !this$endCol.equals(other$endCol)) return false;
        return true;
    }

    /**
     * Accepts any TileMatrixInfo, subclasses included. A subclass can override this to refuse
     * equality with plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TileMatrixInfo;
    }

    /**
     * Combines the same five fields as equals, so equal entries hash alike. Each step computes
     * result*59 plus the field's hash, or 43 for null. With every field null the result goes 1,
     * 102, 6061, 357642, 21100921 and ends at 1244954382.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $startRow = this.getStartRow();
        result = result * PRIME + ($startRow == null ? 43 : $startRow.hashCode());
        final Object $endRow = this.getEndRow();
        result = result * PRIME + ($endRow == null ? 43 : $endRow.hashCode());
        final Object $startCol = this.getStartCol();
        result = result * PRIME + ($startCol == null ? 43 : $startCol.hashCode());
        final Object $endCol = this.getEndCol();
        result = result * PRIME + ($endCol == null ? 43 : $endCol.hashCode());
        return result;
    }

    /**
     * Prints all five fields in declaration order, with null for unset ones.
     */
    public String toString() {
        return "TileMatrixInfo(id=" + this.getId() + ", startRow=" + this.getStartRow() + ", endRow=" + this.getEndRow() + ", startCol=" + this.getStartCol() + ", endCol=" + this.getEndCol() + ")";
    }
}
