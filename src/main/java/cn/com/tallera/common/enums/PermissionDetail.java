/*
 * Defines three permission levels with codes 1 to 3 and converts between comma-separated code
 * strings and maps from level name to a 1 or 0 flag. getByIds builds the flag map from an id
 * string, falling back to the all-zero map from getNull when the string is blank. checkNameInIds
 * reads a single flag from that map. getAllIds and getAnonymousIds produce code strings in the
 * same comma format that getByIds parses.
 */
package cn.com.tallera.common.enums;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Map;

@Getter
@AllArgsConstructor
public enum PermissionDetail {
    SEARCH(1, "search"),
    BROWSE(2, "browse"),
    EDIT(3, "edit");

    private final Integer code;
    private final String name;

    /**
     * Linear scan over the levels; the int argument is boxed, so Integer.equals compares values.
     * Returns null when no level has the code.
     */
    public static String getNameByCode(int code) {
        for (PermissionDetail enums : PermissionDetail.values()) {
            if (enums.getCode().equals(code)) {
                return enums.getName();
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive name match; returns null for an unknown or null name.
     */
    public static Integer getCodeByName(String permissionName) {
        for (PermissionDetail enums : PermissionDetail.values()) {
            if (enums.getName().equals(permissionName)) {
                return enums.getCode();
            }
        }
        return null;
    }

    /**
     * Returns a new map each call with every level name mapped to 0, the all-denied result.
     */
    public static Map<String, Object> getNull() {
        Map<String, Object> result = MapUtil.newHashMap();
        for (PermissionDetail enums : PermissionDetail.values()) {
            result.put(enums.getName(), 0);
        }
        return result;
    }

    /**
     * Returns a new map each call with every level name mapped to 1.
     */
    public static Map<String, Object> getFull() {
        Map<String, Object> result = MapUtil.newHashMap();
        for (PermissionDetail enums : PermissionDetail.values()) {
            result.put(enums.getName(), 1);
        }
        return result;
    }

    public static Map<String, Object> getByIds(String permissionIds) {
        Map<String, Object> result = MapUtil.newHashMap();
        if (StrUtil.isBlank(permissionIds)) {
            return getNull();
        }
        // Splits on commas without trimming, so only exact code strings match: "1,3" gives
        // search=1, browse=0, edit=1. With "1, 2" the " 2" part matches nothing. Unknown or
        // repeated ids have no effect.
        String[] permissionIdsArr = permissionIds.split(",");
        for (PermissionDetail enums : PermissionDetail.values()) {
            if (ArrayUtil.contains(permissionIdsArr, enums.getCode().toString())) {
                result.put(enums.getName(), 1);
            } else {
                result.put(enums.getName(), 0);
            }
        }
        return result;
    }

    public static boolean checkNameInIds(String permissionIds, String permissionName) {
        if (StrUtil.isBlank(permissionIds) || StrUtil.isBlank(permissionName)) {
            return false;
        } else {
            Map<String, Object> map = getByIds(permissionIds);
            // A name that is not a level is absent from the map, so it yields false.
            if (map.get(permissionName) == null) {
                return false;
            } else {
                // getByIds stores only Integer 0 or 1, so the result is true only when the flag is
                // 1.
                Integer id = (Integer) map.get(permissionName);
                return !(id == null || id == 0);
            }
        }
    }

    public static String getAllIds() {
        StringBuilder sb = new StringBuilder();
        for (PermissionDetail enums : PermissionDetail.values()) {
            sb.append(enums.getCode() + ",");
        }
        // Removes the trailing comma, giving "1,2,3".
        return sb.substring(0, sb.length() - 1);
    }

    public static String getAnonymousIds() {
        // Yields "1,2": search and browse only, without edit.
        return SEARCH.getCode() + "," + BROWSE.getCode();
    }
}
