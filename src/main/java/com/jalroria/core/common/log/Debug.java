/*
 * Prints strings or objects to standard output unless a shared static flag has switched printing
 * off.
 */
package com.jalroria.core.common.log;

public class Debug {

    private static boolean debug = true;
    public Debug() {
    }

    public static void setDebug(boolean aDebug){
        debug = aDebug;
    }

    public static void out(String outStr){
        if(!debug)
            return;
        // Strings get a blank line before them.
        System.out.println("\n"+outStr);
    }
    
    public static void out(Object obj){
        if(!debug)
            return;
        System.out.println(obj);
    }

}
