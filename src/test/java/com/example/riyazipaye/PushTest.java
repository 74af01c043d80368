/*
 * Exercises the push path without a push server: the test sends the broadcasts the push service
 * would send, with the message map as a serializable extra, runs the main looper so the receiver
 * handles it, and reads the activity it started from the application's shadow. The stubbed
 * Pushbots singleton is also checked for what MyApplication handed it at startup.
 */
package com.example.riyazipaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pushbots.push.Pushbots;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** MyApplication sets up the push service; Backtoapplication opens Browser or Start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The extra key depends on the action: MSG_OPEN for opened messages, MSG_RECEIVE for received
	 * ones.
	 */
	Intent deliver(String action, String key, HashMap<String, String> message) {
		app.sendBroadcast(new Intent(action).putExtra(key, message));
		ShadowLooper.idleMainLooper();
		// Null when the receiver started no activity.
		return shadowOf(app).getNextStartedActivity();
	}

	static HashMap<String, String> message(String url) {
		HashMap<String, String> message = new HashMap<String, String>();
		message.put("message", "پیام");
		// A null url leaves the key out, which must lead to Start instead of Browser.
		if (url != null)
			message.put("url", url);
		return message;
	}

	@Test
	public void applicationHandsThePushServiceItsReceiverAndNotificationLayout() {
		assertEquals(MyApplication.class, app.getClass());
		Pushbots push = Pushbots.getInstance();
		// The same application object, since the stub's init keeps getApplicationContext().
		assertSame(app, push.appContext);
		assertEquals(Backtoapplication.class, push.msgReceiver);
		assertEquals(R.layout.layoutnotification, push.notificationBuilder.layout);
		assertEquals(R.id.message, push.notificationBuilder.messageId);
	}

	@Test
	public void openedMessageWithAUrlShowsItsPageInBrowser() {
		Intent open = deliver("com.pushbots.MSG_OPENED", "com.pushbots.MSG_OPEN", message("https://example.org/news"));
		assertEquals(Browser.class.getName(), open.getComponent().getClassName());
		// Only the NEW_TASK bit is checked; Android requires it when an activity is started from a
		// context that is not an Activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		Browser browser = Robolectric.buildActivity(Browser.class, open).setup().get();
		// Reads the loaded URL straight from the activity's webView field.
		assertEquals("https://example.org/news", shadowOf(browser.webView).getLastLoadedUrl());
	}

	@Test
	public void openedMessageWithoutAUrlStartsTheApp() {
		Intent open = deliver("com.pushbots.MSG_OPENED", "com.pushbots.MSG_OPEN", message(null));
		assertEquals(Start.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void receivedMessageIsLoggedAndStartsNothing() {
		// Received, unlike opened, messages start nothing; only the log line under
		// customPushReceiver is checked.
		assertNull(deliver("com.pushbots.MSG_RECEIVE", "com.pushbots.MSG_RECEIVE", message("https://example.org")));
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("customPushReceiver");
		assertEquals("User Received notification with Message: پیام", logs.get(logs.size() - 1).msg);
	}
}
