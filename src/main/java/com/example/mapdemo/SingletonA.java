/*
 * Holds process-wide static state: Login writes the user id and password here, and the coordinate
 * and count fields are shared between screens. The single instance comes from a holder class
 * loaded on first use. readResolve hands that same instance back after deserialization.
 */
package com.example.mapdemo;

import java.io.Serializable;

public class SingletonA implements Serializable {
 
	  public static String user_Id = "";
	  public static String user_Account = "";
	  public static String user_Password = "";
	  public static Double EndgeoLat = 0.0;
	  public static Double EndgeoLng = 0.0;
	  public static Double StartgeoLat = 0.0;
	  public static Double StartgeoLng = 0.0;
	  
	  public static Double LocationgeoLat = 0.0;
	  public static Double LocationgeoLng = 0.0;
  	  public static int DataLength =0;
	  public static int ScanNumber =50;
	  
	  public static SingletonA getInstance() {
	  return SingletonHolder.INSTANCE;
	  }

	  private SingletonA() {
	  }

	  private static class SingletonHolder {
		  static final SingletonA INSTANCE = new SingletonA(); 
	  }

	  private Object readResolve() {
	  return getInstance();
	  }
	 }
