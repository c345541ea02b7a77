/*
 * Keeps a static current-instance field and a process-globals routine that does nothing.
 */
package com.daltemex;

public class tienda {
public static tienda mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
