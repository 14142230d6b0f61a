/*
 * Reports whether a call comes within 500 ms of the previous call. Every call, fast or not, resets
 * the shared timestamp.
 */
package cn.torvavel.news.listen;

/**
 * 防重复点击：距上次调用不足 MIN_INTERVAL 毫秒即为重复
 */
public class ClickTracker {

	private static final long MIN_INTERVAL = 500;
	private static long lastClickTime;

	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - lastClickTime < MIN_INTERVAL;
		lastClickTime = now;
		return fast;
	}
}
