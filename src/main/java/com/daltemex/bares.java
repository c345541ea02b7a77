/*
 * Holds only an empty process-globals routine and a current-instance reference.
 */
package com.daltemex;

public class bares {
public static bares mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
