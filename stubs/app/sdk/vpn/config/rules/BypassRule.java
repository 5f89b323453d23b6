// Stand-in for the VPN SDK's traffic rule under its readable name (app.sdk.vpn.config.rules.BypassRule).
package app.sdk.vpn.config.rules;

import java.util.List;
import java.util.Map;

/**
 * A traffic rule: its action ("bypass"), options and the domains it applies to.
 */
public class BypassRule {
    public final String action;
    public final Map<?, ?> options;
    public final List<String> domains;

    public BypassRule(String action, Map<?, ?> options, List<String> domains) {
        this.action = action;
        this.options = options;
        this.domains = domains;
    }
}
