/*
 * Replaces the usual parent-first delegation with a child-first order. Names under the configured
 * packages go straight to the parent. Any other name returns the class if it is already loaded,
 * otherwise is looked up in this apk's dex, and falls back to the parent on
 * ClassNotFoundException. The resolve flag is ignored.
 */
package com.prilelor.plugin.utils;

import dalvik.system.DexClassLoader;

/**
 * 插件apk的ClassLoader。
 * 接口包(interfacePackages)里的类始终由宿主(parent)加载, 插件和宿主才能共用同一份接口类;
 * 其他类先从插件apk里找, 找不到再交给宿主。
 */
public class ApkClassLoader extends DexClassLoader {
    /**
     * Package prefixes without the trailing dot: "com.a.api" matches "com.a.api.Foo" and its
     * subpackages but not "com.a.apix.Foo", because the dot is appended when matching; the array
     * must not be null.
     */
    private final String[] mInterfacePackages;

    public ApkClassLoader(String dexPath, String optimizedDir, String libraryPath,
                          ClassLoader parent, String[] interfacePackages) {
        super(dexPath, optimizedDir, libraryPath, parent);
        this.mInterfacePackages = interfacePackages;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (isInterfaceClass(name)) {
            return getParent().loadClass(name);
        }
        Class<?> clazz = findLoadedClass(name);
        if (clazz == null) {
            try {
                // 先从插件apk中找
                clazz = findClass(name);
            } catch (ClassNotFoundException e) {
                // 插件中没有, 由宿主加载
                clazz = getParent().loadClass(name);
            }
        }
        return clazz;
    }

    private boolean isInterfaceClass(String className) {
        for (String pkg : mInterfacePackages) {
            if (className.startsWith(pkg + ".")) {
                return true;
            }
        }
        return false;
    }
}
