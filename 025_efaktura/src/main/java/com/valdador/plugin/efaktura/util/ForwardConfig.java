/*
 * Collects outgoing mail settings for forwarding. Each value is read once at construction from the
 * INI file, with the matching constructor argument used as a fallback. Values stay strings and are
 * exposed only through getters, with no parsing or checks.
 */
package com.valdador.plugin.efaktura.util;

import com.plusmpm.ini.INIFile;

import org.apache.commons.lang3.StringUtils;

public class ForwardConfig {
    /**
     * A single fixed section name used by every readConfig lookup.
     */
    private final String sectionName = "ForwardConfiguration";
    private String auth;
    private String host;
    private String outgoingPort;
    private String password;
    private String username;
    private String startTls;
    private String ssl;
    private String debugOutput;

    /**
     * Each INI key fills one field: Email gives username, Password gives password, EmailServer
     * gives host, OutgoingPort gives outgoingPort, Authentication gives auth, and StartTLS, SSL
     * and DebugOutput give the matching fields. A null configFile makes the first readConfig call
     * throw.
     */
    public ForwardConfig(INIFile configFile, String username, String password,
                         String host, String outgoingPort, String auth, String startTls, String ssl, String debugOutput) {
        this.username = readConfig(configFile, "Email", username);
        this.password = readConfig(configFile, "Password", password);
        this.host = readConfig(configFile, "EmailServer", host);
        this.outgoingPort = readConfig(configFile, "OutgoingPort", outgoingPort);
        this.auth = readConfig(configFile, "Authentication", auth);
        this.startTls = readConfig(configFile, "StartTLS", startTls);
        this.ssl = readConfig(configFile, "SSL", ssl);
        this.debugOutput = readConfig(configFile, "DebugOutput", debugOutput);
    }

    public String getAuth() {
        return auth;
    }

    public String getHost() {
        return host;
    }

    public String getOutgoingPort() {
        return outgoingPort;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getStartTls() {
        return startTls;
    }

    public String getSsl() {
        return ssl;
    }

    public String getDebugOutput() {
        return debugOutput;
    }

    /**
     * The entry of the section, else the default. Blank covers missing, empty and whitespace-only
     * entries, so an OutgoingPort of "  " falls back to the passed port.
     */
    private String readConfig(INIFile configFile, String propertyName, String defaultValue) {
        String configValue = configFile.getStringProperty(sectionName, propertyName);
        if (StringUtils.isBlank(configValue))
            return defaultValue;
        else
            return configValue;
    }
}
