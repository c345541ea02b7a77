/*
 * Carries only a static current-instance field and an empty process-globals routine.
 */
package com.daltemex;

public class galeria {
public static galeria mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
