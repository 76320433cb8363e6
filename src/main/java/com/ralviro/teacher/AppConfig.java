/*
 * Builds the server base URL from server.properties on first use and caches it for the rest of the
 * process. getH5BaseUrl derives the H5 address from that same value.
 */
package com.ralviro.teacher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The server address shipped with the app: src/main/resources/server.properties (server.host,
 * server.port), read once from the class path.
 */
public class AppConfig {

    public static boolean isFromFragmentClosedb;

    private static String baseUrl;

    /**
     * synchronized, so two first calls cannot both read the file. An IOException surfaces as an
     * IllegalStateException.
     */
    public static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            Properties properties = new Properties();
            try (InputStream in = AppConfig.class.getResourceAsStream("/server.properties")) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("server.properties cannot be read", e);
            }
            baseUrl = "http://" + properties.getProperty("server.host") + ":" + properties.getProperty("server.port") + "/";
        }
        return baseUrl;
    }

    public static String getH5BaseUrl() {
        return getBaseUrl() + "h5/";
    }
}
