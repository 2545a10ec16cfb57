/*
 * Checks that the API docs and swagger-resources answer an empty JSON array until
 * /inner/swagger/enable is posted. Once enabled, they list the documented paths, including the
 * app's own inner endpoints. They go back to empty after disable.
 */
package cn.com.tallera.common.controller;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.tallera.common.WebAppTestBase;

import org.junit.jupiter.api.Test;

class SwaggerEnableControllerTest extends WebAppTestBase {

    @Test
    void apiDocsOnlyWhileEnabled() {
        assertThat(rest.getForObject("/v2/api-docs", String.class)).isEqualTo("[]");
        assertThat(rest.getForObject("/swagger-resources", String.class)).isEqualTo("[]");

        rest.postForObject("/inner/swagger/enable", null, String.class);
        assertThat(rest.getForObject("/v2/api-docs", String.class))
                .contains("\"swagger\":\"2.0\"", "/inner/swagger/enable", "/inner/multiport/list");
        assertThat(rest.getForObject("/swagger-resources", String.class)).contains("/v2/api-docs");

        // Disabling again leaves later tests on the shared app seeing docs off, as at start.
        rest.postForObject("/inner/swagger/disable", null, String.class);
        assertThat(rest.getForObject("/v2/api-docs", String.class)).isEqualTo("[]");
    }
}
