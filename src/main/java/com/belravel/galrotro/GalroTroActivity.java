/*
 * Shows the GalroTro SDK's GalroTroFragment in a FrameLayout that is built in code and set as the
 * whole content view.
 */
package com.belravel.galrotro;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.belravel.common.android.activity.YinzActivity;
import com.galrotro.android.sdk.ui.GalroTroFragment;

/**
 * Hosts the GalroTro SDK's ticket wallet screen.
 */
public class GalroTroActivity extends YinzActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(android.R.id.content + 1);
		setContentView(container);
		// On recreation the fragment manager restores the fragment by itself, so adding it only on
		// a fresh start avoids a second copy.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction().add(container.getId(), new GalroTroFragment()).commit();
		}
	}
}
