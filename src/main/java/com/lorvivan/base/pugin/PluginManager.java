/*
 * Keeps one lazily created instance per class in a shared map, built through its no-argument
 * constructor on the first request. Reflection failures are rethrown as IllegalStateException. The
 * synchronized getter stops two threads from building the same class twice.
 */
package com.lorvivan.base.pugin;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件管理：每个插件类只有一个实例，首次使用时创建
 */
public class PluginManager {

	private static final Map<Class<?>, Object> plugins = new HashMap<>();

	public static synchronized <T> T getPlugin(Class<T> clazz) {
		Object plugin = plugins.get(clazz);
		if (plugin == null) {
			try {
				plugin = clazz.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			plugins.put(clazz, plugin);
		}
		return clazz.cast(plugin);
	}
}
