// Stand-in for the VPN SDK's com.anchorfree.sdk.SessionConfig and its builder (obfuscated SessionConfig.b).
package com.anchorfree.sdk;

import app.sdk.vpn.config.rules.BypassRule;

import java.util.ArrayList;
import java.util.List;

/**
 * What a VPN session starts with: reason, transports, server country and traffic rules.
 */
public class SessionConfig {
    public final String reason;
    public final List<String> transports;
    public final String transport;
    public final String country;
    public final List<BypassRule> rules;

    public SessionConfig(b builder) {
        reason = builder.d;
        transports = new ArrayList<>(builder.n);
        transport = builder.h_4;
        country = builder.e;
        rules = new ArrayList<>(builder.b);
    }

    /**
     * The builder: d reason, n transport fallbacks, h_4 transport, e country, b traffic rules;
     * a() builds.
     */
    public static class b {
        public String d;
        public final List<String> n = new ArrayList<>();
        public String h_4;
        public String e;
        public final List<BypassRule> b = new ArrayList<>();

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
