/*
 * Abstract base to which DcQuickLg casts its reflectively created one-click login plugin.
 */
package com.obnetia.framework.plugin;

import com.prilelor.Sinterface.ISdkJiYanInterface;

public abstract class IQuickLgPlugin implements ISdkJiYanInterface {}
