/*
 * Screen that only inflates the authentication layout and has no logic of its own.
 */
package com.example.mapdemo;

import android.app.Activity;
import android.os.Bundle;

public class Authentication extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authentication);

	}
}
