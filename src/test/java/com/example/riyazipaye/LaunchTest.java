/*
 * Checks the launch path: the launcher intent must name Start, which shows only its first image
 * and starts nothing during setup. After the main looper is advanced by 4.5 seconds of scheduled
 * time, all three images are visible, MainActivity has been started and Start is finishing.
 * Building MainActivity from that intent at the end fails the test if it throws.
 */
package com.example.riyazipaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher opens Start, which shows its three images and then hands on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherStartsStartWhichOpensMainActivityAfterItsImages() {
		// The package name is written out, so renaming the application id breaks this lookup.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.riyazipaye");
		assertEquals(Start.class.getName(), launch.getComponent().getClassName());

		Start start = Robolectric.buildActivity(Start.class, launch).setup().get();
		assertEquals(View.VISIBLE, start.findViewById(R.id.mobile1).getVisibility());
		assertEquals(View.INVISIBLE, start.findViewById(R.id.mobile2).getVisibility());
		// Null proves nothing is started synchronously while Start is set up.
		assertNull(shadowOf(start).getNextStartedActivity());

		// Runs the delayed tasks due within 4500 ms without real waiting, so every delay Start
		// schedules must fit inside this.
		ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, start.findViewById(R.id.mobile2).getVisibility());
		assertEquals(View.VISIBLE, start.findViewById(R.id.mobile3).getVisibility());
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
		// MainActivity itself comes up on what Start hands on.
		Robolectric.buildActivity(MainActivity.class, next).setup();
	}
}
