/*
 * Lists seven permission grant types, each with an Integer code from 1 to 7 and a display name.
 */
package cn.com.tallera.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum PermissionGrantType {
    ROOT(1,"Root"),
    OWNER(2,"Owner"),
    PUBLIC(3,"Public"),
    PRIVATE(4,"Private"),
    GROUP(5,"Group"),
    PERSONAL(6,"Personal"),
    ANONYMOUS(7,"Anonymous");

    private final Integer code;
    private final String name;
}
