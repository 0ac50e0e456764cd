/*
 * Exposes this package's C2D_MESSAGE permission name as a constant.
 */
package com.ellelor.ellelor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ellelor.ellelor.permission.C2D_MESSAGE";
    }
}
