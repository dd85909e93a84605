/*
 * Lazily builds one process-wide map from a UTF-8 properties file in the app's assets and answers
 * lookups with a default. The file is read once, through the Application held by x, and every
 * value is trimmed. A missing or unreadable file only logs an error and leaves the map empty, so
 * every lookup then returns its default.
 */
package com.obnetia.framework.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 读取 assets 下的SDK配置文件 jysl_config.properties
 */
public class PlatformConfig {
    private static final String CONFIG_FILE = "jysl_config.properties";
    private static PlatformConfig sInstance;
    private final Map<String, String> mMap = new HashMap<>();

    private PlatformConfig() {
        Properties properties = new Properties();
        // x.init must already have run before the first getInstance call, because the asset
        // manager comes from x.app().
        try (InputStream in = x.app().getAssets().open(CONFIG_FILE)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            DcLogUtil.e("未找到配置文件 " + CONFIG_FILE);
        }
        for (String key : properties.stringPropertyNames()) {
            mMap.put(key, properties.getProperty(key).trim());
        }
    }

    public static synchronized PlatformConfig getInstance() {
        if (sInstance == null) {
            sInstance = new PlatformConfig();
        }
        return sInstance;
    }

    public String getData(String key, String defaultValue) {
        String value = mMap.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Returns the live backing map itself, so a caller's changes are seen by later getData calls.
     */
    public Map<String, String> getMap() {
        return mMap;
    }
}
