/*
 * Each overridden lookup asks the plugin Resources first and falls back to the host-backed
 * superclass. getIdentifier treats 0 as a miss, while getLayout, getDrawable, getText and getColor
 * treat NotFoundException as one. Calls that are not overridden go straight to the host
 * AssetManager handed to super.
 */
package com.prilelor.plugin.resources;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import com.obnetia.framework.util.DcLogUtil;

/**
 * 插件与宿主混合的Resources: 以宿主的AssetManager为底(主题、布局属性解析都走宿主),
 * 按id或名字取资源时先问插件, 插件没有再由宿主回答。
 */
public class MixResources extends Resources {
    /**
     * Must not be null: every override dereferences it before any fallback.
     */
    private final Resources mPluginResources;

    public MixResources(Resources pluginResources, Context hostContext, String apkPath) {
        super(hostContext.getResources().getAssets(),
                hostContext.getResources().getDisplayMetrics(),
                hostContext.getResources().getConfiguration());
        this.mPluginResources = pluginResources;
        DcLogUtil.d("MixResources", "plugin resources of " + apkPath);
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        // A name defined in both apks resolves to the plugin's id; 0 means the plugin lacks it,
        // and only then is the host asked.
        int id = mPluginResources.getIdentifier(name, defType, defPackage);
        if (id != 0) {
            return id;
        }
        return super.getIdentifier(name, defType, defPackage);
    }

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        try {
            // The same id is tried against both tables, so an id that exists in the plugin always
            // yields the plugin's layout, even when the caller meant the host's.
            return mPluginResources.getLayout(id);
        } catch (NotFoundException e) {
            return super.getLayout(id);
        }
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        try {
            return mPluginResources.getDrawable(id, theme);
        } catch (NotFoundException e) {
            return super.getDrawable(id, theme);
        }
    }

    // getString(int)/getString(int, Object...) 都经过这里
    @Override
    public CharSequence getText(int id) throws NotFoundException {
        try {
            return mPluginResources.getText(id);
        } catch (NotFoundException e) {
            return super.getText(id);
        }
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        try {
            return mPluginResources.getColor(id, theme);
        } catch (NotFoundException e) {
            return super.getColor(id, theme);
        }
    }
}
