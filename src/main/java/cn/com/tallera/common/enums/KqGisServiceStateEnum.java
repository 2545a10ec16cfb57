/*
 * Maps each service state to a numeric state code and a lowercase status string.
 */
package cn.com.tallera.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum KqGisServiceStateEnum {
    Running(4,"running"),Stopped(1,"stopped"),NoState(0,"noState");
    private final int state;
    private final String status;
}
