package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.installer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

/**
 * Prepares the game's data folder on external storage and records it, with the expansion files
 * found there, in the preferences Game reads. Answers 1 to the caller when the folder is ready.
 */
public class GameInstaller extends Activity
{
	public static boolean sbStarted = false;
	public static String mPreferencesName = "InstallerPrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sbStarted = true;

		File dataFolder = new File(Environment.getExternalStorageDirectory(), "solsatra/games/GloftD4HC");
		// An existing folder counts as ready. mkdirs also creates any missing parent folders.
		boolean ready = dataFolder.isDirectory() || dataFolder.mkdirs();
		if (ready)
		{
			getSharedPreferences(mPreferencesName, MODE_PRIVATE).edit().putString("SDFolder", dataFolder.getPath()).commit();

			SharedPreferences.Editor expansion = getSharedPreferences("ExpansionPrefs", MODE_PRIVATE).edit();
			for (String name : dataFolder.list())
			{
				// With several main or patch files, the last one listed wins, and list order is
				// unspecified.
				if (name.startsWith("main.") && name.endsWith(".obb"))
					expansion.putString("mainFileName", name);
				else if (name.startsWith("patch.") && name.endsWith(".obb"))
					expansion.putString("patchFileName", name);
			}
			expansion.commit();
		}

		// 1 means ready. 0 means the folder could not be made, and no preference was written.
		setResult(ready ? 1 : 0);
		finish();
	}
}
