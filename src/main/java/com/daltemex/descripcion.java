/*
 * Declares a current-instance field and a process-globals routine that sets nothing.
 */
package com.daltemex;

public class descripcion {
public static descripcion mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
