/*
 * Checks the custom Kq constraint annotations through the standard Bean Validation API: Bean
 * carries one constrained field per annotation, and each case builds a Bean and compares the set
 * of refused property names with the expected set. Level tests KqOptions on an Integer field
 * through validateValue, without building an instance.
 */
package cn.com.tallera.common.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.anno.constraint.KqHost;
import cn.com.tallera.common.anno.constraint.KqMax;
import cn.com.tallera.common.anno.constraint.KqMin;
import cn.com.tallera.common.anno.constraint.KqNotBlank;
import cn.com.tallera.common.anno.constraint.KqNotEmptyCollection;
import cn.com.tallera.common.anno.constraint.KqNotNull;
import cn.com.tallera.common.anno.constraint.KqOptions;
import cn.com.tallera.common.anno.constraint.KqPort;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class KqConstraintsTest {

    static class Bean {
        @KqNotBlank(field = "name") String name;
        @KqNotNull Object ref;
        @KqNotEmptyCollection List<String> items;
        @KqHost String host;
        @KqPort Integer port;
        @KqMin(1) Long min;
        @KqMax(10) Long max;
        @KqOptions(options = {"a", "b"}) String option;

        Bean(String name, Object ref, List<String> items, String host, Integer port, Long min, Long max, String option) {
            this.name = name;
            this.ref = ref;
            this.items = items;
            this.host = host;
            this.port = port;
            this.min = min;
            this.max = max;
            this.option = option;
        }
    }

    static class Level {
        @KqOptions(options = {"1", "2"}) Integer level;
    }

    /**
     * The default factory uses whichever Bean Validation provider is on the test classpath.
     */
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Sorting into a TreeSet drops duplicate paths, so a field broken by two rules still counts
     * once, and Set equality ignores order.
     */
    private Set<String> refused(Bean bean) {
        return validator.validate(bean).stream().map(v -> v.getPropertyPath().toString())
                .collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    void acceptsGoodValuesAndRefusesBadOnes() {
        assertEquals(Set.of(), refused(new Bean("n", 1, List.of("x"), "127.0.0.1", 8080, 1L, 10L, "a")));
        // Bounds are one-sided: -3 passes KqMax(10) and 5 passes KqMin(1); a host name passes
        // KqHost and 65535 is the highest port accepted here.
        assertEquals(Set.of(), refused(new Bean("n", 1, List.of("x"), "gis.example.com", 65535, 5L, -3L, "b")));
        // Every field fails here: blank name, null ref, empty list, a 300 octet, port 70000, 0
        // below 1, 11 above 10 and c outside the options.
        assertEquals(Set.of("host", "items", "max", "min", "name", "option", "port", "ref"),
                refused(new Bean(" ", null, List.of(), "300.1.1.1", 70000, 0L, 11L, "c")));
        // 未填的最小、最大值不作校验; 未填的整数选项不在选项之中
        assertEquals(Set.of(), refused(new Bean("n", 1, List.of("x"), "127.0.0.1", 8080, null, null, "a")));
        assertEquals(1, validator.validateValue(Level.class, "level", null).size());
        // The Integer 2 is accepted against the string option "2".
        assertEquals(0, validator.validateValue(Level.class, "level", 2).size());
    }
}
