/*
 * Writes a field by name through reflection, climbing from the object's runtime class through its
 * superclasses until one of them declares that name.
 */
package com.prilelor.plugin.utils;

import com.obnetia.framework.util.DcLogUtil;

import java.lang.reflect.Field;

public class DcReflectionUtils {

    /**
     * 给对象的字段赋值, 字段可以是private的, 也可以在父类中声明。成功返回true
     */
    public static boolean setFieldValue(Object object, String fieldName, Object value) {
        Class<?> clazz = object.getClass();
        while (clazz != null) {
            try {
                // getDeclaredField sees only this class's own fields, private ones included, hence
                // the manual climb; the first match going upward wins, so a subclass field hides a
                // parent field of the same name.
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(object, value);
                return true;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                // An access failure ends the search at once instead of trying superclasses.
                return false;
            }
        }
        DcLogUtil.e("未找到字段 " + fieldName + " in " + object.getClass().getName());
        return false;
    }
}
