/*
 * Shows the help text resource in a plain TextView that fills the activity.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HelpActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.help_text);
		setContentView(text);
	}
}
