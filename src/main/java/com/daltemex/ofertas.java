/*
 * Has no behaviour beyond a current-instance field and a process-globals routine that returns an
 * empty string.
 */
package com.daltemex;

public class ofertas {
public static ofertas mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
