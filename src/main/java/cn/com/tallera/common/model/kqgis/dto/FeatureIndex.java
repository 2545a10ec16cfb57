/*
 * Describes the indexes kept for features: one spatial index entry and a list of attribute index
 * entries, each modelled by a nested static class. All three classes are plain serializable beans
 * whose setters return the instance for chaining. Their equals, hashCode and toString are built
 * from every field through the getters, so two index descriptions compare by value. The nested
 * classes are package-private, so only code in this package can name their types.
 */
package cn.com.tallera.common.model.kqgis.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("要素索引信息")
public class FeatureIndex implements Serializable {
	/**
	 * 空间索引
	 */
	@ApiModelProperty("空间索引")
	private SpatialIndex spatialIndex;
	/**
	 * 属性索引
	 */
	@ApiModelProperty("属性索引")
	private List<AttributeIndex> attributeIndex;
	/**
	 * Returns the stored references unchanged; the attribute list is not copied, so changes made
	 * through it affect this object's equality and hash.
	 */
	public SpatialIndex getSpatialIndex() {
		return spatialIndex;
	}
	public List<AttributeIndex> getAttributeIndex() {
		return attributeIndex;
	}
	/**
	 * Setters accept null and return this, so new
	 * FeatureIndex().setSpatialIndex(s).setAttributeIndex(list) builds an object in one
	 * expression.
	 */
	public FeatureIndex setSpatialIndex(final SpatialIndex spatialIndex) {
		this.spatialIndex = spatialIndex;
		return this;
	}
	public FeatureIndex setAttributeIndex(final List<AttributeIndex> attributeIndex) {
		this.attributeIndex = attributeIndex;
		return this;
	}
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof FeatureIndex)) return false;
		final FeatureIndex other = (FeatureIndex) o;
		// Calls canEqual on the other object so a subclass that overrides canEqual can refuse
		// equality in both directions, keeping equals symmetric.
		if (!other.canEqual(this)) return false;
		final Object this$spatialIndex = this.getSpatialIndex();
		final Object other$spatialIndex = other.getSpatialIndex();
		if (this$spatialIndex == null ? other$spatialIndex != null : !this$spatialIndex.equals(other$spatialIndex))
			return false;
		final Object this$attributeIndex = this.getAttributeIndex();
		final Object other$attributeIndex = other.getAttributeIndex();
		// The attribute list compares in order under the List equals contract, so the same indexes
		// listed in another order make the objects unequal; elements compare through
		// AttributeIndex.equals.
		if (this$attributeIndex == null ? other$attributeIndex != null
				: !this$attributeIndex.equals(other$attributeIndex))
			return false;
		return true;
	}
	protected boolean canEqual(final Object other) {
		return other instanceof FeatureIndex;
	}
	@Override
	public int hashCode() {
		// Starts at 1, multiplies by 59 per field and adds 43 for a null field, so an object with
		// both fields null hashes to (1 * 59 + 43) * 59 + 43 = 6061.
		final int PRIME = 59;
		int result = 1;
		final Object $spatialIndex = this.getSpatialIndex();
		result = result * PRIME + ($spatialIndex == null ? 43 : $spatialIndex.hashCode());
		final Object $attributeIndex = this.getAttributeIndex();
		result = result * PRIME + ($attributeIndex == null ? 43 : $attributeIndex.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "FeatureIndex(spatialIndex=" + this.getSpatialIndex() + ", attributeIndex=" + this.getAttributeIndex()
				+ ")";
	}
	/**
	 * Package-private nested type; the explicit no-argument constructor leaves type null and
	 * autoUpdate false.
	 */
	@ApiModel("空间索引信息")
	static class SpatialIndex implements Serializable {
		/**
		 * 类型
		 */
		@ApiModelProperty(value = "类型", example = "FourTree")
		private String type;
		/**
		 * 自动更新
		 */
		@ApiModelProperty(value = "自动更新", example = "true")
		private boolean autoUpdate;
		public SpatialIndex() {
		}
		public String getType() {
			return type;
		}
		public boolean isAutoUpdate() {
			return autoUpdate;
		}
		public SpatialIndex setType(final String type) {
			this.type = type;
			return this;
		}
		public SpatialIndex setAutoUpdate(final boolean autoUpdate) {
			this.autoUpdate = autoUpdate;
			return this;
		}
		@Override
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof FeatureIndex.SpatialIndex)) return false;
			final FeatureIndex.SpatialIndex other = (FeatureIndex.SpatialIndex) o;
			if (!other.canEqual(this)) return false;
			// The primitive flag is compared before the type string, and a null type equals only
			// another null type.
			if (this.isAutoUpdate() != other.isAutoUpdate()) return false;
			final Object this$type = this.getType();
			final Object other$type = other.getType();
			if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
			return true;
		}
		protected boolean canEqual(final Object other) {
			return other instanceof FeatureIndex.SpatialIndex;
		}
		@Override
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			// Booleans add 79 for true and 97 for false; for autoUpdate true and type null the
			// result is (1 * 59 + 79) * 59 + 43 = 8185.
			result = result * PRIME + (this.isAutoUpdate() ? 79 : 97);
			final Object $type = this.getType();
			result = result * PRIME + ($type == null ? 43 : $type.hashCode());
			return result;
		}
		@Override
		public String toString() {
			return "FeatureIndex.SpatialIndex(type=" + this.getType() + ", autoUpdate=" + this.isAutoUpdate() + ")";
		}
	}
	/**
	 * Package-private like SpatialIndex; fieldNames holds a single string, not a list, and the
	 * three flags start false from the no-argument constructor.
	 */
	@ApiModel("属性索引信息")
	static class AttributeIndex implements Serializable {
		/**
		 * 索引名称
		 */
		@ApiModelProperty("索引名称")
		private String name;
		/**
		 * 属性字段名
		 */
		@ApiModelProperty(value = "属性字段名", example = "KID")
		private String fieldNames;
		/**
		 * 是否有效
		 */
		@ApiModelProperty(value = "是否有效", example = "true")
		private boolean valid;
		/**
		 * 是否唯一
		 */
		@ApiModelProperty(value = "是否唯一", example = "true")
		private boolean unique;
		/**
		 * 是否升序
		 */
		@ApiModelProperty(value = "是否升序", example = "true")
		private boolean ascending;
		public AttributeIndex() {
		}
		public String getName() {
			return name;
		}
		public String getFieldNames() {
			return fieldNames;
		}
		public boolean isValid() {
			return valid;
		}
		public boolean isUnique() {
			return unique;
		}
		public boolean isAscending() {
			return ascending;
		}
		public AttributeIndex setName(final String name) {
			this.name = name;
			return this;
		}
		public AttributeIndex setFieldNames(final String fieldNames) {
			this.fieldNames = fieldNames;
			return this;
		}
		public AttributeIndex setValid(final boolean valid) {
			this.valid = valid;
			return this;
		}
		public AttributeIndex setUnique(final boolean unique) {
			this.unique = unique;
			return this;
		}
		public AttributeIndex setAscending(final boolean ascending) {
			this.ascending = ascending;
			return this;
		}
		@Override
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof FeatureIndex.AttributeIndex)) return false;
			final FeatureIndex.AttributeIndex other = (FeatureIndex.AttributeIndex) o;
			if (!other.canEqual(this)) return false;
			// The three flags are compared first, then name and fieldNames with null matching only
			// null; all five must match.
			if (this.isValid() != other.isValid()) return false;
			if (this.isUnique() != other.isUnique()) return false;
			if (this.isAscending() != other.isAscending()) return false;
			final Object this$name = this.getName();
			final Object other$name = other.getName();
			if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
			final Object this$fieldNames = this.getFieldNames();
			final Object other$fieldNames = other.getFieldNames();
			if (this$fieldNames == null ? other$fieldNames != null : !this$fieldNames.equals(other$fieldNames))
				return false;
			return true;
		}
		protected boolean canEqual(final Object other) {
			return other instanceof FeatureIndex.AttributeIndex;
		}
		@Override
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			// Hashes the flags in the order valid, unique, ascending before the strings, so
			// swapping the values of two differing flags changes the hash; with all flags false
			// and both strings null the value is 1910570316.
			result = result * PRIME + (this.isValid() ? 79 : 97);
			result = result * PRIME + (this.isUnique() ? 79 : 97);
			result = result * PRIME + (this.isAscending() ? 79 : 97);
			final Object $name = this.getName();
			result = result * PRIME + ($name == null ? 43 : $name.hashCode());
			final Object $fieldNames = this.getFieldNames();
			result = result * PRIME + ($fieldNames == null ? 43 : $fieldNames.hashCode());
			return result;
		}
		@Override
		public String toString() {
			// Prints the qualified name FeatureIndex.AttributeIndex followed by every field in
			// declaration order.
			return "FeatureIndex.AttributeIndex(name=" + this.getName() + ", fieldNames=" + this.getFieldNames()
					+ ", valid=" + this.isValid() + ", unique=" + this.isUnique() + ", ascending=" + this.isAscending()
					+ ")";
		}
	}
}
