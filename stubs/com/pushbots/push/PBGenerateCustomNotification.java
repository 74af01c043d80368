/*
 * Stand-in for the Pushbots push service's notification settings (no package registry serves
 * it): the layout and ids the app hands in for its custom notification.
 */
package com.pushbots.push;

public class PBGenerateCustomNotification {
	public int layout;
	public int titleId;
	public int messageId;
	public int iconId;
	public int icondId;
}
