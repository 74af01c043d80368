/*
 * Holds the package's custom cloud-to-device message permission name as a constant.
 */
package com.example.riyazipaye;

public final class Manifest {

	public final static class permission 
	{
		public final static String C2D_MESSAGE = "com.example.riyazipaye.permission.C2D_MESSAGE";
	}
}
