package com.lantaza.cms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lantaza.cms.reception.Logon_00;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app, not a test (the default test run does not pick it up): starts the account server stand-in
 * (stubs/server/AccountServer), points the app's URLs at it, opens the launcher reception.Logon_00 under
 * Robolectric and prints what the screen shows once the version check has answered.
 * Run: mvn -B -o test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Screens.startServer();
		System.out.println("account server stand-in on 127.0.0.1:" + System.getProperty("http.proxyPort")
				+ " (http.proxyHost/http.proxyPort point the app's URLs at it)");
		Logon_00 screen = Robolectric.buildActivity(Logon_00.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		View button = screen.findViewById(R.id.login_bt_tomain);
		Screens.await(() -> button.getVisibility() == View.VISIBLE);
		print(screen);
		Intent next = shadowOf(screen).getNextStartedActivity();
		if (next != null) {
			System.out.println("on top of it: " + next.getComponent().getShortClassName());
			print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get());
		}
	}

	static void print(Activity screen) {
		System.out.println("==== " + screen.getClass().getSimpleName() + ": " + screen.getTitle() + " ====");
		print(screen.findViewById(android.R.id.content), "");
	}

	static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof EditText) {
			EditText e = (EditText) v;
			System.out.println(indent + "[field] " + (e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")"));
		} else if (v instanceof CompoundButton) {
			System.out.println(indent + "[" + (((CompoundButton) v).isChecked() ? "x" : " ") + "] " + ((TextView) v).getText());
		} else if (v instanceof Button) {
			System.out.println(indent + "[button] " + ((Button) v).getText());
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + ((TextView) v).getText() + (v.hasOnClickListeners() ? "  (link)" : ""));
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
		}
	}
}
