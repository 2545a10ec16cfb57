/*
 * Supplies the Ribbon IRule bean by instantiating, via reflection, a class named by
 * kq.loadbalancer.rule inside the cn.com.tallera.common.rules package.
 */
package cn.com.tallera.common.config;

import cn.hutool.core.util.ReflectUtil;

import com.netflix.loadbalancer.IRule;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;

public class LbRuleConfig {
    @Value("${kq.loadbalancer.rule:KqRoundRobinRule}")
    private String ruleName;

    @Bean
    IRule rule() {
        return createRule();
    }

    private IRule createRule() {
        // Expects a simple class name: the default KqRoundRobinRule resolves to
        // cn.com.tallera.common.rules.KqRoundRobinRule, which needs a no-argument constructor.
        String className = String.format("cn.com.tallera.common.rules.%s", ruleName);
        return ReflectUtil.newInstance(className);
    }
}
